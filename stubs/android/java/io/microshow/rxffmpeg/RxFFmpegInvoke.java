/*
 * Stand-in for RxFFmpeg (JitPack only; its native ffmpeg can't run here), written from its one
 * caller. Running a command is a device's work: the stand-in keeps the command it was given and
 * reports to the subscriber that ffmpeg is not available, as the real one reports a failed run.
 */
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    /** The last command run, for whoever asks. */
    public String[] lastCommand;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        lastCommand = command;
        return Flowable.error(new IllegalStateException("ffmpeg is not available on this device"));
    }
}
