/*
 * Shows one word entry carried as a serialized bean in the fragment arguments: its romanization in
 * brackets, a square drawing view preloaded with stored stroke paths, and a play button that
 * streams the entry's audio with a frame animation. newInstance packs the bean, initView reads it
 * back and calls setupSignView, which sizes the drawing view and, after a short delay, parses the
 * stored path JSON into it. A RefreshSignViewEvent delivered on the main thread reruns the same
 * setup. Playback goes through the shared MyMediaPlayerUtil, and stopPlaying resets the icon and
 * animation before each play and when playback ends.
 */
package com.veldarex.client.ui.fiftytones.FortyWordEdit;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.veldarex.client.R;
import com.veldarex.client.event.RefreshSignViewEvent;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;
import com.veldarex.client.ui.fiftytones.WordPathData;
import com.client.ytkorean.library_base.widgets.SignatureView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiftyWordEditFragment extends BaseFragment<FiftyWordEditPresenter> implements FiftyWordEditConstract.View {


    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.iv_display)
    public ImageView ivDisplay;
    @BindView(R.id.sv_usersign)
    public SignatureView svUsersign;
    @BindView(R.id.tv_show_word)
    public TextView tvShowWord;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;

    /**
     * Null until initView reads it from the arguments; playAudio checks for null before using it.
     */
    public FiftyWordDetailBean.DataBean dataBean;
    /**
     * Holds the drawable started by startAnimation so that stopPlaying can halt it; it is not
     * cleared after stopping.
     */
    public AnimationDrawable playAnimation;
    @BindView(R.id.mTv)
    public TextView mTv;

    /**
     * Static accessor that the anonymous Runnable in setupSignView uses to read dataBean.
     */
    public static FiftyWordDetailBean.DataBean getBean(FiftyWordEditFragment fragment) {
        return fragment.dataBean;
    }


    /**
     * The bean must be Serializable to go into the Bundle under "data", which is the key initView
     * casts it back from.
     */
    public static FiftyWordEditFragment newInstance(int type, FiftyWordDetailBean.DataBean bean) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putSerializable("data",bean);
        FiftyWordEditFragment fragment = new FiftyWordEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty handler; the binding calls it just before onViewClicked(View) on every iv_play click.
     */
    @OnClick({R.id.iv_play})
    public void onViewClicked() {
    }

    @Override
    public FiftyWordEditPresenter createPresenter() {
        return new FiftyWordEditPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View view) {

        // Relies on the arguments having been set by newInstance.
        dataBean = (FiftyWordDetailBean.DataBean) getArguments().getSerializable("data");
        getArguments().getInt("type",0);
        // For example, a rome value of "ka" is shown as 【ka】.
        tvShowWord.setText("【" + dataBean.getRome() + "】");
        // Returning true consumes every touch event on mTv, so the view's own touch handling never
        // runs.
        mTv.setOnTouchListener((v, event) -> true);

        setupSignView();
    }


    public final void setupSignView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svUsersign.getLayoutParams();
        // Example: on a 1080 px wide screen at density 3, 140 dp is 420 px, so the drawing view
        // becomes 660 × 660 px.
        int viewWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 140.0F);
        layoutParams.width = viewWidth;
        layoutParams.height = viewWidth;
        svUsersign.setLayoutParams(layoutParams);

        // The path data is applied on the view's message queue 100 ms later, after the resized
        // layout params have been set.
        svUsersign.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The stored path data is a bare JSON array, so it is wrapped into an object before parsing
                if (getBean(FiftyWordEditFragment.this).getExt() != null && !TextUtils.isEmpty(getBean(FiftyWordEditFragment.this).getExt().getEncodedData())) {
                    WordPathData signBean = GsonUtil.fromJson("{\"data\":" + getBean(FiftyWordEditFragment.this).getExt().getEncodedData() + "}", WordPathData.class);
                    // Paths are applied only when parsing yields a non-empty list; otherwise the
                    // view keeps whatever it already showed.
                    if (signBean != null && signBean.getDataList() != null && signBean.getDataList().size() > 0) {
                        // unbind nulls svUsersign, so this check covers the binding being cleared
                        // during the delay.
                        if (svUsersign != null) {
                            svUsersign.setPathData(signBean);
                            svUsersign.setMode(6);
                        }
                    }
                }

            }
        }, 100);
    }


    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifty_word_edit;
    }

    @OnClick({R.id.tv_center, R.id.iv_play})
    public void onViewClicked(View view) {
        // tv_center is also routed here, but only iv_play has a case, so tv_center clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_play:
                playAudio(view);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player so that audio does not outlive the fragment.
        MyMediaPlayerUtil.clearPlayer();
    }

    /**
     * Lets outside callers trigger playback with the bound play icon as the animation target.
     */
    public void startPlay() {
        playAudio(ivPlay);
    }

    public final void playAudio(View view) {
        // Stops first, so any earlier audio and animation end even when this entry has no audio
        // and the method returns early.
        stopPlaying((ImageView) view);
        if (dataBean == null || dataBean.getExt() == null || TextUtils.isEmpty(dataBean.getExt().getAudio())) {
            return;
        }

        // Playback is asynchronous: the first callback starts the player and the animation, and
        // the second resets the icon through stopPlaying.
        MyMediaPlayerUtil.PlayAudioAsync(dataBean.getExt().getAudio(), 1F,
                mediaPlayer -> {
                    mediaPlayer.start();
                    startAnimation((ImageView) view);
                },
                mediaPlayer -> {
                    if (view != null) {
                        stopPlaying((ImageView) view);
                    }
                });
    }

    public final void startAnimation(ImageView view) {
        // The resource must be an animation-list drawable, or the cast on the next line fails.
        view.setImageResource(R.drawable.anim_word_play_full);
        playAnimation = (AnimationDrawable) view.getDrawable();
        playAnimation.start();
    }

    public final void stopPlaying(ImageView view) {
        //停止播放
        if (view != null) {
            view.setImageResource(R.drawable.ic_fayin1_0310);
            if (playAnimation != null) {
                playAnimation.stop();
            }

            MyMediaPlayerUtil.stopPlayAudio();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSignView(RefreshSignViewEvent refreshSignViewEvent) {
        setupSignView();
    }

}
