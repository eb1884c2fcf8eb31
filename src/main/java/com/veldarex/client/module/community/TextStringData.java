/*
 * Bundles a piece of text with a color string and an int size, set through the constructor or the
 * setters.
 */
package com.veldarex.client.module.community;

/**
 * 点赞文字展示
 */
public class TextStringData {
    public String text;
    /**
     * The capitalized name differs from the parameter textColor, which is why the constructor and
     * setter assign it without this.
     */
    public String TextColor;
    public int textSize;

    public TextStringData(String text, String textColor, int textSize) {
        this.text = text;
        TextColor = textColor;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return TextColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        TextColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
