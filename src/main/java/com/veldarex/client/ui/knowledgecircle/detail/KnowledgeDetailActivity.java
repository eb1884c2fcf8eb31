/*
 * Runs the knowledge group detail screen. It reads the group from the launching intent, shows its
 * comments under a header row through KnowDetailCommentAdapter, and pages the comments from the
 * presenter 20 at a time. commentCursor holds the paging state: 0 means first page, which gets a
 * blank placeholder at index 0 for the header, and after each successful load it holds the last
 * received comment's id. Refresh resets the cursor and clears the list, and posting from the
 * bottom popup inserts the returned comment just below the header.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.CopyStringUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.knowledgecircle.KnowCommentBackData;
import com.veldarex.client.module.knowledgecircle.KnowCommentListData;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;

import java.util.Collection;

public class KnowledgeDetailActivity extends BaseActivity<KnowledgeDetailPresenter> implements KnowledgeDetailConstract.View,ItemClickListener, OnRefreshListener, LoadMoreHandler {
    @BindView(R.id.tv_headback) public TextView tvHeadback;
    @BindView(R.id.iv_left) public ImageView ivLeft;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.iv_right) public ImageView ivRight;
    @BindView(R.id.head_all) public LinearLayout headAll;
    @BindView(R.id.rv_comment_list) public OptimumRecyclerView rvCommentList;
    public KnowledgeCircleData.DataBean.DataGroupsBean dataGroup;
    public KnowDetailCommentAdapter commentAdapter;
    /**
     * Overwritten with the group's id in initListeners before the first request.
     */
    public int groupId=3;
    /**
     * Start position sent with each page request. Only onRefresh resets it to 0.
     */
    public int commentCursor=0;
    
    @Override
    public KnowledgeDetailPresenter createPresenter() {
        return new KnowledgeDetailPresenter(this);
    }

    @Override
    public void initListeners() {
        // The intent must carry extras with a "data" group. Otherwise getExtras() or getTitle()
        // fails before any view is set up.
        dataGroup=(KnowledgeCircleData.DataBean.DataGroupsBean) getIntent().getExtras().getSerializable("data");
        getIntent().getExtras().getString("miniprogramPath");
        getIntent().getExtras().getString("weChatId");
        tvTitle.setText(dataGroup.getTitle());
        groupId=dataGroup.getId();
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        rvCommentList.getRecyclerView().setNestedScrollingEnabled(false);
        commentAdapter=new KnowDetailCommentAdapter(this,this);
        rvCommentList.setAdapter(commentAdapter);
        // The group reaches the adapter before the first load adds items, so the header never
        // binds with a null group.
        commentAdapter.setDataGroup(dataGroup);
        rvCommentList.getLoadMoreContainer().setAutoLoadMore(true);
        // Auto load-more calls onLoadMore, which requests the next page with whatever cursor the
        // previous page left.
        rvCommentList.setNumberBeforeMoreIsCalled(1);
        rvCommentList.setLoadMoreHandler(this);
        rvCommentList.setRefreshListener(this);
        loadComments();
    }

    public final void loadComments(){
        // Asks for 20 comments from commentCursor on. The answer arrives in onCommentListLoaded or
        // onCommentListFailed, and the page-size check there relies on this 20.
        presenter.getCommentList(groupId,commentCursor,20);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledgedetail;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Header buttons arrive here by view id. Each plain and suffixed pair does the same thing,
        // so either variant chosen by the header's visibility rules works.
        switch (view.getId()){
            case R.id.tv_post_teacher:
            case R.id.tv_post_teacher1:
                // Records a Umeng analytics event before the action.
                MobclickAgent.onEvent(this,"know_circle_consultation");
                WxConfigUtils.onBackFlow("counselor");
                break;
            case R.id.tv_copy_link:
            case R.id.tv_copy_link1:
                MobclickAgent.onEvent(this,"know_circle_copy_url");
                // Passes the group's fileUrl and a fixed message to CopyStringUtils.
                CopyStringUtils.CopyString(this,dataGroup.getFileUrl(),"已复制链接，使用浏览器粘贴链接下载\n如有问题可点击“立即领取”");
                break;
            case R.id.tv_post_comment:
                // -1 means a new comment rather than a reply, so the popup hides the reply-to
                // name.
                showReplyPopup(-1,view);
                break;
            default:
                break;
        }
    }
    
    /**
     * A pos other than -1 only labels the popup with that comment's author. The text is still sent
     * as a group comment through submitComment.
     */
    public final void showReplyPopup(int pos,View view){
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_input_reply1, null);
        EditText replyInput = (EditText) layout.findViewById(R.id.et_message);
        replyInput.setTextIsSelectable(true);
        TextView okReply = (TextView) layout.findViewById(R.id.tv_confirm);
        ImageView close = (ImageView) layout.findViewById(R.id.reply_close);
        TextView replyName = (TextView)layout.findViewById(R.id.reply_name);
        if (pos != -1) {
            replyName.setVisibility(View.VISIBLE);
            replyName.setText("回复："+commentAdapter.getItem(pos).getUserNickName());
        } else {
            replyName.setVisibility(View.GONE);
        }

        final String history="";
        if (!TextUtils.isEmpty(history)) {
            replyInput.setText("");
            replyInput.setSelection(0);
        }

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the popup is full width
        // and as tall as its content, and it is shown at the bottom of the anchor view's window.
        PopupWindow popupWindow = new PopupWindow(layout, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        // Asks for the keyboard to show and resizes the window so the input stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        okReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply=replyInput.getText().toString();
                // Empty or whitespace-only text is not submitted, but the popup closes in both
                // cases.
                if (!TextUtils.isEmpty(reply.trim())){
                    submitComment(reply,groupId);
                }
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        replyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager m = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling means a tap while the keyboard is showing can hide it again.
                m.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        replyInput.setFocusable(true);
        replyInput.setFocusableInTouchMode(true);
        // Focus is requested after the popup is shown so typing goes straight into the field.
        replyInput.requestFocus();
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadComments();
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // With the cursor back at 0, onCommentListLoaded treats the result as a first page and
        // inserts the header placeholder again.
        commentCursor=0;
        commentAdapter.clear();
        loadComments();
    }

    @Override
    public void onCommentListLoaded(KnowCommentListData data) {
        // Only a msg of exactly "success" with a non-null list counts as data. Any other non-null
        // response shows its msg as a toast, and a null response is ignored.
        if(data!=null&&"success".equals(data.getMsg())&&data.getData()!=null){
            if(commentCursor==0){
                // an empty item at index 0 becomes the header row
                KnowCommentListData.DataBean dataBean=new KnowCommentListData.DataBean();
                data.getData().add(0,dataBean);
                commentAdapter.addAll(data.getData());
            }else {
                commentAdapter.addAll((Collection) data.getData());
            }
            // The last received item's id becomes the start of the next request. On a first page
            // with no comments, that item is the placeholder.
            commentCursor=data.getData().get(data.getData().size()-1).getId();
            // Load-more stays enabled only when the adapter's item count, header row excluded, is
            // a positive multiple of 20.
            if (commentAdapter != null && commentAdapter.getDataList() != null && commentAdapter.getDataList().size() > 1 && (commentAdapter.getDataList().size() - 1) % 20 == 0) {
                if (rvCommentList != null) {
                    // Example: a first page of 20 comments gives 21 items, and (21-1) % 20 is 0,
                    // so more can load. A page of 13 gives 14 items and stops paging.
                    rvCommentList.loadMoreFinish(false, true);
                }
            } else {
                if (rvCommentList != null) {
                    rvCommentList.loadMoreFinish(false, false);
                }
            }
        }else if (data != null) {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onCommentListFailed(String s) {
        // Load-more stays enabled after a failure, so the next scroll retries with the unchanged
        // cursor.
        showToast(s);
        if (rvCommentList != null) {
            rvCommentList.loadMoreFinish(false, true);
        }
    }

    public final void submitComment(String content,int groupId) {
        presenter.addComment(content,groupId);
    }

    @Override
    public void onCommentAdded(KnowCommentBackData data) {
        if(data!=null&&data.getData()!=null&&"success".equals(data.getMsg())){
            // Index 1 puts the new comment directly below the header placeholder at 0.
            // commentCursor is left unchanged.
            commentAdapter.add(data.getData(),1);
        }else if (data != null) {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onCommentAddFailed(String s) {

    }
}
