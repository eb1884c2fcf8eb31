/*
 * Holds a Gson-read reply listing orders: code, msg and a list of DataBean. Each DataBean pairs
 * product fields with an OrderBean, which in turn owns a list of PayInstallmentsBean rows. Several
 * getters soften missing data: getOrder and getPayInstallments create and store empty objects on
 * first call, and getPrice falls back to money when price is blank. OrderListBean and
 * OrderStagingListBean wrap these beans, and GenerateOrderBean reuses PayInstallmentsBean, so
 * field changes here reach those classes too.
 */
package com.client.ytkorean.netschool.module.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderNormalBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * List of orders. getData returns it unchanged, so it is null rather than empty when the key
     * is missing.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order entry: product text, image, pay link and the order record itself.
     */
    public static class DataBean {

        @SerializedName("commodityDesc")
        public String commodityDesc;
        @SerializedName("commodityId")
        public int commodityId;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("img")
        public String img;
        @SerializedName("order")
        public OrderBean order;
        @SerializedName("payUrl")
        public String payUrl;
        @SerializedName("proName")
        public String proName;

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getImg() {
            return img;
        }

        /**
         * Creates and stores an empty OrderBean when none was parsed, so this never returns null
         * and later calls return the same instance. An order made this way has zero times and
         * status, and null strings except payOrderNo.
         */
        public OrderBean getOrder() {
            if (order == null)
                order = new OrderBean();
            return order;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getProName() {
            return proName;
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

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Passing null here is undone by the next getOrder call, which puts a fresh empty
         * OrderBean in its place.
         */
        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public static class OrderBean {

            @SerializedName("createTime")
            public long createTime;
            @SerializedName("money")
            public String money;
            /**
             * Starts as an empty string instead of null when nothing else assigns it.
             */
            @SerializedName("payOrderNo")
            public String payOrderNo = "";
            @SerializedName("orderNo")
            public String orderNo;
            @SerializedName("price")
            public String price;
            /**
             * Integer status here, while GenerateOrderBean's order keeps status as a String.
             */
            @SerializedName("status")
            public int status;
            @SerializedName("type")
            public String type;
            @SerializedName("payTime")
            public long payTime;
            @SerializedName("updateTime")
            public long updateTime;
            /**
             * Installment rows. The field may be null after parsing, which getPayInstallments
             * smooths over.
             */
            @SerializedName("payInstallments")
            public List<PayInstallmentsBean> payInstallments;


            public long getCreateTime() {
                return createTime;
            }

            public String getMoney() {
                return money;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPayOrderNo() {
                return payOrderNo;
            }

            public long getPayTime() {
                return payTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setPayOrderNo(String payOrderNo) {
                this.payOrderNo = payOrderNo;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            /**
             * TextUtils.isEmpty is true for both null and "", so price "" with money "99.00"
             * yields "99.00". When both are missing the result is money's null.
             */
            public String getPrice() {
                if (TextUtils.isEmpty(price))
                    return money;
                return price;
            }

            /**
             * Stores the new empty list in the field, so items added to the returned list stay on
             * this order and later calls see them.
             */
            public List<PayInstallmentsBean> getPayInstallments() {
                if (payInstallments == null) {
                    payInstallments = new ArrayList<>();
                }
                return payInstallments;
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


            public void setPrice(String price) {
                this.price = price;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Passing null is likewise replaced by an empty list on the next getPayInstallments
             * call.
             */
            public void setPayInstallments(List<PayInstallmentsBean> payInstallments) {
                this.payInstallments = payInstallments;
            }

            /**
             * One installment of an order: due date as text, an id, the owning order number, the
             * amount as text and an integer status.
             */
            public static class PayInstallmentsBean {

                @SerializedName("dueDate")
                public String dueDate;
                @SerializedName("id")
                public int id;
                @SerializedName("orderNo")
                public String orderNo;
                /**
                 * Amount kept as text. Its getter returns it with no fallback, unlike
                 * OrderBean.getPrice.
                 */
                @SerializedName("price")
                public String price;
                @SerializedName("status")
                public int status;

                public String getDueDate() {
                    return dueDate;
                }

                public int getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getPrice() {
                    return price;
                }

                public int getStatus() {
                    return status;
                }

                public void setDueDate(String dueDate) {
                    this.dueDate = dueDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
