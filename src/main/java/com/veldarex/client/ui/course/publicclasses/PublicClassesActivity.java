/*
 * Plays a public-class video at the top of the screen and lists more videos below, loaded page by
 * page through a load-more helper. A video passed in the intent under "videoData" plays first, and
 * tapping a list row replaces it. The current choice is kept in currentVideo so the share button
 * can link to it. requestList asks the presenter for the helper's current page, and the answer
 * comes back through showVideoList or showError, which update the adapter and the helper. The
 * lifecycle overrides pause, resume and release the GSY video manager.
 */
package com.veldarex.client.ui.course.publicclasses;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicClassesActivity extends BaseActivity<PublicClassesPresenter> implements PublicClassesConstract.View {


    //======================================================普通视频布局详情======================================================
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.tv_video_teacher)
    public TextView tvVideoTeacher;
    @BindView(R.id.rv_video_list)
    public RecyclerView rvVideoList;
    @BindView(R.id.iv_study)
    public ImageView ivStudy;
    @BindView(R.id.mGSYVideoPlayer)
    public NormalGSYVideoPlayer mGSYVideoPlayer;

    /**
     * Supplies the page number and size for each request, and is told whether each load succeeded
     * or failed.
     */
    public LoadMoreHelp          loadMoreHelper;
    public CourseListAdapter     adapter;
    /**
     * Video now in the player. It is null until an intent extra or a list tap sets it; while it is
     * null the share button only logs its event.
     */
    public CourseListData.DataBean.ListBean currentVideo;


    @Override
    public void initViews() {
        requestList();
    }

    @Override
    public void initListeners() {
        // The helper is created here, before setupRecycler binds it to the list.
        loadMoreHelper = new LoadMoreHelp();
        tvTitle.setText("公开课");
        ivRight.setImageResource(R.drawable.share_grey20180810);
        ivRight.setVisibility(View.VISIBLE);
        NormalVideoInitHelper helper = new NormalVideoInitHelper();
        helper.initPlayer(mGSYVideoPlayer, this);

        // The intent extras must be present. If the "videoData" entry is missing, the player stays
        // empty until a list row is tapped.
        currentVideo = (CourseListData.DataBean.ListBean) getIntent().getExtras().getSerializable("videoData");
        if (currentVideo != null) {
            playVideo(currentVideo);
        }
        // The share icon is hidden while the player is full screen and shown again when it leaves
        // full screen.
        mGSYVideoPlayer.setListener(isFullScreen -> {
            if (isFullScreen) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
        });
        setupRecycler();
    }

    /**
     * Loads the video URL into the player, sets a new center-cropped cover image as the thumbnail,
     * and fills in the title and teacher text.
     */
    public final void playVideo(CourseListData.DataBean.ListBean videoData) {
        mGSYVideoPlayer.setUp(videoData.getVideoUrl(), true,"");

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().loadImage(imageView, videoData.getCoverUrl());
        mGSYVideoPlayer.setThumbImageView(imageView);

        // Because of the empty-string prefix, a null title or author shows as the text "null"
        // instead of causing an error.
        tvVideoTitle.setText("" + videoData.getTitle());
        tvVideoTeacher.setText("" +videoData.getAuthor());

        // Playback starts on its own only over Wi-Fi. On other connections the video is loaded but
        // not started here.
        if(NetWorkUtil.isWifiConnected(this)) {
            mGSYVideoPlayer.startPlayLogic();
        }
    }

    /**
     * Requests one page, using the page and page size held by the helper. Both loadMoreHelper and
     * presenter must be set before this runs.
     */
    public final void requestList() {
        presenter.loadCourses(loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
    }

    public final void setupRecycler() {
        adapter = new CourseListAdapter(new ArrayList<>());
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(adapter);

        // The helper calls this callback when it wants more rows, and the callback requests the
        // helper's next page. It returns null to satisfy the callback's return type.
        loadMoreHelper.bindLoadMore(rvVideoList, adapter, () -> {
            requestList();
            return null;
        });

        // Only taps on the row container switch videos. The position indexes the adapter's current
        // data, and currentVideo is updated before playVideo so a later share refers to the new
        // video.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (listAdapter, view, position) -> {
            if (view.getId() == R.id.layout_item) {
                MobclickAgent.onEvent(this,"publicclass_module");
                //播放视频
                currentVideo = (CourseListData.DataBean.ListBean) adapter.getData().get(position);
                playVideo(currentVideo);
            }
        });
    }

    @Override
    public PublicClassesPresenter createPresenter() {
        return new PublicClassesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publicclasses;
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                MobclickAgent.onEvent(this,"publicclass_share");
                // The share event is logged even when there is no video. Without a video, no share
                // sheet is shown.
                if (currentVideo == null) {
                    break;
                }
                // The link is the base URL plus the video-class page with the video id as the
                // query. For example, id 42 gives ...appPage/videoClass/videoClass.html?id=42. It
                // is shown with fixed share texts and the launcher icon.
                if (BaseApplication.shareFlag) {
                    ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.baseUrl + "appPage/videoClass/videoClass.html?id=" + currentVideo.getId(), "我在青松学堂APP里发现一节好课~", "强烈建议你一起来听一听~", R.mipmap.ic_launcher);
                } else {
                    ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.baseUrl + "appPage/videoClass/videoClass.html?id=" + currentVideo.getId(), "我在青松学堂APP里发现一节好课~", "强烈建议你一起来听一听~", R.mipmap.ic_launcher);
                }
                break;
            case R.id.iv_study:
                WxConfigUtils.onBackFlow("counselor");
                break;
        }
    }

    @Override
    public void showVideoList(CourseListData data) {
        // A response without data or without a list is ignored, so the adapter and the helper stay
        // unchanged.
        if (data.getData() != null && data.getData().getList() != null) {
            List<CourseListData.DataBean.ListBean> list = data.getData().getList();
            // The helper gets the item count and two actions: one replaces the adapter's rows and
            // the other appends this page. The helper decides which one runs.
            loadMoreHelper.onDataLoaded(list.size(), () -> {
                adapter.setNewData(data.getData().getList());
                return null;
            }, () -> {
                adapter.addData(list);
                return null;
            });
        }

    }

    @Override
    public void showError(String e) {
        // Both a non-success message and a request failure end up here. The text is shown as a
        // toast and the helper is told the load failed.
        showToast(e);
        loadMoreHelper.loadFail();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Player pause and resume go through GSYVideoManager, so playback follows the activity's
        // visibility.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video the manager holds once the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If GSYVideoManager.backFromWindowFull(this) returns true, the back press is consumed and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


}
