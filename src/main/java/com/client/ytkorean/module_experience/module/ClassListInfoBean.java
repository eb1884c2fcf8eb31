/*
 * Models the getListInfo response as a Gson tree: a top-level msg and a data array whose entries
 * each hold curriculum views, and each view may carry a nested supervise view with navigation
 * entries and titled sections. Gson fills the public fields by their @SerializedName keys, so Java
 * field names can change freely but the annotation strings must match the server JSON. A key
 * missing from the JSON leaves an object or list field null and an int field 0, so callers must
 * null-check each level before descending, for example dataList, then curriculumViews, then
 * superviseView.
 */
package com.client.ytkorean.module_experience.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassListInfoBean {

    @SerializedName("msg")
    public String message;
    /**
     * The JSON key data lands in dataList; a missing or null data key leaves this null, not an
     * empty list.
     */
    @SerializedName("data")
    public List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One element of the data array, holding only its curriculumViews list.
     */
    public static class DataBean {
        @SerializedName("curriculumViews")
        public List<CurriculumViewsBean> curriculumViews;

        public List<CurriculumViewsBean> getCurriculumViews() {
            return curriculumViews;
        }

        /**
         * One curriculum entry; its int fields id, parent and qid read as 0 when absent, so a real
         * 0 cannot be told apart from a missing value.
         */
        public static class CurriculumViewsBean {

            @SerializedName("color")
            public String color;
            @SerializedName("id")
            public int id;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("introOne")
            public String introOne;
            @SerializedName("introTwo")
            public String introTwo;
            @SerializedName("parent")
            public int parent;
            @SerializedName("qid")
            public int qid;
            /**
             * Null when the server omits superviseView, so check the result of getSuperviseView
             * before reading its fields.
             */
            @SerializedName("superviseView")
            public SuperviseViewBean superviseView;
            @SerializedName("title")
            public String title;

            public String getColor() {
                return color;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getIntroOne() {
                return introOne;
            }

            public String getIntroTwo() {
                return introTwo;
            }

            public int getParent() {
                return parent;
            }

            public int getQid() {
                return qid;
            }

            public SuperviseViewBean getSuperviseView() {
                return superviseView;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Also serves as the data type of SuperviseClassBean, so any change here alters how
             * querySuperviseListInfo responses parse as well.
             */
            public static class SuperviseViewBean {

                @SerializedName("advertUrl")
                public String advertUrl;
                @SerializedName("title")
                public String title;
                @SerializedName("content")
                public String content;

                /**
                 * The only int field of this bean; it reads as 0 when absent.
                 */
                @SerializedName("popup")
                public int popup;
                @SerializedName("purchaseUrl")
                public String purchaseUrl;
                @SerializedName("serveImg")
                public String serveImg;
                /**
                 * Both lists are null, not empty, when their keys are missing from the JSON.
                 */
                @SerializedName("superviseNavigationDomains")
                public List<SuperviseNavigationDomainsBean> superviseNavigationDomains;
                @SerializedName("titleDomainList")
                public List<TitleDomainListBean> titleDomainList;
                @SerializedName("url")
                public String url;
                @SerializedName("videoAdPic")
                public String videoAdPic;
                @SerializedName("videoUrl")
                public String videoUrl;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getAdvertUrl() {
                    return advertUrl;
                }

                public int getPopup() {
                    return popup;
                }

                public String getPurchaseUrl() {
                    return purchaseUrl;
                }

                public String getServeImg() {
                    return serveImg;
                }

                public List<SuperviseNavigationDomainsBean> getSuperviseNavigationDomains() {
                    return superviseNavigationDomains;
                }

                public List<TitleDomainListBean> getTitleDomainList() {
                    return titleDomainList;
                }

                public String getUrl() {
                    return url;
                }

                public String getVideoAdPic() {
                    return videoAdPic;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public static class TitleDomainListBean {
                    /**
                     * id : 1
                     * superviseDetails : [{"name":"听力","type":1},{"name":"口语","type":1},{"name":"写作","type":2},{"name":"阅读","type":2}]
                     * title : 包含题目
                     * titlec : 一月一课
                     */

                    @SerializedName("id")
                    public int id;

                    @SerializedName("title")
                    public String title;
                    /**
                     * The JSON key titlec is read into titleAlt; renaming the field is harmless,
                     * but changing the annotation string stops the value from being read.
                     */
                    @SerializedName("titlec")
                    public String titleAlt;
                    @SerializedName("superviseDetails")
                    public List<SuperviseDetailsBean> superviseDetails;

                    public int getId() {
                        return id;
                    }

                    public List<SuperviseDetailsBean> getSuperviseDetails() {
                        return superviseDetails;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getTitleAlt() {
                        return titleAlt;
                    }

                    /**
                     * Element type of superviseDetails: a name string and an int type, and type
                     * reads as 0 if the key is absent.
                     */
                    public static class SuperviseDetailsBean {
                        /**
                         * name : 听力
                         * type : 1
                         */

                        @SerializedName("name")
                        public String name;
                        @SerializedName("type")
                        public int type;

                        public String getName() {
                            return name;
                        }

                        public int getType() {
                            return type;
                        }
                    }
                }

                /**
                 * Element of superviseNavigationDomains; fid and jumpTid are ints, so a missing
                 * value becomes 0.
                 */
                public static class SuperviseNavigationDomainsBean {
                    /**
                     * fid : 0
                     * jumpTid : 0
                     * name : 听力
                     */

                    @SerializedName("fid")
                    public int fid;
                    @SerializedName("jumpTid")
                    public int jumpTid;
                    @SerializedName("name")
                    public String name;

                    public int getFid() {
                        return fid;
                    }

                    public int getJumpTid() {
                        return jumpTid;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
