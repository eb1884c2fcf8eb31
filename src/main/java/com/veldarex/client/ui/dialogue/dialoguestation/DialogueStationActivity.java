/*
 * Shows the sections of one chapter and lets the user step between chapters. The chapter list
 * arrives as a serialized PointMapBean in the intent, and pathIndex picks the current entry. Each
 * chapter switch, and every onResume, asks the presenter for that chapter's sections. The
 * presenter answers through showStations, which recounts finished sections, writes done and total
 * back into the chapter entry, sets blocked and refills the adapter. The back, previous and next
 * buttons and three EventBus events (ClearanceEvent, GoNextEvent, NextSceneEvent) all move
 * pathIndex or open DialogueListActivity for a section.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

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

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.event.ClearanceEvent;
import com.veldarex.client.event.GoNextEvent;
import com.veldarex.client.event.NextSceneEvent;
import com.veldarex.client.module.dialogue.PointMapBean;
import com.veldarex.client.module.dialogue.StationListBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogueStationActivity extends BaseActivity<DialogueStationPresenter> implements DialogueStationConstract.View {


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
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.iv_last)
    public ImageView ivLast;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_menu)
    public LinearLayout rlMenu;
    @BindView(R.id.tv_study_cl)
    public TextView tvStudyCl;
    @BindView(R.id.tv_study_num)
    public TextView tvStudyNum;
    @BindView(R.id.tv_study_total)
    public TextView tvStudyTotal;
    @BindView(R.id.rv_station)
    public RecyclerView rvStation;
    @BindView(R.id.tv_adress)
    public TextView tvAdress;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.rl_top)
    public LinearLayout rlTop;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;

    /**
     * Last list delivered to showStations, read by the next-button completion check; it stays null
     * until the first load succeeds.
     */
    public StationListBean stationList;

    /**
     * Taken from the "type" intent extra. Value 1 picks the type2 background and any other value
     * the type1 one. Value 2 keeps blocked true in showStations and suppresses the clearance
     * dialog.
     */
    public int type = 1;
    public StationListAdapter stationAdapter;
    /**
     * Chapter list from the "data" extra. showStations and clearanceNext overwrite the done and
     * total of its entries in place.
     */
    public PointMapBean pointMap;
    /**
     * Index of the shown chapter in pointMap.getData(), from the "index" extra with default 0;
     * every navigation path checks bounds before changing it.
     */
    public int pathIndex;
    /**
     * When true, the next button advances without checking that every section is complete.
     */
    public boolean blocked = false;
    /**
     * Adapter position of the section last opened; it is reset to 0 on each chapter change and
     * read by clearanceNext.
     */
    public int selectedStation = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue_station;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Counts the selected section as newly finished, unless the user is logged out or the section
     * was already complete. When that fills the chapter, it stores the count and may unlock the
     * next chapter. Example: total 5, done 4 gives 5 >= 5, so done becomes 5. If the next
     * chapter's total is not 0 and type is not 2, blocked is set and the dialog shows. With done 2
     * the increment is not stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearanceNext(ClearanceEvent message) {
        if (BaseApplication.isLogin() && pointMap.getData() != null && stationAdapter.getData() != null) {
            // The last chapter has no pathIndex + 1 entry to unlock.
            if (pathIndex != pointMap.getData().size() - 1) {
                // Keeps a section that was finished earlier from being counted again.
                if (stationAdapter.getItem(selectedStation).isComplete()) {
                    return;
                }
                int done = pointMap.getData().get(pathIndex).getDone() + 1;
                if (done >= pointMap.getData().get(pathIndex).getTotal()) {
                    pointMap.getData().get(pathIndex).setDone(done);
                    if (pointMap.getData().get(pathIndex + 1).getTotal() != 0 && type != 2) {
                        blocked = true;
                        ShowDialogUtils.showClearanceDialog(getActivity(), pointMap.getData().get(pathIndex + 1));
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * All setup happens here, and onResume dereferences pointMap and stationAdapter, so it relies
     * on this having run first.
     */
    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        type = getIntent().getIntExtra("type", 1);
        pathIndex = getIntent().getIntExtra("index", 0);
        if(type==1){
            rlTop.setBackgroundResource(R.drawable.bg_dialogue_station_type2);
        }else{
            rlTop.setBackgroundResource(R.drawable.bg_dialogue_station_type1);
        }
        // getExtras() must carry a PointMapBean under "data", or the following lines fail on null.
        pointMap = (PointMapBean) getIntent().getExtras().getSerializable("data");
        // Starts empty; showStations fills it when the presenter answers.
        stationAdapter = new StationListAdapter(new ArrayList<>());
        ImageLoader.getInstance().loadImage(ivPic, pointMap.getData().get(pathIndex).getImg());
        rvStation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStation.setAdapter(stationAdapter);
        presenter.loadStations(pointMap.getData().get(pathIndex).getId());
        // Highlights the tapped row, remembers it for clearanceNext, and opens the dialogue list
        // with the section id and its completion flag.
        stationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            stationAdapter.setSelectedPosition(position);
            selectedStation = position;
            Bundle bundle = new Bundle();
            bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, stationAdapter.getItem(position).getId());
            bundle.putBoolean("complete", stationAdapter.getItem(position).isComplete());
            openActivityWithBundle(DialogueListActivity.class, bundle);
        });
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered. It looks up
     * sceneId among the current rows and opens the row after it. Example: ids [11, 12, 13] with
     * sceneId 12 give index 1, so section 13 opens and selectedStation becomes 2. A match on the
     * last row only shows a toast, and an unknown id does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void findNextSection(NextSceneEvent event) {
        List<StationListBean.DataBean> sections = stationAdapter.getData();
        int index = getSectionIndex(event.getSceneId(), sections);
        StationListBean.DataBean nextSection = null;
        if (index != -1) {
            if (index + 1 < sections.size()) {
                nextSection = sections.get(index + 1);
            } else {
                showToast("\u5df2\u662f\u6700\u540e\u4e00\u9996");
            }
        }
        if (nextSection != null) {
            stationAdapter.setSelectedPosition(index + 1);
            selectedStation = index + 1;
            Bundle bundle = new Bundle();
            bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, nextSection.getId());
            bundle.putBoolean("complete", nextSection.isComplete());
            openActivityWithBundle(DialogueListActivity.class, bundle);
        }
    }

    /**
     * Linear search returning the first position whose id matches, or -1 for an empty list or no
     * match.
     */
    private int getSectionIndex(int sectionId, List<StationListBean.DataBean> sections) {
        if (sections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                if (sectionId == sections.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Advances one chapter with no completion or empty-chapter check, unlike goNextPath; on the
     * last chapter it only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goNext(GoNextEvent message) {
        if (pathIndex < pointMap.getData().size() - 1) {
            pathIndex++;
            selectedStation = 0;
            presenter.loadStations(pointMap.getData().get(pathIndex).getId());
        } else {
            showToast("\u5df2\u7ecf\u5230\u5934\u4e86");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reloads so completion changes made in the dialogue list screen show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (stationAdapter.getData() != null) {
            presenter.loadStations(pointMap.getData().get(pathIndex).getId());
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_last, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_last:
                // Steps back one chapter; at index 0 it only shows a toast.
                if (pathIndex > 0) {
                    pathIndex--;
                    selectedStation = 0;
                    presenter.loadStations(pointMap.getData().get(pathIndex).getId());
                } else {
                    showToast("\u5df2\u7ecf\u5230\u5934\u4e86");
                }
                break;
            case R.id.iv_next:
                if (blocked) {
                    goNextPath();
                } else {
                    // Otherwise every section of the current chapter has to be complete first
                    if (stationList != null && stationList.getData() != null) {
                        // An empty station list leaves this true, so the chapter counts as
                        // complete.
                        boolean complete = true;
                        for (int i = 0; i < stationList.getData().size(); i++) {
                            if (!stationList.getData().get(i).isComplete()) {
                                complete = false;
                                break;
                            }
                        }
                        if (complete) {
                            goNextPath();
                        } else {
                            showToast("\u60a8\u8fd8\u672a\u89e3\u9501\u4e0b\u4e00\u7ae0\u8282");
                        }
                    }
                }
                break;
        }
    }

    /**
     * pathIndex moves before the total check. For a chapter whose total is 0, the index still
     * advances, but only a tip is shown and no stations are loaded.
     */
    public final void goNextPath() {
        if (pathIndex < pointMap.getData().size() - 1) {
            pathIndex++;
            if (pointMap.getData().get(pathIndex).getTotal() == 0) {
                ShowDialogUtils.showTips(getActivity(), "\u5185\u5bb9\u5373\u5c06\u4e0a\u7ebf\uff0c\u656c\u8bf7\u671f\u5f85~");
            } else {
                selectedStation = 0;
                presenter.loadStations(pointMap.getData().get(pathIndex).getId());
            }
        } else {
            showToast("\u5df2\u7ecf\u5230\u5934\u4e86");
        }
    }


    @Override
    public DialogueStationPresenter createPresenter() {
        return new DialogueStationPresenter(this);
    }

    /**
     * Example: four sections with three complete give done 3, shown as "3" and "/4". With type 1,
     * blocked becomes false, so the next button demands completion.
     */
    @Override
    public void showStations(StationListBean data) {
        stationList = data;
        tvDesc.setText(pointMap.getData().get(pathIndex).getDesc());
        tvAdress.setText(pointMap.getData().get(pathIndex).getName());
        tvTitle.setText(pointMap.getData().get(pathIndex).getTitle());
        int done = 0;
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).isComplete()) {
                done++;
            }
        }
        // Writing the counts back lets clearanceNext and goNextPath judge this chapter by fresh
        // numbers instead of the intent's values.
        pointMap.getData().get(pathIndex).setDone(done);
        pointMap.getData().get(pathIndex).setTotal(data.getData().size());
        tvStudyTotal.setText("/" + data.getData().size());
        tvStudyNum.setText(done + "");
        ImageLoader.getInstance().loadImage(ivPic, pointMap.getData().get(pathIndex).getImg());
        if (type != 2 && done < data.getData().size()) {
            blocked = false;
        } else {
            blocked = true;
        }
        // Replaces the adapter's rows with the fetched list.
        stationAdapter.setNewData(data.getData());

    }
}
