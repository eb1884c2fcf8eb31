/*
 * Shows three horizontal dubbing sections, each a row of content-type tags above a row of video
 * items. initData asks the presenter for play types, and onPlayTypesLoaded fills the tag rows from
 * the first three entries and requests videos for each section's first tag. onFailArmysLoaded then
 * routes each video list to the content row chosen by its section index 0, 1 or 2. Tapping a tag
 * reloads that section and moves its highlight, and tapping a video opens its detail screen.
 * initRecyclerViews must run before the presenter callbacks, since they write into the adapters it
 * creates.
 */
package com.veldarex.client1.ui.dub;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client.ui.dub.DubConstract;
import com.veldarex.client.ui.dub.DubPresenter;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubwishpool.DubWishPoolActivity;
import com.veldarex.client1.R;

import java.util.ArrayList;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Create a new instance of this fragment using the factory method {@link DubFragment#newInstance}.
 */
public class DubFragment extends BaseFragment<DubPresenter> implements DubConstract.View {

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_wish_pool)
    public TextView tvWishPool;
    @BindView(R.id.cl_all)
    public ConstraintLayout clAll;
    @BindView(R.id.mDubTitle1)
    public TextView mDubTitle1;
    @BindView(R.id.mAll1)
    public TextView mAll1;
    @BindView(R.id.mTagRecycle1)
    public RecyclerView mTagRecycle1;
    @BindView(R.id.mContentRecycle1)
    public RecyclerView mContentRecycle1;
    @BindView(R.id.mDubTitle2)
    public TextView mDubTitle2;
    @BindView(R.id.mAll2)
    public TextView mAll2;

    @BindView(R.id.mTagRecycle2)
    public RecyclerView mTagRecycle2;
    @BindView(R.id.mContentRecycle2)
    public RecyclerView mContentRecycle2;
    @BindView(R.id.mDubTitle3)
    public TextView mDubTitle3;
    @BindView(R.id.mAll3)
    public TextView mAll3;
    @BindView(R.id.mTagRecycle3)
    public RecyclerView mTagRecycle3;
    @BindView(R.id.mContentRecycle3)
    public RecyclerView mContentRecycle3;

    /**
     * The tag adapters for sections 0 to 2, created in initRecyclerViews and null until then.
     */
    public DubVideoTagAdapter tagAdapter1;
    public DubVideoTagAdapter tagAdapter2;
    public DubVideoTagAdapter tagAdapter3;

    /**
     * Receive video lists for section indexes 0, 1 and 2, in that order.
     */
    public DubVideoContentAdapter contentAdapter1;
    public DubVideoContentAdapter contentAdapter2;
    public DubVideoContentAdapter contentAdapter3;

    public DubFragment() {

    }

    public static DubFragment newInstance() {
        DubFragment fragment = new DubFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub;
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Starts the loading chain; the presenter delivers the result to onPlayTypesLoaded.
     */
    public final void loadData() {
        presenter.getPlayTypes();
    }

    /**
     * All six lists scroll horizontally. Every adapter starts empty and is filled later by
     * presenter callbacks.
     */
    public final void initRecyclerViews(){
        mTagRecycle1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTagRecycle2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTagRecycle3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mContentRecycle1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mContentRecycle2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mContentRecycle3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        tagAdapter1 = new DubVideoTagAdapter(new ArrayList<>());
        tagAdapter2 = new DubVideoTagAdapter(new ArrayList<>());
        tagAdapter3 = new DubVideoTagAdapter(new ArrayList<>());

        // A tap in section 0 loads that type's videos with section index 0, which
        // onFailArmysLoaded maps to contentAdapter1. The highlight moves even when the item is
        // null.
        tagAdapter1.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            DubPlayTypesBean.DataBean.VideoContentTypesBean item = (DubPlayTypesBean.DataBean.VideoContentTypesBean) adapter.getItem(position);
            if (item!=null){
                presenter.loadFailArmys(item.getId(),2,5,0);
            }
            tagAdapter1.setSelectedPosition(position);
        });

        // Same as section 0, but index 1 sends the result to contentAdapter2.
        tagAdapter2.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            DubPlayTypesBean.DataBean.VideoContentTypesBean item = (DubPlayTypesBean.DataBean.VideoContentTypesBean) adapter.getItem(position);
            if (item!=null){
                presenter.loadFailArmys(item.getId(),2,5,1);
            }
            tagAdapter2.setSelectedPosition(position);
        });

        // Index 2 sends the result to contentAdapter3.
        tagAdapter3.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            DubPlayTypesBean.DataBean.VideoContentTypesBean item = (DubPlayTypesBean.DataBean.VideoContentTypesBean) adapter.getItem(position);
            if (item!=null){
                presenter.loadFailArmys(item.getId(),2,5,2);
            }
            tagAdapter3.setSelectedPosition(position);
        });

        contentAdapter1 = new DubVideoContentAdapter(new ArrayList<>());
        contentAdapter2 = new DubVideoContentAdapter(new ArrayList<>());
        contentAdapter3 = new DubVideoContentAdapter(new ArrayList<>());
        // All three content rows share one listener, because the tapped item's id alone picks the
        // detail screen.
        contentAdapter1.setOnItemChildClickListener(onItemChildClickListener);
        contentAdapter2.setOnItemChildClickListener(onItemChildClickListener);
        contentAdapter3.setOnItemChildClickListener(onItemChildClickListener);

        mTagRecycle1.setAdapter(tagAdapter1);
        mTagRecycle2.setAdapter(tagAdapter2);
        mTagRecycle3.setAdapter(tagAdapter3);

        mContentRecycle1.setAdapter(contentAdapter1);
        mContentRecycle2.setAdapter(contentAdapter2);
        mContentRecycle3.setAdapter(contentAdapter3);

    }
    
    /**
     * Logs an analytics event, then opens the detail screen for the tapped item's id. Only clicks
     * on the child view registered in DubVideoContentAdapter.convert reach here.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        MobclickAgent.onEvent(getContext(), "material_module_click");
        DubFailarmysBean.DataBean item = (DubFailarmysBean.DataBean) adapter.getData().get(position);
        DubFailarmyDetailActivity.start(getActivity(),item.getId());
    };
    
    @Override
    public void initView(View view) {
        // In the isMajiabao case, the root gets a top margin equal to the status bar height. The
        // cast expects clAll's layout params to be FrameLayout.LayoutParams.
        if (MajiaUtils.isMajiabao()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clAll.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            clAll.setLayoutParams(layoutParams);
        }
        initRecyclerViews();
        // The wish pool opens only when checkLogin passes.
        tvWishPool.setOnClickListener(view1 -> {
            if (BaseApplication.checkLogin(getContext())){
                startActivity(new Intent(getContext(), DubWishPoolActivity.class));
            }
        });

    }

    @Override
    public void showWishPoolError(String error) {
        showToast(error);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public DubPresenter createPresenter() {
        return new DubPresenter(this);
    }

    /**
     * Only the first three data entries are shown; later entries advance i but match no case. For
     * each shown entry with at least one content type, its first type is loaded as the initial
     * content.
     */
    @Override
    public void onPlayTypesLoaded(DubPlayTypesBean bean) {
        int i = 0;
        for (DubPlayTypesBean.DataBean dataBean : bean.getData()) {
            switch (i) {
                case 0:
                    // setNewData replaces the tags but leaves selectedPosition unchanged. On the
                    // first load that value is 0, which matches the type requested next.
                    tagAdapter1.setNewData(dataBean.getVideoContentTypes());
                    // 加载内容
                    if (ArrayListUtil.isNotEmpty(dataBean.getVideoContentTypes()))
                    presenter.loadFailArmys(dataBean.getVideoContentTypes().get(0).getId(),2,5,i);
                    break;
                case 1:
                    tagAdapter2.setNewData(dataBean.getVideoContentTypes());
                    if (ArrayListUtil.isNotEmpty(dataBean.getVideoContentTypes()))
                    presenter.loadFailArmys(dataBean.getVideoContentTypes().get(0).getId(),2,5,i);
                    break;
                case 2:
                    tagAdapter3.setNewData(dataBean.getVideoContentTypes());
                    if (ArrayListUtil.isNotEmpty(dataBean.getVideoContentTypes()))
                    presenter.loadFailArmys(dataBean.getVideoContentTypes().get(0).getId(),2,5,i);

                    break;
            }
            i++;
        }

    }

    @Override
    public void onFailArmysLoaded(DubFailarmysBean bean,int i) {
        // A null or empty result is dropped, so the row keeps its previous videos. An index
        // outside 0 to 2 is ignored.
        if (bean != null && ArrayListUtil.isNotEmpty(bean.getData())) {
            switch (i){
                case 0:
                    contentAdapter1.setNewData(bean.getData());
                    break;
                case 1:
                    contentAdapter2.setNewData(bean.getData());
                    break;
                case 2:
                    contentAdapter3.setNewData(bean.getData());
                    break;
            }

        }
    }
}
