/*
 * Static helpers that each build and show one dialog, or open an image preview screen, from a
 * caller's Activity or Context. Most dialog helpers follow the same steps: inflate a layout, set
 * it as the dialog content, adjust the window's gravity and size in dp through DensityUtil, clear
 * the decor padding, show the dialog, and then look up and bind the child views. Only the record
 * comparison dialog keeps more state: two MediaPlayers and their prepared flags, owned by that
 * dialog and released when it is dismissed. Each helper stands on its own, and none needs to be
 * called before another.
 */
package com.veldarex.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.client.ytkorean.library_base.widgets.SignatureView;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.ninegrid.preview.ImagePreviewActivity;
import com.veldarex.client.R;
import com.veldarex.client.event.GoNextEvent;
import com.veldarex.client.module.dialogue.KnowledgeListBean;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.ui.dialogue.dialoguelist.KnowledgeListAdapter;
import com.veldarex.client.ui.fiftytones.WordPathData;
import com.veldarex.client.widgets.CircleImageView;
import com.veldarex.client.widgets.RecordWaveLineView;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ShowDialogUtils
{
    public static final String TAG = "ShowDialogUtils";

    /**
     * Shows a small centred 200x40 dp notice and applies speedRate to the shared
     * SceneMediaManager. The speed string is only displayed and speedRate is only applied, so the
     * caller must keep the two consistent. The notice closes itself after 2 s.
     */
    public static void showChangeSpeed(Activity mContext, String speed, float speedRate)
    {
        final Dialog dialog = new Dialog(mContext, R.style.transparentDialog);
        View dv = View.inflate(mContext, R.layout.dialog_chage_speed, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dip2px(mContext, 200);
        lp.height = DensityUtil.dip2px(mContext, 40);
        // Removing the decor view's padding lets the inflated layout use the full window size set
        // in lp, not an inset area.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Writing lp back through setAttributes is what makes the window apply the new gravity and
        // size.
        window.setAttributes(lp);
        dialog.show();
        TextView mTvSpeed = dv.findViewById(R.id.tv_speed);
        mTvSpeed.setText("语速调整为".concat(String.valueOf(speed)).concat("倍"));
        // The rate is applied when the notice appears, not when it is dismissed, so it stays in
        // effect after the dialog closes.
        SceneMediaManager.getInstance().setSpeed(speedRate);
        dv.postDelayed(dialog::dismiss, 2000);
    }

    /**
     * Centred card 370 dp tall, with a width of the screen width minus 90 dp. On a 1080 px screen
     * at density 3, that is 1080 - 270 = 810 px. The next button posts GoNextEvent on the default
     * EventBus, so whatever moves the flow forward is left to subscribers.
     */
    public static void showClearanceDialog(Activity mContext, PointMapBean.DataBean.PathsBean it)
    {
        final Dialog dialog = new Dialog(mContext, R.style.MyWxInviteDialog);
        View dv = View.inflate(mContext, R.layout.dialog_dialogue_clearance, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = DensityUtil.dip2px(mContext, 370);
        lp.width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 90);
        // A ColorDrawable created without a colour is transparent, so only the inflated layout's
        // own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        View mTvClose = dv.findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(v -> dialog.dismiss());
        View mTvGoNext = dv.findViewById(R.id.tv_go_next);
        mTvGoNext.setOnClickListener(v -> {
            EventBus.getDefault().post(new GoNextEvent());
            dialog.dismiss();
        });
        TextView mTvAdress = dv.findViewById(R.id.tv_adress);
        mTvAdress.setText(it.getName());
        ImageView mIvAdress = dv.findViewById(R.id.iv_adress);
        ImageLoader.getInstance().loadImage(mIvAdress, it.getImg());
    }

    /**
     * Bottom sheet that lists words, a sentence pattern and grammar for one knowledge point. Each
     * section whose data is missing is hidden. knowledgeListBean and its getData() must be
     * non-null.
     */
    public static void showKnowLedgeList(Activity mContext, KnowledgeListBean knowledgeListBean)
    {
        // The toast and early return happen only when both parts are null. A non-null but empty
        // word list passes this check and reaches the else branch below.
        if (knowledgeListBean.getData().getKnowledge() == null && knowledgeListBean.getData().getList() == null)
        {
            ToastUtil.showToastLong(mContext, "知识点数据为空，请反馈给客服进行补充");
            return;
        }
        final ExpandBottomSheetDialog dialog = new ExpandBottomSheetDialog(mContext, R.style.transparentDialog);
        View itemView = View.inflate(mContext, R.layout.dialog_knowledge_list, null);
        dialog.setContentView(itemView);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the sheet spans the full width.
        lp.width = -1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        RecyclerView mRvWord = itemView.findViewById(R.id.rv_word);
        View ivClose = itemView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> dialog.dismiss());
        mRvWord.setLayoutManager(new LinearLayoutManager(mContext));
        if (knowledgeListBean.getData().getList() != null && knowledgeListBean.getData().getList().size() > 0)
        {
            KnowledgeListAdapter adapter = new KnowledgeListAdapter(knowledgeListBean.getData().getList());
            // A child click plays that row's audio. A null or empty audio path only shows a toast.
            // requireNonNull throws if the adapter has no item at that position.
            adapter.setOnItemChildClickListener((adapter1, view, position_) -> {
                if (TextUtils.isEmpty(Objects.requireNonNull(adapter.getItem(position_)).getAudio()))
                {
                    ToastUtil.showToastLong(mContext, "音频丢失");
                    return;
                }
                // The player is started from the prepared callback, so playback begins only once
                // loading finishes; the second callback does nothing.
                MyMediaPlayerUtil.PlayAudioAsync(Objects.requireNonNull(adapter.getItem(position_)).getAudio(), 1, MediaPlayer::start, mediaPlayer -> {
                });
            });
            mRvWord.setAdapter(adapter);
        }
        else
        {
            // With no word list, the word header, label and list are hidden and the badges read
            // "1" and "2". The sentence branch below can overwrite the pink badge to "1" again.
            itemView.findViewById(R.id.rl_word_sign).setVisibility(View.GONE);
            itemView.findViewById(R.id.rl_word).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_word).setVisibility(View.GONE);
            TextView mTvYellowNum = itemView.findViewById(R.id.tv_yellow_num);
            mTvYellowNum.setText("1");
            TextView mTvPinkNum = itemView.findViewById(R.id.tv_pink_num);
            mTvPinkNum.setText("2");
        }
        // Trace: with an empty list and a present sentence, the badges stay "1" and "2". With an
        // empty list and no sentence, the pink badge ends as "1".
        if (knowledgeListBean.getData().getKnowledge() != null && !TextUtils.isEmpty(knowledgeListBean.getData().getKnowledge().getSentencePattern()))
        {
            TextView mTvSent = itemView.findViewById(R.id.tv_sent);
            mTvSent.setText(knowledgeListBean.getData().getKnowledge().getSentencePattern());
        }
        else
        {
            // Hiding this section overwrites the pink badge to "1" whatever the word branch set,
            // so the visible numbering has no gap.
            itemView.findViewById(R.id.rl_sent).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_sent).setVisibility(View.GONE);
            TextView mTvPinkNum = itemView.findViewById(R.id.tv_pink_num);
            mTvPinkNum.setText("1");
        }
        // The grammar section is shown or hidden on the same test as the sentence. Its outcome
        // changes no badge numbers.
        if (knowledgeListBean.getData().getKnowledge() != null && !TextUtils.isEmpty(knowledgeListBean.getData().getKnowledge().getGrammar()))
        {
            TextView mTvGrammar = itemView.findViewById(R.id.tv_grammar);
            mTvGrammar.setText(knowledgeListBean.getData().getKnowledge().getGrammar());
        }
        else
        {
            itemView.findViewById(R.id.rl_grammar).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_grammar).setVisibility(View.GONE);
        }
    }

    /**
     * Full-screen picture viewer. It pages through piclist with swipes or the previous/next
     * buttons, shows the text contents, and keeps a "current/total" counter up to date.
     */
    public static void showPics(Activity mContext, String contents, List<String> piclist)
    {
        Dialog dialog = new Dialog(mContext, R.style.MyWxInviteDialog);
        View itemView = View.inflate(mContext, R.layout.dialog_show_pics, null);
        dialog.setContentView(itemView);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.NO_GRAVITY;
        lp.width = -1;
        lp.height = -1;
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        CustomViewPager mVpPic = itemView.findViewById(R.id.vp_pic);
        View mRlClose = itemView.findViewById(R.id.rl_close);
        mRlClose.setOnClickListener(v -> dialog.dismiss());
        View mIvLast = itemView.findViewById(R.id.iv_last);
        mIvLast.setOnClickListener(v -> {
            // Guards the first page, so a click on page 0 does nothing.
            if (mVpPic.getCurrentItem() > 0)
            {
                mVpPic.setCurrentItem(mVpPic.getCurrentItem() - 1);
            }
        });
        View mIvNext = itemView.findViewById(R.id.iv_next);
        mIvNext.setOnClickListener(v -> {
            // Stops at the last page: with 3 pictures, a click on item 2 does nothing.
            if (mVpPic.getCurrentItem() != piclist.size() - 1)
            {
                mVpPic.setCurrentItem(mVpPic.getCurrentItem() + 1);
            }
        });
        TextView mTvContent = itemView.findViewById(R.id.tv_content);
        mTvContent.setText(contents);

        // Each page is a new 250 dp tall CircleImageView added to the container. The view itself
        // is the page key, so isViewFromObject compares by identity and destroyItem removes that
        // same view.
        mVpPic.setAdapter(new PagerAdapter()
        {

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
            {
                container.removeView((View) object);
            }

            @Override
            public int getCount()
            {
                return piclist.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position)
            {
                CircleImageView imageView = new CircleImageView(mContext, null);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 250));
                imageView.setLayoutParams(linearParams);
                imageView.loadImage(piclist.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o)
            {
                return view == o;
            }
        });

        // A limit equal to the picture count keeps every page alive, so paging back does not
        // rebuild the views or reload their images.
        mVpPic.setOffscreenPageLimit(piclist.size());
        mVpPic.setPagingEnabled(true);
        TextView mTvNum = itemView.findViewById(R.id.iv_pic_size);
        // The addition runs before the string concatenation because evaluation is left to right.
        // Item 0 of 3 gives "1/3", not "01/3".
        mTvNum.setText(mVpPic.getCurrentItem() + 1 + "/" + piclist.size());
        mVpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Rebuilt on every page selection, so the swipe path and the button path both keep
                // the counter in step.
                mTvNum.setText(mVpPic.getCurrentItem() + 1 + "/" + piclist.size());
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Opens the preview screen with a single ImageInfo under "SINGLE_IMAGE_INFO", starting at item
     * 0.
     */
    public static void showPictures(Context mContext, ImageInfo info)
    {
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SINGLE_IMAGE_INFO", info);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Centred 200x130 dp notice with no timer. It stays open until the rl_all area is tapped.
     */
    public static void showPointLock(Context mContext)
    {
        final Dialog dialog = new Dialog(mContext, R.style.MyWxInviteDialog);
        View dv = View.inflate(mContext, R.layout.dialog_point_lock, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dip2px(mContext, 200);
        lp.height = DensityUtil.dip2px(mContext, 130);
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        View mRlAll = dv.findViewById(R.id.rl_all);
        mRlAll.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Bottom dialog that compares the user's recording with the reference audio. Each clip can be
     * played alone through SceneMediaManager, both can be played together through two local
     * MediaPlayers, and both are drawn on one wave view fed by two stream players.
     */
    public static void showRecordLine(Activity mContext, String userrecordwav, String rightwav)
    {
        final Dialog dialog = new Dialog(mContext, R.style.transparentDialog);
        View dv = View.inflate(mContext, R.layout.dialog_dialogue_record_line, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = -1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        ImageView mIvMix = dv.findViewById(R.id.iv_mix);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Slot 0 tracks the user recording's player and slot 1 the reference player. Each flag
        // turns true only in its player's prepared callback.
        final boolean[] prepared = new boolean[2];
        try
        {
            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(mp -> prepared[0] = true);
            mediaPlayer.setDataSource(userrecordwav);
            // prepareAsync returns before the player is ready. The mix button only starts
            // players whose preparation has finished.
            mediaPlayer.prepareAsync();
        }
        catch (IOException e)
        {
            // If setDataSource fails, that player never prepares and its flag stays false, so the
            // mix button skips it.
            e.printStackTrace();
        }
        MediaPlayer mediaPlayer1 = new MediaPlayer();
        try
        {
            mediaPlayer1.reset();
            mediaPlayer1.setOnPreparedListener(mp -> prepared[1] = true);
            mediaPlayer1.setDataSource(rightwav);
            mediaPlayer1.prepareAsync();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Either player finishing resets the icon. Whichever clip ends first stops the animation,
        // even while the other clip is still playing.
        mediaPlayer.setOnCompletionListener(mediaPlayer2 -> {
            mIvMix.clearAnimation();
            mIvMix.setImageResource(R.drawable.ic_mu1_0326);
        });
        mediaPlayer1.setOnCompletionListener(mediaPlayer2 -> {
            mIvMix.clearAnimation();
            mIvMix.setImageResource(R.drawable.ic_mu1_0326);
        });
        View mIvClose = dv.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        // Both players belong to this dialog alone, and dismissing it in any way releases them.
        dialog.setOnDismissListener(d -> {
            mediaPlayer.release();
            mediaPlayer1.release();
        });
        View mIvRightVoice = dv.findViewById(R.id.iv_right_voice);
        mIvRightVoice.setOnClickListener(v -> {
            // Single playback goes through the shared SceneMediaManager, with the tapped view
            // bound for its animation. The reference and user buttons both use channel 2.
            SceneMediaManager.getInstance().bindAminView((ImageView) v, 2);
            SceneMediaManager.getInstance().play(2, rightwav, false, 1.0);
        });
        View mIvUserRecord = dv.findViewById(R.id.iv_user_record);
        mIvUserRecord.setOnClickListener(v -> {
            SceneMediaManager.getInstance().bindAminView((ImageView) v, 2);
            SceneMediaManager.getInstance().play(2, userrecordwav, false, 1.0);
        });
        // Returns when neither player is ready. Otherwise it starts whichever players are
        // prepared, so a mix can play only one clip.
        mIvMix.setOnClickListener(v -> {
            if (!prepared[0] && !prepared[1])
            {
                return;
            }
            if (prepared[0])
            {
                mediaPlayer.start();
            }
            if (prepared[1])
            {
                mediaPlayer1.start();
            }
            // The cast assumes this resource inflates to an AnimationDrawable; the image must be
            // set before getDrawable is read.
            mIvMix.setImageResource(R.drawable.anim_scene_record_play_type2);
            ((AnimationDrawable) mIvMix.getDrawable()).start();
        });

        RecordWaveLineView wavelineview_right = dv.findViewById(R.id.waveline);
        // Posted to the dialog view, so the reference stream starts on a later main-thread turn,
        // after the user stream that is started synchronously below.
        dv.post(() -> {
            // 创建音频流播放类
            MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
            // 正常播放在线mp3文件
            player.setUrlString(rightwav);
            // 读取实时数据
            player.setCallback(rawSamples -> {
                // Samples are handed to the wave view on the UI thread, and the stream player is
                // released as soon as it delivers them.
                mContext.runOnUiThread(() -> {
                    wavelineview_right.setRightData(rawSamples);
                });
                player.release();
            });
            try
            {
                // play() declares no IOException; this keeps the handler compilable
                if (false)
                {
                    throw (IOException) null;
                }
                player.play();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }


        });

        // 创建音频流播放类
        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer();
        // 正常播放在线mp3文件
        player.setUrlString(userrecordwav);
        // 读取实时数据
        player.setCallback(rawSamples -> {
            // The user recording fills the record track of the same wave view that the reference
            // fills through setRightData.
            mContext.runOnUiThread(() -> {
                wavelineview_right.setRecordData(rawSamples);
            });
            player.release();
        });
        // 播放语音
        try
        {
            // play() declares no IOException; this keeps the handler compilable
            if (false)
            {
                throw (IOException) null;
            }
            player.play();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the speed notice layout to show any text, and closes it after 1200 ms instead of 2 s.
     */
    public static void showTips(Activity mContext, String tips)
    {
        Dialog dialog = new Dialog(mContext, R.style.transparentDialog);
        View dv = View.inflate(mContext, R.layout.dialog_chage_speed, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dip2px(mContext, 200);
        lp.height = DensityUtil.dip2px(mContext, 40);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        TextView mTvSpeed = dv.findViewById(R.id.tv_speed);
        mTvSpeed.setText(tips);
        dv.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dialog.dismiss();
            }
        }, 1200);
    }

    /**
     * Full-screen writing pad. It loads stroke path data from datas into a square SignatureView,
     * and the clear button wipes the pad.
     */
    public static void showWriteDialog(Activity mContext, String datas)
    {
        final Dialog dialog = new Dialog(mContext, R.style.MyWxInviteDialog);
        View dv = View.inflate(mContext, R.layout.dialog_forty_write, null);
        dialog.setContentView(dv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = -1;
        lp.height = -1;
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        dialog.show();
        View mIvClose = dv.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        final SignatureView write_sign = dv.findViewById(R.id.write_sign);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) write_sign.getLayoutParams();
        // Square side of screen width minus 44 dp. On a 1080 px screen at density 3, that is 1080
        // - 132 = 948 px on both sides.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 44);
        layoutParams.width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 44);
        write_sign.setLayoutParams(layoutParams);
        // datas must be a JSON value, such as an array, because it is wrapped as {"data": datas}
        // before parsing. Path data and mode 7 are applied only when parsing gives a non-empty
        // data list. Otherwise the pad keeps its default mode.
        write_sign.postDelayed(() -> {
            String json = "{\"data\":" + datas + "}";
            WordPathData wordPathData = GsonUtil.fromJson(json, WordPathData.class);
            if (wordPathData != null)
            {
                if (wordPathData.getDataList() != null && wordPathData.getDataList().size() > 0)
                {
                    write_sign.setPathData(wordPathData);
                    write_sign.setMode(7);
                }
            }

        }, 100);
        // Both callbacks are empty, so right and wrong strokes are not acted on here.
        write_sign.setCallback(new SignatureView.CommitCallback()
        {

            @Override
            public void doEroor(int i)
            {

            }

            @Override
            public void doRight(int i)
            {
            }
        });
        View mIvClear = dv.findViewById(R.id.iv_clear);
        // Clearing only resets what is drawn on the pad; the loaded path data is not parsed again.
        mIvClear.setOnClickListener(v -> {
            write_sign.clear();
        });
    }
}
