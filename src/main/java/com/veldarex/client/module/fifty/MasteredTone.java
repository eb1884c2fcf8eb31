/*
 * Wraps one FiftyTonesNewBean tone item so a multi-type list adapter can show it as a row.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MasteredTone implements MultiItemEntity {


    public FiftyTonesNewBean.DataBean.DoubleBean.ItemBean tone ;

    public MasteredTone(FiftyTonesNewBean.DataBean.DoubleBean.ItemBean tone) {
        this.tone = tone;
    }

    public FiftyTonesNewBean.DataBean.DoubleBean.ItemBean getTone() {
        return tone;
    }

    public void setTone(FiftyTonesNewBean.DataBean.DoubleBean.ItemBean tone) {
        this.tone = tone;
    }

    /**
     * Always reports view type 1, so every instance maps to one layout regardless of its tone.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
