/*
 * Shows one exam practice item: a header with title, description, picture and an audio player,
 * then a two-column list of options or input rows for a single sub-question, plus a swipeable
 * pager of child fragments when the item has several sub-questions. initView reads the question
 * and its position from the arguments and the mode from ExamPracticeActivity.mode, and loadData
 * builds the list and pager from them. Option taps write the chosen answer into the activity's
 * static subjectiveAnswers map and broadcast the result over EventBus. Audio progress is driven by
 * handler message -9, which reposts itself every 500 ms while the player reports playing, and is
 * removed on pause, loss of visibility or retry. questionMode decides through refreshFooter
 * whether the answer and analysis footer is shown, and a PostExamEvent can switch it to -5.
 */
package com.veldarex.client.ui.exam.practice;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.SplitView;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.veldarex.client.R;
import com.veldarex.client.event.ChangeDragEvent;
import com.veldarex.client.event.ChangeInPracticeIndexEvent;
import com.veldarex.client.event.EditExamUserDataEvent;
import com.veldarex.client.event.PostExamEvent;
import com.veldarex.client.event.SetCurrentIdEvent;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamQuestionSingleListBean;
import com.veldarex.client.module.exam.ExamQuestionType;
import com.veldarex.client.module.exam.UploadExamBackBean;
import com.veldarex.client.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamPracticeFragment extends BaseFragment<ExamPracticePresenter> implements ExamPracticeContract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.inner_handle)
    public FrameLayout innerHandle;
    @BindView(R.id.mSplit)
    public SplitView mSplit;
    //单个或复合题详情
    public ExamQuestionListBean.DataBean.QuestionListBean question;

    //选择题列表
    public ExamQuestionAdapter questionAdapter;
    /**
     * Rows handed to the adapter when there is one sub-question: a title row, then either option
     * rows or input rows.
     */
    public List<MultiItemEntity> itemList;
    /**
     * Size of the question's sub-title list, set in initView; it stays 0 when that list is empty,
     * and updateViewVisibility and loadData branch on it.
     */
    public int subQuestionCount = 0;
    /**
     * Header views, null until createHeadView runs; the -9 tick checks each for null, so a tick
     * before the header exists changes nothing on screen.
     */
    public SeekBar progressBar;
    public TextView playTimeText;
    public TextView totalTimeText;
    public ImageView playButton;
    @BindView(R.id.mContent)
    public CustomViewPager mContent;

    /**
     * Mirrors the last setUserVisibleHint value; autoPlayListenAudio returns early while it is
     * false, so the call from initView plays only if the page was already marked visible.
     */
    public boolean isVisibleToUser;

    public MyPagerAdapter pagerAdapter;
    public int practiceIndex; //所在练习Item的position
    public List<MvpBaseFragment> pageFragments = new ArrayList<>();
    /**
     * Copied from ExamPracticeActivity.mode in initView; -5 and -8 make the options read-only and
     * show the footer, -7 locks them after the first pick, and -4 removes the footer.
     */
    public int questionMode = -4;

    /**
     * The question travels as a Serializable under "data" and the position under "position";
     * initView reads both keys back, so a fragment made any other way has no arguments to read.
     */
    public static ExamPracticeFragment newInstance(ExamQuestionListBean.DataBean.QuestionListBean question, int practiceIndex) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", question);
        bundle.putInt("position", practiceIndex);
        ExamPracticeFragment fragment = new ExamPracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置播放按钮和播放时间条，播放相关回调
     */
    public final View createHeadView() {

        // Needs question to be set; each header section is hidden when its string is empty, and
        // the sound row appears only when there is a listening URL.
        View head = View.inflate(getContext(), R.layout.head_exam_question_head, null);
        TextView mBoldTitle = head.findViewById(R.id.mBoldTitle);
        TextView mTitle = head.findViewById(R.id.mTitle);
        TextView mDesc = head.findViewById(R.id.mDesc);
        playTimeText = head.findViewById(R.id.mPlayTime);
        totalTimeText = head.findViewById(R.id.mAllTime);
        LinearLayout rl_sound = head.findViewById(R.id.rl_sound);
        playButton = head.findViewById(R.id.mQuestionPlay);
        ImageView mPicture = head.findViewById(R.id.mPicture);
        progressBar = head.findViewById(R.id.progress_Bar);
        // The icon is chosen from the play status before changePlayStatus flips it: if it was
        // playing, the play icon is shown and the pending tick is dropped; otherwise the pause
        // icon is shown and a tick starts the refresh loop.
        playButton.setOnClickListener(v -> {
            if (MyMediaPlayerUtil.getInstance().getPlayStatus()) {
                playButton.setImageResource(R.drawable.bofang);
                if (handler != null && handler.hasMessages(-9)) {
                    handler.removeMessages(-9);
                }
            } else {
                playButton.setImageResource(R.drawable.zanting);
                if (handler != null) {
                    handler.sendEmptyMessage(-9);
                }
            }
            MyMediaPlayerUtil.getInstance().changePlayStatus();
        });
        if (!TextUtils.isEmpty(question.getCategoryName())) {
            mBoldTitle.setVisibility(View.VISIBLE);
            mBoldTitle.setText(question.getCategoryName());
        } else {
            mBoldTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(question.getQuestionDescribe())) {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(question.getQuestionDescribe());
        } else {
            mDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(question.getTitle())) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(question.getTitle());
        } else {
            mTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(question.getQuestionUrl())) {
            mPicture.setVisibility(View.VISIBLE);
            // The picture is drawn with corners rounded to 5 dp, converted to pixels for the
            // current screen density.
            ImageLoader.getInstance().loadRoundImage(mPicture, question.getQuestionUrl(), DensityUtil.dip2px(getContext(), 5));

        } else {
            mPicture.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(question.getQuestionListen())) {
            rl_sound.setVisibility(View.VISIBLE);
        } else {
            rl_sound.setVisibility(View.GONE);
        }
        // Tapping the picture opens it full size, using the same URL for both the thumbnail and
        // the large image.
        mPicture.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(question.getQuestionUrl())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.bigImageUrl = question.getQuestionUrl();
                imageInfo.thumbnailUrl = question.getQuestionUrl();
                ShowDialogUtils.showPictures(getContext(), imageInfo);
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the tick's setProgress alike, so the elapsed-time
                // label follows the bar in both cases.
                playTimeText.setText(TimeUtil.stringForTime(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the released position and then starts the player, so releasing the bar
                // also resumes paused audio.
                MyMediaPlayerUtil.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                MyMediaPlayerUtil.getInstance().getMediaPlayer().start();
                // Dropping any pending tick and posting a new one refreshes the bar at the new
                // position at once, instead of up to 500 ms later. If no tick was pending, this
                // starts the refresh loop.
                if (handler != null) {
                    handler.removeMessages(-9);
                    handler.sendEmptyMessage(-9);
                }
            }
        });
        return head;
    }

    public final View createFootView() {
        View foot = View.inflate(getContext(), R.layout.head_exam_question_foot, null);
        TextView mAnswer = foot.findViewById(R.id.mAnswer);
        TextView mAnalysis = foot.findViewById(R.id.mAnalysis);
        // Shows the first sub-question's answer and analysis; with no question or no sub-titles,
        // both views keep their layout defaults.
        if (question == null || !ArrayListUtil.isNotEmpty(question.getSubTitles())) {
        } else {
            // For question codes 7 and 8 an empty answer hides the answer line; for other codes
            // the line is shown even when the answer is empty.
            if (TextUtils.isEmpty(question.getSubTitles().get(0).getAnswer())
                    && (question.getQuestionCode() == 7 || question.getQuestionCode() == 8)) {
                mAnswer.setVisibility(View.GONE);
            } else {
                mAnswer.setVisibility(View.VISIBLE);
                mAnswer.setText(String.format("答案：%s", question.getSubTitles().get(0).getAnswer()));
            }
            if (!TextUtils.isEmpty(question.getSubTitles().get(0).getAnalysis())) {
                mAnalysis.setVisibility(View.VISIBLE);
                mAnalysis.setText(String.format("解析：%s", question.getSubTitles().get(0).getAnalysis()));
            } else {
                mAnalysis.setVisibility(View.GONE);
            }
        }
        return foot;
    }

    public final void setupQuestionList() {
        if (question == null || !ArrayListUtil.isNotEmpty(question.getSubTitles())) {
            return;
        }
        // Two columns, so rows can either share a line or span the full width through the span
        // lookup below.
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        questionAdapter = new ExamQuestionAdapter(new ArrayList());
        // In modes -5 and -8 the list starts in edit mode, which makes the click handler ignore
        // taps.
        questionAdapter.setEditMode(this.questionMode == -5 || this.questionMode == -8);
        mRecycleView.setAdapter(questionAdapter);
        questionAdapter.setHeaderView(createHeadView());
        // Rows of item type 2 take one of the two columns and so sit two per line; every other row
        // spans both columns.
        questionAdapter.setSpanSizeLookup((gridLayoutManager, i) -> {
            if (questionAdapter.getData().get(i).getItemType() != 2) {
                return 2;
            } else {
                return 1;
            }
        });
        // Item animations are switched off, so setting the selected position redraws rows without
        // any change animation.
        mRecycleView.setItemAnimator(null);
        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps count only while not in edit mode; once edit mode is on, picks can no
                // longer change.
                if (!questionAdapter.isEditMode()) {
                    switch (view.getId()) {
                        case R.id.item_all:
                            // The cast assumes the tapped item_all view belongs to a text-option
                            // row. The option index becomes the item's own answer and the selected
                            // position, and it is also stored, with the option's isAnswer value,
                            // in subjectiveAnswers under the first sub-question's id.
                            ExamQuestionType.ExamOptionText textOption = (ExamQuestionType.ExamOptionText) questionAdapter.getItem(position);
                            ((ExamQuestionType.ExamOptionText) questionAdapter.getItem(position)).setuAnswer(textOption.getIndex());
                            questionAdapter.setSelectedPosition(position);
                            ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).setUanswer(textOption.getIndex());
                            ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).setIsAnswer(textOption.getIsAnswer());
                            // The event carries true when the picked option's isAnswer is 0.
                            EventBus.getDefault().post(new EditExamUserDataEvent(textOption.getIsAnswer() == 0));
                            break;
                        case R.id.mIndex:
                            // Same steps as the text case, for rows whose mIndex view was tapped,
                            // cast to picture options.
                            ExamQuestionType.ExamOptionPictures pictureOption = (ExamQuestionType.ExamOptionPictures) questionAdapter.getItem(position);
                            ((ExamQuestionType.ExamOptionPictures) questionAdapter.getItem(position)).setuAnswer(pictureOption.getIndex());
                            questionAdapter.setSelectedPosition(position);
                            ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).setUanswer(pictureOption.getIndex());
                            ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).setIsAnswer(pictureOption.getIsAnswer());
                            EventBus.getDefault().post(new EditExamUserDataEvent(pictureOption.getIsAnswer() == 0));
                            break;
                    }
                    // In mode -7 the first valid pick switches on edit mode and adds the footer,
                    // so the answer and analysis appear right after choosing and later taps are
                    // ignored.
                    if (questionMode == -7) {
                        questionAdapter.setEditMode(true);
                        refreshFooter();
                    }
                }
            }
        });

        //假定只有一个题目
        if (ArrayListUtil.isEqualsUseful(question.getSubTitles(), 1)) {
            // If this branch is skipped, the adapter keeps its empty list and shows only the
            // header.
            itemList = new ArrayList<>();
            ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean = question.getSubTitles().get(0);
            //题目名称
            itemList.add(new ExamQuestionType.ExamNormalTitle(String.format("%d、%s", subTitlesBean.getOrderId(), subTitlesBean.getSubTitle())));
            //选项内容
            if (ArrayListUtil.isNotEmpty(subTitlesBean.getOptions())) {
                // The row kind is decided once from the first option: if its text starts with
                // "http", every option becomes a picture row, even options whose own text is
                // plain.
                boolean ifOptionIsPicture = subTitlesBean.getOptions().get(0).getText().startsWith("http");
                for (int i = 0; i < subTitlesBean.getOptions().size(); i++) {
                    // The preselected answer comes from subjectiveAnswers when that map exists,
                    // otherwise from the sub-title's own uanswer; each option row receives the
                    // same value.
                    itemList.add(ifOptionIsPicture ?
                            new ExamQuestionType.ExamOptionPictures(subTitlesBean.getOptions().get(i).getText(), subTitlesBean.getOptions().get(i).getQuestionNum(), subTitlesBean.getOptions().get(i).getIsAnswer(), ExamPracticeActivity.subjectiveAnswers == null ? question.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).getUanswer())
                            : new ExamQuestionType.ExamOptionText(subTitlesBean.getOptions().get(i).getText(), subTitlesBean.getOptions().get(i).getQuestionNum(), subTitlesBean.getOptions().get(i).getIsAnswer(), ExamPracticeActivity.subjectiveAnswers == null ? question.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).getUanswer()));
                }
            } else if (question.getQuestionCode() == 7      //多个结果，答案多行展示
                    || question.getQuestionCode() == 8) {
                // The answer string holds a row count: "3" gives three input rows with indexes 0,
                // 1 and 2, while a non-numeric answer makes parseInt throw NumberFormatException.
                int answerCount = Integer.parseInt(subTitlesBean.getAnswer());
                for (int i = 0; i < answerCount; i++) {
                    itemList.add(new ExamQuestionType.ExamInputContent(ExamPracticeActivity.subjectiveAnswers == null ? question.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getSubTitles().get(0).getId()).getUanswer(), subTitlesBean.getId(), i));
                }
            }
            questionAdapter.setNewData(itemList);
        }

        // The listener removes itself first, so it runs only once, after the first layout. If the
        // list is taller than the screen minus 50 dp, the split moves to the screen minus 180 dp;
        // at 2000 px and density 3 the threshold is 1850 px and the split goes to 1460 px.
        mRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mRecycleView.getHeight() > (DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 50))) {
                    int secondHeight = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 180);
                    mSplit.setSplitPosition(secondHeight);
                }
            }
        });
        // Adds or removes the footer according to the current mode now that the adapter exists.
        refreshFooter();
    }

    public final void setupSubQuestionPager() {
        // One child fragment per sub-title; the offscreen limit equals the page count, so every
        // page stays alive while swiping.
        for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean item : question.getSubTitles()) {
            pageFragments.add(ExamPracticeQuestionFragment.newInstance(item));
        }
        mContent.setOffscreenPageLimit(pageFragments.size());
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), (ArrayList) pageFragments);
        mContent.setAdapter(pagerAdapter);
        mContent.setPagingEnabled(true);
        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event carries true only on the last page.
                EventBus.getDefault().post(new ChangeDragEvent(mContent.getCurrentItem() == pageFragments.size() - 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sends the drag state for the starting page too; loadData calls this only with more than
        // one page, and on page 0 that posts false.
        EventBus.getDefault().post(new ChangeDragEvent(mContent.getCurrentItem() == pageFragments.size() - 1));
    }

    /**
     * Needs both visibility and a question; initView and setUserVisibleHint(true) both call it,
     * and either can arrive first.
     */
    public final void autoPlayListenAudio() {
        if (!isVisibleToUser) {
            return;
        }
        if (question == null) {
            return;
        }
        //设置当前题目id
        if (ArrayListUtil.isEqualsUseful(question.getSubTitles(), 1)) {
            // With one sub-question the event is always true, and that sub-question's id is
            // announced as the current one.
            EventBus.getDefault().post(new ChangeDragEvent(true));
            EventBus.getDefault().post(new SetCurrentIdEvent(question.getSubTitles().get(0).getId()));
        }
        if (!TextUtils.isEmpty(question.getQuestionListen())) {
            // The first callback starts the -9 refresh loop, and the second resets the button to
            // the play icon and the bar to zero.
            MyMediaPlayerUtil.getInstance().PlayAudio(question.getQuestionListen(),
                    () -> handler.sendEmptyMessage(-9)
                    , mediaPlayer -> {
                        playButton.setImageResource(R.drawable.bofang);
                        progressBar.setProgress(0);
                    });
        }
    }

    /**
     * Stops the player only when a tick is pending, meaning the refresh loop is running; after a
     * pause through the button the loop has already been removed, so no stop call is made.
     */
    public void pauseAudio() {
        if (handler != null) {
            if (handler.hasMessages(-9)) {
                handler.removeMessages(-9);
                MyMediaPlayerUtil.stopPlayAudio();
            }
        }
    }

    /**
     * 更换所在Item的当前页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInPracticeIndex(ChangeInPracticeIndexEvent changeInPracticeIndexEvent) {
        // Events meant for other practice positions are ignored; page indexes beyond the pager are
        // dropped by setCurrentPage.
        if (changeInPracticeIndexEvent.getPracticeIndex() == practiceIndex) {
            setCurrentPage(changeInPracticeIndexEvent.getPageIndex());
        }
    }

    public final void updateViewVisibility(int subQuestionCount) {
        // 0 hides the list, handle and pager; 1 shows only the list; 2 or more also shows the
        // split handle and the pager.
        if (subQuestionCount == 0) {
            mRecycleView.setVisibility(View.GONE);
            innerHandle.setVisibility(View.GONE);
            mContent.setVisibility(View.GONE);
        } else if (subQuestionCount == 1) {
            mRecycleView.setVisibility(View.VISIBLE);
            innerHandle.setVisibility(View.GONE);
            mContent.setVisibility(View.GONE);
        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            innerHandle.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshFooter() {
        // The footer is added at most once, because every adding case first checks that the
        // adapter has no footer yet.
        switch (questionMode) {
            case -8:
            case -5:
                // These modes also force edit mode, locking the options before the answer is
                // revealed.
                if (questionAdapter != null && questionAdapter.getFooterLayoutCount() <= 0 && ArrayListUtil.isEqualsUseful(question.getSubTitles(), 1)) {
                    questionAdapter.setEditMode(true);
                    questionAdapter.addFooterView(createFootView());
                }
                break;
            case -7:
                // Mode -7 adds the footer only after a pick has switched on edit mode.
                if (questionAdapter != null && questionAdapter.getFooterLayoutCount() <= 0 && questionAdapter.isEditMode()) {
                    if (ArrayListUtil.isEqualsUseful(question.getSubTitles(), 1)) {
                        questionAdapter.addFooterView(createFootView());
                    }
                }
                break;
            case -4:
                // Mode -4 removes any footer that is present.
                if (questionAdapter != null && questionAdapter.getFooterLayoutCount() > 0) {
                    questionAdapter.removeAllFooterView();
                }
                break;
            default:
                break;
        }
    }

    public void setCurrentPage(int position) {
        // Indexes at or above the page count are ignored, and nothing happens before the pager and
        // its adapter exist; negative values are not checked here.
        if (mContent != null && pagerAdapter != null && pagerAdapter.getCount() > position) {
            mContent.setCurrentItem(position, false);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(PostExamEvent event) {
        // A submitted exam takes the retry path, which also stops the progress tick.
        if (event.isSubmitted()) {
            onLoadRetry();
        } else if (event.isPassed()) {
            // A passed exam returns the pager to page 0 and switches to mode -5, which locks the
            // options and adds the footer when a list adapter exists.
            if (mContent != null && pageFragments.size() > 0) {
                mContent.setCurrentItem(0);
            }
            if (this.questionMode != -5) {
                this.questionMode = -5;
                refreshFooter();
            }
        }
    }

    @Override
    public void onLoadRetry() {
        super.onLoadRetry();
        // Only the pending tick is dropped; the player itself is not stopped here.
        if (handler != null) {
            if (handler.hasMessages(-9)) {
                handler.removeMessages(-9);
            }
        }
    }

    @Override
    public void loadData() {
        // Relies on initView having set question and subQuestionCount; the pager is built only for
        // two or more sub-questions.
        if (question != null) {
            setupQuestionList();
            if (subQuestionCount > 1) {
                setupSubQuestionPager();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility flag is stored before the call so that autoPlayListenAudio's early return
        // sees the new value.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            autoPlayListenAudio();
        } else {
            this.isVisibleToUser = false;
            pauseAudio();
        }
    }

    @Override
    public ExamPracticePresenter createPresenter() {
        return new ExamPracticePresenter(this);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Each tick while playing raises the bar maximum to the duration and never lowers it, then
        // updates the progress, icon and both time labels and reposts itself after 500 ms. The
        // total shows at least 100 ms, so a duration of 0 still gives stringForTime(100). When the
        // player reports not playing, the loop ends with the play icon shown.
        if (msg.what == -9) {
            if (MyMediaPlayerUtil.getInstance().getPlayStatus()) {
                if (progressBar != null) {
                    if (progressBar.getMax() != MyMediaPlayerUtil.getInstance().getDuration()) {
                        progressBar.setMax(Math.max(progressBar.getMax(), MyMediaPlayerUtil.getInstance().getDuration()));
                    }
                    progressBar.setProgress(MyMediaPlayerUtil.getInstance().getCurrentPositionWhenPlay());
                }
                if (playButton != null) {
                    playButton.setImageResource(R.drawable.zanting);
                }
                if (playTimeText != null) {
                    playTimeText.setText(TimeUtil.stringForTime(MyMediaPlayerUtil.getInstance().getCurrentPositionWhenPlay()));
                }
                if (totalTimeText != null) {
                    totalTimeText.setText(TimeUtil.stringForTime(Math.max(100, MyMediaPlayerUtil.getInstance().getDuration())));
                }
                handler.sendEmptyMessageDelayed(-9, 500);
            } else {
                if (playButton != null) {
                    playButton.setImageResource(R.drawable.bofang);
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        ExamPracticeActivity activity = (ExamPracticeActivity) getActivity();
        // getArguments is expected to hold the keys written by newInstance, and the mode is read
        // from the activity's static field at this moment.
        question = (ExamQuestionListBean.DataBean.QuestionListBean) getArguments().getSerializable("data");
        practiceIndex = getArguments().getInt("position");
        this.questionMode = ExamPracticeActivity.mode;
        // When the sub-title list is empty, the count stays 0 and every content view is hidden.
        if (ArrayListUtil.isNotEmpty(question.getSubTitles())) {
            subQuestionCount = question.getSubTitles().size();
        }
        updateViewVisibility(subQuestionCount);
        autoPlayListenAudio();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_question;
    }

    /**
     * The contract's result callbacks do nothing here; this fragment gets its data only from its
     * arguments.
     */
    @Override
    public void showQuestionList(ExamQuestionListBean questionListBean) {

    }

    @Override
    public void showCollectResult(UploadExamBackBean backBean) {

    }

    @Override
    public void showSingleQuestion(ExamQuestionSingleListBean questionSingleListBean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onDataReceived(BaseData data) {

    }

}
