/*
 * Marks a row of an answer card list with a view type, which getItemType returns as given.
 */
package com.veldarex.client.module.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnswerCardType implements MultiItemEntity {

    public static final int TYPE_TITLE = 0;
    /**
     * 01 is an octal literal, equal to 1.
     */
    public static final int TYPE_QUESTION = 01;
    public int type;

    public AnswerCardType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
