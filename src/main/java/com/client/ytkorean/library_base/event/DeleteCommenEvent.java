/*
 * Carries two int positions, comentPosition and dynamicPosition, in public fields that also have
 * getters and setters. The no-argument constructor leaves both at 0, so a default instance looks
 * the same as one built with (0, 0).
 */
package com.client.ytkorean.library_base.event;

public class DeleteCommenEvent {
    public int comentPosition;
    public int dynamicPosition;

    public DeleteCommenEvent(){
    }

    public int getComentPosition() {
        return comentPosition;
    }

    public int getDynamicPosition() {
        return dynamicPosition;
    }

    public void setComentPosition(int comentPosition) {
        this.comentPosition = comentPosition;
    }

    public void setDynamicPosition(int dynamicPosition) {
        this.dynamicPosition = dynamicPosition;
    }

    /**
     * Takes the comment position first; both parameters are ints, so swapped arguments still
     * compile.
     */
    public DeleteCommenEvent(int comentPosition,int dynamicPosition){
        this.comentPosition = comentPosition;
        this.dynamicPosition = dynamicPosition;
    }
}
