/*
 * Carries a message string, an int isCollection and an int id, all set together by the only
 * constructor. Each can be read or replaced through its accessors.
 */
package com.client.ytkorean.library_base.event;

public class MessageEvent {
    public String message;
    public int isCollection;
    /**
     * isCollection and id are both ints, so callers must keep their order.
     */
    public MessageEvent(String message, int isCollection, int id) {
        this.message = message;
        this.isCollection = isCollection;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int id;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
