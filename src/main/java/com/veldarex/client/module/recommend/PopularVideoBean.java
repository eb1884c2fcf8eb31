package com.veldarex.client.module.recommend;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's popular list: ads and the users' dubbed works. The works' shape
 * (VideoUserWorksBean) is shared by the dub screens' lists and details. Gson maps each field by
 * its Java name.
 */
public class PopularVideoBean {

    public int code;
    public String msg;
    public DataBean data;

    public PopularVideoBean() {
    }

    public PopularVideoBean(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<VideoUserWorksBean> videoUserWorks;
        public List<HomeSmallBean> homeSmall;

        public List<VideoUserWorksBean> getVideoUserWorks() {
            return videoUserWorks;
        }

        public void setVideoUserWorks(List<VideoUserWorksBean> videoUserWorks) {
            this.videoUserWorks = videoUserWorks;
        }

        public List<HomeSmallBean> getHomeSmall() {
            return homeSmall;
        }

        /**
         * A list row that holds the small ads.
         */
        public static class ADBean {
            public List<HomeSmallBean> homeSmall;

            public ADBean(List<HomeSmallBean> homeSmall) {
                this.homeSmall = homeSmall;
            }

            public List<HomeSmallBean> getHomeSmall() {
                return homeSmall;
            }
        }

        public static class HomeSmallBean {
            public int id;
            public String gotoUrl;
            public String foregroundUrl;
            public String middleImageUrl;
            public String imageUrl;
            public String bottomContent;
            public String extendString;
            public String miniprogramPath;
            public int winWeixin;
            public String backgroundUrl;

            public int getId() {
                return id;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public String getForegroundUrl() {
                return foregroundUrl;
            }

            public String getMiddleImageUrl() {
                return middleImageUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getBottomContent() {
                return bottomContent;
            }

            public String getExtendString() {
                return extendString;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public int getWinWeixin() {
                return winWeixin;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }
        }

        /**
         * A user's dubbed work of a clip.
         */
        public static class VideoUserWorksBean implements Serializable {
            public int id;
            public int videoId;
            public int playId;
            public String title;
            public String videoTitle;
            public String videoCoverImageUrl;
            public String userVideoUrl;
            public int playNum;
            public int likeNum;
            public int commentCount;
            public boolean like;
            public long createTime;
            public UserBean user;
            public VideoFailarmyBean videoFailarmy;
            public ContentTypeBean contentType;
            public List<VideoRoles> videoRoles;
            public List<UserWorks> hotUserWorks;
            public List<UserWorks> newUserWorks;
            public int itemType;
            public transient boolean customIsWatchUserWork;

            public int getId() {
                return id;
            }

            public int getVideoId() {
                return videoId;
            }

            public int getPlayId() {
                return playId;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoCoverImageUrl() {
                return videoCoverImageUrl;
            }

            public String getUserVideoUrl() {
                return userVideoUrl;
            }

            public int getPlayNum() {
                return playNum;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
            }

            public long getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public VideoFailarmyBean getVideoFailarmy() {
                return videoFailarmy;
            }

            public ContentTypeBean getContentType() {
                return contentType;
            }

            public List<VideoRoles> getVideoRoles() {
                return videoRoles;
            }

            public List<UserWorks> getHotUserWorks() {
                return hotUserWorks;
            }

            public List<UserWorks> getNewUserWorks() {
                return newUserWorks;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public boolean isCustomIsWatchUserWork() {
                return customIsWatchUserWork;
            }

            public void setCustomIsWatchUserWork(boolean customIsWatchUserWork) {
                this.customIsWatchUserWork = customIsWatchUserWork;
            }

            public static class UserBean implements Serializable {
                public int id;
                public String icon;
                public String nickName;

                public String getIcon() {
                    return icon;
                }

                public String getNickName() {
                    return nickName;
                }
            }

            public static class VideoFailarmyBean implements Serializable {
                public int id;
                public String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }

            public static class ContentTypeBean implements Serializable {
                public int id;
                public String contentTypeName;

                public String getContentTypeName() {
                    return contentTypeName;
                }
            }

            public static class UserWorks implements Serializable {
                public int id;
                public String nickName;
                public String userIcon;

                public int getId() {
                    return id;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getUserIcon() {
                    return userIcon;
                }
            }

            /**
             * A part of the clip: the role's name, sex (1 male) and the clip's audio without that
             * role's voice.
             */
            public static class VideoRoles implements Serializable {
                public int id;
                public String roleName;
                public int sex;
                public String erasureAudioUrl;
                public List<Integer> groupRoleIds;

                public int getId() {
                    return id;
                }

                public String getRoleName() {
                    return roleName;
                }

                public int getSex() {
                    return sex;
                }

                public String getErasureAudioUrl() {
                    return erasureAudioUrl;
                }

                public List<Integer> getGroupRoleIds() {
                    return groupRoleIds;
                }
            }
        }
    }
}
