/*
 * Screen that translates text between Chinese and Korean. The user types text or pastes it from
 * the clipboard, and picks the direction with the exchange button. Submit sends the trimmed text
 * and the current direction to OnlineTransPresenter, which calls back into showResult or
 * showError. showResult fills the result view and, when the response carries an audio URL, reveals
 * a play button that streams that audio while animating the icon. The bound view fields are filled
 * and later nulled by OnlineTransActivity_ViewBinding; direction and audioUrl are the state shared
 * between the click handler and the callbacks.
 */
package com.veldarex.client.ui.recommend.onlinetrans;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.OnlineTransBean;

public class OnlineTransActivity extends BaseActivity<OnlineTransPresenter> implements OnlineTransConstract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.iv_exchange)
    public ImageView ivExchange;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_input_sign)
    public TextView tvInputSign;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_result_sign)
    public TextView tvResultSign;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.tv_result_copy)
    public TextView tvResultCopy;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_result_fy)
    public TextView tvResultFy;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.bt_play)
    public LinearLayout bt_play;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    /**
     * Sent unchanged as the type argument of requestTranslation, and the exchange click only ever
     * flips it between 1 and 2.
     */
    public int direction = 1;//1中译韩 2韩译中
    /**
     * Holds the audio of the last response that had one; a later response without audio hides the
     * play button rather than clearing this value.
     */
    public String audioUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_trans;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showResult(OnlineTransBean onlineTransBean) {
        // The loading dialog is dismissed before the null check, so it closes even when the views
        // are already unbound.
        dismissLoadingDialog();
        // tvResult is null once the binding's unbind has cleared the fields, so a response that
        // arrives after that stops here.
        if (tvResult == null) {
            return;
        }
        // Text is shown only when data exists and its text is non-empty; data with text "" clears
        // the result and shows the failure toast instead.
        if (tvResult != null && onlineTransBean.getData() != null && !TextUtils.isEmpty(onlineTransBean.getData().getText())) {
            tvResult.setText(onlineTransBean.getData().getText());
            // Nothing in this class makes tvResultFy visible again after a translation has been
            // shown.
            tvResultFy.setVisibility(View.GONE);
        } else {
            tvResult.setText("");
            showToast("翻译失败");
        }

        // Audio is checked separately from the text, so a response with audio but empty text still
        // shows the play button.
        if (onlineTransBean.getData() != null && !TextUtils.isEmpty(onlineTransBean.getData().getAudio())) {
            audioUrl = onlineTransBean.getData().getAudio();
            bt_play.setVisibility(View.VISIBLE);
        } else {
            bt_play.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String string) {
        showToast(string);
        dismissLoadingDialog();
    }

    @Override
    public void initListeners() {
        // bt_play starts hidden, so it appears only after a response that carries audio.
        tvTitle.setText("在线翻译");
        tvMore.setVisibility(View.GONE);
        bt_play.setVisibility(View.GONE);
    }

    @Override
    public OnlineTransPresenter createPresenter() {
        return new OnlineTransPresenter(this);
    }

    /**
     * One handler serves seven views and dispatches on the id; the binding class forwards each of
     * their clicks here.
     */
    @OnClick({R.id.iv_left, R.id.iv_exchange, R.id.tv_copy, R.id.tv_more, R.id.tv_result_copy, R.id.tv_submit,R.id.bt_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_exchange:
                // Toggles the direction and the labels together: from 1 a tap gives 2 with 韩 on
                // the left and 中 on the right, and a second tap restores 1.
                if (direction == 1) {
                    direction = 2;
                    tvLeft.setText("韩");
                    tvRight.setText("中");
                    tvInputSign.setText("请输入韩文");
                } else {
                    direction = 1;
                    tvRight.setText("韩");
                    tvLeft.setText("中");
                    tvInputSign.setText("请输入中文");
                }
                break;
            case R.id.tv_copy:
                prepareClipboard();
                String str = CopyStringUtils.getClipboardContent(OnlineTransActivity.this);
                if (TextUtils.isEmpty(str)) {
                    showToast("当前剪切板上没有内容");
                } else {
                    // Clipboard text is appended rather than replacing the input: input "你好" plus
                    // clipboard "世界" gives "你好世界", and the next line moves the cursor to the end.
                    etInput.setText(etInput.getText() + str);
                    etInput.setSelection(etInput.getText().length());
                }
                break;
            case R.id.tv_result_copy:
                prepareClipboard();
                // The result is trimmed before copying, so surrounding whitespace is not copied.
                CopyStringUtils.CopyString(OnlineTransActivity.this, tvResult.getText().toString().trim());
                break;
            case R.id.tv_submit:
                // Whitespace-only input sends nothing and shows no progress; text such as "  abc "
                // is sent as "abc".
                if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    showProgress();
                    presenter.requestTranslation(etInput.getText().toString().trim(), direction);
                }
                break;
            case R.id.bt_play:
                if (TextUtils.isEmpty(audioUrl)) {
                    return;
                }
                // iv_play's drawable is cast to AnimationDrawable, so the layout must give it an
                // animation drawable; the null check covers a view with no drawable.
                AnimationDrawable mAnimationPlayer = (AnimationDrawable) iv_play.getDrawable();
                if (mAnimationPlayer != null) {
                    mAnimationPlayer.start();
                }
                // The animation starts before playback and is stopped in the completion callback,
                // which fetches the drawable from the view again.
                MyMediaPlayerUtil.PlayAudioMusic(audioUrl, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AnimationDrawable mAnimationPlayer = (AnimationDrawable) iv_play.getDrawable();
                        if (mAnimationPlayer != null) {
                            mAnimationPlayer.stop();
                        }
                    }
                }, this);
                break;
            default:
                break;
        }
    }


    /**
     * Android lets only the app in focus use the clipboard: the input takes the focus first.
     */
    public final void prepareClipboard() {
        etInput.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
