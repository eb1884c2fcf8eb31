/*
 * Renders one subtitle line per row for a dubbing session: role name, position counter, the
 * Japanese, romanized and Chinese sentences, and the user's avatar. Each row is then styled by the
 * role's sex, made recordable only when its role is in selectedRoleIds, and given the record
 * controls that match its recordStatus. selectedRoleIds and decimalFormat come from
 * BaseSubtitlePoolAdapter. Because rows are recycled, each branch sets the visibility of every
 * view it affects.
 */
package com.veldarex.client1.ui.dub.dubshow;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.ui.dub.dubshow.BaseSubtitlePoolAdapter;
import com.veldarex.client.widgets.WaveView;
import com.veldarex.client1.R;

import java.util.List;

public class SubtitlePoolAdapter extends BaseSubtitlePoolAdapter<DubSubtitleBean.DataBean.DataSubBean, BaseViewHolder> {

    public SubtitlePoolAdapter(@Nullable List<DubSubtitleBean.DataBean.DataSubBean> data) {
        super(R.layout.item_dub_show_subtitle_content_majia, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubSubtitleBean.DataBean.DataSubBean item) {
        // The line's length is end time minus start time; it is shown later through decimalFormat,
        // for example a start of 12 and an end of 37 give 25.
        double duration = item.getEndTime() - item.getStartTime();
        WaveView wave = (WaveView) helper.getView(R.id.wv_ripple);
        // The ripple is configured again on every bind because the WaveView may be reused. It
        // grows from a 25dp to a 35dp radius, and its fill colour has alpha 0x66, so it is partly
        // transparent.
        wave.setInitialRadius(DensityUtil.dip2px(mContext, 25));
        wave.setMaxRadius(DensityUtil.dip2px(mContext, 35));
        wave.setDuration(1500);
        wave.setStyle(Paint.Style.FILL);
        wave.setColor(Color.parseColor("#66F83957"));
        wave.setInterpolator(new LinearOutSlowInInterpolator());
        ImageView ivMyRecord = (ImageView) helper.getView(R.id.iv_my_record);
        // Every row shows the current user's avatar from Constants.User.icon, not a per-line
        // image.
        ImageLoader.getInstance().loadImage(ivMyRecord, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        //设置属性
        helper.setText(R.id.tv_dub_subtitle_role, item.getVideoRole().getRoleName());
        // The counter uses the layout position plus one over the list size, so the third row of
        // ten reads "3/10".
        helper.setText(R.id.tv_dub_subtitle_num, (helper.getLayoutPosition() + 1) + "/" + getData().size());
        helper.setText(R.id.tv_dub_subtitle_japanese, item.getJpSentence());
        // Lines with a null or empty romanized sentence hide that view. The other branch sets it
        // visible again because a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.getRomeSentence())) {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_dub_subtitle_pinyin, item.getRomeSentence());
        }
        helper.setText(R.id.tv_dub_subtitle_chinese, item.getChSentence());
        //设置录配音状态
        int status = item.getRecordStatus();
        boolean recodd = item.isRecordFinish();
        int sex = item.getVideoRole().getSex();
        // Sex 0 gets the pink colours and drawables and sex 1 gets the blue ones. Any other value
        // leaves whatever styling the recycled row last had.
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
        int roleId = item.getVideoRoleId();
        // In this adapter setGone's flag means visible. A selected role shows the record and play
        // area and hides the v_bg overlay; other roles get the reverse.
        if (selectedRoleIds.contains(roleId)) {//选中该角色，可进行录配音
            helper.setGone(R.id.rl_dub_record_play, true);
            helper.setGone(R.id.v_bg, false);
        } else {//非选中角色，不可进行录配音
            helper.setGone(R.id.v_bg, true);
            helper.setGone(R.id.rl_dub_record_play, false);
        }
        // Status 0 is idle: the record button shows, and the ripple is stopped and hidden. A
        // finished recording then shows the playback chip with the length and a '' suffix;
        // otherwise the plain duration label shows it with an s suffix. The progress bar is hidden
        // in both cases.
        switch (status) {//0未开始配音 1配音中
            case 0://未开始配音
                helper.setVisible(R.id.iv_dub_record, true);
                wave.setVisibility(View.INVISIBLE);
                wave.stop();
                helper.setVisible(R.id.iv_dub_record_stop, false);
                if (recodd) {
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
            // Status 1 is recording: the ripple animates, the stop button and progress bar show,
            // and the playback chip and duration label are hidden. Other status values fall to
            // default and leave these controls as they were.
            case 1://正在配音
                helper.setVisible(R.id.iv_dub_record, false);
                wave.start();
                wave.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.iv_dub_record_stop, true);
                helper.setGone(R.id.ll_dub_record_video, false);
                helper.setVisible(R.id.pb_dub_progress, true);
                helper.setGone(R.id.tv_dub_duration, false);
                break;
            default:
                break;
        }
        // These ids are registered as child clicks, so taps on the record, stop, content,
        // original, playback and my record views all reach the adapter's item child click
        // listener.
        helper.addOnClickListener(new int[]{R.id.iv_dub_record_stop, R.id.iv_dub_record});
        helper.addOnClickListener(new int[]{R.id.ll_dub_content});
        helper.addOnClickListener(new int[]{R.id.ll_original});
        helper.addOnClickListener(new int[]{R.id.ll_dub_record_video});
        helper.addOnClickListener(new int[]{R.id.ll_my_record});
    }
}
