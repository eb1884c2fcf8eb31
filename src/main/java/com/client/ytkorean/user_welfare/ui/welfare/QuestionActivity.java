/*
 * Runs a chat-style questionnaire: each question from QuestionPresenter is appended to replies,
 * played into the chat list one line at a time by message 200 on the base handler, and then the
 * options panel appears. Tapping next posts the chosen answer as a user line, hides the panel and
 * submits the answer 800 ms later, and the next question that comes back restarts the cycle. Any
 * error leaves for LoadingActivity. showQuestion must set questionType before setupOptions,
 * because the adapter takes its mode from it.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.R2;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReplyBean;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = PagePath.questionPath)
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionConstract.View {

    @BindView(R2.id.mQuestion)
    public RecyclerView mQuestion;

    @BindView(R2.id.mOptions)
    public RecyclerView mOptions;

    @BindView(R2.id.mNext)
    public TextView mNext;

    @BindView(R2.id.rl_option)
    public RelativeLayout rlOption;
    @BindView(R2.id.tv_mult)
    public TextView mMult;

    @BindView(R2.id.mAnim)
    public ImageView mAnim;

    public QuestionAdapter questionAdapter;
    public OptionAdapter optionAdapter;
    public List<ReplyBean> replies = new ArrayList<>();
    public QuestionBean question;
    public LinearLayoutManager layoutManager;

    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setMode(this, true, getResources().getColor(R.color.bg_theme_color));
        ImageLoader.getInstance().loadImage(mAnim, "http://res.welfare.example/ielts/20210114/b0baee9d279d34fa1dfd71aadb908c3f.gif");
        // Runs before the first question is requested: it creates layoutManager, questionAdapter
        // and the greeting line that onHandleMessage reads.
        initChat();
        mNext.setOnClickListener(v -> {
            // Multi-select: chosen options are joined in list order with commas and the trailing
            // comma is cut, so flags [1,0,1] over A, B, C send "A,C".
            if (questionType == 1) {
                if (optionAdapter.selected != null) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < optionAdapter.selected.length; i++) {
                        if (optionAdapter.selected[i] == 1) {
                            buffer.append(optionAdapter.getItem(i) + ",");
                        }
                    }
                    // An empty buffer means no flag was set, so nothing is submitted and a toast
                    // asks for at least one choice.
                    if (buffer.length() > 0) {
                        questionAdapter.addData(new ReplyBean(false, buffer.substring(0, buffer.length() - 1)));
                        rlOption.setVisibility(View.INVISIBLE);
                        // Once this is non-zero, showQuestion drops the greeting and earlier lines
                        // from replies before adding the next title.
                        answerCount++;
                        // The 800 ms delay lets the user's line show before the request; the panel
                        // is already invisible, so it takes no taps meanwhile.
                        mQuestion.postDelayed(() -> {
                            presenter.submitAnswer(question.getData().getId(), buffer.substring(0, buffer.length() - 1));
                        }, 800);
                    } else {
                        showToast("至少选择一个~");
                    }
                } else {
                    showToast("空");
                }
            } else {
                // Single-select: with no choice made (-1) the tap does nothing.
                if (optionAdapter.selectedPosition != -1) {
                    String content = optionAdapter.getItem(optionAdapter.selectedPosition);
                    questionAdapter.addData(new ReplyBean(false, content));
                    rlOption.setVisibility(View.INVISIBLE);
                    answerCount++;
                    mQuestion.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.submitAnswer(question.getData().getId(),
                                    optionAdapter.getItem(optionAdapter.selectedPosition)
                            );
                        }
                    }, 800);
                }
            }
        });
        presenter.loadQuestion();
    }

    public final void initChat() {
        layoutManager = new LinearLayoutManager(getActivity());
        mQuestion.setLayoutManager(layoutManager);
        // Seeded before any question loads, so the first playback shows this greeting ahead of the
        // first title.
        replies.add(new ReplyBean(true, "为更好的量身定制学习计划帮助\n小可爱快速提升韩语能力，问一下你！"));
        questionAdapter = new QuestionAdapter(new ArrayList<>());
        mQuestion.setAdapter(questionAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    /**
     * replyIndex is the next entry of replies to show; answerCount counts submitted answers.
     */
    public int replyIndex = 0;
    public int answerCount = 0;

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Shows the queued chat lines one after another, then the options
        if (msg.what == 200) {
            // Trace with replies [greeting, title]: index 0 adds the greeting and waits 500 ms,
            // index 1 adds the title and waits 500 ms, and index 2 is past the end, so the panel
            // shows. The 1200 ms pause is used only while at least two entries remain after the
            // one just added.
            if (replyIndex <= replies.size() - 1) {
                questionAdapter.addData(replies.get(replyIndex));
                layoutManager.scrollToPositionWithOffset(questionAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                replyIndex++;
                if (replyIndex < replies.size() - 1) {
                    handler.sendEmptyMessageDelayed(200, 1200);
                } else {
                    handler.sendEmptyMessageDelayed(200, 500);
                }
            } else {
                rlOption.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The message is ignored; any failure, including a response whose message is not success,
        // leaves this screen for LoadingActivity.
        openActivityAndFinish(LoadingActivity.class);
    }

    public int questionType;

    @Override
    public void showQuestion(QuestionBean event) {
        this.question = event;
        if (event != null) {
            if (null != event.getData()) {
                // Restarts playback from the first entry and queues its first step, and replies is
                // rebuilt further down in this same call.
                replyIndex = 0;
                handler.sendEmptyMessageDelayed(200, 500);
                // Before any answer, replies still holds the greeting from initChat, so the first
                // playback shows greeting then title; later questions show only their own title.
                if (answerCount != 0) {
                    replies.clear();
                }
                replies.add(new ReplyBean(true, event.getData().getTitle()));
                questionType = event.getData().getType();
                if (questionType == 1) {
                    mMult.setText("可多选");
                } else {
                    mMult.setText("请选择");
                }
                setupOptions(event.getData().getOptions());
            }
        }
    }


    public final void setupOptions(List<String> options) {
        // More than four options use three columns, otherwise two; the row count is the option
        // count divided by the column count, rounded up.
        int span = options.size() > 4 ? 3 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlOption.getLayoutParams();
        int columnSize = options.size() / span;
        if (options.size() % span != 0) {
            columnSize++;
        }
        LogUtil.d(pageName, "lineCount:" + columnSize);
        // Panel height is 140dp plus 56dp per row: five options give three columns and two rows,
        // so 140 + 2 × 56 = 252dp, while an empty list gives zero rows and 140dp.
        layoutParams.height = DensityUtil.dip2px(getActivity(), 140) + columnSize * DensityUtil.dip2px(getActivity(), 56);
        rlOption.setLayoutParams(layoutParams);
        mOptions.setLayoutManager(gridLayoutManager);
        optionAdapter = new OptionAdapter(options, questionType);
        mOptions.setAdapter(optionAdapter);
        // Multi-select toggles the tapped flag and redraws only that row; single-select moves the
        // highlight, which redraws every row.
        optionAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            if (optionAdapter.mode == 1) {
                if (optionAdapter.selected[position] == 1) {
                    optionAdapter.selected[position] = 0;
                } else {
                    optionAdapter.selected[position] = 1;
                }
                optionAdapter.notifyItemChanged(position);
            } else {
                optionAdapter.setSelectedPosition(position);
            }
        });
    }
}
