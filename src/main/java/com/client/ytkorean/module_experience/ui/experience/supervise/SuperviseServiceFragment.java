/*
 * Shows a vertical list of bitmaps taken from a supervise "serve" image. loadImages takes a
 * comma-separated image string and starts LoadLongPicAsyncTask on its first entry. loadLongPic, an
 * EventBus main-thread subscriber, then copies the decoded bitmaps into the shared bitmaps list
 * that the adapter was built over. initView must have run setupRecyclerView before such a result
 * arrives, and onDestroy recycles whatever bitmaps the list still holds.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.adapter.SuperviseImageListAdapter;
import com.client.ytkorean.library_base.asy.LoadLongPicAsyncTask;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.event.LoadLongPicEvent;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.ui.base.DConstract;
import com.client.ytkorean.module_experience.ui.base.DPresenter;
import com.ytejapanese.client.module_experience.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperviseServiceFragment extends BaseFragment<DPresenter> implements DConstract.View {
    /**
     * Attaches an empty argument Bundle; no arguments are read back by this class.
     */
    public static SuperviseServiceFragment newInstance() {
        Bundle args = new Bundle();
        SuperviseServiceFragment fragment = new SuperviseServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_image)
    public RecyclerView rv_image;

    /**
     * The adapter receives this exact list object, and loadLongPic refills it in place, so
     * reassigning the field would leave the adapter showing a stale list.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public SuperviseImageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervise_service;
    }

    public final void setupRecyclerView() {
        // Builds the adapter that loadLongPic later notifies; if a result arrives before this
        // runs, adapter is still null there.
        adapter = new SuperviseImageListAdapter(bitmaps);
        rv_image.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_image.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {

        setupRecyclerView();

    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public void initData() {

    }

    public void loadImages(ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean superviseViewBean) {
        String pic = superviseViewBean.getServeImg();
        // A null or empty serveImg string loads nothing, and no loading dialog is dismissed,
        // because no event follows.
        if (TextUtils.isEmpty(pic)) return;
        // Only the first image of the comma-separated list is loaded; the result arrives as a LoadLongPicEvent
        List<String> imgs = new ArrayList<>(Arrays.asList(pic.split(",")));
        // The size check matters: "," splits to an empty array because trailing empty strings are
        // dropped. The empty check skips cases like ",b.jpg", whose first entry is "", while
        // "a.jpg,b.jpg" loads only "a.jpg".
        if (imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0))) {
            LoadLongPicAsyncTask loadLongPicAsyncTask = new LoadLongPicAsyncTask();
            loadLongPicAsyncTask.execute(imgs.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLongPic(LoadLongPicEvent event) {
        // The dialog is dismissed before the finishing check, so it closes even when the result is
        // then discarded.
        dismissLoadingDialog();
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Replaces the contents rather than the list, keeping the adapter's reference valid; an
        // empty event list empties the view.
        bitmaps.clear();
        bitmaps.addAll(event.getBitmapList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycled bitmaps can no longer be drawn, which is why this happens only on destroy;
        // System.gc then only requests a collection.
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
        }
        System.gc();
    }
}
