/*
 * Carries an int card id and an optional color string. There is no no-argument constructor, so
 * every instance gets a card id.
 */
package com.client.ytkorean.library_base.event;

public class DynamicRefreshEvent {

    public int cardId;
    public String color;

    public int getCardId() {
        return cardId;
    }

    public String getColor() {
        return color;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Leaves color null when only the id is given.
     */
    public DynamicRefreshEvent(int cardId){
        this.cardId = cardId;
    }
    public DynamicRefreshEvent(int cardId,String color){
        this.cardId = cardId;
        this.color = color;
    }

}
