/*
 * Pairs an operation string with an extra extendString. Both start as empty strings rather than
 * null, so a reader can call string methods on them unless a caller passes null.
 */
package com.client.ytkorean.library_base.event;

/**
 * 用于记录用户的一些操作行为
 */
public class SaveUserOperationEvent {
    public String operation = "";
    public String extendString = "";

    public String getExtendString() {
        return extendString;
    }

    public String getOperation() {
        return operation;
    }

    public void setExtendString(String extendString) {
        this.extendString = extendString;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * 点击窗口
     */
    public static final String OPERATION_WINDOW = "window";
    /**
     * 点击浮窗
     */
    public static final String OPERATION_FLOAT = "float";
    /**
     * Further operation values. Like the two above, they are plain strings a caller hands to the
     * constructor; nothing checks operation against them.
     */
    public static final String OPERATION_BANNER = "banner";
    public static final String OPERATION_COUNSELOR = "counselor";
    public static final String OPERATION_OPEN_CLASS = "openClass";

    /**
     * Leaves extendString as the empty string.
     */
    public SaveUserOperationEvent(String operation){
        this.operation = operation;
    }
    public SaveUserOperationEvent(String operation, String extendString){
        this.operation = operation;
        this.extendString = extendString;
    }
}
