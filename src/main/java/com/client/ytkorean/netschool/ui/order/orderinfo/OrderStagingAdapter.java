package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The installments of an order, under a header. Unpaid installments can be chosen for paying; the
 * chosen ones are kept as their positions in the list, the header counted.
 */
public class OrderStagingAdapter extends BaseQuickAdapter<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean, BaseViewHolder> {
    public final List<Integer> selectedPositions = new ArrayList<>();
    public int orderStatus;

    public OrderStagingAdapter(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> data) {
        super(R.layout.item_order_staging_info, data);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /** Chooses the installment at this data position, or takes it out of the choice; a paid one can't be chosen. */
    public void selectItem(int position) {
        if (position < 0 || position >= getData().size() || getData().get(position).getStatus() == 1) {
            return;
        }
        Integer layoutPosition = position + getHeaderLayoutCount();
        if (!selectedPositions.remove(layoutPosition)) {
            selectedPositions.add(layoutPosition);
        }
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setSelectedPositions(List<Integer> positions) {
        selectedPositions.clear();
        selectedPositions.addAll(positions);
        notifyDataSetChanged();
    }

    /** The chosen installments, as their positions (the order screen chooses them again by these). */
    public ArrayList<Integer> getSelectedInstallments() {
        return new ArrayList<>(selectedPositions);
    }

    /** Every unpaid installment, as its position. */
    public ArrayList<Integer> getAllInstallments() {
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getStatus() != 1) {
                positions.add(i + getHeaderLayoutCount());
            }
        }
        return positions;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean item) {
        boolean paid = item.getStatus() == 1;
        boolean selected = selectedPositions.contains(helper.getLayoutPosition());
        helper.setText(R.id.mStagName, String.format("第%d阶段", helper.getLayoutPosition() - getHeaderLayoutCount() + 1));
        helper.setText(R.id.mStagPrice, String.format("￥%s", item.getPrice()));
        helper.setText(R.id.mStagDate, item.getDueDate());
        helper.setText(R.id.mStagStatus, paid ? "已支付" : selected ? "已选择" : "未支付");
        helper.setTextColor(R.id.mStagStatus, Color.parseColor(paid ? "#09bb07" : selected ? "#dd2925" : "#666666"));
        helper.addOnClickListener(R.id.item_all);
    }
}
