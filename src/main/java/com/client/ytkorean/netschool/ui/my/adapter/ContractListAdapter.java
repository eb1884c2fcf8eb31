package com.client.ytkorean.netschool.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;

import java.util.List;

/**
 * The user's contracts on the my-courses page: each names its project; its button opens or saves
 * the contract.
 */
public class ContractListAdapter extends BaseQuickAdapter<ContractListBean.DataBean, BaseViewHolder> {

    public ContractListAdapter(List<ContractListBean.DataBean> data) {
        super(R.layout.item_contract_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContractListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getContractTitle());
        helper.setText(R.id.tv_domain, item.getDomainName());
        helper.addOnClickListener(R.id.bt_contract);
    }
}
