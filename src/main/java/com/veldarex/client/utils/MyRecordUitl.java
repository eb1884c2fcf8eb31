package com.veldarex.client.utils;

import android.content.Context;
import android.media.MediaRecorder;

import com.client.ytkorean.library_base.utils.LogUtil;

import java.io.File;

/**
 * One shared recorder for the study and dubbing screens: AAC in an ADTS file. Only one recording
 * runs at a time; starting a new one stops the old one.
 */
public class MyRecordUitl {
    public static final String TAG = "MyRecordUitl";

    public static MediaRecorder recorder;
    /**
     * File of the recording in progress, null when none runs.
     */
    public static String recordPath;

    /**
     * Records into a new file under the app's cache folder "record", so each take keeps its own
     * file.
     */
    public static void startRecord(Context context) {
        File dir = new File(context.getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".aac");
        startAACRecord(file.getAbsolutePath(), 0);
    }

    /**
     * Records into path. A maxDuration above 0 (milliseconds) makes the recorder stop by itself
     * after that time.
     */
    public static void startAACRecord(String path, int maxDuration) {
        clearRecord();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
            if (maxDuration > 0) {
                mediaRecorder.setMaxDuration(maxDuration);
            }
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            recordPath = path;
        } catch (Exception e) {
            LogUtil.d(TAG, "startAACRecord failed: " + e.getMessage());
            mediaRecorder.release();
            recorder = null;
            recordPath = null;
        }
    }

    /**
     * Stops the recording and returns its file, or null when nothing was being recorded or the
     * take was too short to be kept.
     */
    public static String stopRecord() {
        if (recorder == null) {
            return null;
        }
        String path = recordPath;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            LogUtil.d(TAG, "stopRecord failed: " + e.getMessage());
            path = null;
        }
        recorder.release();
        recorder = null;
        recordPath = null;
        return path;
    }

    /**
     * Drops a recording in progress and frees the recorder.
     */
    public static void clearRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                LogUtil.d(TAG, "clearRecord: " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
        recordPath = null;
    }
}
