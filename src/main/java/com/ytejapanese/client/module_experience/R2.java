/*
 * Gives each view id used by this module a second name in the nested id class, holding the value
 * of the same-named field of R.id, so code can refer to R2.id instead of R.id. Nothing here is
 * computed: each field is a direct copy, and the class has no state beyond these constants.
 */
package com.ytejapanese.client.module_experience;

/**
 * Holder of the ids that annotations name (they need constants): each id here is the same as R's.
 */
public final class R2 {

    /**
     * Entries are kept in ASCII order of name (capital letters before underscore and lower case),
     * so videoPlayer sits before video_player; those two, like tabLayout and mTabLayout, are
     * separate fields each copying its own R.id entry.
     */
    public static final class id {
        /**
         * A new id needs its matching R.id entry to exist, since each field reads the R.id field
         * of the same name.
         */
        public static final int ctab = R.id.ctab;
        public static final int filter_btn1 = R.id.filter_btn1;
        public static final int filter_btn2 = R.id.filter_btn2;
        public static final int filter_btn3 = R.id.filter_btn3;
        public static final int filter_btn4 = R.id.filter_btn4;
        public static final int filter_btn5 = R.id.filter_btn5;
        public static final int gif_video_play = R.id.gif_video_play;
        public static final int iv_ad = R.id.iv_ad;
        public static final int iv_cancel = R.id.iv_cancel;
        public static final int iv_self_ad = R.id.iv_self_ad;
        public static final int iv_share = R.id.iv_share;
        public static final int iv_topbanner = R.id.iv_topbanner;
        public static final int ll_title = R.id.ll_title;
        public static final int mCustomSlidingTabLayout = R.id.mCustomSlidingTabLayout;
        public static final int mRecycle = R.id.mRecycle;
        public static final int mStickyNestedScrollLayout = R.id.mStickyNestedScrollLayout;
        public static final int mTabLayout = R.id.mTabLayout;
        public static final int mTopView = R.id.mTopView;
        public static final int pop22_rv = R.id.pop22_rv;
        public static final int rl_cover = R.id.rl_cover;
        public static final int rl_menu = R.id.rl_menu;
        public static final int rl_tab = R.id.rl_tab;
        public static final int rl_title = R.id.rl_title;
        public static final int rv_public = R.id.rv_public;
        public static final int rv_video_tag = R.id.rv_video_tag;
        public static final int tabLayout = R.id.tabLayout;
        public static final int tv_ad_title = R.id.tv_ad_title;
        public static final int tv_buy_tag = R.id.tv_buy_tag;
        public static final int tv_info_ask = R.id.tv_info_ask;
        public static final int tv_info_buy = R.id.tv_info_buy;
        public static final int tv_info_line = R.id.tv_info_line;
        public static final int tv_info_share = R.id.tv_info_share;
        public static final int tv_self_ask = R.id.tv_self_ask;
        public static final int tv_self_buy = R.id.tv_self_buy;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_video_title = R.id.tv_video_title;
        public static final int videoPlayer = R.id.videoPlayer;
        public static final int video_player = R.id.video_player;
        public static final int viewpager = R.id.viewpager;
    }
}
