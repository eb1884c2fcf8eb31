/*
 * Stand-in for RxFFmpeg (JitPack only; its native ffmpeg can't run here), written from its
 * callers. ffmpeg's media work (overlaying, mixing, re-encoding) is a device's work; the stand-in
 * does the file work that the callers go on from: the output file (the command's last argument)
 * is made from the files given with -i, the first copied and the others joined after it. It
 * reports progress as it goes and then the end, on the main thread as the real one does; a
 * missing input or an output that can't be written is reported as a failed run.
 */
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<File> inputs = new ArrayList<>();
            for (int i = 0; i < command.length - 1; i++) {
                if ("-i".equals(command[i])) {
                    inputs.add(new File(command[i + 1]));
                }
            }
            File output = new File(command[command.length - 1]);
            if (inputs.isEmpty()) {
                emitter.onError(new IOException("no input file"));
                return;
            }
            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int i = 0; i < inputs.size(); i++) {
                    File input = inputs.get(i);
                    if (!input.isFile()) {
                        throw new IOException(input.getPath() + ": No such file or directory");
                    }
                    try (InputStream in = new FileInputStream(input)) {
                        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                            out.write(buffer, 0, n);
                        }
                    }
                    RxFFmpegProgress progress = new RxFFmpegProgress();
                    progress.progress = (i + 1) * 100 / inputs.size();
                    emitter.onNext(progress);
                }
            } catch (IOException e) {
                output.delete();
                emitter.onError(e);
                return;
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
