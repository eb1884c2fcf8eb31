/*
 * Shows the contract picture for the sign type passed in its arguments. initView reads the "sg"
 * argument and attaches an empty ContractsShowAdapter, and initData asks the presenter to load the
 * contract. showContract then hands the image path to the adapter and stores the contract title,
 * company name and seal image in Constants, where YoungInputInfoFragment reads the title. The
 * other view callbacks do nothing here.
 */
package com.client.ytkorean.netschool.ui.Contracts.oneStep;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OneStepFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    public ContractsShowAdapter adapter;
    public int signType;

    /**
     * Stores sign under "sg"; initView reads it back with a default of 1.
     */
    public static OneStepFragment newInstance(int sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("sg", sign);
        OneStepFragment fragment = new OneStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Uses the signType read in initView; if this ran before initView, the field would still
        // be 0.
        presenter.loadContract(signType);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_step;
    }

    @Override
    public void initView(View view) {
        signType = getArguments().getInt("sg", 1);
        // The adapter starts with an empty list so that showContract can replace its data with
        // setNewData.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContractsShowAdapter(new ArrayList<String>());
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showUploadResult(BaseData baseData) {

    }

    @Override
    public void showContract(ContractsBean contractsBean) {
        // The list holds at most one path. A null bean or null data gives an empty list, which
        // clears the adapter and leaves the Constants values unchanged. A null contract image is
        // added as is and then skipped by the adapter's empty check.
        List<String> paths = new ArrayList<>();
        if (contractsBean != null && contractsBean.getData() != null) {
            paths.add(contractsBean.getData().getContractImg());
            Constants.contractTitle = contractsBean.getData().getContractTitle();
            Constants.companyName = contractsBean.getData().getCompanyName();
            Constants.sealImg = contractsBean.getData().getSealImg();
        }
        adapter.setNewData(paths);
    }

    @Override
    public void showVerifyResult(BaseData baseData) {

    }

    @Override
    public void showSystemTime(SystemTimeBean bean) {

    }
}
