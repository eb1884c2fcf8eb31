/*
 * Shows one item of a voice practice unit: its syllable text, an optional picture and a play
 * button for its audio. newInstance packs the type and the item into the arguments, and initView
 * reads them back, binds the three views and fills them. playReading plays the item's audio when
 * the button is pressed or when the pager calls onPageSelected.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.VoicePracticeStudyBean;

/**
 * One item of a voice practice unit: the syllables to read and their picture; its reading plays
 * when the page is selected and when the play button is pressed. The user's own recording is made
 * by VoicePracticeStudyActivity.
 */
public class VoicePracticeStudyFragment extends BaseFragment<BasePresenter> {

    public TextView tvSyllables;
    public ImageView ivSyllables;
    public View ivPlay;
    public int type;
    public VoicePracticeStudyBean.DataBean data;

    /**
     * The item goes into the bundle as a Serializable; initView reads it back under the same data
     * key and dereferences it, so a null item fails there.
     */
    public static VoicePracticeStudyFragment newInstance(int type, VoicePracticeStudyBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("data", data);
        VoicePracticeStudyFragment fragment = new VoicePracticeStudyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_practice_study;
    }

    @Override
    public BasePresenter createPresenter() {
        // The fragment has no presenter; it only shows and plays its item.
        return null;
    }

    @Override
    public void initView(View view) {
        type = getArguments().getInt("type");
        data = (VoicePracticeStudyBean.DataBean) getArguments().getSerializable("data");
        tvSyllables = view.findViewById(R.id.tv_syllables);
        ivSyllables = view.findViewById(R.id.iv_syllables);
        ivPlay = view.findViewById(R.id.iv_play);
        tvSyllables.setText(data.getSyllables());
        if (!TextUtils.isEmpty(data.getSyllablesImg())) {
            ImageLoader.getInstance().loadImage(ivSyllables, data.getSyllablesImg());
        }
        ivPlay.setOnClickListener(v -> playReading());
    }

    /** The pager shows this item: its reading plays. */
    public void onPageSelected() {
        // Skips fragments that are detached or whose view has not been created, since playing
        // needs the fragment's context.
        if (isAdded() && getView() != null) {
            playReading();
        }
    }

    public void playReading() {
        // An item without audio stays silent, and the player's completion callback does nothing.
        if (data != null && !TextUtils.isEmpty(data.getAudio())) {
            MyMediaPlayerUtil.PlayAudioMusic(data.getAudio(), mediaPlayer -> {
            }, getContext());
        }
    }
}
