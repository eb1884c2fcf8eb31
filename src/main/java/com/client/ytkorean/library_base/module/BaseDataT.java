package com.client.ytkorean.library_base.module;

/**
 * An answer envelope with its data.
 */
public class BaseDataT<T> extends BaseData {
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
