/*
 * Lets the user write a question and pick one tag before submitting it. Tags come from the
 * presenter after initViews and appear in a flow layout; tapping one records its id, and the
 * commit button sends the text with that id through the presenter. On success a toast is shown and
 * the screen closes; errors only show a toast.
 */
package com.veldarex.client.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.netBody.QuestionReportBody;
import com.veldarex.client.ui.community.contract.QAndACommitContract;
import com.veldarex.client.ui.community.presenter.QAndACommitPresenter;
import com.veldarex.client.widgets.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class QAndACommitActivity extends BaseActivity<QAndACommitPresenter> implements QAndACommitContract.View, FlowLayout.OnTextClickListener {
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.mFlowLayout)
    public FlowLayout mFlowLayout;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;

    /**
     * Id of the last tapped tag; it stays 0 if none is tapped, and 0 is then sent with the
     * question.
     */
    public int selectedTagId;

    public static void start(Context context) {
        Intent intent = new Intent(context, QAndACommitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showTagList(List<QAndATagBean.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            ArrayList<QAndATagBean.DataBean.SecondDataBean> secondData = new ArrayList<>();
            for (QAndATagBean.DataBean dataBean : dataBeans) {
                QAndATagBean.DataBean.SecondDataBean tagBean = new QAndATagBean.DataBean.SecondDataBean();
                tagBean.setName(dataBean.getName());
                tagBean.setId(dataBean.getId());
                secondData.add(tagBean);
            }
            mFlowLayout.setData(secondData);
            mFlowLayout.setOnTextClickListener(this);
        }
    }

    @Override
    public QAndACommitPresenter createPresenter() {
        return new QAndACommitPresenter(this);
    }

    @Override
    public void initViews() {
        if (presenter != null) presenter.loadTagList();
    }

    @Override
    public void initListeners() {
        getActivity();
        StatusBarUtil.setImmersionMode(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(activity);
        rlTop.setLayoutParams(layoutParams);
    }

    @Override
    public void showTagError(String error) {
        showToast(error);
    }

    @Override
    public void showCommitSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void showQACommitError(String error) {
        showToast(error);
    }

    @OnClick({R.id.iv_left, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_commit:
                // The blank check uses trimmed text, but the body gets the untrimmed text, so "
                // hi " passes and is sent as it stands, while "   " only shows the toast.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    showToast("内容不能为空！");
                } else {
                    if (presenter != null) {
                        QuestionReportBody body = new QuestionReportBody(et.getText().toString(), selectedTagId);
                        presenter.commitQuestion(body);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_and_a_commit;
    }

    @Override
    public void onTextClick(TextView textView, QAndATagBean.DataBean.SecondDataBean dataBean) {
        selectedTagId = dataBean.getId();
    }
}
