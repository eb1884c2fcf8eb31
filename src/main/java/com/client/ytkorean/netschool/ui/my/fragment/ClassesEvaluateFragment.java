/*
 * Shows the ratings of one course: a header with the teacher icon, project name, learner count and
 * two percentage figures, and below it a paged list of ratings. Pull-to-refresh and load-more both
 * go through LoadMoreHelp, which holds the page number and size and calls loadData. loadData asks
 * the presenter for the header info and for one page of ratings at once. The answers come back
 * through onInfoLoaded and onEvaluateLoaded, or through the two failure callbacks. Loading begins
 * with the automatic refresh that initPtr posts, not with initData.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.CourseEvaluateAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesEvaluateContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesEvaluatePresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 评价
 */
public class ClassesEvaluateFragment extends BaseFragment<ClassesEvaluatePresenter> implements ClassesEvaluateContract.View {

    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.iv_avatar)
    public RoundedImageView iv_avatar;
    @BindView(R.id.tv_domain)
    public TextView tv_domain;
    @BindView(R.id.tv_learn_count)
    public TextView tv_learn_count;
    @BindView(R.id.tv_course_praise)
    public TextView tv_course_praise;
    @BindView(R.id.tv_teaching_assistant)
    public TextView tv_teaching_assistant;

    @BindView(R.id.rv_evaluate)
    public RecyclerView rv_evaluate;

    public CourseEvaluateAdapter adapter;
    public LoadMoreHelp loadMoreHelper;
    
    /**
     * Stays -1 when the fragment was created without arguments.
     */
    public long courseId = -1;

    public static ClassesEvaluateFragment newInstance(long courseId) {
        Bundle args = new Bundle();
        args.putLong(ClassesCourseActivity.COURSE_ID_EXTRA, courseId);
        ClassesEvaluateFragment fragment = new ClassesEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_evaluate;
    }

    @Override
    public void initView(View rootView) {
        if ( getArguments()!= null) {
            courseId = getArguments().getLong(ClassesCourseActivity.COURSE_ID_EXTRA);
        }

        // Must exist before initRecyclerView and initPtr run, since both hand it callbacks.
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initPtr();
    }

    @Override
    public ClassesEvaluatePresenter createPresenter() {
        return new ClassesEvaluatePresenter(this);
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Sends two separate requests; the header and the list each finish on their own and may
        // arrive in either order.
        presenter.getEvaluateInfo(courseId);
        presenter.getEvaluateList(courseId, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
    }

    /**
     * 加载下拉刷新
     */
    public final void initPtr() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts a refresh only when the ratings list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_evaluate, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // LoadMoreHelp refresh is handed loadData as its callback, so the page it
                    // holds decides which page is fetched.
                    loadMoreHelper.refresh(() -> {
                        loadData();
                        return null;
                    });
                }

        });
        if (mPtrClassicFrameLayout != null) {
            // Refresh starts 100 ms after setup so the layout can be measured first; autoRefresh
            // then runs onRefreshBegin as a pull would.
            mPtrClassicFrameLayout.postDelayed(() -> {
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * 初始化控件
     */
    public final void initRecyclerView() {
        if (rv_evaluate == null) {
            return;
        }
        rv_evaluate.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CourseEvaluateAdapter(context, new ArrayList<>());
        rv_evaluate.setAdapter(adapter);

        // When the list is scrolled to its end, LoadMoreHelp calls loadData for the next page.
        loadMoreHelper.bindLoadMore(rv_evaluate, adapter, () -> {
            loadData();
            return null;
        });
    }

    /**
     * 自動刷新
     */
    public void autoRefresh() {
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onInfoLoaded(CourseEvaluateInfoBean courseEvaluateInfoBean) {
        if (courseEvaluateInfoBean == null || courseEvaluateInfoBean.getData() == null) {
            return;
        }

        if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getIcon())) {
            ImageLoader.getInstance().loadImage(iv_avatar, courseEvaluateInfoBean.getData().getIcon());
        } else {
            iv_avatar.setImageResource(R.drawable.default_headimg);
        }

        if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getProjectName())) {
            tv_domain.setText(courseEvaluateInfoBean.getData().getProjectName());
        } else {
            tv_domain.setText("");
        }

        // Counts of 10000 and above use the "w" unit, counts from 1000 to 9999 use the "k" unit,
        // and anything lower is printed as it is: 12000 goes to numFormatToWan, 3500 to
        // numFormatToThousand, 999 becomes "999".
        long data = courseEvaluateInfoBean.getData().getStudyNum();
        long wan = 10000L;
        long thousand = 1000L;
        String formatData;

        if (data >= wan) {
            formatData = FormatUtils.numFormatToWan(data, "w");
        } else if (data >= thousand) {
            formatData = FormatUtils.numFormatToThousand(data, "k");
        } else {
            formatData = String.valueOf(data);
        }
        tv_learn_count.setText(formatData);

        // The server value is shown with "%" added; a null or empty value is shown as "0%".
        if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getGoodReputatio())) {
            tv_course_praise.setText(courseEvaluateInfoBean.getData().getGoodReputatio().concat("%"));
        } else {
            tv_course_praise.setText("0%");
        }

        if (!TextUtils.isEmpty(courseEvaluateInfoBean.getData().getHotSale())) {
            tv_teaching_assistant.setText(courseEvaluateInfoBean.getData().getHotSale().concat("%"));
        } else {
            tv_teaching_assistant.setText("0%");
        }
    }

    @Override
    public void onInfoFail(String message) {
        showToast(message);
    }

    @Override
    public void onEvaluateLoaded(CourseEvaluateBean courseEvaluateBean) {
        // Only a first-page answer ends the pull-to-refresh header, since later pages come from
        // load-more.
        if (loadMoreHelper.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }

        // LoadMoreHelp gets the number of rows received and two callbacks, one replacing the list
        // and one appending to it, and picks which one runs.
        loadMoreHelper.onDataLoaded(courseEvaluateBean.getData().getDataList().size(), () -> {
            adapter.setNewData(courseEvaluateBean.getData().getDataList());
            return null;
        }, () -> {
            adapter.addData(courseEvaluateBean.getData().getDataList());
            return null;
        });

        // The list is hidden when it holds no rating after this update, for example when the first
        // page comes back empty.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            rv_evaluate.setVisibility(View.VISIBLE);
        } else {
            rv_evaluate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvaluateError(String message) {
        showToast(message);
        // Ends the refresh header and tells LoadMoreHelp the load failed.
        mPtrClassicFrameLayout.refreshComplete();
        loadMoreHelper.loadFail();
    }

    /**
     * Left empty because loading starts from the refresh posted in initPtr.
     */
    @Override
    public void initData() {

    }
}
