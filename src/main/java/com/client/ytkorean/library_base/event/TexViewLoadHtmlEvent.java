/*
 * Wraps a CharSequence stored by reference, so a mutable sequence changed after construction is
 * seen changed by readers. The no-argument constructor leaves it null.
 */
package com.client.ytkorean.library_base.event;

public class TexViewLoadHtmlEvent {

    public CharSequence charSequence;

    public TexViewLoadHtmlEvent(){
    }

    public CharSequence getCharSequence() {
        return charSequence;
    }

    public void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    public TexViewLoadHtmlEvent(CharSequence charSequence){
        this.charSequence = charSequence;
    }
}
