/*
 * Gson model of one page of messages: BaseDataT carries the envelope with a list of DataBean as
 * payload. Each DataBean points to its sender and to the post, parent comment or dubbing work it
 * concerns. Every nested type is read-only through getters except for status.
 */
package com.veldarex.client.module.user;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.veldarex.client.module.community.CommunityBean;

import java.util.List;

/**
 * A page of the user's messages (likes, comments, replies): who sent it, what it is about (a post,
 * a comment or a dubbing work) and whether it is read (status 1).
 */
public class UserMessageData extends BaseDataT<List<UserMessageData.DataBean>> {

    public static class DataBean {
        public int id;
        public int type;
        public int parentType;
        public int parentId;
        /**
         * status has the only setter in this file, so a list can mark a message read in place
         * without loading the page again.
         */
        public int status;
        public String content;
        public long createTime;
        public SenderUser senderUser;
        /**
         * Gson leaves any of these three null when the JSON lacks it, so readers check before use.
         * type and parentType are kept as plain ints.
         */
        public DynamicBean dynamic;
        public ParentComment parentComment;
        public VideoUserWork videoUserWork;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getParentType() {
            return parentType;
        }

        public int getParentId() {
            return parentId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public SenderUser getSenderUser() {
            return senderUser;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public ParentComment getParentComment() {
            return parentComment;
        }

        public VideoUserWork getVideoUserWork() {
            return videoUserWork;
        }
    }

    public static class SenderUser {
        public String icon;
        public String nickName;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /** The post a message is about. */
    public static class DynamicBean {
        public int id;
        public String textContent;
        /**
         * Reuses the picture type of CommunityBean, so a post's pictures here parse the same way
         * as in the community list.
         */
        public List<CommunityBean.PicBean> listPic;
        public DynamicUser user;

        public int getId() {
            return id;
        }

        public String getTextContent() {
            return textContent;
        }

        public List<CommunityBean.PicBean> getListPic() {
            return listPic;
        }

        public DynamicUser getUser() {
            return user;
        }
    }

    public static class DynamicUser {
        public String nikeName;
        public String userIcon;

        public String getNikeName() {
            return nikeName;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }

    public static class ParentComment {
        public String content;

        public String getContent() {
            return content;
        }
    }

    public static class VideoUserWork {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
