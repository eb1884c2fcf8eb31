/*
 * Parses a dialogue index response into a code, a message and a list of entries, with Gson mapping
 * each public field from its @SerializedName key. Each entry implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter reads getItemType, which returns the raw
 * type value, to pick a layout for that row. An entry carries shared fields (title, desc,
 * idolIcon) plus two optional nested payloads, typeData1 and typeData2. Nothing here ties a
 * payload to a type, so whichever payload the JSON omits stays null, and view code must read the
 * one it expects.
 */
package com.veldarex.client.module.dialogue;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DialogueIndexBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Null if the key is absent; when present, the entries keep the order of the JSON array.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements MultiItemEntity {

        @SerializedName("desc")
        public String desc;
        @SerializedName("idolIcon")
        public String idolIcon;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        /**
         * Either payload may be absent from the JSON, and Gson then leaves that field null.
         */
        @SerializedName("typeData1")
        public TypeData1Bean typeData1;
        @SerializedName("typeData2")
        public TypeData2Bean typeData2;

        public String getDesc() {
            return desc;
        }

        public String getIdolIcon() {
            return idolIcon;
        }

        /**
         * Returns type unchanged, so each distinct type from the server becomes its own view type,
         * and an entry with no type key gets 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public TypeData1Bean getTypeData1() {
            return typeData1;
        }

        public TypeData2Bean getTypeData2() {
            return typeData2;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIdolIcon(String idolIcon) {
            this.idolIcon = idolIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeData1(TypeData1Bean typeData1) {
            this.typeData1 = typeData1;
        }

        public void setTypeData2(TypeData2Bean typeData2) {
            this.typeData2 = typeData2;
        }

        /**
         * Static nested, so Gson builds it without an outer instance; its progress is a String,
         * while TypeData2Bean keeps progress as an int next to total.
         */
        public static class TypeData1Bean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("progress")
            public String progress;
            @SerializedName("site")
            public String site;
            @SerializedName("siteImg")
            public String siteImg;
            @SerializedName("title")
            public String title;

            public String getDesc() {
                return desc;
            }

            public String getProgress() {
                return progress;
            }

            public String getSite() {
                return site;
            }

            public String getSiteImg() {
                return siteImg;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public void setSiteImg(String siteImg) {
                this.siteImg = siteImg;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TypeData2Bean {

            @SerializedName("desc")
            public String desc;
            @SerializedName("img")
            public String img;
            /**
             * An int, so a non-numeric JSON value makes Gson throw a JsonSyntaxException for the
             * whole response. Both progress and total read as 0 when missing, so a caller that
             * divides progress by total must handle a total of 0.
             */
            @SerializedName("progress")
            public int progress;
            @SerializedName("section")
            public String section;
            @SerializedName("title")
            public String title;
            @SerializedName("total")
            public int total;

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public int getProgress() {
                return progress;
            }

            public String getSection() {
                return section;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
