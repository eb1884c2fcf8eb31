/*
 * Shows a paged list of the user's push messages of one kind, chosen by the int extra passed to
 * start. initListeners reads that extra, builds the adapter and the scroll listener, then calls
 * setupPtrFrame, which starts an automatic refresh that loads page 1 through UserMessagePresenter.
 * Results come back through showMessages or showLoadError. The page and noMoreData fields are the
 * state shared by refresh, load-more and those callbacks. Tapping a row opens the community
 * dynamic linked to it.
 */
package com.veldarex.client.ui.my.usermessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.veldarex.client.R;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.community.CommunityDynamicNotifyBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.module.user.UserMessageData;
import com.veldarex.client.ui.community.activity.CommunityDynamicDetailActivity;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.my.adapter.UserMessageAdapter;
import com.veldarex.client.widgets.LoadMoreRecyclerOnScrollListener;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserMessageListActivity extends BaseActivity<UserMessagePresenter> implements UserMessageContract.View, ItemClickListener {
    public UserMessageAdapter adapter;
    /**
     * The message whose dub work is being fetched. onItemClick sets it before calling
     * loadWorkById, so that onDubWorkLoaded can read its parent id and parent type.
     */
    public UserMessageData.DataBean currentMessage;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout ptrframe;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Created in initListeners. onDubWorkLoaded and showActionError both dismiss it, so it must
     * exist before any work request returns.
     */
    public LoadingDialog loadingDialog11 = null;
    /**
     * Next page to request, starting at 1. showMessages advances it after each page with non-null
     * data, and a refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Set when a response has null data; load-more sends no request until a refresh clears it.
     */
    public boolean noMoreData = false;
    /**
     * Message kind from the launch extra. It picks the title and is sent to the presenter as the
     * parentType argument.
     */
    public int type = 0;

    /**
     * Configures the pull-to-refresh frame and starts the first load. It is called at the end of
     * initListeners, after the adapter and the scroll listener are set.
     */
    public final void setupPtrFrame() {
        // Drag resistance, and the pull distance relative to header height that is needed to
        // trigger a refresh.
        this.ptrframe.setResistance(1.7f);
        this.ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        this.ptrframe.disableWhenHorizontalMove(true);
        MyCustomHeader myCustomHeader = new MyCustomHeader(this);
        // The custom header is both the visible header and a UI handler, so it receives the
        // frame's pull and refresh state changes.
        this.ptrframe.setHeaderView(myCustomHeader);
        this.ptrframe.addPtrUIHandler(myCustomHeader);
        this.ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // A refresh is allowed only when the message list is scrolled to its top. The list
                // is checked directly instead of the content view that is passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, UserMessageListActivity.this.rvMessage, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull to refresh reloads from the first page
                UserMessageListActivity.this.page = 1;
                // Reset so a list that had reached its end can page again. For example, a refresh
                // sends page 1 with size 20, showMessages then moves page to 2, and the next
                // load-more asks for page 2.
                UserMessageListActivity.this.noMoreData = false;
                ((UserMessagePresenter) UserMessageListActivity.this.presenter).loadMessages(20, UserMessageListActivity.this.page, 1, UserMessageListActivity.this.type);
            }
        });
        this.ptrframe.setLastUpdateTimeRelateObject(this);
        this.ptrframe.setDurationToClose(200);
        this.ptrframe.setDurationToCloseHeader(1000);
        // Refresh fires on release rather than as soon as the pull distance is reached. The header
        // stays visible until refreshComplete is called in showMessages or showLoadError.
        this.ptrframe.setPullToRefresh(false);
        this.ptrframe.setKeepHeaderWhenRefresh(true);
        // The refresh runs 100 ms later on the view's queue rather than inside initListeners. The
        // null check covers ptrframe being cleared by unbind before the delay ends.
        this.ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                PtrClassicFrameLayout ptrClassicFrameLayout = UserMessageListActivity.this.ptrframe;
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.autoRefresh();
                }
            }
        }, 100L);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler; any other id is ignored.
        if (view.getId() != R.id.iv_left) {
            return;
        }
        finish();
    }

    /**
     * Launches this screen with the message kind under the "type" extra. A value of 1 selects the
     * comment title, and any other value selects the other title.
     */
    public static void start(Context context, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        Intent intent = new Intent(context, UserMessageListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onDubWorkLoaded(BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean> baseDataT) {
        // The dialog is closed first on every result, even when there is no message to act on.
        this.loadingDialog11.dismiss();
        if (this.currentMessage == null) {
            return;
        }
        // Posted sticky, so EventBus retains the event for subscribers that register after it is
        // posted.
        EventBus.getDefault().postSticky(new DubWorkListDataEvent(this.currentMessage.getParentId(), this.currentMessage.getParentType(), true));
        openActivity(DubFailarmyWorkListActivity.class);
    }

    @Override
    public void showActionError(String str) {
        this.loadingDialog11.dismiss();
        showToast(str);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // Read before the title and the adapter are set up, because the title and every later load
        // depend on it. A missing extra gives 0.
        int intExtra = getIntent().getIntExtra("type", 0);
        this.type = intExtra;
        if (intExtra != 1) {
            this.tvTitle.setText(R.string.community_msg_zan);
        } else {
            this.tvTitle.setText(R.string.community_msg_comment_title);
        }
        this.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        UserMessageAdapter userMessageAdapter = new UserMessageAdapter(this);
        this.adapter = userMessageAdapter;
        // A row tap opens the community dynamic detail for that row. A row with no message or no
        // dynamic does nothing.
        userMessageAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                UserMessageData.DataBean message = UserMessageListActivity.this.adapter.getItem(i);
                if (message == null || message.getDynamic() == null) {
                    return;
                }
                CommunityDynamicDetailActivity.startDynamicDetail(UserMessageListActivity.this.getActivity(), message.getDynamic().getId());
            }
        });
        this.rvMessage.setAdapter(this.adapter);
        this.rvMessage.addOnScrollListener(new LoadMoreRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Once a page with null data has arrived, further scroll-to-end events send no
                // request. Otherwise the page sent is the one showMessages last advanced to.
                if (UserMessageListActivity.this.noMoreData) {
                    return;
                }
                ((UserMessagePresenter) UserMessageListActivity.this.presenter).loadMessages(20, UserMessageListActivity.this.page, 1, UserMessageListActivity.this.type);
            }
        });
        this.loadingDialog11 = createLoadingDialog();
        setupPtrFrame();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermessagelist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoadError(String str) {
        // Closes the refresh header on failure too. page and noMoreData are left unchanged, so the
        // next load-more requests the same page again.
        this.ptrframe.refreshComplete();
        showToast(str);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void showMessages(UserMessageData userMessageData) {
        this.ptrframe.refreshComplete();
        // A response with non-null data counts as a page even if its list is empty: it advances
        // page and leaves noMoreData false.
        if (userMessageData != null && userMessageData.getData() != null) {
            // The first page replaces the list, later pages are appended
            if (this.page == 1) {
                // 8 is View.GONE, so the empty image is hidden whenever page 1 has data.
                this.ivEmpty.setVisibility(8);
                this.adapter.setData(userMessageData.getData());
            } else {
                this.adapter.addAll((Collection<UserMessageData.DataBean>) userMessageData.getData());
            }
            // Advanced only after data arrives, so a failed request retries the same page.
            this.page++;
            return;
        }
        // Null data on page 1 means there are no messages at all, so the empty image is shown (0
        // is View.VISIBLE). On later pages the list simply stops paging.
        if (this.page == 1) {
            this.ivEmpty.setVisibility(0);
        }
        this.noMoreData = true;
    }

    @Override
    public void showMessageCount(UserMessageCountBean userMessageCountBean) {
    }

    @Override
    public void onReadSuccess(BaseData baseData) {
    }

    @Override
    public void onReadError(String str) {
    }

    @Override
    public void onIdsMarkedRead() {
    }

    @Override
    public void onIdsMarkError(String str) {
    }

    @Override
    public void showCommunityNotifies(List<CommunityDynamicNotifyBean.DataBean> list) {
    }

    @Override
    public void showCommunityNotifyError(String str) {
    }

    @Override
    public void onItemClick(View view, int i) {
        // Mark the message as read; type 1 messages also open the related dub work
        this.currentMessage = this.adapter.getItem(i);
        // The row's status is set to 1 locally and redrawn at once, before the server confirms
        // through markRead.
        this.adapter.getItem(i).setStatus(1);
        this.adapter.notifyItemChanged(i);
        ((UserMessagePresenter) this.presenter).markRead(this.currentMessage.getId());
        // Only type 1 messages fetch a dub work, by the message's parent id. The result arrives in
        // onDubWorkLoaded or showActionError, and both close the dialog shown here.
        if (this.currentMessage.getType() == 1) {
            this.loadingDialog11.show();
            ((UserMessagePresenter) this.presenter).loadWorkById(this.currentMessage.getParentId());
        }
    }

    /**
     * The presenter gets this activity as its view, so all of its callbacks land on the methods
     * above.
     */
    @Override
    public UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }
}
