/*
 * Carries one int voiceType; the no-argument constructor leaves it at 0, and the code defines no
 * named values for it.
 */
package com.client.ytkorean.library_base.event;

public class StopPlayingEvent {

    public StopPlayingEvent(){
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public int voiceType;

    public StopPlayingEvent(int voiceType){
        this.voiceType = voiceType;
    }
}
