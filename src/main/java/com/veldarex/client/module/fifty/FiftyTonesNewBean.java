/*
 * Holds a parsed response for a grid of syllables, with the payload carried by BaseDataT under the
 * DataBean type parameter. DataBean groups the grid into six named sections plus one overall star
 * value. Each section is a list of DoubleBean rows, and each row holds its own list of ItemBean
 * cells, so a reader walks from DataBean to a section list, then to a row, then to its items. The
 * @SerializedName keys bind each field to its JSON name. The getters and setters only read and
 * write the public fields, so both access paths see the same state.
 */
package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FiftyTonesNewBean extends BaseDataT<FiftyTonesNewBean.DataBean> {

    /**
     * Unlike the nested DoubleBean and ItemBean, this type does not implement Serializable. Only a
     * row or an item can go through Java serialization on its own; a whole DataBean cannot.
     */
    public static class DataBean {

        @SerializedName("consonantAspirated")
        public List<DoubleBean> consonantAspirated;
        @SerializedName("consonantClose")
        public List<DoubleBean> consonantClose;
        @SerializedName("consonantLax")
        public List<DoubleBean> consonantLax;
        @SerializedName("consonantNasal")
        public List<DoubleBean> consonantNasal;
        /**
         * "double" is a Java keyword and can't be a field name, so the JSON key is bound to
         * doubleX here. Changing the annotation value would leave this list null after parsing.
         */
        @SerializedName("double")
        public List<DoubleBean> doubleX;
        @SerializedName("one")
        public List<DoubleBean> one;
        @SerializedName("star")
        public int star;

        public List<DoubleBean> getConsonantAspirated() {
            return consonantAspirated;
        }

        public void setConsonantAspirated(List<DoubleBean> consonantAspirated) {
            this.consonantAspirated = consonantAspirated;
        }

        public List<DoubleBean> getConsonantClose() {
            return consonantClose;
        }

        public void setConsonantClose(List<DoubleBean> consonantClose) {
            this.consonantClose = consonantClose;
        }

        public List<DoubleBean> getConsonantLax() {
            return consonantLax;
        }

        public void setConsonantLax(List<DoubleBean> consonantLax) {
            this.consonantLax = consonantLax;
        }

        public List<DoubleBean> getConsonantNasal() {
            return consonantNasal;
        }

        public void setConsonantNasal(List<DoubleBean> consonantNasal) {
            this.consonantNasal = consonantNasal;
        }

        public List<DoubleBean> getDoubleX() {
            return doubleX;
        }

        public void setDoubleX(List<DoubleBean> doubleX) {
            this.doubleX = doubleX;
        }

        public List<DoubleBean> getOne() {
            return one;
        }

        public void setOne(List<DoubleBean> one) {
            this.one = one;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        /**
         * One row of a section, shared by all six section lists. index and type have no
         * annotation, so when Gson parses them it binds them by field name, and they stay 0 when
         * the JSON lacks those keys.
         */
        public static class DoubleBean implements Serializable {

            public int index;
            @SerializedName("lineNum")
            public int lineNum;
            @SerializedName("star")
            public int star;
            public int type;
            /**
             * Null when the row's JSON has no "items" array. An empty array gives an empty list,
             * so callers have to handle both cases.
             */
            @SerializedName("items")
            public List<ItemBean> items;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getLineNum() {
                return lineNum;
            }

            public void setLineNum(int lineNum) {
                this.lineNum = lineNum;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ItemBean> getItems() {
                return items;
            }

            public void setItems(List<ItemBean> items) {
                this.items = items;
            }

            /**
             * One syllable cell. isLearn and isMaster are ints, not booleans, so the JSON must
             * send numbers for them, and a missing key leaves 0.
             */
            public static class ItemBean implements Serializable {
                @SerializedName("isLearn")
                public int isLearn;
                @SerializedName("isMaster")
               public int isMaster;
                @SerializedName("syllables")
                public String syllables;

                public ItemBean() {
                }

                /**
                 * Sets only syllables and leaves isLearn and isMaster at 0, for cells built in
                 * code rather than parsed.
                 */
                public ItemBean(String syllables) {
                    this.syllables = syllables;
                }

                public int getIsLearn() {
                    return isLearn;
                }

                public void setIsLearn(int isLearn) {
                    this.isLearn = isLearn;
                }

                public int getIsMaster() {
                    return isMaster;
                }

                public void setIsMaster(int isMaster) {
                    this.isMaster = isMaster;
                }

                public String getSyllables() {
                    return syllables;
                }

                public void setSyllables(String syllables) {
                    this.syllables = syllables;
                }
            }
        }
    }
}
