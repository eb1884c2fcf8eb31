/*
 * Plain holder for one order looked up by bill number, parsed from a response with a msg and a
 * data object. It extends none of the shared base types, so it declares msg itself. Its
 * installments reuse the nested type from OrderNormalBean, so a change to that type also changes
 * this bean's shape.
 */
package com.client.ytkorean.netschool.module.order;

import java.util.List;

/**
 * One order found by its bill number: its state, money, times, payment and installments.
 */
public class OrderInfoBean {
    public String msg;
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * orderNo has no getter, unlike the other fields, so it is read straight from the field.
         */
        public String orderNo;
        public String payOrderNo;
        public String payUrl;
        public int commodityId;
        /** 0 not paid, 1 paid, 2 and 3 closed. */
        public int status;
        /** "1" Alipay, anything else WeChat Pay. */
        public String type;
        /**
         * The money is text, so it is shown as given and must be parsed for any sum.
         */
        public String money;
        public long createTime;
        public long updateTime;
        /** The time the order closes unless paid. */
        public long endTime;
        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> payInstallments;

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> getPayInstallments() {
            return payInstallments;
        }
    }
}
