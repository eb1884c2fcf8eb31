/*
 * Shows a radio group of options and tells the hosting ContractsActivity through setNextEnabled
 * whether moving on is allowed. It creates a ContractsPresenter through BaseFragment but issues no
 * requests, and every ContractsContract.View callback here is empty.
 */
package com.client.ytkorean.netschool.ui.Contracts.chooseStep;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

public class ChooseContractFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

    @BindView(R.id.mCl)
    public TextView mCl;
    @BindView(R.id.mAudio)
    public RadioButton mAudio;
    @BindView(R.id.mYoung)
    public RadioButton mYoung;
    @BindView(R.id.mGroup)
    public RadioGroup mGroup;
    /**
     * Set in initView from getActivity(); the cast throws ClassCastException if any other activity
     * hosts the fragment.
     */
    public ContractsActivity activity;

    /**
     * Attaches an empty arguments Bundle; no values are passed to the fragment.
     */
    public static ChooseContractFragment newInstance() {
        Bundle args = new Bundle();
        ChooseContractFragment fragment = new ChooseContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_step;
    }

    @Override
    public void initView(View view) {
        activity = (ContractsActivity) getActivity();
        // The listener fires only on later selection changes, so the next control's state before
        // the first check is left to the activity.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting mYoung disables moving on; any other checked id, including mAudio or
                // -1 when the group is cleared, enables it.
                if (checkedId == R.id.mYoung) {
                    activity.setNextEnabled(false);
                } else {
                    activity.setNextEnabled(true);
                }
            }
        });
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showContract(ContractsBean bean) {

    }

    @Override
    public void showSystemTime(SystemTimeBean timeBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showVerifyResult(BaseData data) {

    }

    @Override
    public void showUploadResult(BaseData data) {

    }

}
