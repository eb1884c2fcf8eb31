/*
 * Pairs an int position with a CharSequence of text, held in public fields that also have getters
 * and setters. The no-argument constructor leaves position at 0 and the text null.
 */
package com.client.ytkorean.library_base.event;

/**
 * 更新 自定义收藏词条
 */
public class FavoriteNameChangeEvent {

    public FavoriteNameChangeEvent(){
    }

    public CharSequence getCharSequence() {
        return charSequence;
    }

    public int getPosition() {
        return position;
    }

    public void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int position;
    public CharSequence charSequence;
    /**
     * Stores the CharSequence reference exactly as given.
     */
    public FavoriteNameChangeEvent(int position,CharSequence charSequence){
        this.position = position;
        this.charSequence = charSequence;
    }
}
