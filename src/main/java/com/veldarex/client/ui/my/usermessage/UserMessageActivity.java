package com.veldarex.client.ui.my.usermessage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;
import com.veldarex.client.common.MyApplication;
import com.veldarex.client.event.AddRedPointEvent;
import com.veldarex.client.module.community.CommunityDynamicNotifyBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.user.UserMessageCountBean;
import com.veldarex.client.module.user.UserMessageData;
import com.veldarex.client.ui.community.activity.CommunityQADetailActivity;
import com.veldarex.client.ui.community.activity.TopicDetailActivity;
import com.veldarex.client.ui.community.adapter.CommunityDynamicNotifyAdapter;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户消息列表（评论/点赞/系统消息）
 */
public class UserMessageActivity extends BaseActivity<UserMessagePresenter> implements UserMessageContract.View {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_comment)
    public ImageView ivComment;
    @BindView(R.id.iv_like)
    public ImageView ivLike;

    @BindView(R.id.tv_like_unread)
    public TextView tvLikeUnread;
    @BindView(R.id.tv_comment_unread)
    public TextView tvCommentUnread;
    @BindView(R.id.tv_like_num)
    public TextView tvLikeNum;
    @BindView(R.id.tv_comment_cl)
    public TextView tvCommentCl;
    @BindView(R.id.tv_sys_unread)
    public TextView tvSysUnread;
    @BindView(R.id.rv_dynamic_notify)
    public RecyclerView rv_dynamic_notify;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.tv_sys_num)
    public TextView tvSysNum;

    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.iv_sign_close)
    public ImageView ivSignClose;
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.tv_unread)
    public TextView tvUnread;

    public LoadMoreHelp loadMoreHelp;
    public CommunityDynamicNotifyAdapter notifyAdapter;
    public LoadingDialog loadingDialog10;
    public TextView headTextView;
    public SharedPreferences sharedPreferences;
    public int messageCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermessage;
    }

    @Override
    public void initListeners() {
        tvTitle.setText(R.string.community_msg_title);
        loadingDialog10 = createLoadingDialog();
        sharedPreferences = getSharedPreferences("dubbing_japan", MODE_PRIVATE);
        initSignBanner();
        initHeadView();
        loadMoreHelp = new LoadMoreHelp();
        initRecycler();
        initRefresh();
    }

    public final void initHeadView() {
        headTextView = new TextView(this);
        headTextView.setText(R.string.community_msg_bt);
        headTextView.setTextSize(12f);
        headTextView.setTextColor(Color.parseColor("#333333"));
        headTextView.setCompoundDrawablePadding(10);
        headContainer.addView(headTextView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headTextView.getLayoutParams();
        headTextView.setGravity(Gravity.CENTER);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.rightMargin = DensityUtil.dip2px(this, 18f);
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        headTextView.setLayoutParams(lp);
        headTextView.setOnClickListener(v -> {
            loadingDialog10.show();
            presenter.markIdsRead(new int[]{1, 2, 3});
        });
        headTextView.setVisibility(View.GONE);
    }

    public final void initSignBanner() {
        messageCount = sharedPreferences.getInt("messageCount", 0);
        if (messageCount < 3) {
            if (!NotificationManagerCompat.from(MyApplication.getInstance().getApplicationContext()).areNotificationsEnabled()) {
                rlSign.setVisibility(View.VISIBLE);
            } else {
                rlSign.setVisibility(View.GONE);
            }
        }
    }

    public final void requestData() {
        if (presenter != null)
            presenter.loadCommunityNotify(loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
    }

    @Override
    public void showMessages(UserMessageData data) {

    }

    @Override
    public void showCommunityNotifies(List<CommunityDynamicNotifyBean.DataBean> data) {
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }

        loadMoreHelp.onDataLoaded(
                data.size(),
                () -> {
                    notifyAdapter.setNewData(data);
                    return null;
                }, () -> {
                    notifyAdapter.addData(data);
                    return null;
                }
        );
        if (notifyAdapter.getData() != null && notifyAdapter.getData().size() > 0) {
            ivEmpty.setVisibility(View.GONE);
        } else {
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCommunityNotifyError(String msg) {
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelp.loadFail();
        if (loadMoreHelp.getPage() == 1) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showActionError(String msg) {

    }


    @Override
    public void onDubWorkLoaded(BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean> data) {

    }

    @Override
    public void showLoadError(String msg) {
    }

    @Override
    public void onIdsMarkedRead() {
        loadingDialog10.dismiss();
        presenter.loadMessageCount(1);
        EventBus.getDefault().post(new AddRedPointEvent(0));

    }

    public final void initRefresh() {
        getActivityContext();
        MyCustomHeader header = new MyCustomHeader(this);
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);

        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rv_dynamic_notify, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelp.refresh(() -> {
                    requestData();
                    return null;
                });

            }
        });

        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void initRecycler() {
        rv_dynamic_notify.setLayoutManager(new LinearLayoutManager(this));
        notifyAdapter = new CommunityDynamicNotifyAdapter(new ArrayList<>());
        rv_dynamic_notify.setAdapter(notifyAdapter);
        loadMoreHelp.bindLoadMore(rv_dynamic_notify, notifyAdapter, () -> {
            requestData();
            return null;
        });
        notifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityDynamicNotifyBean.DataBean dataBean = (CommunityDynamicNotifyBean.DataBean) adapter.getItem(position);
                if (dataBean == null) {
                    return;
                }
                if (dataBean.getType() == 0) {
                    //话题
                    UserMessageActivity.this.getActivityContext();
                    TopicDetailActivity.start(UserMessageActivity.this, dataBean.getId());
                } else if (dataBean.getType() == 1) {
                    if (dataBean.getStatus() == 1) {
                        //问答
                        UserMessageActivity.this.getActivityContext();
                        CommunityQADetailActivity.start(UserMessageActivity.this, dataBean.getId());
                    }
                }
            }
        });
    }

    @Override
    public UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }

    @Override
    public void showMessageCount(UserMessageCountBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        int sys = bean.getData().getSystem();
        if (!TextUtils.isEmpty(bean.getData().getSystemMessage())) {
            tvSysNum.setText(bean.getData().getSystemMessage());
        } else {
            tvSysNum.setText(R.string.community_msg_notify_empty);
        }
        if (sys == 0) {
            tvSysUnread.setVisibility(View.GONE);
        } else {
            tvSysUnread.setVisibility(View.VISIBLE);
            tvSysUnread.setText(String.valueOf(Math.min(sys, 99)));
        }
        int comment = bean.getData().getAllComment();//评论总数
        int commentUnread = bean.getData().getComment(); //未读评论数
        if (comment==0) {
            tvUnread.setText("暂无评论消息");
        }else{
            tvUnread.setText(comment+"条评论");
        }

        if (commentUnread == 0) {
            tvCommentUnread.setVisibility(View.GONE);
        } else {
            tvCommentUnread.setVisibility(View.VISIBLE);
            tvCommentUnread.setText(String.valueOf(Math.min(commentUnread, 99)));
        }
        int allLike = bean.getData().getAllLike();
        int like = bean.getData().getLike();
        if (allLike==0){
            tvLikeNum.setText("暂无点赞消息");
        }else{
            tvLikeNum.setText(allLike+"条点赞");
        }
        if (like == 0) {
            tvLikeUnread.setVisibility(View.GONE);
        } else {
            tvLikeUnread.setVisibility(View.VISIBLE);
            tvLikeUnread.setText(String.valueOf(Math.min(like, 99)));
        }
        if (commentUnread <= 0 && like <= 0) {
            headTextView.setVisibility(View.GONE);
        } else {
            headTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadMessageCount(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {

    }


    @OnClick({R.id.iv_left, R.id.ll_comment, R.id.ll_like, R.id.ll_sys, R.id.iv_sign_close, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_comment://评论
                presenter.markIdsRead(new int[]{1});
                UserMessageListActivity.start(this, 1);
                break;
            case R.id.ll_like: //点赞
                presenter.markIdsRead(new int[]{2});
                UserMessageListActivity.start(this, 2);
                break;
            case R.id.ll_sys://系统消息
                openActivity(SysNotifyActivity.class);
                break;
            case R.id.iv_sign_close:
                //关闭横幅并累计关闭次数
                messageCount++;
                sharedPreferences.edit().putInt("messageCount", messageCount).commit();
                rlSign.setVisibility(View.GONE);
                break;
            case R.id.tv_open: //一键打开通知
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
                startActivity(localIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReadSuccess(BaseData baseData) {

    }

    @Override
    public void onReadError(String msg) {

    }

    @Override
    public void onIdsMarkError(String msg) {
        loadingDialog10.dismiss();
        showToast(msg);
    }
}
