/*
 * List row holding either a list of option beans or a list of listen-image beans from
 * FiftyWordPracticeBean; each constructor fills one list and leaves the other null.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PracticeChooseListBean implements MultiItemEntity {

    public List<FiftyWordPracticeBean.DataBean.OptionsBean> optionsBeans;

    public List<FiftyWordPracticeBean.DataBean.ListenImgBean> listenImgBeans;

    public PracticeChooseListBean(List<FiftyWordPracticeBean.DataBean.OptionsBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
    }

    public List<FiftyWordPracticeBean.DataBean.ListenImgBean> getListenImgBeans() {
        return listenImgBeans;
    }

    public List<FiftyWordPracticeBean.DataBean.OptionsBean> getOptionsBeans() {
        return optionsBeans;
    }

    public void setListenImgBeans(List<FiftyWordPracticeBean.DataBean.ListenImgBean> listenImgBeans) {
        this.listenImgBeans = listenImgBeans;
    }

    public void setOptionsBeans(List<FiftyWordPracticeBean.DataBean.OptionsBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
    }

    /**
     * Returns view type 2 whichever list was set, so layout code must check which list is
     * non-null.
     */
    @Override
    public int getItemType() {

            return 2;

    }

    /**
     * Both constructors take one List, and the two list types erase to the same raw List, so the
     * extra int keeps the signatures distinct.
     */
    public PracticeChooseListBean(List<FiftyWordPracticeBean.DataBean.ListenImgBean> listenImgBeans,int type) {
        this.listenImgBeans = listenImgBeans;
    }
}
