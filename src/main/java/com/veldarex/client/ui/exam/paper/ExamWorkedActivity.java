/*
 * Shows completed-exam history as tabs, one ExamWorkedFragment per exam category. initViews asks
 * the presenter for the categories; when the list is non-empty, showExamTypes stores the response
 * and sizes categoryNames, then setupViewPager builds one page and one tab title per category and
 * gives both to the pager and the tab layout. The back arrow closes the screen, and the
 * worked-list and error callbacks have empty bodies here.
 */
package com.veldarex.client.ui.exam.paper;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamTypeBean;
import com.veldarex.client.module.exam.ExamWorkedList;

import java.util.ArrayList;
import java.util.List;

public class ExamWorkedActivity extends BaseActivity<ExamWorkedPresenter> implements ExamWorkedContract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.mTabLayout)
    public CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;

    /**
     * Category response last shown; setupViewPager returns early while it is null.
     */
    public ExamTypeBean examType;
    /**
     * Pager pages in category order; setupViewPager appends to this list.
     */
    public List<MvpBaseFragment> fragments = new ArrayList();
    /**
     * Tab titles, allocated in showExamTypes with one slot per category so that setupViewPager can
     * fill each index.
     */
    public String[] categoryNames;

    @Override
    public ExamWorkedPresenter createPresenter() {
        return new ExamWorkedPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_worked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.loadExamTypes();
    }

    @Override
    public void initListeners() {
        // Alternate app variant uses a dark header
        if (MajiaUtils.isMajiabao()) {
            ivLeft.setColorFilter(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            mTabLayout.setTextSelectColor(Color.WHITE);
            mTabLayout.setTextUnselectColor(Color.WHITE);
            mTabLayout.setIndicatorColor(Color.WHITE);
            StatusBarUtil.setMode(getActivity(), false, Color.BLACK);
        }
        ivLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void showWorkedList(ExamWorkedList workedList) {
    }

    @Override
    public void showExamTypes(ExamTypeBean examTypes) {
        // Only a non-empty category list builds tabs; any other response changes nothing.
        if (ArrayListUtil.isNotEmpty(examTypes.getData())) {
            // Allocated before setupViewPager, which writes index i for each category, e.g. three
            // categories use indices 0 to 2.
            categoryNames = new String[examTypes.getData().size()];
            examType = examTypes;
            setupViewPager();
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    public final void setupViewPager() {
        if (examType == null) {
            return;
        }
        for (int i = 0; i < examType.getData().size(); i++) {
            fragments.add(ExamWorkedFragment.newInstance(examType.getData().get(i).getExamCategory()));
            categoryNames[i] = examType.getData().get(i).getExamCategoryName();
        }
        // The limit equals the page count, so all pages stay alive and switching tabs does not
        // recreate fragments or reload their lists.
        mViewPager.setOffscreenPageLimit(examType.getData().size());
        // The cast holds because fragments is created as an ArrayList.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments));
        mViewPager.setPagingEnabled(true);
        // Titles are matched to pages by index, so categoryNames and fragments must be filled in
        // the same order.
        mTabLayout.setViewPager(mViewPager, categoryNames);
        // Marks the first tab as selected.
        mTabLayout.onPageSelected(0);
    }
}
