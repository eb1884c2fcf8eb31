/*
 * Runs a contract's signature step with one signature pad, or with two when the host activity's
 * isNextEnabled() is false. initView reads signType from the "sg" argument and wires the clear
 * buttons and hint overlays, and initData asks the presenter to load the contract for that
 * signType. setUserVisibleHint and checkSignComplete both branch on the same isNextEnabled()
 * value, so the second pad is shown in exactly the case where it is also required. The presenter's
 * View callbacks do nothing in this fragment.
 */
package com.client.ytkorean.netschool.ui.Contracts.writeStep;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.widgets.SignatureView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

public class WriteSignFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

    @BindView(R.id.mClear)
    public TextView mClear;
    @BindView(R.id.mSignature)
    public SignatureView mSignature;
    @BindView(R.id.mClick)
    public TextView mClick;
    @BindView(R.id.mCl)
    public TextView mCl;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;

    @BindView(R.id.mAudioSignature)
    public SignatureView mAudioSignature;
    @BindView(R.id.mAudioClick)
    public TextView mAudioClick;
    @BindView(R.id.rl_audio_sign)
    public RelativeLayout rlAudioSign;
    @BindView(R.id.mAudioClear)
    public TextView mAudioClear;
    /**
     * Read from argument "sg" in initView, defaulting to 1 when absent, and passed unchanged to
     * loadContract.
     */
    public int signType;
    /**
     * Host activity, cast in initView; its isNextEnabled() decides whether the second pad is shown
     * and whether it must be signed.
     */
    public ContractsActivity activity;


    public static WriteSignFragment newInstance(int signType) {
        Bundle bundle = new Bundle();
        // This key must match the one initView reads, or every instance falls back to signType 1.
        bundle.putInt("sg", signType);
        WriteSignFragment fragment = new WriteSignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        presenter.loadContract(signType);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_sign;
    }

    // A signature pad counts as signed only after its hint overlay (mClick / mAudioClick) was dismissed
    public boolean checkSignComplete() {
        // A detached or finishing host cannot show the sign dialog, so the check fails without a
        // toast.
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        // With next enabled, only the first pad must be signed; otherwise both must be. For
        // example, with next disabled, the first overlay dismissed and mAudioClick still visible,
        // the toast shows and the method returns false.
        if (activity.isNextEnabled()) {
            if (mSignature == null || mClick.getVisibility() != View.GONE) {
                showToast("请完成签名");
                return false;
            }
            mSignature.showSignDialog(getActivity());
        } else {
            if (mSignature == null || mClick.getVisibility() != View.GONE ||
                    mAudioSignature == null || mAudioClick.getVisibility() != View.GONE) {
                showToast("请完成签名");
                return false;
            }
            // In the two-pad case, both pads are handed to the dialog call together.
            mSignature.showSignDialogWithView(getActivity(), mAudioSignature);
        }
        return true;
    }

    @Override
    public void initView(View view) {
        // The cast throws ClassCastException unless the host is a ContractsActivity.
        activity = (ContractsActivity) getActivity();
        signType = getArguments().getInt("sg", 1);
        mClear.setOnClickListener(v -> {
            mSignature.clear();
            mClick.setVisibility(View.VISIBLE);
        });
        mAudioClear.setOnClickListener(v -> {
            mAudioSignature.clear();
            mAudioClick.setVisibility(View.VISIBLE);
        });
        // checkSignComplete treats a dismissed overlay as signed. Clearing a pad brings its
        // overlay back.
        mClick.setOnClickListener(v -> mClick.setVisibility(View.GONE));
        mAudioClick.setOnClickListener(v -> mAudioClick.setVisibility(View.GONE));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes visible. It hides the second pad and its clear
        // button in the same case where checkSignComplete skips checking that pad.
        if (isVisibleToUser) {
            if (activity.isNextEnabled()) {
                rlAudioSign.setVisibility(View.GONE);
                mAudioClear.setVisibility(View.GONE);
            } else {
                rlAudioSign.setVisibility(View.VISIBLE);
                mAudioClear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void showContract(ContractsBean bean) {
    }

    @Override
    public void showSystemTime(SystemTimeBean bean) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showVerifyResult(BaseData result) {
    }

    @Override
    public void showUploadResult(BaseData result) {
    }
}
