/*
 * Lists classroom lessons from the type-2 point map and opens DialogueStationActivity for a tapped
 * row. initListeners sets the title and binds an empty adapter to the RecyclerView. initViews then
 * requests the data. showPointMap keeps the map and puts its list into the adapter. The kept map
 * is what is passed to the station, together with type 2 and the tapped position.
 */
package com.veldarex.client.ui.dialogue.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.ui.dialogue.dialoguestation.DialogueStationActivity;

import java.util.ArrayList;

public class ClassRoomActivity extends BaseActivity<ClassRoomPresenter> implements ClassRoomConstract.View {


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
    @BindView(R.id.rl_class_room)
    public RecyclerView rlClassRoom;
    public ClassRoomAdapter adapter;
    public PointMapBean pointMapData;

    @Override
    public ClassRoomPresenter createPresenter() {
        return new ClassRoomPresenter(this);
    }

    @Override
    public void initViews() {
        this.presenter.loadPoints(2);
    }

    @Override
    public void initListeners() {
        tvTitle.setText("课堂目录");
        rlClassRoom.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty, so no row can be tapped before pointMapData is set.
        adapter = new ClassRoomAdapter(new ArrayList<>());
        rlClassRoom.setAdapter(adapter);

        // The adapter's child clicks come from rl_item_all, registered in
        // ClassRoomAdapter.convert. The position indexes the same list taken from
        // pointMapData.getData(), so it is valid as the station index.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", pointMapData);
                bundle.putInt("type", 2);
                bundle.putInt("index", position);
                openActivityWithBundle(DialogueStationActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showPointMap(PointMapBean pointMapData) {
        this.pointMapData = pointMapData;
        // Replaces the whole list on each load rather than appending.
        adapter.setNewData(pointMapData.getData());
    }
}
