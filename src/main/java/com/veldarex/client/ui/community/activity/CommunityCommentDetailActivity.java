package com.veldarex.client.ui.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityCommentBean;
import com.veldarex.client.ui.community.adapter.CommunityCommentDetailAdapter;
import com.veldarex.client.ui.community.contract.CommunityCommentDetailContract;
import com.veldarex.client.ui.community.presenter.CommunityCommentDetailPresenter;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页面
 */
public class CommunityCommentDetailActivity extends BaseActivity<CommunityCommentDetailPresenter>
        implements CommunityCommentDetailContract.View {

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.iv_avatar)
    public RoundedImageView iv_avatar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.iv_zan)
    public LikeButton iv_zan;
    @BindView(R.id.tv_zan_count)
    public TextView tv_zan_count;


    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.et)
    public EditText et;

    public LoadMoreHelp loadMoreHelper;
    public CommunityCommentDetailAdapter adapter;
    public CommunityCommentBean comment;
    @BindView(R.id.vip_iv)
    public ImageView vip_iv;
    @BindView(R.id.bt_by_time_or_zan)
    public TextView bt_by_time_or_zan;

    /**
     * 1 and 2 are the two orders sent to getReplyList; bt_by_time_or_zan switches between them.
     */
    public int sortType = 1;
    public String replyToUserId;
    public String dynamicUserId;
    public int parentReplyId;
    public int position;
    public String commentId;
    public int moreType;
    public Dialog moreDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_comment_details;
    }

    @Override
    public CommunityCommentDetailPresenter createPresenter() {
        return new CommunityCommentDetailPresenter(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        super.initData();
        comment = (CommunityCommentBean) getIntent().getSerializableExtra("comment");
        dynamicUserId = getIntent().getStringExtra("dynamicUserId");
        // finish() does not stop the rest of setup. Later code checks comment for null before
        // reading it.
        if (comment == null) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setMode(this, true, Color.parseColor("#fafbfb"));
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initRefresh();
        if (comment != null) {
            ImageLoader.getInstance().loadImage(iv_avatar, comment.getUserIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
            if (!TextUtils.isEmpty(comment.getUserName())) {
                tv_name.setText(comment.getUserName());
            } else {
                tv_name.setText("");
            }
            if (comment.getIsMembers() == 1) {
                vip_iv.setVisibility(View.VISIBLE);
                tv_name.setTextColor(Color.parseColor("#F5A228"));
            } else {
                vip_iv.setVisibility(View.GONE);
                tv_name.setTextColor(Color.parseColor("#000000"));
            }
            tv_time.setText(TimeUtil.friendlyTime(comment.getTime()));
            refreshZanView();
            if (!TextUtils.isEmpty(comment.getContent())) {
                tv_content.setText(comment.getContent());
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setText("");
                tv_content.setVisibility(View.GONE);
            }
        }

        // Both directions send the same likeComment request. The local flag and count change at
        // once, without waiting for the response.
        iv_zan.setOnLikeListener(new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                if (comment == null) {
                    return;
                }
                if (presenter != null) {
                    presenter.likeComment(comment.getId());
                }
                comment.setIsZan(0);
                comment.setZanCount(comment.getZanCount() - 1);
                // A count of zero or less shows the plain like label instead of a number.
                if (comment.getZanCount() <= 0) {
                    tv_zan_count.setText(R.string.community_comment_details_zan);
                } else {
                    tv_zan_count.setText(StringUtils.getSimpleCount(comment.getZanCount()));
                }
            }

            @Override
            public void liked(LikeButton likeButton) {
                if (comment == null) {
                    return;
                }
                if (presenter != null) {
                    presenter.likeComment(comment.getId());
                }
                comment.setIsZan(1);
                comment.setZanCount(comment.getZanCount() + 1);
                tv_zan_count.setText(StringUtils.getSimpleCount(comment.getZanCount()));
            }
        });
    }

    /**
     * Reverses the local like toggle: isZan flips and the count moves one the other way, e.g.
     * liked with 5 becomes not liked with 4. The view is then redrawn to match.
     */
    @Override
    public void finishLoading() {
        if (comment.isZan()) {
            comment.setIsZan(0);
            comment.setZanCount(comment.getZanCount() - 1);
        } else {
            comment.setIsZan(1);
            comment.setZanCount(comment.getZanCount() + 1);
        }
        refreshZanView();
    }

    /**
     * 发表回复
     */
    public final void sendReply() {
        // Empty input only shows a toast. The login check comes after it, so blank text never
        // opens the login flow.
        if (TextUtils.isEmpty(et.getText())) {
            showToast(getString(R.string.community_dynamic_details_toast_1));
            return;
        }
        if (!BaseApplication.checkLogin(getActivity())) return;
        if (presenter != null) {
            // With no reply target the text answers the comment itself. Otherwise it goes to the
            // chosen reply, identified by parentReplyId.
            if (TextUtils.isEmpty(replyToUserId)) {
                presenter.replyComment(comment.getId(), et.getText().toString());
            } else {
                presenter.replyToReply(comment.getId(), parentReplyId, replyToUserId, et.getText().toString());
            }
        }
    }

    /**
     * 获取回复列表
     */
    public final void requestComments() {
        if (presenter != null) {
            presenter.getReplyList(comment.getId(), sortType, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
        }
    }

    /**
     * 初始化下拉刷新控件
     */
    public final void initRefresh() {
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pull-down is tested against rv rather than the passed content view, so refresh
                // starts only when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rv, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The paging state is reset before the request, so a pull-down always reloads from
                // the first page.
                loadMoreHelper.refresh(() -> {
                    requestComments();
                    return null;
                });
            }
        });
        // The first load goes through autoRefresh, which runs onRefreshBegin and shows the header
        // animation. The view is checked again because the callback runs 100 ms later.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) mPtrClassicFrameLayout.autoRefresh();
        }, 100);
    }

    public final void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityCommentDetailAdapter(new ArrayList<>(), R.layout.item_community_comment_detail);
        adapter.setLikeListener(new CommunityCommentDetailAdapter.OnCommunityLikeListener() {
            @Override
            public void onLikeChanged(CommentReplyBean likeModeSup, int position) {
                if (presenter != null) {
                    presenter.likeReply(likeModeSup.getId(), position);
                }
            }
        });
        rv.setAdapter(adapter);
        // Called by the helper when the list needs the next page; it reads the page from
        // loadMoreHelper.
        loadMoreHelper.bind(rv, adapter, () -> {
            requestComments();
            return null;
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommentReplyBean commentReplyBean = (CommentReplyBean) baseQuickAdapter.getItem(position);
                if (commentReplyBean == null) {
                    return;
                }
                String userName = "";
                if (!TextUtils.isEmpty(commentReplyBean.getUserName())) {
                    userName = commentReplyBean.getUserName();
                }
                // If the reply has no userId, replyToUserId keeps its previous value. The hint
                // then uses the userId only when the name is empty.
                if (!TextUtils.isEmpty(commentReplyBean.getUserId())) {
                    if (TextUtils.isEmpty(userName)) userName = commentReplyBean.getUserId();
                    replyToUserId = commentReplyBean.getUserId();
                }
                if (!TextUtils.isEmpty(userName)) {
                    et.setHint(getString(R.string.community_dynamic_details_hint_3, userName));
                }
                KeyboardUtils.showInput(CommunityCommentDetailActivity.this, et);
                // parentReplyId is only read by sendReply when replyToUserId is non-empty.
                parentReplyId = commentReplyBean.getId();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommentReplyBean commentReplyBean = (CommentReplyBean) baseQuickAdapter.getItem(position);
                if (commentReplyBean == null) {
                    return;
                }
                // Stored so the delete confirmed in showMoreDialog can tell the presenter which
                // adapter row to remove.
                CommunityCommentDetailActivity.this.position = position;
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        PersonalHomepageActivity.startHomepage(CommunityCommentDetailActivity.this, commentReplyBean.getUserId());
                        break;
                    case R.id.bt_more:
                        // commentId and moreType must be set before showMoreDialog, because its
                        // click handlers read these fields. moreType 4 is passed to the report
                        // screen.
                        commentId = commentReplyBean.getId() + "";
                        moreType = 4;
                        // Delete is offered when the signed-in user owns the dynamic or wrote this
                        // reply. Otherwise report is offered.
                        showMoreDialog(!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(dynamicUserId) || !TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(commentReplyBean.getUserId()) || !TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(commentReplyBean.getUserId()));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.bt_answer, R.id.bt_by_time_or_zan, R.id.rl_top, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (comment != null && !TextUtils.isEmpty(comment.getUserId())) {
                    PersonalHomepageActivity.startHomepage(this, comment.getUserId());
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_top:
                // Clearing replyToUserId makes the next send a direct reply to the comment instead
                // of to a reply.
                et.setHint(getString(R.string.community_dynamic_details_hint));
                replyToUserId = "";
                break;
            case R.id.bt_by_time_or_zan:
                // sortType switches between 1 and 2, and the list is reloaded from the first page
                // in the new order.
                if (sortType == 1) {
                    sortType = 2;
                    bt_by_time_or_zan.setText(R.string.community_dynamic_details_bt_2);
                } else {
                    sortType = 1;
                    bt_by_time_or_zan.setText(R.string.community_dynamic_details_bt_3);
                }
                mPtrClassicFrameLayout.postDelayed(() -> {
                    if (mPtrClassicFrameLayout != null) mPtrClassicFrameLayout.autoRefresh();
                }, 100);
                break;
            case R.id.bt_answer:
                sendReply();
                break;
        }
    }

    public final void refreshZanView() {
        if (comment == null) {
            return;
        }
        iv_zan.setLiked(comment.isZan());
        if (comment.getZanCount() <= 0) {
            tv_zan_count.setText(R.string.community_comment_details_zan);
        } else {
            tv_zan_count.setText(StringUtils.getSimpleCount(comment.getZanCount()));
        }
    }

    @Override
    public void showEmptyMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoadError(String message) {
        showToast(message);
    }

    @Override
    public void showReplySuccess(String message) {
        showToast(message);
    }

    @Override
    public void showLikeResult(String msg) {
        showToast(msg);
    }

    /**
     * Ends a failed load: stops the pull-down indicator and tells the helper the page failed. It
     * shows the empty view only when the first page failed.
     */
    @Override
    public void showCollectResult(String msg) {
        showToast(msg);
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.onLoadFailed();
        if (loadMoreHelper.getPage() == 1) {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReportResult(String msg) {
        showToast(msg);
    }

    /**
     * The comment travels as a Serializable extra under "comment". initData closes the screen if
     * it is missing.
     */
    public static void start(Context context, CommunityCommentBean commentBean, String dynamicUserId) {
        Intent intent = new Intent(context, CommunityCommentDetailActivity.class);
        intent.putExtra("comment", commentBean);
        intent.putExtra("dynamicUserId", dynamicUserId);
        context.startActivity(intent);
    }

    @Override
    public void showReplies(List<CommentReplyBean> replies) {
        // Page 1 loads come from pull-down refresh, so only they need the header closed.
        if (loadMoreHelper.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // The helper picks the callback from the page and result size: the first replaces the
        // list, the second appends.
        loadMoreHelper.handleData(replies.size(), () -> {
            adapter.setNewData(replies);
            return null;
        }, () -> {
            adapter.addData(replies);
            return null;
        });
        // The empty view follows the adapter's total contents, not just this page, so an empty
        // later page keeps existing rows visible.
        if (adapter.getData().size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeReply(CommentReplyBean reply) {
        if (reply == null) {
            return;
        }
        LogUtil.d(pageName, "replyDetailsCommentSuccess:" + reply.toString());
        et.setText("");
        KeyboardUtils.hideKeyboard(getActivity());
        adapter.getData().add(0, reply);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addReply(CommentReplyBean reply) {
        if (reply == null) {
            return;
        }
        LogUtil.d(pageName, "replyDetailsReplySuccess:" + reply.toString());
        et.setText("");
        KeyboardUtils.hideKeyboard(getActivity());
        adapter.getData().add(0, reply);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentCount(int count) {
        showToast("刪除成功");
        adapter.remove(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setReplyCount(int count) {

    }

    /**
     * A new dialog is built each time, and any earlier one is dismissed first, so the click
     * handlers always capture the current commentId and position.
     */
    public final void showMoreDialog(boolean isSelf) {
        if (moreDialog != null) {
            if (moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
            moreDialog = null;
        }
        moreDialog = new Dialog(getActivity());
        View contentView = View.inflate(getActivity(), R.layout.layout_community_more, null);
        ImageView iv_icon = contentView.findViewById(R.id.iv_icon);
        TextView tv_tx = contentView.findViewById(R.id.tv_tx);
        if (isSelf) {
            iv_icon.setImageResource(R.drawable.icon_del);
            tv_tx.setText(R.string.delete);
            contentView.findViewById(R.id.bt_report).setOnClickListener(v -> {
                ShowPopWinowUtil.showAlrtPopup(getActivity(), iv_avatar, "是否删除该回复？", "取消", "确定", () -> {
                    if (presenter != null) {
                        // commentId was built from an int id plus "", so parsing it back gives the
                        // same id.
                        presenter.deleteReply(Integer.parseInt(commentId), position);
                    }
                });
                moreDialog.dismiss();
            });
        } else {
            iv_icon.setImageResource(R.drawable.icon_jb26);
            tv_tx.setText(R.string.community_report_title);
            contentView.findViewById(R.id.bt_report).setOnClickListener(v -> {
                CommunityReportActivity.launch(getActivity(), moreType, commentId);
                moreDialog.dismiss();
            });
        }
        contentView.findViewById(R.id.btn_role_select_cancel).setOnClickListener(v -> {
            moreDialog.dismiss();
        });
        moreDialog.setContentView(contentView);
        Window window = moreDialog.getWindow();
        // Without a window the dialog is never shown.
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Docks the dialog at the bottom at full width. The null background and zero padding let
        // the layout reach the screen edges.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        moreDialog.show();
    }

}
