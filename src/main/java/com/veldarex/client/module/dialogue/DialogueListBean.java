/*
 * Parses a dialogue list response: an envelope with code and msg whose data object holds
 * background media, counters, a completion flag and an ordered list of boxes. Gson fills the
 * public fields from their @SerializedName keys. The exception is listData on each box, which has
 * no annotation, so Gson matches it only by the field name listData; otherwise it is filled
 * through setListData. Each box implements MultiItemEntity, and its getItemType folds type and
 * narratorType into one view type for a multi-type adapter, so the same server type can appear in
 * two layouts.
 */
package com.veldarex.client.module.dialogue;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.veldarex.client.module.LineListData;

import java.util.List;

public class DialogueListBean {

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

    public static class DataBean {
        @SerializedName("backAudio")
        public String backAudio;
        @SerializedName("backImg")
        public String backImg;
        /**
         * Stored as the raw int; read it through isComplete, which treats only 1 as done.
         */
        @SerializedName("complete")
        public int complete;
        @SerializedName("dubEnergy")
        public int dubEnergy;
        @SerializedName("knowledgeNum")
        public int knowledgeNum;
        @SerializedName("singEnergy")
        public int singEnergy;
        /**
         * Boxes keep the JSON array order, and the field is null when the key is missing.
         */
        @SerializedName("boxs")
        public List<BoxsBean> boxs;

        public String getBackAudio() {
            return backAudio;
        }

        public String getBackImg() {
            return backImg;
        }

        public List<BoxsBean> getBoxs() {
            return boxs;
        }

        public int getDubEnergy() {
            return dubEnergy;
        }

        public int getKnowledgeNum() {
            return knowledgeNum;
        }

        public int getSingEnergy() {
            return singEnergy;
        }

        /**
         * True only for exactly 1, so 0, a missing key (which Gson leaves at 0) and any other
         * number such as 2 all give false.
         */
        public boolean isComplete() {
            return complete == 1;
        }

        public void setBackAudio(String backAudio) {
            this.backAudio = backAudio;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public void setBoxs(List<BoxsBean> boxs) {
            this.boxs = boxs;
        }

        public void setDubEnergy(int dubEnergy) {
            this.dubEnergy = dubEnergy;
        }

        public void setKnowledgeNum(int knowledgeNum) {
            this.knowledgeNum = knowledgeNum;
        }

        public void setSingEnergy(int singEnergy) {
            this.singEnergy = singEnergy;
        }

        /**
         * Static nested, so Gson builds each box without an outer DataBean.
         */
        public static class BoxsBean implements MultiItemEntity {

            @SerializedName("audio")
            public String audio;
            @SerializedName("chinese")
            public String chinese;
            @SerializedName("id")
            public int id;
            /**
             * The JSON key imgs maps to the field images, so the Java name can change without
             * touching the JSON as long as the annotation keeps imgs.
             */
            @SerializedName("imgs")
            public List<String> images;
            @SerializedName("korean")
            public String korean;
            @SerializedName("name")
            public String name;
            @SerializedName("narratorType")
            public int narratorType;
            @SerializedName("picture")
            public String picture;
            @SerializedName("rome")
            public String rome;
            @SerializedName("type")
            public int type;
            @SerializedName("userAudio")
            public String userAudio;
            public LineListData listData;

            public String getAudio() {
                return audio;
            }

            public String getChinese() {
                return chinese;
            }

            public int getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            // Types 1 and 2 get a separate view type when narratorType is 2
            @Override
            public int getItemType() {
                // For example, type 1 gives 2 with narratorType 2 and 1 with narratorType 0; type
                // 2 gives 4 with narratorType 2 and 5 otherwise.
                if (type == 1) {
                    if (narratorType == 2) {
                        return 2;
                    }
                    return 1;
                } else if (type == 2) {
                    if (narratorType == 2) {
                        return 4;
                    }
                    return 5;
                }
                // Any other type passes through unchanged, so a box of type 4 or 5 shares a view
                // type with a type 2 box, and view type 2 only comes from a type 1 box with
                // narratorType 2.
                return type;
            }

            public String getKorean() {
                return korean;
            }

            public LineListData getListData() {
                return listData;
            }

            public String getName() {
                return name;
            }

            public int getNarratorType() {
                return narratorType;
            }

            public String getPicture() {
                return picture;
            }

            public String getRome() {
                return rome;
            }

            public int getType() {
                return type;
            }

            public String getUserAudio() {
                return userAudio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setKorean(String korean) {
                this.korean = korean;
            }

            public void setListData(LineListData listData) {
                this.listData = listData;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNarratorType(int narratorType) {
                this.narratorType = narratorType;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setRome(String rome) {
                this.rome = rome;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserAudio(String userAudio) {
                this.userAudio = userAudio;
            }
        }
    }
}
