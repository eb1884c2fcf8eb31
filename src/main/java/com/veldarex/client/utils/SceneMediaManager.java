package com.veldarex.client.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.SparseArray;
import android.widget.ImageView;

import com.veldarex.client.R;

/**
 * Plays the dialogue scenes' voices, one at a time, at the chosen speed. A voice button bound to
 * a play type shows a playing animation while a voice of that type plays.
 */
public class SceneMediaManager {

    public static SceneMediaManager instance;

    public MediaPlayer mediaPlayer;
    public float speed = 1.0f;
    /** The view bound to each play type. */
    public SparseArray<ImageView> animViews = new SparseArray<>();
    /** What the animated view showed before, to put back when playing ends. */
    public Drawable restoreDrawable;
    public ImageView playingView;

    public static synchronized SceneMediaManager getInstance() {
        if (instance == null) {
            instance = new SceneMediaManager();
        }
        return instance;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            applySpeed(mediaPlayer);
        }
    }

    /**
     * The view that animates while a voice of this play type plays.
     */
    public void bindAminView(ImageView view, int type) {
        animViews.put(type, view);
    }

    /**
     * Plays the file or URL, stopping whatever plays now.
     *
     * @param type   the play type whose bound view animates
     * @param loop   start again at the end
     * @param volume 0.0 (silent) to 1.0 (full)
     */
    public void play(int type, String url, boolean loop, double volume) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(url);
            player.setLooping(loop);
            player.setVolume((float) volume, (float) volume);
            player.setOnPreparedListener(mp -> {
                applySpeed(mp);
                mp.start();
                startAnim(animViews.get(type));
            });
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public void stop() {
        stopAnim();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void applySpeed(MediaPlayer player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                player.setPlaybackParams(params.setSpeed(speed));
            } catch (Exception ignored) {
            }
        }
    }

    public void startAnim(ImageView view) {
        stopAnim();
        if (view == null) {
            return;
        }
        playingView = view;
        restoreDrawable = view.getDrawable();
        view.setImageResource(R.drawable.anim_scene_record_play_type2);
        if (view.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getDrawable()).start();
        }
    }

    public void stopAnim() {
        if (playingView != null) {
            if (playingView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) playingView.getDrawable()).stop();
            }
            playingView.setImageDrawable(restoreDrawable);
            playingView = null;
            restoreDrawable = null;
        }
    }
}
