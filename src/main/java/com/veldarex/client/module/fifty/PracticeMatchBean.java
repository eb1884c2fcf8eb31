/*
 * List row wrapping the EliminateBean items from FiftyWordPracticeBean.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PracticeMatchBean implements MultiItemEntity {

    public List<FiftyWordPracticeBean.DataBean.EliminateBean> matchBeans;

    public PracticeMatchBean(List<FiftyWordPracticeBean.DataBean.EliminateBean> matchBeans) {
        this.matchBeans = matchBeans;
    }

    public List<FiftyWordPracticeBean.DataBean.EliminateBean> getMatchBeans() {
        return matchBeans;
    }

    public void setMatchBeans(List<FiftyWordPracticeBean.DataBean.EliminateBean> matchBeans) {
        this.matchBeans = matchBeans;
    }

    /**
     * Fixed view type 1 tells a multi-type adapter to render this row with its matching layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
