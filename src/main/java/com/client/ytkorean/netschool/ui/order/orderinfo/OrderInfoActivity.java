/*
 * Shows one course order, or a product before any order exists, and drives paying for it. The
 * starter methods put a product id or order number, plus a mode of 19 or 20, into the intent.
 * initData reads them, and initListeners starts a pull-to-refresh that fetches order or product
 * info through the presenter. The presenter answers through showOrderInfo, showProductInfo,
 * showGenerateOrder and showBackFlowInfo. showOrderInfo stores orderInfo, which the status, time,
 * button and installment helpers all read, so they may only run after it is set. Paying opens a
 * URL in another app; onResume re-fetches the order so the new status shows on return, and handler
 * message 22 keeps a countdown ticking for unpaid orders.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.CustomSpannableString;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.ProjectTypeUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoContract.View {
    /**
     * Intent extra keys get the class name appended so they are unlikely to clash with other
     * extras. The starters below and initData must use the same keys.
     */
    public static final String PRODUCT_ID_EXTRA = "PRODUCT_ID_" + OrderInfoActivity.class.getName();
    public static final String ORDER_ID_EXTRA = "ORDER_ID_" + OrderInfoActivity.class.getName();
    @BindView(R.id.headContainer)
    public RelativeLayout headContainer;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.mCover)
    public RoundedImageView mCover;
    @BindView(R.id.mOrderType)
    public TextView mOrderType;
    @BindView(R.id.mOrderPrice)
    public TextView mOrderPrice;
    @BindView(R.id.mOrderTag)
    public TextView mOrderTag;
    @BindView(R.id.mOrderTitle)
    public TextView mOrderTitle;
    @BindView(R.id.mAddWechat)
    public TextView mAddWechat;
    @BindView(R.id.mOrderStatus)
    public TextView mOrderStatus;
    @BindView(R.id.mOrderTop)
    public RelativeLayout mOrderTop;
    @BindView(R.id.mStatusDesc)
    public TextView mStatusDesc;
    @BindView(R.id.mPayAll)
    public TextView mPayAll;
    @BindView(R.id.mOrderNum)
    public TextView mOrderNum;
    @BindView(R.id.mOrderPayNum)
    public TextView mOrderPayNum;
    @BindView(R.id.mOrderCreateTime)
    public TextView mOrderCreateTime;
    @BindView(R.id.mOrderPayTime)
    public TextView mOrderPayTime;
    @BindView(R.id.mOrderBuyWay)
    public TextView mOrderBuyWay;
    @BindView(R.id.mConnect)
    public TextView mConnect;
    @BindView(R.id.mTips)
    public TextView mTips;
    @BindView(R.id.mLookPay)
    public TextView mLookPay;
    @BindView(R.id.mPayNow)
    public TextView mPayNow;
    @BindView(R.id.mPrice)
    public TextView mPrice;
    @BindView(R.id.mStagingInfo)
    public RecyclerView mStagingInfo;
    @BindView(R.id.mNestedScroll)
    public NestedScrollView mNestedScroll;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rlPayAdd)
    public FrameLayout rlPayAdd;
    @BindView(R.id.rlBottom)
    public LinearLayout rlBottom;
    @BindView(R.id.mOrderPayNumCopy)
    public TextView mOrderPayNumCopy;
    @BindView(R.id.mOrderNumCopy)
    public TextView mOrderNumCopy;
    @BindView(R.id.rlOrderTime)
    public RelativeLayout rlOrderTime;
    @BindView(R.id.mBottomStatus)
    public RelativeLayout mBottomStatus;
    @BindView(R.id.rlStaging)
    public RelativeLayout rlStaging;
    @BindView(R.id.mStagPay)
    public FrameLayout mStagPay;
    @BindView(R.id.mImageOrderStatus)
    public ImageView mImageOrderStatus;

    /**
     * Set in onPause and read in onResume, so the order is fetched again whenever the screen comes
     * back to the front, for example after the payment app.
     */
    public boolean paused2;
    /**
     * Order number, empty while only a product is shown. showGenerateOrder fills it once an order
     * is created. The copy, cancel, pay and refresh paths all branch on whether it is empty.
     */
    public String orderNo;
    /**
     * Product id, where 0 means unknown. In that case showOrderInfo takes it from the order and
     * loads the product.
     */
    public int commodityId;
    /**
     * True once openPayUrl has launched the payment page. showOrderInfo then shows the sign tip
     * dialog once for a still unpaid order and clears the flag.
     */
    public boolean payJumped;
    /**
     * Installment id to preselect, or -1 when none. It is reset to -1 after it has been applied
     * once.
     */
    public int stagId;
    /**
     * Adapter positions to preselect. initData replaces it with the intent extra, which is null
     * when the starter passed no list.
     */
    public List<Integer> stagList = new ArrayList<>();
    /**
     * Rebuilt by each showStaging call. The pay button and the price sum read its selected
     * positions.
     */
    public OrderStagingAdapter stagingAdapter;
    public OrderInfoBean orderInfo;

    /**
     * Mode taken from the intent: the order-number starters pass 19, startWithProductId passes 20,
     * and it is 0 if absent. It decides whether the bottom bar stays for a paid order, whether a
     * new pay URL opens at once, and whether the product price fills mPrice.
     */
    public int postMode;

    /**
     * Opens the screen for a product with no order yet, in mode 20. Paying then creates the order
     * first.
     */
    public static void startWithProductId(Context context, int commodityId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID_EXTRA, commodityId);
        bundle.putInt("OrderPostMode", 20);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithOrderNo(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_EXTRA, orderNo);
        bundle.putInt("OrderPostMode", 19);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startWithOrderNo, and also passes adapter positions of installments to preselect.
     */
    public static void startWithStagList(Context context, String orderNo, ArrayList<Integer> list) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_EXTRA, orderNo);
        bundle.putInt("OrderPostMode", 19);
        bundle.putIntegerArrayList("stag", list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startWithOrderNo, and also passes the id of one installment to preselect.
     */
    public static void startWithStagId(Context context, String orderNo, int stagId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_EXTRA, orderNo);
        bundle.putInt("OrderPostMode", 19);
        bundle.putInt("stagId", stagId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initViews() {

    }

    /**
     * Reads every intent extra into fields before initListeners starts the first refresh, which
     * depends on them. Missing ints default to 0 for the product id and mode, and to -1 for the
     * installment id.
     */
    @Override
    public void initData() {
        super.initData();
        commodityId = getIntent().getIntExtra(PRODUCT_ID_EXTRA, 0);
        orderNo = getIntent().getStringExtra(ORDER_ID_EXTRA);
        stagList = getIntent().getIntegerArrayListExtra("stag");
        stagId = getIntent().getIntExtra("stagId", -1);
        postMode = getIntent().getIntExtra("OrderPostMode", 0);
    }

    @Override
    public void initListeners() {
        initPtrFrame();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        ivLeft.setOnClickListener(v -> finish());

        // Cancelling takes two steps: a popup anchored on tvRight, then a reason dialog. The
        // request is sent only if an order number exists, and the loading text stays until the
        // presenter answers.
        tvRight.setOnClickListener(v -> ShowDialogUtils.showCancelOrderPopup(OrderInfoActivity.this, tvRight, () -> {
            ShowDialogUtils.showCancelReasonDialog(OrderInfoActivity.this, reason -> {
                if (!TextUtils.isEmpty(orderNo)) {
                    showLoadingDialogWithText("正在为您取消订单");
                    presenter.cancelOrder(orderNo, reason);
                }
            });
        }));

        mOrderNumCopy.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(orderNo)) {
                CopyStringUtils.CopyString(OrderInfoActivity.this, orderNo);
                showToast("已为您复制到粘贴板");
            }
        });

        // Copies only when the loaded order has a pay number; otherwise the tap does nothing.
        mOrderPayNumCopy.setOnClickListener(v -> {
            if (orderInfo != null && orderInfo.getData() != null && !TextUtils.isEmpty(orderInfo.getData().getPayOrderNo())) {
                CopyStringUtils.CopyString(OrderInfoActivity.this, orderInfo.getData().getPayOrderNo());
                showToast("已为您复制到粘贴板");
            }
        });

        // Each guarded action runs only when DoubleClickUtils.isFastClick returns true. This one
        // asks the presenter for the QR code data, which comes back in showBackFlowInfo.
        mAddWechat.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                presenter.getBackFlowInfo(commodityId);
            }
        });

        // Opens MyOrderActivity with index 2 in its bundle.
        mLookPay.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);
                openActivityWithBundle(MyOrderActivity.class, bundle);
            }
        });

        // Paying has four paths. With no order number it creates an order, and showGenerateOrder
        // then stores the number and reloads. With an order number but no loaded info, it only
        // loads the info. With installments it sends the ids of the selected ones. Otherwise it
        // opens the stored pay URL.
        mPayNow.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                if (!TextUtils.isEmpty(orderNo)) {
                    if (orderInfo != null && orderInfo.getData() != null) {
                        if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                            List<Integer> stagIds = new ArrayList<>();
                            // selected positions count the header view, hence the - 1
                            for (int i = 0; i < stagingAdapter.getSelectedPositions().size(); i++) {
                                // Example: with the header at position 0, selected positions 1 and
                                // 3 map to list items 0 and 2, and those two ids are sent.
                                stagIds.add(
                                        stagingAdapter.getItem(stagingAdapter.getSelectedPositions().get(i) - 1).getId()
                                );
                            }
                            // If nothing is selected, no request is made and no message is shown.
                            if (ArrayListUtil.isNotEmpty(stagIds)) {
                                presenter.generateStagingOrder(
                                        orderNo,
                                        ProjectTypeUtil.getProjectType()
                                        , commodityId,
                                        stagIds
                                );
                            }
                        } else {
                            if (!TextUtils.isEmpty(orderInfo.getData().getPayUrl())) {
                                openPayUrl(orderInfo.getData().getPayUrl());
                            }
                        }
                    } else {
                        presenter.getOrderInfo(orderNo);
                    }
                } else {
                    presenter.generateOrder(commodityId, ProjectTypeUtil.getProjectType());
                    showLoadingDialogWithText("处理中");
                }
            }
        });
    }

    /**
     * payJumped is set before launching, so it stays true even when no app can handle the URL and
     * the exception is only logged.
     */
    public final void openPayUrl(String url) {
        try {
            payJumped = true;
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPtrFrame() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the scroll view is at its top, so scrolling up
                // inside the content doesn't trigger it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mNestedScroll, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Order info is preferred over product info. With neither id the spinner is
                // stopped at once, since no presenter answer would come to call refreshComplete.
                if (!TextUtils.isEmpty(orderNo)) {
                    presenter.getOrderInfo(orderNo);
                } else if (commodityId != 0) {
                    presenter.getProductInfo(commodityId);
                } else {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        // The first load runs as an automatic refresh 100 ms later, so the spinner shows. The
        // field is checked because the callback runs later.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * Sets the bottom area for an order status. -1 (no order yet) and 0 show the pay bar. 1 shows
     * the pay-add area and mLookPay, and hides mBottomStatus in mode 19. 2 and 3 hide all of it.
     * Other values leave the views as they were.
     */
    public final void updateBottomStatus(int status) {
        switch (status) {
            case -1:
            case 0:
                mBottomStatus.setVisibility(View.VISIBLE);
                mLookPay.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rlPayAdd.setVisibility(View.GONE);
                break;
            case 1:
                if (postMode == 19) {
                    mBottomStatus.setVisibility(View.GONE);
                } else {
                    mBottomStatus.setVisibility(View.VISIBLE);
                }
                mLookPay.setVisibility(View.VISIBLE);
                rlPayAdd.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mBottomStatus.setVisibility(View.GONE);
                rlPayAdd.setVisibility(View.GONE);
                mLookPay.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the order number and time block. Every branch except -1 reads orderInfo, so it must be
     * set first. Only status 1 sets payment time, pay number and channel, and -1 hides the block.
     */
    public final void updateOrderTime(int status) {
        switch (status) {
            case 0:
                rlOrderTime.setVisibility(View.VISIBLE);
                mConnect.setVisibility(View.GONE);
                mOrderCreateTime.setText(String.format("创建时间：%s", TimeUtil.longToString(orderInfo.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderNum.setText(String.format("订单编号：%s", orderNo));
                mOrderPayTime.setVisibility(View.GONE);
                mOrderBuyWay.setVisibility(View.GONE);
                mOrderPayNum.setVisibility(View.GONE);
                mOrderPayNumCopy.setVisibility(View.GONE);
                break;
            case 1:
                rlOrderTime.setVisibility(View.VISIBLE);
                mConnect.setVisibility(View.VISIBLE);
                mOrderCreateTime.setText(String.format("创建时间：%s", TimeUtil.longToString(orderInfo.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderPayTime.setText(String.format("支付时间：%s", TimeUtil.longToString(orderInfo.getData().getUpdateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderNum.setText(String.format("订单编号：%s", orderNo));
                mOrderPayNum.setText(String.format("支付单号：%s", orderInfo.getData().getPayOrderNo()));
                String buyWay = "1".contains(orderInfo.getData().getType()) ? "支付宝" : "微信支付";
                mOrderBuyWay.setText(String.format("支付渠道：%s", buyWay));
                mOrderPayTime.setVisibility(View.VISIBLE);
                mOrderPayNumCopy.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                rlOrderTime.setVisibility(View.VISIBLE);
                mConnect.setVisibility(View.GONE);
                mOrderCreateTime.setText(String.format("创建时间：%s", TimeUtil.longToString(orderInfo.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
                mOrderNum.setText(String.format("订单编号：%s", orderNo));
                mOrderPayTime.setVisibility(View.GONE);
                mOrderBuyWay.setVisibility(View.GONE);
                mOrderPayNum.setVisibility(View.GONE);
                mOrderPayNumCopy.setVisibility(View.GONE);
                break;
            case -1:
                rlOrderTime.setVisibility(View.GONE);
                mConnect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the coloured banner at the top for an order status. -1 hides it, and values outside -1
     * to 3 change nothing.
     */
    public final void updateStatusView(int status) {
        switch (status) {
            case 1:
                mOrderTop.setVisibility(View.VISIBLE);
                mImageOrderStatus.setImageResource(R.drawable.gmcg_icon_zfcg);
                mOrderTop.setBackgroundColor(Color.parseColor("#dbf2d6"));
                mOrderStatus.setText(getResources().getString(R.string.my_order_pay_success));
                mOrderStatus.setTextColor(Color.parseColor("#09bb07"));
                mStatusDesc.setTextColor(Color.parseColor("#09bb07"));
                mStatusDesc.setText(getResources().getString(R.string.my_order_pay_tips1));
                break;
            case -1:
                mOrderTop.setVisibility(View.GONE);
                break;
            case 0:
                // For installment orders the text names the first unpaid stage by its 1-based
                // place. Example: stage statuses 1, 0, 0 give stage 2 and its due date. If no
                // stage has status 0, the text is left unchanged.
                if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                    mOrderTop.setVisibility(View.VISIBLE);
                    mImageOrderStatus.setImageResource(R.drawable.dfk_icon_dengdai);
                    mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                    mOrderStatus.setText(getResources().getString(R.string.my_order_wait_pay_stag));
                    mOrderStatus.setTextColor(Color.parseColor("#ff7e00"));
                    mStatusDesc.setTextColor(Color.parseColor("#ff7e00"));
                    int i = 1;
                    for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean bean : orderInfo.getData().getPayInstallments()) {
                        if (bean.getStatus() == 0) {
                            mStatusDesc.setText(String.format("第%d阶段课程最后付款时间%s", i, bean.getDueDate()));
                            break;
                        }
                        i++;
                    }
                } else {
                    mOrderTop.setVisibility(View.VISIBLE);
                    mImageOrderStatus.setImageResource(R.drawable.dfk_icon_dengdai);
                    mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                    mOrderStatus.setText(getResources().getString(R.string.my_order_wait_pay));
                    mOrderStatus.setTextColor(Color.parseColor("#ff7e00"));
                    mStatusDesc.setTextColor(Color.parseColor("#ff7e00"));
                    // showOrderInfo sends message 22 right after this for status 0, and the
                    // countdown it starts rewrites this text.
                    mStatusDesc.setText(String.format(getResources().getString(R.string.my_order_wait_pay_time), TimeUtil.longToString(orderInfo.getData().getEndTime(), "hh小时mm分钟")));
                }
                break;
            case 2:
            case 3:
                mOrderTop.setVisibility(View.VISIBLE);
                mImageOrderStatus.setImageResource(R.drawable.ygb_icon_guanbi);
                mOrderTop.setBackgroundColor(Color.parseColor("#fff6e9"));
                mOrderStatus.setText(getResources().getString(R.string.my_order_pay_close));
                mOrderStatus.setTextColor(Color.parseColor("#ed373c"));
                mStatusDesc.setTextColor(Color.parseColor("#ed373c"));
                mStatusDesc.setText(getResources().getString(R.string.my_order_pay_cancel));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed so that none are handled after the screen is
        // destroyed.
        if (handler != null && handler.hasMessages(22)) {
            handler.removeMessages(22);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // message 22 refreshes the payment countdown once a minute
        if (msg.what == 22) {
            if (orderInfo == null || orderInfo.getData() == null) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Once the end time is reached, the method returns before posting again, so the
            // countdown stops and the last text stays.
            if (currentTime >= orderInfo.getData().getEndTime()) {
                return;
            }
            if (mStatusDesc != null) {
                // The remaining time is split into whole hours and minutes. 90 minutes left
                // gives 01小时30分钟.
                long time = orderInfo.getData().getEndTime() - System.currentTimeMillis();
                mStatusDesc.setText(String.format(getResources().getString(R.string.my_order_wait_pay_time), String.format("%02d小时%02d分钟", time / (60 * 60 * 1000), time / (60 * 1000) % 60)));
            }
            // Each tick posts the next one a minute later. showOrderInfo removes a pending tick
            // before starting, so repeated loads don't stack chains.
            handler.sendEmptyMessageDelayed(22, 60 * 1000);
        }
    }

    /**
     * Shows the cancel button only for status 0, and hides it there too once any installment has
     * status 1.
     */
    public final void updateRightButton(int orderStatus) {
        switch (orderStatus) {
            case -1:
            case 1:
            case 2:
            case 3:
                tvRight.setVisibility(View.GONE);
                break;
            case 0:
                if (ArrayListUtil.isNotEmpty(orderInfo.getData().getPayInstallments())) {
                    for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean bean : orderInfo.getData().getPayInstallments()) {
                        if (bean.getStatus() == 1) {
                            tvRight.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                tvRight.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused2 = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an existing order is fetched again, and the flag is cleared only then. A
        // product-only screen keeps the flag set until an order number exists.
        if (!TextUtils.isEmpty(orderNo) && paused2) {
            showLoadingDialogWithText("确认中");
            presenter.getOrderInfo(orderNo);
            paused2 = false;
        }
    }


    @Override
    public void onDataRefresh(BaseData bean) {
        // Does nothing before an order exists.
        if (!TextUtils.isEmpty(orderNo)) {
            presenter.getOrderInfo(orderNo);
        }
    }

    @Override
    public void showProductInfo(ProductInfoBean bean) {
        // Stops the spinner first, so it ends even when the response has no data.
        mPtrClassicFrameLayout.refreshComplete();
        if (bean != null && bean.getData() != null) {
            ImageLoader.getInstance().loadRoundImage(mCover, bean.getData().getImg(), DensityUtil.dip2px(OrderInfoActivity.this, 5f));
            mOrderType.setText(bean.getData().getProName());
            mOrderPrice.setText(String.format("￥%s", bean.getData().getPrice()));
            mOrderTag.setText(bean.getData().getCommodityDesc());
            mOrderTitle.setText(bean.getData().getCommodityName());
            // Only in mode 20 does the product price fill mPrice. Otherwise showOrderInfo sets it
            // from the order money or from the selected installments.
            if (postMode == 20) {
                mPrice.setText(String.format("￥%s", bean.getData().getPrice()));
            }
            mTips.setText(bean.getData().getMustKnow());
        }
        // With no order yet, the order-only sections are hidden and the bottom bar shows its -1
        // state.
        if (TextUtils.isEmpty(orderNo)) {
            updateBottomStatus(-1);
            updateStatusView(-1);
            rlOrderTime.setVisibility(View.GONE);
            rlStaging.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGenerateOrder(GenerateOrderBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // A returned pay URL is opened at once only in mode 19. In mode 20 the new order number is
        // stored and the order reloaded, and the user pays from the pay button with the loaded
        // URL.
        if (!TextUtils.isEmpty(bean.getData().getPayUrl())) {
            if (postMode == 19) {
                openPayUrl(bean.getData().getPayUrl());
            }
        }
        if (TextUtils.isEmpty(orderNo)) {
            if (bean.getData().getOrder() != null && !TextUtils.isEmpty(bean.getData().getOrder().getOrderNo())) {
                // orderNo is set before the fetch, so later taps and refreshes take the order
                // paths.
                orderNo = bean.getData().getOrder().getOrderNo();
                presenter.getOrderInfo(bean.getData().getOrder().getOrderNo());
            }
        }
    }

    @Override
    public void showOrderInfo(OrderInfoBean bean) {
        mPtrClassicFrameLayout.refreshComplete();
        if (bean == null || bean.getData() == null) {
            return;
        }
        // Stored before the update helpers run, since they read it.
        orderInfo = bean;
        updateStatusView(bean.getData().getStatus());
        updateBottomStatus(bean.getData().getStatus());
        updateRightButton(bean.getData().getStatus());
        updateOrderTime(bean.getData().getStatus());
        // Reached when the screen was opened by order number. The product id comes from the order,
        // and product info is loaded once.
        if (commodityId == 0) {
            commodityId = bean.getData().getCommodityId();
            presenter.getProductInfo(commodityId);
        }
        if (ArrayListUtil.isNotEmpty(bean.getData().getPayInstallments())) {
            rlStaging.setVisibility(View.VISIBLE);
            // Title and price depend on installments. With installments, the list and its sum set
            // mPrice; without them, mPrice shows the whole order money.
            tvTitle.setText(bean.getData().getStatus() == 0 ? getResources().getString(R.string.my_order_next_pay) : getResources().getString(R.string.my_order_info));
            showStaging(bean.getData().getPayInstallments());
        } else {
            mStagingInfo.setVisibility(View.GONE);
            rlStaging.setVisibility(View.GONE);
            tvTitle.setText(bean.getData().getStatus() == 0 ? getResources().getString(R.string.my_order_no_pay_1) : getResources().getString(R.string.my_order_info));
            mPrice.setText(String.format("￥%s", bean.getData().getMoney()));
        }
        if (bean.getData().getStatus() == 0) {
            // Any pending tick is removed before a new one is sent, so repeated refreshes don't
            // start extra countdown chains that each post again every minute.
            if (handler != null) {
                if (handler.hasMessages(22)) {
                    handler.removeMessages(22);
                }
                handler.sendEmptyMessage(22);
            }
            // The sign tip shows only after a jump to payment that came back with the order still
            // at status 0.
            if (payJumped) {
                showSignTipDialog();
                payJumped = false;
            }
        }
    }

    @Override
    public void showBackFlowInfo(BackFlowInfoBean backFlowInfoBean) {
        // The dialog's save action downloads the QR image. QrCodeSaveListener adds it to the
        // gallery and toasts the result.
        ShowDialogUtils.showQrCodeDialog(this, backFlowInfoBean.getData().getQrCode(), () -> DownloadUtil.downloadPicture(backFlowInfoBean.getData().getQrCode(), new QrCodeSaveListener(this), false));
    }

    /**
     * A new adapter is built on every order load, so selections made by hand are lost whenever the
     * order reloads.
     */
    public final void showStaging(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> stagingInfo) {
        mStagingInfo.setVisibility(View.VISIBLE);
        mStagingInfo.setLayoutManager(new LinearLayoutManager(OrderInfoActivity.this));
        stagingAdapter = new OrderStagingAdapter(stagingInfo);
        mStagingInfo.setAdapter(stagingAdapter);
        stagingAdapter.addHeaderView(createStagingHeader(stagingInfo));
        // Preselection from the intent applies only to the first build. The list is cleared, and
        // stagId set to -1, after use.
        if (ArrayListUtil.isNotEmpty(stagList)) {
            stagingAdapter.setSelectedPositions(stagList);
            stagList.clear();
        }
        // Finds the installment whose id matches and selects it by its place in the list.
        if (this.stagId > 0) {
            int i = 0;
            for (OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean bean : stagingInfo) {
                if (bean.getId() == this.stagId) {
                    stagingAdapter.selectItem(i);
                    this.stagId = -1;
                    break;
                }
                i++;
            }
        }
        // Each tap updates the selection and recomputes the total at once.
        stagingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            stagingAdapter.selectItem(position);
            mPrice.setText(String.format("￥%.2f", calculateSelectedPrice()));
        });
        mPrice.setText(String.format("￥%.2f", calculateSelectedPrice()));
    }

    /**
     * Builds the header with the whole order money and the sum of paid installments (status 1),
     * both shown in red. Example: paid prices "100" and "200" give 已付款￥300.00. A price that fails
     * to parse is logged and left out of the sum.
     */
    public final View createStagingHeader(List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> stagingInfo) {
        View head = View.inflate(OrderInfoActivity.this, R.layout.head_staging_list, null);
        TextView mHeadTitle = head.findViewById(R.id.mHeadTitle);
        double realMoney = 0;
        for (int i = 0; i < stagingInfo.size(); i++) {
            if (stagingInfo.get(i).getStatus() == 1) {
                try {
                    realMoney += Double.parseDouble(stagingInfo.get(i).getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reads orderInfo, which showOrderInfo sets before it calls showStaging.
        String text = String.format("完整版需￥%s (已付款￥%.2f)", orderInfo.getData().getMoney(), realMoney);
        mHeadTitle.setText(
                SpannableUtil.changeTextColor(
                        Color.parseColor("#dd2925"),
                        new CustomSpannableString(text),
                        String.format("￥%s", orderInfo.getData().getMoney()),
                        String.format("￥%.2f", realMoney))
        );
        return head;
    }

    /**
     * Sums the prices of the selected installments and caps the sum at the order money. Example:
     * selected positions 1 and 2 with prices "100" and "200.5" give 300.5, and with money "250" it
     * returns 250. With no adapter it returns 0.
     */
    public final double calculateSelectedPrice() {
        double totalPrice = 0;
        if (stagingAdapter == null || stagingAdapter.getData() == null) {
            return totalPrice;
        }
        for (int i = 0; i < stagingAdapter.getSelectedPositions().size(); i++) {
            totalPrice += Double.parseDouble(stagingAdapter.getItem(stagingAdapter.getSelectedPositions().get(i) - 1).getPrice());
        }
        double money = Double.parseDouble(orderInfo.getData().getMoney());
        return Math.min(totalPrice, money);
    }

    /**
     * Shows a centred wrap-content dialog; tapping its item_all view dismisses it.
     */
    public final void showSignTipDialog() {
        Dialog dialog = new Dialog(OrderInfoActivity.this, R.style.BaseDialogStyle);
        dialog.setContentView(View.inflate(OrderInfoActivity.this, R.layout.dialog_order_sign_tip, null));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        RelativeLayout rltAll = (RelativeLayout) dialog.findViewById(R.id.item_all);
        rltAll.setOnClickListener(view -> dialog.dismiss());
    }
}
