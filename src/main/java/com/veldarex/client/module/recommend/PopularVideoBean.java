package com.veldarex.client.module.recommend;

/**
 * The popular videos of the home page with its small banners (HomeSmallBean), which the
 * community shows too.
 */
public class PopularVideoBean {

    public static class DataBean {

        /** A user's dubbing work. */
        public static class VideoUserWorksBean {
            public int id;

            public int getId() {
                return id;
            }
        }

        public static class HomeSmallBean {
            public String id;
            public String imageUrl;
            public String middleImageUrl;
            public String gotoUrl;
            public String bottomContent;
            public String extendString;
            public String miniprogramPath;
            public String winWeixin;

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getMiddleImageUrl() {
                return middleImageUrl;
            }

            public String getGotoUrl() {
                return gotoUrl;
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

            public String getWinWeixin() {
                return winWeixin;
            }
        }
    }
}
