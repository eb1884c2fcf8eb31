/*
 * Helpers for sliding, fading, scaling and rotating views, plus audio playback tied to a frame
 * animation on an ImageView. Static methods build and start property animators at once, while
 * methods returning Animation objects only configure them for the caller to start. The shared
 * instance from getInstance holds mAnim and lastImageView: startPlayAnim sets them, stopPlayAnim
 * resets the view when audio ends or the same view is tapped again, and clear drops them. Audio
 * goes through MyMediaPlayerUtil.
 */
package com.client.ytkorean.library_base.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.client.ytkorean.library_base.R;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;

public class AnimationUtil {
    public static final String TAG = "AnimationUtil";
    /**
     * Frame animation from the last startPlayAnim with a non-empty URL; null when that view had no
     * drawable, and nulled by clear.
     */
    public AnimationDrawable mAnim;
    /**
     * View given to the last startPlayAnim with a non-empty URL; compared with the next call's
     * view to tell a second tap on it from a switch to another view.
     */
    public ImageView lastImageView;
    public static AnimationUtil mSingleton;
    /**
     * startAlphaAnim compares its type with the literals 1 and 2, which these constants equal.
     */
    public static final int ACCELERATE = 1;
    public static final int DECELERATE = 2;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static AnimationUtil getInstance() {
        if (mSingleton == null) {
            synchronized (AnimationUtil.class) {
                if (mSingleton == null)
                    mSingleton = new AnimationUtil();
            }
        }
        return mSingleton;
    }

    /**
     * Slides along X from fromX to toX pixels of translation, slowing at the end; e.g. 0 to 300
     * over 500 ms ends 300 px right of the layout position.
     */
    public static void startTransXAnimation(View view, int fromX, int toX, int duration) {
        ObjectAnimator pvDown = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.play(pvDown);
        set.setDuration(duration);
        set.start();
    }

    public static void startTransXYAnimation(View view, int fromX, int toX, int fromY, int toY,  int duration) {
        ObjectAnimator pvDownTransX = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        ObjectAnimator pvDownTransY = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(pvDownTransX, pvDownTransY);
        set.setDuration(duration);
        set.start();
    }

    public static void startTransYAnimation(View view, int fromY, int toY, int duration) {
        ObjectAnimator pvDownY = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.play(pvDownY);
        set.setDuration(duration);
        set.start();
    }

    /**
     * Returns the view to its idle look: visible, showing targetId, with mAnim and audio stopped.
     * Used when audio completes and on a repeat tap; a null view does nothing.
     */
    private void stopPlayAnim(ImageView imageView, int targetId) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(targetId);
            if (mAnim != null) {
                mAnim.stop();
            }
            MyMediaPlayerUtil.getInstance().stopPlayAudio();
        }
    }

    /**
     * Unstarted 200 ms fade to transparent; with no fillAfter the view is opaque again when it
     * ends unless hidden separately.
     */
    public AlphaAnimation alphaToViewHide() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        return animation;
    }

    public AlphaAnimation alphaToViewShow() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Releases the player, blanks the last play icon (resource 0 clears the image) and drops both
     * references, so a later startPlayAnim finds nothing running.
     */
    public void clear() {
        MyMediaPlayerUtil.clearPlayer();
        if (lastImageView != null) {
            lastImageView.setImageResource(0);
        }
        lastImageView = null;
        mAnim = null;
    }

    /**
     * 清除动画
     *
     * @param view
     */
    public void clearAnimation(View view) {
        if (view == null) return;
        if (view.getAnimation() == null) return;
        // Cancelling first ends the animation and notifies its listener; clearAnimation then
        // detaches it from the view.
        view.getAnimation().cancel();
        view.clearAnimation();
    }

    /**
     * Slides down by one full view height (Y from 0 to 1.0 of its own height) in 300 ms; without
     * fillAfter the view snaps back at the end.
     */
    public TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    public TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        mHiddenAction.setDuration(100);
        return mHiddenAction;
    }

    /**
     * Sweeps from half a width left (-0.5) to one width right (1.0), 1.5 widths per 1000 ms cycle,
     * jumping back to the left on each repeat.
     */
    public TranslateAnimation moveToViewRight() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , -0.5f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF
                , 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        animation.setRepeatMode(Animation.RESTART);
        //-1无限重复
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * Plays once from 0.2 to 0.8 of its width over 700 ms and fillAfter holds it at 0.8;
     * moveToViewRightOut runs the same path in reverse.
     */
    public TranslateAnimation moveToViewRightIn() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , 0.2f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF
                , 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(700);
        animation.setRepeatMode(Animation.RESTART);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        return animation;
    }
    public TranslateAnimation moveToViewRightOut() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                , 0.8f, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF
                , 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(700);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(0);
        return animation;
    }

    /**
     * 播放对错声音
     *
     * @param aCompatActivity
     * @param isRight
     */
    public void  playRightSound(MvpBaseActivity aCompatActivity, boolean isRight) {
        final AssetFileDescriptor afd;
        // The sound resource depends on isRight; the empty completion listener means nothing
        // follows when it ends.
        if (isRight)
            afd = aCompatActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.right);
        else
            afd = aCompatActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.error);
        MyMediaPlayerUtil.getInstance().PlayAudio(afd, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
            }
        });
    }

    /**
     * 改变透明度
     *
     * @param view
     * @param from
     * @param to
     * @param type  ACCELERATE or DECELERATE
     * @param time
     */
    public void startAlphaAnim(final View view, float from, float to, int type,
                               int time) {
        if (view == null) return;
        // If the view carries a view Animation, this call only cancels it and returns, so the fade
        // needs a second call.
        if (view.getAnimation() != null) {
            clearAnimation(view);
            return;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator m1 = ObjectAnimator.ofFloat(view, "alpha", from, to);
        set.play(m1);
        set.setDuration(time);
        // Types other than 1 and 2 keep the set's default interpolator.
        if (type == 1) {
            set.setInterpolator(new AccelerateInterpolator());
        } else if (type == 2) {
            set.setInterpolator(new DecelerateInterpolator());
        }
        set.start();
    }

    /**
     * 开始播放动画
     *
     * @param playLogo
     * @param animatorList
     * @param stopLogo
     * @param playUrl
     */
    public void startPlayAnim(final ImageView playLogo, int animatorList, String playUrl, final int stopLogo) {
        // A running animation belongs to lastImageView, so it is stopped and that view reset to
        // stopLogo. A call on the same view acts as a toggle, also stopping audio, and returns;
        // for a different view the new playback starts below.
        if ((mAnim != null) && (mAnim.isRunning())) {
            mAnim.stop();
            lastImageView.setVisibility(View.VISIBLE);
            lastImageView.setImageResource(stopLogo);
            if (lastImageView == playLogo) {
                stopPlayAnim(playLogo, stopLogo);
                return;
            }
        }

        // A null or empty playUrl starts nothing and leaves mAnim and lastImageView unchanged.
        if (!TextUtils.isEmpty(playUrl)) {
            playLogo.setImageResource(animatorList);
            // animatorList must be an animation-list drawable for this cast; with no drawable the
            // view falls back to stopLogo while audio still plays.
            final AnimationDrawable anim = (AnimationDrawable) playLogo
                    .getDrawable();
            mAnim = anim;
            if (anim != null) {
                // 开始播放
                anim.start();
            } else {
                playLogo.setImageResource(stopLogo);
                playLogo.setVisibility(View.VISIBLE);
            }
            MyMediaPlayerUtil.getInstance().PlayAudio(playUrl,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            stopPlayAnim(playLogo, stopLogo);
                        }
                    });
            lastImageView = playLogo;
        }
    }

    /**
     * 开始旋转动画
     *
     * @param view
     */
    public void startRotateAnimation(View view, float from, float to, int time) {
        // A null interpolator gives linear timing, so with infinite repeats the spin speed is
        // constant; e.g. 0 to 360 over 2000 ms is one turn every two seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",
                from, to);
        animator.setDuration(time);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Both axes scale through fromX, midX, endX while alpha rises from 0 to 1, starting 400 ms
     * later via postDelayed; the listener is attached before that start. A null view gets an
     * empty, unstarted set.
     */
    public AnimatorSet startScaleAnimation(View view, float fromX, float midX, float endX, int time, AnimatorListenerAdapter animotorListener) {
        if (view == null) return new AnimatorSet();
        ObjectAnimator pvX1 = ObjectAnimator.ofFloat(view, "scaleX", fromX, midX, endX);
        ObjectAnimator pvY1 = ObjectAnimator.ofFloat(view, "scaleY", fromX, midX, endX);
        ObjectAnimator pvAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(pvX1, pvY1, pvAlpha);
        set.setDuration(time);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                set.start();
            }
        }, 400);
        if (animotorListener != null) {
            set.addListener(animotorListener);
        }
        return set;
    }
    public AnimatorSet startScaleYAnimation(View view, int time) {
        // Each cycle scales 0.9 to 1 and back while lifting 10 px above the current translationY
        // and returning; from translationY 5 it goes 5, -5, 5.
        int bigSize = 1;
        ObjectAnimator pvX1 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, bigSize, 0.9f);
        ObjectAnimator pvY1 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, bigSize, 0.9f);
        float translationY = view.getTranslationY();
        float f = translationY - 10;
        ObjectAnimator pvY = ObjectAnimator.ofFloat(view, "translationY",
                translationY, f, translationY);
        // -1 equals ValueAnimator.INFINITE; repeat is set on each child, and the set's duration
        // applies to every child cycle.
        pvX1.setRepeatCount(-1);
        pvY1.setRepeatCount(-1);
        pvY.setRepeatCount(-1);
        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(pvX1, pvY1, pvY);
        set.setDuration(time);
        set.start();
        return set;
    }

    /**
     * Starts at once instead of after a delay, and adds the 0 to 1 fade only when isAlpha is true;
     * both axes still use fromX, midX, endX.
     */
    public AnimatorSet startScaleAnimation(View view, float fromX, float midX, float endX, int time, boolean isAlpha, AnimatorListenerAdapter animotorListener) {
        if (view == null) return new AnimatorSet();
        ObjectAnimator pvX1 = ObjectAnimator.ofFloat(view, "scaleX", fromX, midX, endX);
        ObjectAnimator pvY1 = ObjectAnimator.ofFloat(view, "scaleY", fromX, midX, endX);
        final AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        if (isAlpha) {
            ObjectAnimator pvAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            set.playTogether(pvX1, pvY1, pvAlpha);
           }else{
        set.playTogether(pvX1, pvY1);
        }
        set.setDuration(time);
        set.start();
        if (animotorListener != null) {
            set.addListener(animotorListener);
        }
        return set;
    }
}
