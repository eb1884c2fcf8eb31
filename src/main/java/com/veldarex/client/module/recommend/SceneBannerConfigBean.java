package com.veldarex.client.module.recommend;

import java.util.List;

/**
 * The role pictures of the home header: type "1", "2" and "3" are the left, right and bottom ones.
 */
public class SceneBannerConfigBean {
    public String msg;
    public List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String type;
        public String imgUrl;

        public String getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
