/*
 * Holds the reply to an order-creation request as Gson reads it: a status code, a message and one
 * DataBean. DataBean carries the product text, the created order, a pay link and an installment
 * list. The installment list's element type comes from OrderNormalBean, so installment rows parse
 * the same way in both replies. Every getter returns its field as stored, with no defaults, so
 * absent JSON keys leave null objects or zero numbers.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerateOrderBean {

    /**
     * Numeric result code of the reply. It stays 0 when the JSON has no "code" key, because int
     * fields default to zero.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of a created order. Unlike OrderNormalBean.DataBean it has no image field, and
     * getOrder returns null when "order" is absent.
     */
    public static class DataBean {

        @SerializedName("commodityDesc")
        public String commodityDesc;
        @SerializedName("commodityId")
        public int commodityId;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("order")
        public OrderBean order;
        @SerializedName("payUrl")
        public String payUrl;
        @SerializedName("proName")
        public String proName;
        /**
         * Reuses OrderNormalBean's nested installment class instead of declaring its own, so any
         * change to that class also changes how this list parses.
         */
        @SerializedName("payInstallments")
        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> payInstallments;

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public OrderBean getOrder() {
            return order;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getProName() {
            return proName;
        }

        /**
         * Returns the stored list itself, or null when the reply had none, so callers must check
         * before iterating.
         */
        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> getPayInstallments() {
            return payInstallments;
        }

        public void setCommodityDesc(String commodityDesc) {
            this.commodityDesc = commodityDesc;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setPayInstallments(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> payInstallments) {
            this.payInstallments = payInstallments;
        }

        /**
         * Order record inside this reply. Here status is a String, whereas OrderNormalBean's
         * OrderBean reads the same key as an int, so the two classes are not interchangeable.
         */
        public static class OrderBean {

            @SerializedName("createTime")
            public long createTime;
            /**
             * The amount is kept as text exactly as sent; nothing here parses it into a number.
             */
            @SerializedName("money")
            public String money;
            @SerializedName("orderNo")
            public String orderNo;
            @SerializedName("status")
            public String status;
            @SerializedName("updateTime")
            public long updateTime;

            public long getCreateTime() {
                return createTime;
            }

            public String getMoney() {
                return money;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
