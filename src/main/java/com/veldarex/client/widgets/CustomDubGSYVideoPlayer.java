/*
 * Extends NormalGSYVideoPlayer with a back label and a full-screen image button that the
 * constructors add on top of the parent's views. Most setters only store dub-screen options in
 * fields. Each instance takes a unique key from a static counter. setUp and startWindowFullscreen
 * reach the CustomManager under that key, so a screen that registers a ready listener on the
 * manager for the player's key is told when that player is set up.
 */
package com.veldarex.client.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.veldarex.client.R;

/**
 * The dub screens' video player on the GSYVideoPlayer stand-in: the cover and start button of
 * NormalGSYVideoPlayer with a back button, a full-screen button and the dub screens' settings.
 * Playback is a device: it keeps its state (source, position, speed, full screen, UI shown) and
 * plays nothing. Each player has its own manager (CustomManager) under its key.
 */
public class CustomDubGSYVideoPlayer extends NormalGSYVideoPlayer {

    /**
     * Counter shared by every instance, subclasses included. It starts at 0, so keys run
     * dub_player_0, dub_player_1, and so on.
     */
    public static int keyCount;

    /**
     * The key is fixed at construction. CustomManager keeps its managers in a static map, so each
     * new player gets a fresh manager the first time its key is used.
     */
    public final String key = "dub_player_" + (keyCount++);
    public View backButton;
    public ImageView fullscreenButton;
    public ImageView thumbImageView;
    public boolean showPauseCover;
    public int enlargeImageRes;
    public int shrinkImageRes;
    public int dismissControlTime;
    public String playTag;
    public int playPosition;
    public boolean touchWiget;
    public boolean rotateViewAuto;
    public boolean lockLand;
    public boolean autoFullWithSize;
    public boolean showFullAnimation;
    public boolean needLockFull;
    public float speed = 1f;
    public boolean enableShowUi = true;

    public CustomDubGSYVideoPlayer(Context context) {
        super(context);
        initControls(context);
    }

    public CustomDubGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    /**
     * Called from both constructors after super, so the two views sit above the parent's own
     * views. The base size is 36dp: the back label is 72x36dp at the top start and the full-screen
     * button is 36x36dp at the bottom end. At density 2 the label is 144x72 px.
     */
    public final void initControls(Context context) {
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        TextView back = new TextView(context);
        // The id lets callers find the back label with findViewById(R.id.back).
        back.setId(R.id.back);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        addView(back, new LayoutParams(size * 2, size, Gravity.TOP | Gravity.START));
        backButton = back;
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public String getKey() {
        return key;
    }

    /**
     * The parent handles the view first. The reference is then kept so getThumbImageView can
     * return it.
     */
    @Override
    public void setThumbImageView(ImageView imageView) {
        super.setThumbImageView(imageView);
        thumbImageView = imageView;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    /**
     * The enlarge image is shown on the full-screen button at once. The shrink image is only
     * stored.
     */
    public void setEnlargeImageRes(int res) {
        this.enlargeImageRes = res;
        fullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        this.shrinkImageRes = res;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    /**
     * Full screen is a window of the device; the stand-in keeps the state only, which back
     * presses leave through CustomManager.
     */
    public void startWindowFullscreen(Activity activity, boolean actionBar, boolean statusBar) {
        // This creates the key's manager if it does not exist yet. The flag set here is the one
        // CustomManager.onBackPressed checks and clears.
        CustomManager.getCustomManager(key).fullscreen = true;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
    }

    /**
     * Whether the player's own controls show; the dub show screen hides them while dubbing.
     */
    public void setEnableShowUi(boolean enableShowUi) {
        this.enableShowUi = enableShowUi;
        // Both buttons follow the flag together. The parent's cover and start button are not
        // touched.
        backButton.setVisibility(enableShowUi ? VISIBLE : GONE);
        fullscreenButton.setVisibility(enableShowUi ? VISIBLE : GONE);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The parent's setUp runs first. Its result is returned unchanged, and the key's ready
        // listener is told even when that result is false.
        boolean result = super.setUp(url, cacheWithPlay, title);
        CustomManager.getCustomManager(key).onPlayerReady(this);
        return result;
    }
}
