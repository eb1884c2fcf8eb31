/*
 * Describes a list response of user-posted videos. BaseDataT carries a list of DataBean, and each
 * DataBean holds a video's id, title, play count, video and cover URLs, plus three nested objects.
 * ContentType gives the content category, UserBean the poster, and VideoCollectionBean an id and
 * title read from the videoFailarmy key. All nested types are static and Serializable, and
 * UserBean is also Parcelable, writing and reading its five fields in one fixed order.
 */
package com.veldarex.client.module.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserWorkBean extends BaseDataT<List<UserWorkBean.DataBean>> {
    /**
     * Declared static, so Gson can create it without a UserWorkBean instance. The JSON key in each
     * annotation here matches the field name exactly.
     */
    public static class DataBean implements Serializable {
        /**
         * contentType : {"columnTypeId":17,"contentTypeName":"manin","id":125,"meaning":"主要","userWordId":0}
         * id : 25
         * playNum : 111
         * title : 发视频测试
         * user : {"icon":"","id":30,"nickName":"","sex":0,"uid":"sampleuid0000"}
         * userVideoUrl : http://video.example/sample.mp4
         * videoCoverImageUrl : http://video.example/sample.jpg?vframe/jpg/offset/0
         * videoFailarmy : {"id":1,"title":"q"}
         */
        @SerializedName("contentType")
        public ContentType contentType;
        @SerializedName("id")
        public long id;
        @SerializedName("playNum")
        public long playNum;
        @SerializedName("title")
        public String title;
        @SerializedName("user")
        public UserBean user;
        @SerializedName("userVideoUrl")
        public String userVideoUrl;
        @SerializedName("videoCoverImageUrl")
        public String videoCoverImageUrl;
        @SerializedName("videoFailarmy")
        public VideoCollectionBean videoFailarmy;

        public static class ContentType implements Serializable {

            public long getColumnTypeId() {
                return columnTypeId;
            }

            public void setColumnTypeId(long columnTypeId) {
                this.columnTypeId = columnTypeId;
            }

            public String getContentTypeName() {
                return contentTypeName;
            }

            public void setContentTypeName(String contentTypeName) {
                this.contentTypeName = contentTypeName;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getMeaning() {
                return meaning;
            }

            public void setMeaning(String meaning) {
                this.meaning = meaning;
            }

            public long getUserWordId() {
                return userWordId;
            }

            public void setUserWordId(long userWordId) {
                this.userWordId = userWordId;
            }

            /**
             * columnTypeId : 17
             * contentTypeName : manin
             * id : 125
             * meaning : 主要
             * userWordId : 0
             */


            public long columnTypeId;
            public String contentTypeName;
            public long id;
            public String meaning;
            public long userWordId;
        }

        /**
         * The poster of the video. Gson fills it by field name, since none of its fields are
         * annotated, while Android parcelling goes through writeToParcel and the Parcel
         * constructor.
         */
        public static class UserBean implements Parcelable, Serializable {
            /**
             * Without this, the Parcel constructor would be the only one, and plain callers would
             * lose a no-argument constructor.
             */
            public UserBean() {}

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
            /**
             * Every field here is written and read by the Parcelable methods below. A new field
             * must be added to both, in the same position.
             */
            public int id;
            public String uid;
            public String icon;
            public String nickName;
            public int sex;

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order id, uid, icon, nickName, sex must match the reads in
                // UserBean(Parcel). Swapping two writes of the same type, for example uid and
                // icon, would silently swap their values on the other side.
                dest.writeInt(this.id);
                dest.writeString(this.uid);
                dest.writeString(this.icon);
                dest.writeString(this.nickName);
                dest.writeInt(this.sex);
            }

            /**
             * Rebuilds a UserBean from the data writeToParcel produced, reading an int, three
             * strings and an int in that order. Strings written as null come back as null.
             */
            public UserBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readString();
                this.icon = in.readString();
                this.nickName = in.readString();
                this.sex = in.readInt();
            }

            /**
             * Android finds this field by the name CREATOR when unparcelling, so it must stay
             * public, static and named exactly that.
             */
            public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel source) {
                    return new UserBean(source);
                }

                @Override
                public UserBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for Parcel to
                    // fill.
                    return new UserBean[size];
                }
            };
        }

        /**
         * Filled from the videoFailarmy key with only an id and a title, each mapped by the key in
         * its annotation.
         */
        public static class VideoCollectionBean implements Serializable{
            /**
             * id : 1
             * title : q
             */
            @SerializedName("id")
            public long id;
            @SerializedName("title")
            public String title;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public ContentType getContentType() {
            return contentType;
        }

        public long getId() {
            return id;
        }

        public long getPlayNum() {
            return playNum;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUserVideoUrl() {
            return userVideoUrl;
        }

        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        public VideoCollectionBean getVideoFailarmy() {
            return videoFailarmy;
        }

        public void setContentType(ContentType contentType) {
            this.contentType = contentType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPlayNum(long playNum) {
            this.playNum = playNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserVideoUrl(String userVideoUrl) {
            this.userVideoUrl = userVideoUrl;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        public void setVideoFailarmy(VideoCollectionBean videoFailarmy) {
            this.videoFailarmy = videoFailarmy;
        }
    }
}
