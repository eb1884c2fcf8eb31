/*
 * Renders order rows of two kinds, plain and installment, each in its own layout registered as
 * item type 0 or 1. convert casts the row to its bean and sets the status label and which payment
 * controls show. It then fills in product, price, times, order and payment numbers and payment
 * channel, and registers the click targets that OrderAllFragment handles. Installment rows also
 * get a nested list of installments with a header built by createStagingHeader. They also get
 * pay-selected and pay-all buttons that open OrderInfoActivity with installments taken from that
 * nested adapter.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CustomSpannableString;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.order.OrderListBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.OrderStagingListBean;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderStagingAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public OrderTypeListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Item type 0 maps to the plain-order layout and type 1 to the installment layout; convert
        // switches on the same numbers.
        addItemType(0, R.layout.item_order_normal);
        addItemType(1, R.layout.item_order_staging);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        // Each row is cast by its item type, so a type 0 row must be an OrderListBean and a type 1
        // row an OrderStagingListBean.
        switch (item.getItemType()) {
            case 0:
                OrderListBean listBean = (OrderListBean) item;

                // Status 0 shows the unpaid label and the pay button and hides the payment
                // details. Status 1 shows the paid label with the sign, payment number, channel,
                // copy button and payment time. Status 2 or 3 shows the closed label with all of
                // these hidden. Any other status changes none of them, so the row keeps whatever
                // the recycled holder last showed.
                switch (listBean.getData().getOrder().getStatus()) {
                    case 0:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#09bb07"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_no_pay));
                        holder.getView(R.id.mSign).setVisibility(View.GONE);
                        holder.getView(R.id.mGoPay).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#666666"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_payed_1));
                        holder.getView(R.id.mSign).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mGoPay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.VISIBLE);
                        break;

                    case 2:
                    case 3:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#ed373c"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_close));
                        holder.getView(R.id.mSign).setVisibility(View.GONE);
                        holder.getView(R.id.mGoPay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                        break;
                }

                // Cover image corners use a 5 dp radius converted to pixels for this device.
                ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.mCover), listBean.getData().getImg(), DensityUtil.dip2px(mContext, 5.0F));

                holder.setText(R.id.mOrderType, listBean.getData().getProName());
                holder.setText(R.id.mOrderTitle, listBean.getData().getCommodityName());
                holder.setText(R.id.mOrderTag, listBean.getData().getCommodityDesc());
                // The price is inserted exactly as getPrice returns it, after a currency sign,
                // with no rounding here.
                holder.setText(R.id.mOrderPrice, String.format("￥%s", listBean.getData().getOrder().getPrice()));
                // Creation time is formatted by TimeUtil with a date-and-time pattern that goes
                // down to seconds.
                holder.setText(R.id.mOrderCreateTime, String.format("创建时间：%s", TimeUtil.longToString(listBean
                        .getData().getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));

                holder.setText(R.id.mOrderNum, String.format("订单编号：%s", listBean
                        .getData().getOrder().getOrderNo()));

                holder.setText(R.id.mOrderPayNum, String.format("支付单号：%s", listBean
                        .getData().getOrder().getPayOrderNo()));

                // The channel defaults to the second label. "1".contains(type) is true only for an
                // empty string or "1", and empty types are excluded first, so only a type of
                // exactly "1" picks the first label.
                String type = "微信支付";
                if (listBean.getData() != null && listBean.getData().getOrder() != null &&
                        !TextUtils.isEmpty(listBean.getData().getOrder().getType())) {
                    type = "1".contains(listBean.getData().getOrder().getType()) ? "支付宝" : "微信支付";
                }

                holder.setText(R.id.mOrderBuyWay, String.format("支付渠道：%s", type));
                // This runs after the status switch and overrides it: a paid order with update
                // time 0 still has its payment time hidden. A non-zero time only sets the text and
                // leaves visibility as the switch set it.
                if (listBean.getData().getOrder().getUpdateTime() != 0) {
                    holder.setText(R.id.mOrderPayTime, String.format("支付时间：%s",TimeUtil.longToString(listBean
                            .getData().getOrder().getUpdateTime(), "yyyy-MM-dd HH:mm:ss")));
                } else {
                    holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                }

                // These are the child ids that OrderAllFragment's item-child listener tells apart:
                // opening the order, copying the order number and copying the payment number.
                holder.addOnClickListener(R.id.item_all, R.id.mOrderNumCopy, R.id.mOrderPayNumCopy);
                break;

            case 1:
                // Installment rows repeat the plain-row binding above, with the same status rules
                // and labels, before adding the installment section.
                OrderStagingListBean listBean1 = (OrderStagingListBean) item;

                switch (listBean1.getData().getOrder().getStatus()) {
                    case 0:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#09bb07"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_no_pay));
                        holder.getView(R.id.mSign).setVisibility(View.GONE);
                        holder.getView(R.id.mGoPay).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#666666"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_payed_1));
                        holder.getView(R.id.mSign).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.VISIBLE);
                        holder.getView(R.id.mGoPay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.VISIBLE);
                        break;

                    case 2:
                    case 3:
                        holder.setTextColor(R.id.mOrderStatus, Color.parseColor("#ed373c"));
                        holder.setText(R.id.mOrderStatus, mContext.getResources().getString(R.string.my_order_close));
                        holder.getView(R.id.mSign).setVisibility(View.GONE);
                        holder.getView(R.id.mGoPay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNum).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderBuyWay).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayNumCopy).setVisibility(View.GONE);
                        holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                        break;
                }

                ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.mCover), listBean1.getData().getImg(), DensityUtil.dip2px(mContext, 5.0F));

                holder.setText(R.id.mOrderType, listBean1.getData().getProName());
                holder.setText(R.id.mOrderTitle, listBean1.getData().getCommodityName());
                holder.setText(R.id.mOrderTag, listBean1.getData().getCommodityDesc());
                holder.setText(R.id.mOrderPrice, String.format("￥%s", listBean1.getData().getOrder().getPrice()));
                holder.setText(R.id.mOrderCreateTime, String.format("创建时间：%s", TimeUtil.longToString(listBean1
                        .getData().getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));

                holder.setText(R.id.mOrderNum, String.format("订单编号：%s", listBean1
                        .getData().getOrder().getOrderNo()));

                holder.setText(R.id.mOrderPayNum, String.format("支付单号：%s", listBean1
                        .getData().getOrder().getPayOrderNo()));

                String t = "微信支付";
                if (listBean1.getData() != null && listBean1.getData().getOrder() != null &&
                        !TextUtils.isEmpty(listBean1.getData().getOrder().getType())) {
                    t = "1".contains(listBean1.getData().getOrder().getType()) ? "支付宝" : "微信支付";
                }

                holder.setText(R.id.mOrderBuyWay, String.format("支付渠道：%s", t));
                if (listBean1.getData().getOrder().getUpdateTime() != 0) {
                    holder.setText(R.id.mOrderPayTime, String.format("支付时间：%s", TimeUtil.longToString(listBean1
                            .getData().getOrder().getUpdateTime(), "yyyy-MM-dd HH:mm:ss")));
                } else {
                    holder.getView(R.id.mOrderPayTime).setVisibility(View.GONE);
                }

                // 设置分期列表
                if (listBean1.getData().getOrder().getPayInstallments() != null &&
                        listBean1.getData().getOrder().getPayInstallments().size() > 0) {
                    holder.getView(R.id.mStagingInfo).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mStagPay).setVisibility(View.VISIBLE);

                    ((RecyclerView) holder.getView(R.id.mStagingInfo)).setLayoutManager(new LinearLayoutManager(mContext));
                    // A new OrderStagingAdapter is created on every bind from this order's
                    // installments and status. Its header is added after the adapter is attached
                    // to the nested list.
                    OrderStagingAdapter adapter = new OrderStagingAdapter(listBean1.getData().getOrder().getPayInstallments());
                    adapter.setOrderStatus(listBean1.getData().getOrder().getStatus());
                    ((RecyclerView) holder.getView(R.id.mStagingInfo)).setAdapter(adapter);
                    adapter.addHeaderView(createStagingHeader(listBean1.getData().getOrder()));

                    adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, i) -> {
                        // Installments can be selected only while the order has status 0. In any
                        // other status, taps on them do nothing.
                        if (listBean1.getData().getOrder().getStatus() == 0) {
                            adapter.selectItem(i);
                        }
                    });

                    // Paying starts only when at least one installment is selected; the order screen
                    // chooses them again by their positions.
                    holder.getView(R.id.mGoPay).setOnClickListener(p -> {
                        if (ArrayListUtil.isNotEmpty(adapter.getSelectedInstallments()))
                            OrderInfoActivity.startWithStagList(mContext, listBean1.getData().getOrder().getOrderNo(),
                                    adapter.getSelectedInstallments());
                    });

                    // Paying in full sends every unpaid installment whatever the current selection.
                    holder.getView(R.id.mPayAll).setOnClickListener(p -> {
                        OrderInfoActivity.startWithStagList(mContext, listBean1.getData().getOrder().getOrderNo(),
                                adapter.getAllInstallments());
                    });
                } else {
                    holder.getView(R.id.mStagingInfo).setVisibility(View.GONE);
                    holder.getView(R.id.mStagPay).setVisibility(View.GONE);
                }

                holder.addOnClickListener(R.id.item_all, R.id.mOrderNumCopy, R.id.mOrderPayNumCopy);
                break;
        }
    }

    /**
     * Builds the header of the installment list. It sums the prices of installments whose status
     * is 1 and shows the order's full price next to that paid total. Both amounts are passed to
     * SpannableUtil.changeTextColor for colouring.
     */
    public final View createStagingHeader(OrderNormalBean.DataBean.OrderBean b) {
        View h = View.inflate(mContext, R.layout.head_staging_list, null);
        TextView mHeadTitle = h.findViewById(R.id.mHeadTitle);

        double totalPrice = 0.00;

        // Only installments with status 1 count, and a price that fails to parse is logged and
        // skipped. For example, prices "100.00" and "50" with status 1 and "200" with status 0
        // give 150.0.
        for (int i = 0; i < b.getPayInstallments().size(); i++) {
            if (b.getPayInstallments().get(i).getStatus() == 1) {
                try {
                    double d = Double.parseDouble(b.getPayInstallments().get(i).getPrice());
                    totalPrice += d;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The full price is inserted as its raw string, while the paid total is rounded to two
        // decimals, so the example above shows 150.00.
        String s = String.format("完整版需￥%s (已付款￥%.2f)", b.getPrice(), totalPrice);

        // The coloured substrings are built with the same formats used in s, so they equal the two
        // price parts of the header text.
        mHeadTitle.setText(SpannableUtil.changeTextColor(Color.parseColor("#dd2925"),
                new CustomSpannableString(s), String.format("￥%s", b.getPrice()), String.format("￥%.2f", totalPrice)));

        return h;
    }
}
