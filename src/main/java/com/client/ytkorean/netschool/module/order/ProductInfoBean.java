/*
 * Holds a Gson-read reply describing one product: a result code, a message, and a DataBean with
 * the product's name, description, image, id, price and a mustKnow text. All accessors read or
 * write fields directly, with no defaults, so any missing key leaves null strings or a zero id.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

public class ProductInfoBean {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the reply had no data object, so callers should check it before reading
     * product fields.
     */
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
     * Product detail payload. Compared with OrderNormalBean.DataBean it adds mustKnow and price,
     * but has no order or pay link.
     */
    public static class DataBean {

        @SerializedName("commodityDesc")
        public String commodityDesc;
        /**
         * Zero when the reply omits the key, because int fields default to zero.
         */
        @SerializedName("commodityId")
        public int commodityId;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("img")
        public String img;
        @SerializedName("mustKnow")
        public String mustKnow;
        /**
         * Price stays text as sent; this class does no numeric parsing or formatting.
         */
        @SerializedName("price")
        public String price;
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

        public String getMustKnow() {
            return mustKnow;
        }

        public String getPrice() {
            return price;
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

        public void setMustKnow(String mustKnow) {
            this.mustKnow = mustKnow;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }
}
