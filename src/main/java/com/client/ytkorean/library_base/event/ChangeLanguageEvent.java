/*
 * Wraps one int, changeLanguage, which the no-argument constructor leaves at 0; the code gives no
 * meaning to particular values.
 */
package com.client.ytkorean.library_base.event;

public class ChangeLanguageEvent {
    public ChangeLanguageEvent(){
    }

    public int getChangeLanguage() {
        return changeLanguage;
    }

    public void setChangeLanguage(int changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    public int changeLanguage;
    public ChangeLanguageEvent(int changeLanguage){
        this.changeLanguage = changeLanguage;
    }
}
