package com.veldarex.client.module.recommend;

import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/**
 * The scene banners of the home feed (api/dialogueBannerConfig/get): a picture per banner type.
 */
public class SceneBannerConfigBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String imgUrl;
        public int type;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getType() {
            return type;
        }
    }
}
