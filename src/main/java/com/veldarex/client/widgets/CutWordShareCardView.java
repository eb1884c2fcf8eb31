/*
 * Fills a check-in share card from a ClockData.DataBean and renders it into a fixed-size bitmap
 * for sharing. setInfo writes the date, sentence, translation and audio button, and starts a Glide
 * load of the middle image. When that image arrives, a delayed message goes to the host activity's
 * handler, so setmActivity must be called before the load completes. exportShareBitmap then lays
 * out and draws this view off-screen through captureCard and hands the bitmap to the
 * BitmapDoneListener. The calendar field is shared by setInfo and the date helpers, which read
 * whatever time setInfo last stored.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.ClockData;

import java.util.Calendar;
import java.util.Date;

/**
 * 打卡分享页的view，利用它生成打卡视图bitmap，然后分享
 */
public class CutWordShareCardView extends FrameLayout {

    /**
     * Child views looked up by id in initViews; the constructor runs it, so they are set before
     * any setter is called.
     */
    public TextView tvStudyDay;
    public RoundedImageView cardMidImage;
    public TextView finishDateView;
    public TextView finishDayView;
    public TextView sentContentView;
    public TextView sentTransView;
    public ImageView playButton;

    /**
     * Host activity whose handler gets the message posted from the image callback in setInfo; it
     * is dereferenced there without a check, so it must be set first.
     */
    public MvpBaseActivity activity;

    /**
     * Holds the check-in time after setInfo; getCurrentDay, getCurrentYear and getMonthAbbr all
     * read from it, and detach clears it and sets it to null.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * The bean last passed to setInfo; the play button's click reads the audio URL from here at
     * click time and does nothing while it is null.
     */
    public ClockData.DataBean clockData;

    public CutWordShareCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private int getCurrentDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getCurrentYear() {
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cardMidImage != null)
            cardMidImage.setImageResource(0);
        if (bitmapDoneListener != null)
            bitmapDoneListener = null;
        if (calendar != null) {
            calendar.clear();
            calendar = null;
        }
    }

    /**
     * 设置数据
     */
    public void setInfo(final ClockData.DataBean cutWordBean) {
        this.clockData = cutWordBean;
        // Date(long) treats getTime() as milliseconds since the epoch.
        Date date = new Date(cutWordBean.getTime());
        calendar.setTime(date);

        //打卡日期（月份+年份）
        finishDateView.setText(getMonthAbbr().concat(".").concat(String.valueOf(getCurrentYear())));
        // With the line above, a time on the 5th of Calendar month 2 shows "Mar." followed by the
        // four-digit year, and "5" with no zero padding.
        finishDayView.setText(String.valueOf(getCurrentDay()));

        //加载中间图片
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        // Strips newlines, carriage returns, tabs and spaces from the image URL before loading; a
        // null getImg() throws here.
        final String imgUrl = cutWordBean.getImg().replace("\n", "").replace("\r", "").replace("\t", "").replace(" ", "");
        Glide.with(getContext()).load(imgUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Runs only when Glide delivers the drawable. A failure setting it shows a
                        // short toast instead of crashing, and message 1451 is posted 100 ms later
                        // either way.
                        try {
                            cardMidImage.setImageDrawable(resource);
                        } catch (Exception e) {
                            ToastUtil.showToastShort(getContext(), "网络错误：" + e.getMessage());
                        }
                        activity.handler.sendEmptyMessageDelayed(1451, 100);
                    }
                });
        //韩文内容
        sentContentView.setText(cutWordBean.getKorText());
        //翻译内容
        sentTransView.setText(cutWordBean.getCnText());

        // TextUtils.isEmpty treats null and "" alike, so the play button is hidden for both.
        if (!TextUtils.isEmpty(cutWordBean.getKorAudio())) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clockData == null)
                        return;
                    // The button's drawable is cast to AnimationDrawable and started here; the
                    // completion listener fetches and stops the same drawable when the audio ends.
                    AnimationDrawable animationDrawable = (AnimationDrawable) playButton.getDrawable();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                    MyMediaPlayerUtil.PlayAudioMusic(clockData.getKorAudio(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            AnimationDrawable end = (AnimationDrawable) playButton.getDrawable();
                            if (end != null) {
                                end.stop();
                            }
                        }
                    }, getContext());
                }
            });
        } else {
            playButton.setVisibility(View.GONE);
        }
    }

    public void setStudyDay(int day) {
        // The day count is passed as the format argument of the clock_tip_3 string resource.
        tvStudyDay.setText(getContext().getString(R.string.clock_tip_3, day));
    }

    public void setmActivity(MvpBaseActivity mActivity) {
        this.activity = mActivity;
    }

    /**
     * 根据月份获取英文缩写月份
     */
    public final String getMonthAbbr() {
        // Calendar.MONTH is zero-based, so 0 becomes 1 and maps to "Jan"; any value outside 1 to
        // 12 leaves the empty string.
        int month = calendar.get(Calendar.MONTH);
        month++;
        String monthAbbr = "";
        switch (month) {
            case 1:
                monthAbbr = "Jan";
                break;
            case 2:
                monthAbbr = "Feb";
                break;
            case 3:
                monthAbbr = "Mar";
                break;
            case 4:
                monthAbbr = "Apr";
                break;
            case 5:
                monthAbbr = "May";
                break;
            case 6:
                monthAbbr = "Jun";
                break;
            case 7:
                monthAbbr = "Jul";
                break;
            case 8:
                monthAbbr = "Aug";
                break;
            case 9:
                monthAbbr = "Sep";
                break;
            case 10:
                monthAbbr = "Oct";
                break;
            case 11:
                monthAbbr = "Nov";
                break;
            case 12:
                monthAbbr = "Dec";
                break;
        }

        return monthAbbr;
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout to this FrameLayout, so the lookups
        // below search its children.
        View rootView = View.inflate(getContext(), R.layout.cut_word_share_view_layout, this);
        tvStudyDay = (TextView) rootView.findViewById(R.id.tv_share_study_day);
        cardMidImage = (RoundedImageView) rootView.findViewById(R.id.iv_card_mid);
        finishDateView = (TextView) rootView.findViewById(R.id.tv_finish_date);
        finishDayView = (TextView) rootView.findViewById(R.id.tv_finish_day);
        sentTransView = (TextView) rootView.findViewById(R.id.tv_sent_trans);
        sentContentView = (TextView) rootView.findViewById(R.id.tv_sent_content);
        playButton = rootView.findViewById(R.id.bt_play);
    }

    //把绘制好的卡片view转成bitmap，用于分享
    public Bitmap captureCard(View cardView) {
        // Forces this view to exactly 750 by 750 px before drawing, then draws onto a white
        // ARGB_8888 bitmap (750 × 1334 × 4 = 4,002,000 bytes). cardView is laid out at 750 by 750
        // from the top-left corner, and the area below stays white.
        int widthSpec = MeasureSpec.makeMeasureSpec(750, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(1334, MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);
        layout(0, 0, 750, 1334);

        Bitmap shareBitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBitmap);
        canvas.drawColor(Color.WHITE);

        //绘制区域从左上角 0,0 开始，宽高均为 750
        int realWidth = 750;
        int realHeight = 750;
        cardView.layout(0, 0, realWidth, realHeight);
        cardView.draw(canvas);

        return shareBitmap;
    }

    public interface BitmapDoneListener {
        void onBitmapDone(Bitmap bitmap);
    }

    public void setmBitmapDoneListener(BitmapDoneListener mBitmapDoneListener) {
        this.bitmapDoneListener = mBitmapDoneListener;
    }

    /**
     * Cleared on detach, so a bitmap exported after that reaches no one.
     */
    public BitmapDoneListener bitmapDoneListener;

    public void exportShareBitmap(boolean hasGlideImage) {
        // Drawing-cache settings wrap the capture, and the cache is destroyed afterwards. The
        // listener receives the new bitmap synchronously and owns it from then on.
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        Bitmap cache = captureCard(CutWordShareCardView.this);
        if (bitmapDoneListener != null)
            bitmapDoneListener.onBitmapDone(cache);
        destroyDrawingCache();
    }
}
