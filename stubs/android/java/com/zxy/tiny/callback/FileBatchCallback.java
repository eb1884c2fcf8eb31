/*
 * Stand-in for Tiny's FileBatchCallback (com.zxy.android:tiny is not served here): hears the
 * result of a batch compression, the output paths in the order of the sources.
 */
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
