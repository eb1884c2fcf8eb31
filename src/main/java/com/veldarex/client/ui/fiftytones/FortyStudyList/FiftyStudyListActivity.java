/*
 * Shows a study list grouped under sticky headers. The presenter's loadStudyList is asked for data
 * when the views are initialised, and again on resume when the paused flag is set. The reply
 * arrives in showStudyList, which flattens several sections of the response into one list of
 * DoubleBean entries. Each entry is tagged with a section type code and its position within that
 * section, a closing entry is appended, and the list goes to FiftyStudyListAdapter. initListeners
 * builds the loading popup and the adapter that showStudyList and showError both use, so it has to
 * run before either reply arrives.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersDecoration;
import com.veldarex.client.R;
import com.veldarex.client.base.activity.BaseAudioActivity;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.FiftyTonesNewBean.DataBean.DoubleBean;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.TouchableRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FiftyStudyListActivity extends BaseAudioActivity<FiftyStudyListPresenter> implements FiftyStudyListConstract.View, ItemClickListener {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.head_all)
    public LinearLayout headAll;

    @BindView(R.id.rv_study_list)
    public TouchableRecyclerView rvStudyList;

    public FiftyStudyListAdapter adapter;
    /**
     * Reused across loads. showStudyList clears it before refilling, so a reload replaces the
     * previous entries instead of appending to them.
     */
    public List<DoubleBean> doubleBeans = new ArrayList<>();
    /**
     * Created in initListeners and dismissed by both showStudyList and showError.
     */
    public PopupWindow loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftystudylist;
    }

    @Override
    public FiftyStudyListPresenter createPresenter() {
        return new FiftyStudyListPresenter(this);
    }

    @Override
    public void initViews() {
        presenter.loadStudyList();
    }

    @Override
    public void initListeners() {
        rvStudyList.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("\u5b66\u4e60\u5217\u8868");
        loadingPopup = ShowPopWinowUtil.ShowLoadView(this, tvTitle);

        adapter = new FiftyStudyListAdapter(this, this);
        rvStudyList.setAdapter(adapter);

        // The decoration reads its header data from the adapter, so it is attached only after the
        // adapter exists.
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        rvStudyList.addItemDecoration(decoration);
        // When the adapter reports a full data-set change, the decoration's cached headers are
        // invalidated so they match the new entries. The other change notifications are not
        // overridden and do not trigger this.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyMediaPlayerUtil.clearPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is inherited. When it is set, the list is requested again and the flag is
        // cleared, so later resumes skip the request until it is set again.
        if (paused) {
            presenter.loadStudyList();
            paused = false;
        }
    }

    /**
     * FiftyStudyListActivity_ViewBinding wires both clicks. iv_left closes the screen, and bt_wx
     * calls WxConfigUtils.onBackFlow.
     */
    @OnClick({R.id.iv_left, R.id.bt_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_wx:
                WxConfigUtils.onBackFlow();
                break;
        }
    }

    //================== MVP View Methods ===================
    @Override
    public void showStudyList(FiftyTonesNewBean mFiftyTonesBean) {
        // The popup is dismissed first, even when the reply carries no data.
        loadingPopup.dismiss();
        doubleBeans.clear();
        // If the reply or its data is null, the list stays empty and no closing entry is added.
        // setData below still runs, with the emptied list.
        if (mFiftyTonesBean != null && mFiftyTonesBean.getData() != null) {
            if (mFiftyTonesBean.getData().getOne() != null) {
                // Sections are appended in a fixed order with type codes 1, 2, 4, 5, 6 and 7, and
                // the index restarts at 0 for each section. For example, two entries in getOne and
                // three in getDoubleX give types 1,1,2,2,2 with indices 0,1,0,1,2.
                for (int i = 0; i < mFiftyTonesBean.getData().getOne().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getOne().get(i);
                    // setType and setIndex change the beans taken from the response itself; no
                    // copies are made here.
                    doubleBean.setType(1);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            if (mFiftyTonesBean.getData().getDoubleX() != null) {
                for (int i = 0; i < mFiftyTonesBean.getData().getDoubleX().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getDoubleX().get(i);
                    doubleBean.setType(2);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            if (mFiftyTonesBean.getData().getConsonantLax() != null) {
                for (int i = 0; i < mFiftyTonesBean.getData().getConsonantLax().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getConsonantLax().get(i);
                    doubleBean.setType(4);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            if (mFiftyTonesBean.getData().getConsonantClose() != null) {
                for (int i = 0; i < mFiftyTonesBean.getData().getConsonantClose().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getConsonantClose().get(i);
                    doubleBean.setType(5);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            if (mFiftyTonesBean.getData().getConsonantAspirated() != null) {
                for (int i = 0; i < mFiftyTonesBean.getData().getConsonantAspirated().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getConsonantAspirated().get(i);
                    doubleBean.setType(6);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            if (mFiftyTonesBean.getData().getConsonantNasal() != null) {
                for (int i = 0; i < mFiftyTonesBean.getData().getConsonantNasal().size(); i++) {
                    DoubleBean doubleBean = mFiftyTonesBean.getData().getConsonantNasal().get(i);
                    doubleBean.setType(7);
                    doubleBean.setIndex(i);
                    doubleBeans.add(doubleBean);
                }
            }

            // closing entry of type 3 that carries the star count
            DoubleBean doubleBean = new DoubleBean();
            // This entry is added whenever data is non-null, even when every section list is null,
            // in which case the list holds only this entry. Its single item is built from a fixed
            // label.
            DoubleBean.ItemBean item = new DoubleBean.ItemBean("\u97e9\u8bed\u5927\u795e\u8fdb\u9636");
            // Arrays.asList gives a fixed-size list, so items cannot be added to or removed from
            // this entry's list.
            doubleBean.setItems(Arrays.asList(item));
            doubleBean.setType(3);
            doubleBean.setStar(mFiftyTonesBean.getData().getStar());
            doubleBeans.add(doubleBean);
        }
        // The same doubleBeans object is passed on every load.
        adapter.setData(doubleBeans);
    }

    @Override
    public void showError(String error) {
        loadingPopup.dismiss();
        // An error leaves the adapter's previous list as it was, since doubleBeans is cleared only
        // in showStudyList.
        showToast(error);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
