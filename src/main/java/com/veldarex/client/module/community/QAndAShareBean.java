/*
 * Binds BaseDataT to a nested DataBean holding share text: a description, a title and a link. The
 * DataBean fields carry no @SerializedName, so Gson maps them by their exact names shareDesc,
 * shareTitle and shareUrl. Renaming a field leaves it unfilled.
 */
package com.veldarex.client.module.community;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.io.Serializable;

public class QAndAShareBean extends BaseDataT<QAndAShareBean.DataBean> {
    /**
     * Declared static, so Gson can build it without an enclosing QAndAShareBean instance.
     */
    public static class DataBean implements Serializable {
        /**
         * shareDesc : 了解韩语当韩语当韩语当韩语当...
         * shareTitle : 了解韩语当
         * shareUrl : https://www.baidu.com/
         */

        public String shareDesc;
        public String shareTitle;
        public String shareUrl;

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
