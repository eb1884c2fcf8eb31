/*
 * A server answer holding the signed-in user's profile. It carries the identity and personal
 * fields, the bound idol, the join time and the age in days, the membership flags and end time,
 * and the configOpen, singEnergy and dubEnergy numbers. Only the six fields from uid to desc have
 * setters; the rest are read through getters.
 */
package com.client.ytkorean.library_base.module;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class UserDetailBean extends BaseDataT<UserDetailBean.DataBean> {

    /**
     * Serializable, and so are its field types, including IdolBean.DataBean, so the whole profile
     * can be written out as one object.
     */
    public static class DataBean implements Serializable {
        public String uid;
        public String nickName;
        public String icon;
        public int sex;
        public int age;
        public String desc;
        /** The idol the user bound as dialogue partner, or null. */
        public IdolBean.DataBean idol;
        /** When the account was made, in epoch milliseconds. */
        public long createTime;

        /**
         * The join age in days comes from the server as tuoAge; nothing here derives it from
         * createTime.
         */
        public long getCreateTime() {
            return createTime;
        }

        /** Days since the user joined. */
        public int tuoAge;
        /** Membership: isMembers 1 while a member, isOldMembers 1 once one; endTime in ms. */
        public int isMembers;
        /**
         * The two flags are separate fields, so a lapsed member reads isMembers 0 with
         * isOldMembers 1, while a current member can read 1 for both.
         */
        public int isOldMembers;
        public long endTime;
        public int configOpen;
        public int singEnergy;
        public int dubEnergy;

        public int getTuoAge() {
            return tuoAge;
        }

        public int getIsMembers() {
            return isMembers;
        }

        public int getIsOldMembers() {
            return isOldMembers;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getConfigOpen() {
            return configOpen;
        }

        public int getSingEnergy() {
            return singEnergy;
        }

        public int getDubEnergy() {
            return dubEnergy;
        }

        /**
         * Returns null when no idol is bound, so callers check it before reading the idol's name
         * or image.
         */
        public IdolBean.DataBean getIdol() {
            return idol;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
