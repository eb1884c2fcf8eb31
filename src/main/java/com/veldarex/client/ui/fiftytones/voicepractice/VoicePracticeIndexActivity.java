/*
 * Lists the voice practice units and opens one of them when a row is tapped. initViews asks the
 * nested IndexPresenter for the list. On a success reply with data, the presenter calls showUnits,
 * which keeps the units and gives the adapter only their titles; otherwise it shows a toast. A
 * child click on a row marks the row selected. It then opens either the unit's word practice
 * (tv_practice) or the unit's study screen, passing the unit's title and id.
 */
package com.veldarex.client.ui.fiftytones.voicepractice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.VoicePracticeIndexBean;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordPracticeActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.adapter.NumIndexListAdapter;
import com.veldarex.client.ui.fiftytones.voicepractice.detail.VoicePracticeStudyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发音练习: the practice units, one row each (NumIndexListAdapter). A row is selected and opens
 * its unit; its 练习 opens the word practice of the unit's knowledge point.
 */
public class VoicePracticeIndexActivity extends BaseActivity<VoicePracticeIndexActivity.IndexPresenter> implements IBaseView {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_num_index)
    public RecyclerView rvNumIndex;

    public NumIndexListAdapter indexAdapter;
    /**
     * Kept in step with the adapter's titles by position: units[i] is the unit whose title is row
     * i, and the click handler relies on this.
     */
    public List<VoicePracticeIndexBean.DataBean> units = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_practice_index;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    public void initListeners() {
        tvTitle.setText("发音练习");
        rvNumIndex.setLayoutManager(new LinearLayoutManager(this));
        indexAdapter = new NumIndexListAdapter(new ArrayList<>());
        // Child clicks, not whole-row clicks, drive navigation; any child id other than
        // tv_practice opens the study screen.
        indexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            indexAdapter.setSelectedPosition(position);
            VoicePracticeIndexBean.DataBean unit = units.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", unit.getTitle());
            if (view.getId() == R.id.tv_practice) {
                // 练习 practises the unit's knowledge point
                bundle.putInt("knowId", unit.getId());
                openActivityWithBundle(FiftyWordPracticeActivity.class, bundle);
            } else {
                // the row opens the unit's reading
                bundle.putInt("id", unit.getId());
                openActivityWithBundle(VoicePracticeStudyActivity.class, bundle);
            }
        });
        rvNumIndex.setAdapter(indexAdapter);
    }

    @Override
    public void initViews() {
        presenter.loadUnits();
    }

    public void showUnits(List<VoicePracticeIndexBean.DataBean> data) {
        // The list is replaced rather than merged, so a reload drops any unit the server no longer
        // returns.
        units = data;
        List<String> titles = new ArrayList<>();
        for (VoicePracticeIndexBean.DataBean unit : data) {
            titles.add(unit.getTitle());
        }
        indexAdapter.setNewData(titles);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Typed on the activity itself rather than on a contract interface, so it calls showUnits and
     * showToast directly.
     */
    public static class IndexPresenter extends BasePresenter<VoicePracticeIndexActivity> {
        public IndexPresenter(VoicePracticeIndexActivity view) {
            super(view);
        }

        public void loadUnits() {
            addDisposable(VoicePracticeApiFactory.getPracticeList().subscribe(bean -> {
                if ("success".equals(bean.getMsg()) && bean.getData() != null) {
                    view.showUnits(bean.getData());
                } else {
                    view.showToast(bean.getMsg());
                }
            }, throwable -> view.showToast(throwable.getMessage())));
        }
    }
}
