package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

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

    /**
     * Prepares the clip in the background; started runs once it plays, completed when it has
     * played.
     */
    public void PlayAudio(String url, Runnable started, MediaPlayer.OnCompletionListener completed) {
        PlayAudioAsync(url, 1f, mp -> {
            mp.start();
            if (started != null) {
                started.run();
            }
        }, completed);
    }

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public boolean getPlayStatus() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Pauses the clip that plays, or goes on with the paused one. */
    public void changePlayStatus() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public int getDuration() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getCurrentPositionWhenPlay() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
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

    /**
     * Prepares the clip in the background at the given speed (1 is normal); prepared gets the
     * player when it can start (it starts it), completed when it has played.
     */
    public static void PlayAudioAsync(String url, float speed, MediaPlayer.OnPreparedListener prepared,
                                      MediaPlayer.OnCompletionListener completed) {
        try {
            MediaPlayer player = newPlayer(completed);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                if (speed != 1f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                if (prepared != null) {
                    prepared.onPrepared(mp);
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the clip (a file or a URL) at once, stopping the one that plays.
     */
    public static void PlayAudioMusic(String url, MediaPlayer.OnCompletionListener listener, Context context) {
        PlayAudioAsync(url, 1f, MediaPlayer::start, listener);
    }

    /**
     * Plays a sound of res/raw, stopping the clip that plays.
     */
    public static void playFromRawFile(Context context, int rawId) {
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId)) {
            if (afd != null) {
                getInstance().PlayAudio(afd, null);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
