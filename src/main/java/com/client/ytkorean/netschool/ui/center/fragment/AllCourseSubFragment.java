/*
 * Shows three course sections for one course type: learn, interest and open courses. The tab index
 * decides which section sits in which of three fixed slots. A pull-to-refresh, started
 * automatically once, fires three presenter requests. Each result callback fills its own adapter
 * and shows or hides the slot container that initRecyclerViews gave that section, so the slot
 * mapping in the setup switch and in the three callbacks must stay in step. tabIndex and
 * courseType are read from the arguments before any views are wired.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseInterestAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseLearnAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.AllCourseOpenAdapter;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseSubContract;
import com.client.ytkorean.netschool.ui.center.presenter.AllCourseSubPresenter;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class AllCourseSubFragment extends BaseFragment<AllCourseSubPresenter> implements AllCourseSubContract.View {

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.rv_course_all_1)
    RecyclerView rv_course_all_1;
    @BindView(R.id.rv_course_all_2)
    RecyclerView rv_course_all_2;
    @BindView(R.id.rv_course_all_3)
    RecyclerView rv_course_all_3;
    @BindView(R.id.rl_course_all_1)
    RelativeLayout rl_course_all_1;
    @BindView(R.id.rl_course_all_2)
    RelativeLayout rl_course_all_2;
    @BindView(R.id.rl_course_all_3)
    RelativeLayout rl_course_all_3;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    private AllCourseLearnAdapter learnAdapter;
    private AllCourseInterestAdapter interestAdapter;
    private AllCourseOpenAdapter openAdapter;

    /**
     * Bundle key for the course type, built from this class's name; it is stored beside
     * AllCourseActivity.EXTRA_FROM in the same arguments.
     */
    private static final String TYPE_KEY = "type_" + AllCourseSubFragment.class.getName();

    /**
     * Sets the slot order: 0 puts learn first, 1 puts interest first, 2 puts open first. Any other
     * value skips every switch below, so no list gets an adapter and no section's visibility
     * changes.
     */
    private int tabIndex = 0;
    /**
     * Passed unchanged to all three presenter loads.
     */
    private int courseType;

    /**
     * Both values go into the fragment arguments, so the platform gives them back when it
     * recreates the fragment.
     */
    public static AllCourseSubFragment newInstance(int type, int from) {
        Bundle args = new Bundle();
        args.putInt(AllCourseActivity.EXTRA_FROM, from);
        args.putInt(TYPE_KEY, type);
        AllCourseSubFragment fragment = new AllCourseSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_course_sub;
    }

    @Override
    public AllCourseSubPresenter createPresenter() {
        return new AllCourseSubPresenter(this);
    }

    @Override
    public void initView(View view) {
        // With no arguments both fields keep 0, which selects the learn-first order.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(AllCourseActivity.EXTRA_FROM);
            courseType = getArguments().getInt(TYPE_KEY);
        }

        // Must run after the arguments are read, because the slot switch depends on tabIndex. The
        // refresh frame is set up last because its auto refresh fills these adapters.
        initRecyclerViews();
        initPtrFrame();
    }

    public void lazyLoad() {

    }

    /**
     * Single-column grid, used only by the open-course list.
     */
    private GridLayoutManager gridLayoutManager;

    private void initRecyclerViews() {
        learnAdapter = new AllCourseLearnAdapter(context, new ArrayList<>());
        learnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is skipped when the adapter returns no item for the position.
                AllCourseLearnBean.DataBean bean = ((AllCourseLearnBean.DataBean) adapter.getItem(position));
                if (bean == null) return;
                ClassesCourseActivity.launch(getActivity(), bean.getId(), bean.getLeessonId());
            }
        });

        interestAdapter = new AllCourseInterestAdapter(context, new ArrayList<>());
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCourseInterestBean.DataBean bean = ((AllCourseInterestBean.DataBean) adapter.getItem(position));
                if (bean == null) return;
                ClassesCourseActivity.launch(getActivity(), bean.getId(), bean.getLeessonId());
            }
        });

        //开放课
        openAdapter = new AllCourseOpenAdapter(context, new ArrayList<>());

        // A RecyclerView needs its own LayoutManager instance, so each section gets its own. Learn
        // uses the custom linear manager, interest a 2-column grid and open a 1-column grid,
        // whichever slot each section lands in.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        // the selected tab decides the order of the three sections
        switch (tabIndex) {
            // Example for tab 1: slot 1 holds interest on the 2-column grid, slot 2 holds learn,
            // and slot 3 holds open. The show callbacks below mirror this mapping when they toggle
            // rl_course_all_1 to rl_course_all_3.
            case 0:
                rv_course_all_1.setAdapter(learnAdapter);
                rv_course_all_1.setLayoutManager(customLinearLayoutManager);
                tv_1.setText(R.string.course_all_learn);
                rv_course_all_2.setAdapter(interestAdapter);
                rv_course_all_2.setLayoutManager(gridLayoutManager1);
                tv_2.setText(R.string.course_all_interest);
                rv_course_all_3.setAdapter(openAdapter);
                rv_course_all_3.setLayoutManager(gridLayoutManager);
                tv_3.setText(R.string.course_all_open);

                break;
            case 1:
                rv_course_all_1.setAdapter(interestAdapter);
                rv_course_all_1.setLayoutManager(gridLayoutManager1);
                tv_1.setText(R.string.course_all_interest);
                rv_course_all_2.setAdapter(learnAdapter);
                rv_course_all_2.setLayoutManager(customLinearLayoutManager);
                tv_2.setText(R.string.course_all_learn);
                rv_course_all_3.setAdapter(openAdapter);
                rv_course_all_3.setLayoutManager(gridLayoutManager);
                tv_3.setText(R.string.course_all_open);

                break;
            case 2:
                rv_course_all_1.setAdapter(openAdapter);
                rv_course_all_1.setLayoutManager(gridLayoutManager);
                tv_1.setText(R.string.course_all_open);
                rv_course_all_2.setAdapter(interestAdapter);
                rv_course_all_2.setLayoutManager(gridLayoutManager1);
                tv_2.setText(R.string.course_all_interest);
                rv_course_all_3.setAdapter(learnAdapter);
                rv_course_all_3.setLayoutManager(customLinearLayoutManager);
                tv_3.setText(R.string.course_all_learn);

                break;
            default:
                break;
        }
    }

    private void initPtrFrame() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks sv_root rather than the content view, so a pull starts a refresh only
                // when the outer scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv_root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCourses();
            }
        });
        // Starts the first load without user action 100 ms later. The null check covers the case
        // where the view was unbound first, since unbinding nulls this field.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null)
                mPtrClassicFrameLayout.autoRefresh();
        }, 100);
    }

    /**
     * Fires three independent requests. Each answer comes back through its own show or failure
     * callback.
     */
    private void loadCourses() {
        presenter.loadLearnCourses(courseType);
        presenter.loadInterestCourses(courseType);
        presenter.loadOpenCourses(courseType);
    }

    @Override
    public void showLearnCourses(AllCourseLearnBean bean) {
        // The section is hidden when the bean, its list or the list's items are missing. In that
        // case setNewData is skipped, so the adapter keeps its previous rows while hidden.
        int visibility = (bean == null || bean.getData() == null || bean.getData().size() <= 0) ? View.GONE : View.VISIBLE;
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            learnAdapter.setNewData(bean.getData());
        }
        // Learn sits in slot 1 for tab 0, slot 2 for tab 1 and slot 3 for tab 2, as set in
        // initRecyclerViews.
        switch (tabIndex) {
            case 0:
                rl_course_all_1.setVisibility(visibility);
                break;
            case 1:
                rl_course_all_2.setVisibility(visibility);
                break;
            case 2:
                rl_course_all_3.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    @Override
    public void showInterestCourses(AllCourseInterestBean bean) {
        int visibility = (bean == null || bean.getData() == null || bean.getData().size() <= 0) ? View.GONE : View.VISIBLE;
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            interestAdapter.setNewData(bean.getData());
        }
        // Interest sits in slot 2 for tabs 0 and 2 and in slot 1 for tab 1.
        switch (tabIndex) {
            case 0:
                rl_course_all_2.setVisibility(visibility);
                break;
            case 1:
                rl_course_all_1.setVisibility(visibility);
                break;
            case 2:
                rl_course_all_2.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    @Override
    public void showOpenCourses(AllCourseOpenBean bean) {
        // Stops any playing video before the open-course rows may be replaced.
        Jzvd.releaseAllVideos();
        // The refresh indicator ends when open courses arrive; the learn and interest callbacks
        // never end it.
        mPtrClassicFrameLayout.refreshComplete();
        int visibility = (bean == null || bean.getData() == null || bean.getData().size() <= 0) ? View.GONE : View.VISIBLE;
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            openAdapter.setNewData(bean.getData());
        }
        // Tabs 0 and 1 fall through to slot 3 for open courses; tab 2 puts them in slot 1.
        switch (tabIndex) {
            case 0:
            case 1:
                rl_course_all_3.setVisibility(visibility);
                break;
            case 2:
                rl_course_all_1.setVisibility(visibility);
                break;

            default:
                break;
        }
    }

    @Override
    public void showFailure(String msg) {
        // Only shows a toast; the refresh indicator is left as it is.
        showToast(msg);
    }

    @Override
    public void showRefreshFailure(String msg) {
        mPtrClassicFrameLayout.refreshComplete();
        showToast(msg);
    }

    @Override
    public void showLoadFailure(String msg) {
        // Only shows a toast; the refresh indicator is left as it is.
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all videos when the fragment pauses and clears the shared static playing flag so
        // it does not stay true.
        Jzvd.releaseAllVideos();
        MyJzvdStd.isPlaying = false;
    }
}
