package com.client.ytkorean.netschool.module.my;

/**
 * The user's school profile: id, name, picture, phone, sex (1 male, 2 female) and whether they
 * have paid for a course.
 */
public class UserInfoBean {
    public String msg;
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String uid;
        public String nickName;
        public String icon;
        public String phone;
        public int sex;
        public boolean payment;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public boolean getPayment() {
            return payment;
        }
    }
}
