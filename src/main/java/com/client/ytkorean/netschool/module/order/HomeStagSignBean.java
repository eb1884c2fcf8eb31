package com.client.ytkorean.netschool.module.order;

import com.client.ytkorean.library_base.module.BaseDataT;

/**
 * The next instalment of a staged order that waits for payment, or no data when none does.
 */
public class HomeStagSignBean extends BaseDataT<HomeStagSignBean.DataBean> {

    public static class DataBean {
        public int id;
        public String orderNo;
        public String price;
        public String dueDate;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrice() {
            return price;
        }

        public String getDueDate() {
            return dueDate;
        }
    }
}
