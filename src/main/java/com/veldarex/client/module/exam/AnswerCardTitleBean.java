package com.veldarex.client.module.exam;

/**
 * A title row of the answer card (a question category's name).
 */
public class AnswerCardTitleBean extends AnswerCardType {
    public String title;

    public AnswerCardTitleBean(String title) {
        super(TYPE_TITLE);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
