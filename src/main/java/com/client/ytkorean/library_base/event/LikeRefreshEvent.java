/*
 * Carries an int position and an int like value; both default to 0 with the no-argument
 * constructor.
 */
package com.client.ytkorean.library_base.event;

public class LikeRefreshEvent {

    public LikeRefreshEvent(){
    }

    public int getPosition() {
        return position;
    }

    public int getLike() {
        return like;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int position;
    public int like;
    /**
     * Position comes first; both are ints, so swapped arguments still compile.
     */
    public LikeRefreshEvent(int position,int like){
        this.position = position;
        this.like = like;
    }

}
