/*
 * Stand-in for RxFFmpeg's progress item (see RxFFmpegInvoke).
 */
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public int state;
    public int progress;
    public long progressTime;
}
