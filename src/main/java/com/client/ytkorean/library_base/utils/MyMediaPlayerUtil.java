package com.client.ytkorean.library_base.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One media player for the short sounds and audio clips of the app; a new clip stops the one
 * that plays.
 */
public class MyMediaPlayerUtil {
    public static MyMediaPlayerUtil instance;
    public static MediaPlayer mediaPlayer;

    public static synchronized MyMediaPlayerUtil getInstance() {
        if (instance == null) {
            instance = new MyMediaPlayerUtil();
        }
        return instance;
    }

    public void PlayAudio(String url, MediaPlayer.OnCompletionListener listener) {
        try {
            MediaPlayer player = newPlayer(listener);
            player.setDataSource(url);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void PlayAudio(AssetFileDescriptor afd, MediaPlayer.OnCompletionListener listener) {
        try {
            MediaPlayer player = newPlayer(listener);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static MediaPlayer newPlayer(MediaPlayer.OnCompletionListener listener) {
        clearPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(listener);
        return mediaPlayer;
    }

    public static void stopPlayAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public static void clearPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
