/*
 * Shows a map of dialogue regions, lets the user pick one, and opens DialogueStationActivity for
 * it. The loading dialog `ld` is created in initListeners and shown in initViews, so initListeners
 * must run first. CheckPointPresenter loads the map with type 1 and delivers it to showPointMap.
 * showPointMap stores the map, installs the tap callback and picks a default selection. Both the
 * start button and a second tap on a selected point open the station with the map, type 1 and the
 * region index, unless that region's total is zero.
 */
package com.veldarex.client.ui.dialogue.checkpoint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.ui.dialogue.dialoguestation.DialogueStationActivity;
import com.veldarex.client.utils.ShowDialogUtils;
import com.veldarex.client.widgets.checkpoint.CheckPointView;
import com.veldarex.client.widgets.checkpoint.CheckpointMapView;

public class CheckPointActivity extends BaseActivity<CheckPointPresenter> implements CheckPointConstract.View {


    @BindView(R.id.point_map)
    public CheckpointMapView pointMap;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.tv_start)
    public TextView tvStart;

    public LoadingDialog ld;
    public PointMapBean pointMapData;
    public CheckPointView selectedView;
    /**
     * 默认选择的索引, 是未通关的第一项
     */
    public int selectedIndex = -1;

    @Override
    public CheckPointPresenter createPresenter() {
        return new CheckPointPresenter(this);
    }

    @Override
    public void initViews() {
        // `ld` is only assigned in initListeners, so this line depends on that method having run
        // earlier.
        ld.show();
        this.presenter.loadPoints(1);
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());

        ld = createLoadingDialog();

        //全屏布局, 状态栏浅色模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_point;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // pointMapData is non-null only after a successful load, so a resume refreshes the map
        // (for example progress after returning from a station) only once a first map has arrived.
        if (pointMapData != null){
            presenter.loadPoints(1);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_start:
                if (selectedIndex != -1) {
                    // A region whose total is 0 has no content yet, so a tip is shown and nothing
                    // is opened.
                    if (pointMapData.getData().get(selectedIndex).getTotal() == 0){
                        ShowDialogUtils.showTips(getActivity(), "内容即将上线，敬请期待~");
                        return;
                    }
                    // The station screen gets the whole map plus the index, so it can resolve the
                    // region itself; type 1 marks the checkpoint map.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", pointMapData);
                    bundle.putInt("type", 1);
                    bundle.putInt("index", selectedIndex);
                    openActivityWithBundle(DialogueStationActivity.class, bundle);
                } else {
                    showToast("请先选择一个地区");
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ld.dismiss();
        showToast(msg);
    }

    @Override
    public void showPointMap(PointMapBean pointMapData) {
        ld.dismiss();
        this.pointMapData = pointMapData;
        // The first tap on an unselected point moves the selection to it. A tap on the point that
        // is already selected opens that region, applying the same zero-total check as the start
        // button.
        pointMap.setCallback(new CheckpointMapView.ClickItemCallback() {
            @Override
            public void onClickItem(CheckPointView pointView, int position) {
                if (!pointView.selected) {
                    // Example: with index 2 selected, tapping position 4 unselects the view at 2,
                    // then selects 4 and remembers it as selectedView.
                    if (selectedIndex != position) {
                        if (selectedView != null && selectedView.selected) {
                            selectedView.unselect();
                        }
                    }
                    selectedIndex = position;
                    pointView.select();
                    selectedView = pointView;
                } else {
                    if (pointMapData.getData().get(position).getTotal() == 0){
                        ShowDialogUtils.showTips(getActivity(), "内容即将上线，敬请期待~");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", pointMapData);
                    bundle.putInt("type", 1);
                    bundle.putInt("index", position);
                    openActivityWithBundle(DialogueStationActivity.class, bundle);
                }
            }
        });
        // The default is computed only while nothing is selected, so a reload after onResume keeps
        // the user's current choice. Example: done/total of 5/5, 3/8, 0/4 gives index 1. If every
        // region is finished or the list is empty, the index stays -1.
        if (selectedIndex == -1) {
            //获取默认选择的索引, 是未通关的第一项
            for (int i = 0; i < pointMapData.getData().size(); i++) {
                if (pointMapData.getData().get(i).getTotal() > pointMapData.getData().get(i).getDone()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        pointMap.setSelectIndex(selectedIndex);
        pointMap.setData(pointMapData.getData());
    }


}
