/*
 * Shows one work's comments in a paged list with pull-to-refresh. Both pulling down and scrolling
 * to the end call loadComments, which asks the presenter for the page that loadMoreHelper
 * currently holds. The presenter answers through showComments or onCommentsError; these stop the
 * refresh indicator and let loadMoreHelper either replace or append the rows. A first refresh
 * starts automatically shortly after the view is set up.
 */
package com.veldarex.client.ui.dub.dubpreview.dubcomments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubCommentBean;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class DubCommentsFragment extends BaseFragment<DubCommentsPresenter> implements DubCommentsConstract.View{
    @BindView(R.id.rv_dub_comment)
    public RecyclerView rvDubComment;
    @BindView(R.id.ptr_frame_comment)
    public PtrClassicFrameLayout ptrFrameComment;


    public DubCommentsAdapter adapter;
    /**
     * Read only in checkCanDoRefresh; when it is null, whether a pull-down can start depends on
     * the list alone.
     */
    public StickyNestedScrollLayout nestedScrollLayout;
    public LoadMoreHelp loadMoreHelper;
    public int workId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_comments;
    }

    @Override
    public DubCommentsPresenter createPresenter() {
        return new DubCommentsPresenter(this);
    }

    @Override
    public void initView(View view) {
        // getArguments must be non-null; if the "workId" key is missing, getInt returns 0.
        workId=getArguments().getInt("workId");
        // Must be created before the two init calls, because both register callbacks that use it.
        loadMoreHelper=new LoadMoreHelp();
        initRecyclerView();
        initPtrFrame();
    }

    public final void initPtrFrame(){
        MyCustomHeader ptrClassicHeader=new MyCustomHeader(getContext());
        ptrFrameComment.setHeaderView(ptrClassicHeader);
        ptrFrameComment.addPtrUIHandler(ptrClassicHeader);
        ptrFrameComment.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreHelper.refresh(() -> {
                    loadComments();
                    return null;
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Example: if the list can be pulled down and nestedScrollLayout is at its top,
                // the result is true. If the list can be pulled down but nestedScrollLayout is
                // scrolled away from its top, the result is false.
                boolean isReady=PtrDefaultHandler.checkContentCanBePulledDown(frame,rvDubComment,header);
                if (nestedScrollLayout!=null){
                    if (nestedScrollLayout.isAtTop() && isReady){
                        isReady=true;
                    }else {
                        isReady=false;
                    }
                }
                return isReady;
            }
        });
        // The null check covers the case where unbind has already cleared ptrFrameComment before
        // this delayed callback runs.
        ptrFrameComment.postDelayed(() -> {
            if (ptrFrameComment != null) {
                ptrFrameComment.autoRefresh();
            }
        }, 100);
    }

    public final void initRecyclerView(){
        rvDubComment.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new DubCommentsAdapter(new ArrayList<>());
        rvDubComment.setAdapter(adapter);
        // The adapter shows this empty layout whenever it holds no rows.
        adapter.setEmptyView(View.inflate(getContext(),R.layout.layout_dub_comment_empty,null));
        loadMoreHelper.bindLoadMore(rvDubComment, adapter, () -> {
            loadComments();
            return null;
        });
    }

    public final void loadComments(){
        // Requests whatever page and page size loadMoreHelper holds at the moment of the call.
        presenter.loadComments(workId,loadMoreHelper.getPage(),loadMoreHelper.getPageSize());
    }

    @Override
    public void initData() {
    }

    @Override
    public void showComments(DubCommentBean data) {
        // Only a result for page 1 stops the pull indicator.
        if (loadMoreHelper.getPage()==1){
            ptrFrameComment.refreshComplete();
        }
        // The response's data list must be non-null. Its size and two callbacks go to
        // loadMoreHelper: one callback replaces the adapter's rows and the other appends to them.
        loadMoreHelper.onDataLoaded(data.getData().size(), () -> {
            adapter.setNewData(data.getData());
            return null;
        }, () -> {
            adapter.addData(data.getData());
            return null;
        });
    }

    @Override
    public void onCommentsError(String msg) {
        // Unlike showComments, a failure stops the pull indicator whatever page was requested.
        ptrFrameComment.refreshComplete();
        loadMoreHelper.loadFail();
    }
}
