/*
 * Shows a supervised-course tab card and opens SuperviseActivity when it is tapped. newInstance
 * stores an int id in the fragment arguments. initView resets the ExpandableViewHoldersUtil state
 * and attaches the same click action to two views. That action copies the stored id into a new
 * bundle for the activity. Course data reaches the tab only from outside, through
 * setSuperviseView, which forwards it to ClassTabView.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.ui.base.DConstract;
import com.client.ytkorean.module_experience.ui.base.DPresenter;
import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.client.ytkorean.module_experience.widgets.ClassTabView;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

public class SuperviseFragment extends BaseFragment<DPresenter> implements DConstract.View {
    @BindView(R2.id.ctab)
    public ClassTabView ctab;

    @BindView(R2.id.rl_tab)
    public LinearLayout rlTab;

    @BindView(R2.id.rl_cover)
    public FrameLayout rlCover;

    /**
     * The click handlers read the id back from these arguments under the key "id", so this
     * fragment is meant to be created through this method.
     */
    public static SuperviseFragment newInstance(int id){
        Bundle args = new Bundle();
        args.putInt("id", id);
        SuperviseFragment fragment = new SuperviseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervise;
    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    public void setSuperviseView(ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean superviseViewsBean){
        // ctab is null until the views are bound. Data passed in before that point is dropped, not
        // stored for later.
        if(ctab!=null){
            ctab.setData(superviseViewsBean);
        }
    }

    @Override
    public void initView(View view) {
        //恢复默认的展开折叠状态
        ExpandableViewHoldersUtil recyclerUtil = ExpandableViewHoldersUtil.getInstance();
        // Order here: reset, then collapse with setExpanded(false), then clear. This makes the tab
        // start collapsed rather than keep an expanded state held by the util instance.
        recyclerUtil.reset();
        recyclerUtil.setExpanded(false);
        ExpandableViewHoldersUtil.getInstance().clear();

        // Both the tab row and the cover log the same event label and open SuperviseActivity with
        // the same id. A tap on either therefore behaves the same.
        rlTab.setOnClickListener(view1 -> {
            trackEventWithLabel("Classroom_Home_tag_index", "督学课");
            Bundle bundle = new Bundle();
            bundle.putInt("id", getArguments().getInt("id"));
            openActivity(SuperviseActivity.class, bundle);
        });
        rlCover.setOnClickListener(view1 -> {
            trackEventWithLabel("Classroom_Home_tag_index", "督学课");
            Bundle bundle = new Bundle();
            bundle.putInt("id", getArguments().getInt("id"));
            openActivity(SuperviseActivity.class, bundle);
        });
    }

    @Override
    public void loadData() {

    }

}
