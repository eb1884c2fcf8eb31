/*
 * Parameterises the generic base with a list of DataBean rather than a single object, so a reader
 * must check the list is non-empty before taking an entry.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.util.List;

/**
 * The school user's study summary: who, minutes learnt today, days learnt, course points left.
 */
public class StudyInfoBean extends BaseDataT<List<StudyInfoBean.DataBean>> {

    public static class DataBean {
        public String icon;
        public String nickName;
        public int payment;
        public int minutes;
        public int day;
        /**
         * The balance is text while minutes and day are ints, so only the counts can be compared
         * or added directly.
         */
        public String balance;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPayment() {
            return payment;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getDay() {
            return day;
        }

        public String getBalance() {
            return balance;
        }
    }
}
