/*
 * List row pairing two lists from FiftyWordPracticeBean, SpellAToneBean items and SpellToneBean
 * items, which the constructor stores side by side as given.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PracticeSpellBean implements MultiItemEntity {

    public List<FiftyWordPracticeBean.DataBean.SpellAToneBean> spelling;
    public List<FiftyWordPracticeBean.DataBean.SpellToneBean> spellingList;

    /**
     * Stores both references directly, so either may be null and later changes to the passed lists
     * show through this bean.
     */
    public PracticeSpellBean(List<FiftyWordPracticeBean.DataBean.SpellAToneBean> spelling, List<FiftyWordPracticeBean.DataBean.SpellToneBean> spellingList) {
        this.spelling = spelling;
        this.spellingList = spellingList;
    }

    public List<FiftyWordPracticeBean.DataBean.SpellAToneBean> getSpelling() {
        return spelling;
    }

    public List<FiftyWordPracticeBean.DataBean.SpellToneBean> getSpellingList() {
        return spellingList;
    }

    public void setSpelling(List<FiftyWordPracticeBean.DataBean.SpellAToneBean> spelling) {
        this.spelling = spelling;
    }

    public void setSpellingList(List<FiftyWordPracticeBean.DataBean.SpellToneBean> spellingList) {
        this.spellingList = spellingList;
    }

    /**
     * Constant view type 5 selects this row's layout.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
