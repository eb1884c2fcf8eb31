/*
 * Shows one long course picture as a list of bitmaps. newInstance stores the picture URL in the
 * arguments, and initView sets up the list, shows progress and starts LoadLongPicAsyncTask on that
 * URL. The bitmaps come back in a LoadLongPicEvent handled on the main thread by loadLongPic,
 * which fills the shared bitmaps list the adapter draws from. onDestroy recycles those bitmaps.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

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
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;
import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesIntroducePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class ClassesIntroduceFragment extends BaseFragment<ClassesIntroducePresenter> implements ClassesIntroduceContract.View {

    /**
     * Adding the class name to the key keeps it apart from other argument keys.
     */
    public static final String ARG_PIC_URL = "PIC_URL_" + ClassesIntroduceFragment.class.getName();
    @BindView(R.id.rv_image)
    public RecyclerView rv_image;

    public SuperviseImageListAdapter adapter;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public String picUrl;

    public static ClassesIntroduceFragment newInstance(String picUrl) {
        Bundle args = new Bundle();
        ClassesIntroduceFragment fragment = new ClassesIntroduceFragment();
        args.putString(ARG_PIC_URL, picUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_introduce;
    }

    @Override
    public void initView(View rootView) {
        // The list is set up before the load starts, so the adapter is there when the event
        // arrives.
        initRecyclerView();
        if (getArguments() != null) {
            picUrl = getArguments().getString(ARG_PIC_URL);
            // A null or empty URL starts no load and shows no progress.
            if (!TextUtils.isEmpty(picUrl)) {
                showProgress();
                new LoadLongPicAsyncTask().execute(picUrl);
            }
        }
    }

    @Override
    public ClassesIntroducePresenter createPresenter() {
        return new ClassesIntroducePresenter(this);
    }

    @Override
    public void onIntroduceLoaded(CourseIntroduceBean courseIntroduceBean) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadFail(String message) {
        showToast(message);
    }


    /**
     * 初始化控件
     */
    public final void initRecyclerView() {
        adapter = new SuperviseImageListAdapter(bitmaps);
        rv_image.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_image.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLongPic(LoadLongPicEvent event) {
        dismissLoading();
        LogUtil.d("ClassTime", "updateClassTime");
        // The bitmaps are not shown when the host activity is gone or finishing; the progress
        // indicator has already been dismissed above.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The same list object the adapter was built with is refilled, and notifyDataSetChanged
        // redraws the rows from it.
        bitmaps.clear();
        bitmaps.addAll(event.getBitmapList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmaps != null) {
            // Each bitmap is recycled to free its pixel memory, then System.gc asks the runtime to
            // run a garbage collection.
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
        }
        System.gc();
    }
}
