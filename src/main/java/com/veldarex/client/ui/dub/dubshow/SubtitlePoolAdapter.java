/*
 * Binds one subtitle line per row: role name, index as n/total, the Japanese, optional romanized
 * and Chinese sentences, colors chosen by the role's sex, and controls chosen by the recording
 * status. Views are recycled, so an unmatched sex or status leaves the previous row's styling in
 * place. Taps on the record, stop, content and recorded-clip views go to the adapter's child click
 * listener.
 */
package com.veldarex.client.ui.dub.dubshow;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubSubtitleBean;

import java.util.List;

public class SubtitlePoolAdapter extends BaseSubtitlePoolAdapter<DubSubtitleBean.DataBean.DataSubBean, BaseViewHolder> {

    public SubtitlePoolAdapter(@Nullable List<DubSubtitleBean.DataBean.DataSubBean> data) {
        super(R.layout.item_dub_show_subtitle_content, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubSubtitleBean.DataBean.DataSubBean item) {
        // Duration is end minus start, formatted with at most one decimal, so 2.0 prints as 2 and
        // 3.46 as 3.5.
        double duration = item.getEndTime() - item.getStartTime();

        helper.setText(R.id.tv_dub_subtitle_role,item.getVideoRole().getRoleName());
        // The two ints are added before string concatenation, so layout position 0 in a list of 12
        // reads 1/12.
        helper.setText(R.id.tv_dub_subtitle_num,helper.getLayoutPosition()+1+"/"+getData().size());
        helper.setText(R.id.tv_dub_subtitle_japanese,item.getJpSentence());
        // An empty or null romanized sentence removes its view from the layout instead of leaving
        // blank space.
        if (TextUtils.isEmpty(item.getRomeSentence())) {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_dub_subtitle_pinyin,item.getRomeSentence());
        }

        helper.setText(R.id.tv_dub_subtitle_chinese,item.getChSentence());

        int latestAction = item.getRecordStatus();
        boolean recordFinish = item.isRecordFinish();

        int sex = item.getVideoRole().getSex();

        // Sex 0 and sex 1 each get their own text colors, backgrounds, play icon and progress
        // background.
        switch (sex) {
            case 0:
                helper.setTextColor(R.id.tv_dub_subtitle_role, Color.parseColor("#fc588f"));
                helper.setTextColor(R.id.tv_dub_record_video_time, Color.parseColor("#fc588f"));
                helper.setTextColor(R.id.tv_dub_duration, Color.parseColor("#ff99bb"));
                helper.setBackgroundRes(R.id.tv_dub_subtitle_role, R.drawable.shape_bg_dub_subtitle_role_nv);
                helper.setBackgroundRes(R.id.fl_status_container, R.drawable.shape_bg_dub_subtitle_role_nv);
                helper.setImageResource(R.id.iv_dub_record_video, R.drawable.paly3_p);
                helper.setBackgroundRes(R.id.pb_dub_progress, R.drawable.shape_dub_record_line_v_bg);
                break;
            case 1:
                helper.setTextColor(R.id.tv_dub_subtitle_role, Color.parseColor("#3377ff"));
                helper.setTextColor(R.id.tv_dub_record_video_time, Color.parseColor("#3377ff"));
                helper.setTextColor(R.id.tv_dub_duration, Color.parseColor("#81b9ff"));
                helper.setBackgroundRes(R.id.tv_dub_subtitle_role, R.drawable.shape_bg_dub_subtitle_role);
                helper.setBackgroundRes(R.id.fl_status_container, R.drawable.shape_bg_dub_subtitle_role);
                helper.setImageResource(R.id.iv_dub_record_video, R.drawable.paly3_b);
                helper.setBackgroundRes(R.id.pb_dub_progress, R.drawable.shape_dub_record_line_n_bg);
                break;
        }

        int videoRoleId = item.getVideoRoleId();

        // Needs selectedRoleIds set beforehand; the int id is boxed, so contains compares by
        // value. Rows of a selected role show the playback area, and all others remove it.
        if (selectedRoleIds.contains(videoRoleId)) {
            helper.setGone(R.id.rl_dub_record_play, true);
        } else {
            helper.setGone(R.id.rl_dub_record_play, false);
        }

        // Status 0 shows the record button; a finished recording then shows its length with a ''
        // suffix and hides the duration, otherwise the duration shows with an s suffix. Status 1
        // shows the stop button and progress bar and hides both length views.
        switch (latestAction) {
            case 0:
                helper.setVisible(R.id.iv_dub_record, true);
                helper.setVisible(R.id.iv_dub_record_stop, false);
                if (recordFinish) {
                    helper.setText(R.id.tv_dub_record_video_time, decimalFormat.format(duration) + "''");
                    helper.setGone(R.id.ll_dub_record_video, true);
                    helper.setVisible(R.id.pb_dub_progress, false);
                    helper.setGone(R.id.tv_dub_duration, false);
                } else {
                    helper.setGone(R.id.ll_dub_record_video, false);
                    helper.setVisible(R.id.pb_dub_progress, false);
                    helper.setGone(R.id.tv_dub_duration, true);
                    helper.setText(R.id.tv_dub_duration, decimalFormat.format(duration) + "s");
                }
                break;
            case 1:
                helper.setVisible(R.id.iv_dub_record, false);
                helper.setVisible(R.id.iv_dub_record_stop, true);
                helper.setGone(R.id.ll_dub_record_video, false);
                helper.setVisible(R.id.pb_dub_progress, true);
                helper.setGone(R.id.tv_dub_duration, false);
                break;
        }
        helper.addOnClickListener(new int[]{R.id.iv_dub_record_stop, R.id.iv_dub_record});

        helper.addOnClickListener(new int[]{R.id.ll_dub_content});
        helper.addOnClickListener(new int[]{R.id.ll_dub_record_video});
    }
}
