package com.client.ytkorean.library_base.module;

/**
 * Where the app sends a user to WeChat: a number to add (with the dialog's images and tips) or a
 * mini program.
 */
public class WxConfigBean extends BaseDataT<WxConfigBean.DataBean> {

    public static class DataBean {
        public int refluxType;
        public String wxNum;
        public String topImage;
        public String baseImage;
        public String wxTips;
        public String miniprogramPath;

        public int getRefluxType() {
            return refluxType;
        }

        public String getWxNum() {
            return wxNum;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getBaseImage() {
            return baseImage;
        }

        public String getWxTips() {
            return wxTips;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }
    }
}
