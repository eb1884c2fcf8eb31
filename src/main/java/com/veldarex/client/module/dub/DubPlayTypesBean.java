/*
 * Parses the dub tab's play types, each holding its content types as a list. Of these classes only
 * VideoContentTypesBean implements Parcelable, writing and reading its three fields by hand. The
 * envelope and DataBean are plain classes and cannot go into a Parcel.
 */
package com.veldarex.client.module.dub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The dub tab's play types: each with an icon, a name and its content types (the tabs of its
 * page). A content type travels to the page fragments as a Parcelable.
 */
public class DubPlayTypesBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String icon;
        public String text;
        public List<VideoContentTypesBean> videoContentTypes;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public List<VideoContentTypesBean> getVideoContentTypes() {
            return videoContentTypes;
        }

        public static class VideoContentTypesBean implements Parcelable {
            public int id;
            public String contentTypeName;
            public int meaning;

            /**
             * This explicit no-argument constructor keeps the class creatable with new. Declaring
             * the Parcel constructor removes Java's default constructor.
             */
            public VideoContentTypesBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: id,
             * contentTypeName, meaning. Changing one side without the other shifts every later
             * value; for example, reading meaning before the name would take the name's data as an
             * int.
             */
            protected VideoContentTypesBean(Parcel in) {
                id = in.readInt();
                contentTypeName = in.readString();
                meaning = in.readInt();
            }

            /**
             * Android rebuilds the object from a Parcel only through a public static final field
             * named CREATOR. newArray just makes an empty typed array of the requested size.
             */
            public static final Creator<VideoContentTypesBean> CREATOR = new Creator<VideoContentTypesBean>() {
                @Override
                public VideoContentTypesBean createFromParcel(Parcel in) {
                    return new VideoContentTypesBean(in);
                }

                @Override
                public VideoContentTypesBean[] newArray(int size) {
                    return new VideoContentTypesBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getContentTypeName() {
                return contentTypeName;
            }

            public int getMeaning() {
                return meaning;
            }

            /**
             * 0 says the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(contentTypeName);
                dest.writeInt(meaning);
            }
        }
    }
}
