/*
 * Shows the user's own recorded works in a paged list, asking the presenter for pages and taking
 * the results back through the view callbacks. Tapping an item's share icon opens a share popup.
 * That popup's download option asks for storage permission, downloads the work's video, adds a
 * watermark with FFmpeg and saves the result. Tapping the item itself posts a sticky event and
 * opens the work list screen. A delete request arrives as an event bus message and goes to the
 * presenter, and on success the row saved at the last share tap is removed. The click handler sets
 * the selected record and that row index, and the download and delete code read them.
 */
package com.veldarex.client.ui.my.userrecord;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.veldarex.client.R;
import com.veldarex.client.event.DelRecordEvent;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.module.user.UserRecordBean;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.utils.FFmpegCommands;
import com.veldarex.client.utils.ShowPopWinowUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的动配录音作品列表
 */

public class UserRecordSubFragment extends BaseFragment<UserRecordPresenter> implements UserRecordConstract.View {

    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Holds the current page and page size; loadData reads both, and onRecordsLoaded checks for
     * page 1.
     */
    public LoadMoreHelp loadMoreHelper;
    public UserRecordAdapter adapter;
    /**
     * Taken from the hosting activity in initView. It stays null under any other host, so every
     * use checks it first.
     */
    public PtrClassicFrameLayout refreshLayout;
    /**
     * A new dialog is created for each download, and both the download callbacks and the watermark
     * callbacks update it.
     */
    public DownloadProgressDialog progressDialog;

    /**
     * The record last tapped in the list; the download and watermark file names are built from its
     * id.
     */
    public UserRecordBean.DataBean record;

    /**
     * Row index saved only on a share tap. The value -1 means none, and onDeleteSuccess removes
     * the saved row.
     */
    public int position = -1;

    public static UserRecordSubFragment newInstance() {
        return new UserRecordSubFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public UserRecordPresenter createPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void initView(View view) {
        loadMoreHelper = new LoadMoreHelp();

        setupRecyclerView();

        // The pull-to-refresh layout belongs to the activity, so the fragment borrows it only when
        // hosted by UserRecordActivity.
        if (getActivity() instanceof UserRecordActivity) {
            refreshLayout = ((UserRecordActivity) getActivity()).getPtrFrameLayout();
        }

    }

    /**
     * Requests the page the helper currently points at; nothing happens while the presenter is
     * null.
     */
    public void loadData() {
        if (presenter != null) {
            presenter.loadRecords(loadMoreHelper.getPageSize(), loadMoreHelper.getPage());
        }
    }

    public final void setupRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new UserRecordAdapter(new ArrayList<>());
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);

        // The load-more callback reuses loadData, so reaching the end of the list requests the
        // helper's next page.
        loadMoreHelper.bindLoadMore(rv, adapter, () -> {
            loadData();
            return null;
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches set the shared record, so a later download or delete acts on this
                // item.
                record = UserRecordSubFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_share:
                        // Only the share branch saves the index that onDeleteSuccess later
                        // removes.
                        UserRecordSubFragment.this.position = position;
                        // The share link is the base URL plus the share page, with the record id
                        // as the wid query parameter.
                        ShowPopWinowUtil.showShareLinkAndMore(((MvpBaseActivity) getActivity()), BaseHttpUrl.BaseURL.baseUrl + "appPage/share/shareWorks.html?wid=" + record.getId(),
                                record.getTitle(), Constants.User.nickName + "分享了一个超棒的配音作品，距离声优的境界就差你一个鼓励了，康康？" , record.getId(), record.getUserVideoUrl(), new ShowPopWinowUtil.onDownloadMyVideoListener() {
                                    @Override
                                    public void onDownloadMyVideoClick(String videoUrl, int subtitleType) {
                                        requestStoragePermission();
                                    }
                                });
                        break;
                    case R.id.srl_my_user_work:
                            // The event is sticky so the activity opened next can still read the
                            // record id after it starts.
                            EventBus.getDefault().postSticky(new DubWorkListDataEvent(record.getId(), 0, true));
                            openActivity(DubFailarmyWorkListActivity.class);


                        break;
                }
            }
        });


    }

    /**
     * 检查内存存储权限
     */
    public final void requestStoragePermission() {
        // The download starts only after both storage permissions are granted; otherwise a toast
        // says the feature cannot work.
        PermissionHelper.runOnPermissionGranted(getActivity(), rv, () -> {
            downloadVideo();
        }, () -> {
            showToast("内存卡存储权限被拒绝，该功能无法正常使用");
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The dialog closes with the back key but not with a touch outside it.
     */
    public final void showDownloadDialog() {
        progressDialog = new DownloadProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setTip(getString(R.string.download_ing_tip));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public final void downloadVideo() {
        // Both paths are keyed by record id; for id 42, the raw download is video_42.mp4 and the
        // watermarked output is video_42_mark.mp4.
        String videoPath = Constants.getDownloadPath() + "video_" + record.getId() + ".mp4";
        String videoPath_mark = Constants.getDownloadPath() + "video_" + record.getId() + "_mark.mp4";

        // Removes an earlier download of the same id before it is written again.
        FileUtils.deleteFile(videoPath);
        showDownloadDialog();
        DownloadUtil.download(record.getUserVideoUrl(), videoPath, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentLength) {
                // Posting through the RecyclerView runs the dialog update on the main thread,
                // whatever thread reports progress.
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.setProgress(currentLength);
                        }
                    }
                });
            }

            @Override
            public void onFinish(String localPath) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Watermarking uses the path chosen above, not the localPath reported by
                        // the listener.
                        addWatermark(videoPath, videoPath_mark);
                    }
                });
            }

            @Override
            public void onFail(String failInfo) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(failInfo);
                        progressDialog.dismiss();
                    }
                });
            }
        },false);
    }

    /**
     * Delete requests arrive on the main thread; the row removed on success is the one saved at
     * the last share tap, not one taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delMyRecord(DelRecordEvent delRecordEvent) {
        presenter.deleteRecord(delRecordEvent.getRecordId());
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDeleteError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDeleteSuccess(BaseData baseData) {
        // Skips the removal when no index is saved or when the list has shrunk; for example,
        // position 5 with only 3 rows left is skipped.
        if (position != -1 && adapter.getData().size() > position) {
            adapter.remove(position);
        }
    }

    @Override
    public void onLoadError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        showToast(msg);
    }

    @Override
    public void onRecordsLoaded(UserRecordBean userRecordBean) {

        //加载第一页
        if (loadMoreHelper.getPage() == 1) {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }

            if (userRecordBean == null || userRecordBean.getData() == null || userRecordBean.getData().size() <= 0) {
                adapter.setNewData(new ArrayList<>());
            }
        }
        if (userRecordBean != null && userRecordBean.getData() != null && userRecordBean.getData().size() > 0) {
            // The helper gets the item count and two actions, one that replaces the list and one
            // that appends to it, and chooses which one to run.
            loadMoreHelper.onDataLoaded(userRecordBean.getData().size(), () -> {
                adapter.setNewData(userRecordBean.getData());
                return null;
            }, () -> {
                adapter.addData(userRecordBean.getData());
                return null;
            });
        }
    }


    /**
     * 添加水印
     */
    public final void addWatermark(String videoPath, String outPutPath) {
        // Reads the logo from the assets folder on the classpath. It is copied to the download
        // folder only when no copy exists there yet.
        InputStream wmpicStream = UserRecordSubFragment.class.getResourceAsStream("/assets/picture/logo_shuiyin.png");
        String watermarkpic = Constants.getDownloadPath() + "img_logo_shuiyin.png";
        // Deletes any earlier output so that FFmpeg writes a new file.
        FileUtils.deleteFile(outPutPath);
        if (!new File(watermarkpic).exists()) {
            try {
                FileUtils.writetoSDCard(FileUtils.InputStreamToByte(wmpicStream), watermarkpic);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The stream is closed whether or not it was copied.
        if (wmpicStream != null) {
            try {
                wmpicStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The FFmpeg command is built from the downloaded video, the logo file and the output
        // path.
        String[] commands = FFmpegCommands.addWaterMark(videoPath, watermarkpic, outPutPath);
        try {
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    // On success, the raw download is deleted so only the watermarked file
                    // remains, and that file is then passed to FileUtils.saveVideo.
                    progressDialog.dismiss();

                    ToastUtil.showToastShort(context, "视频已保存至：" + outPutPath);
                    FileUtils.deleteFile(videoPath);

                    try {
                        FileUtils.saveVideo(context, new File(outPutPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    if (progressDialog.isShowing()) {
                        // The same dialog switches its tip from downloading to composing once
                        // FFmpeg reports progress.
                        progressDialog.setTip(getString(R.string.compose_ing_tip));
                        progressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onCancel() {
                    progressDialog.dismiss();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                    progressDialog.dismiss();
                    LogUtil.d("extractVideo", "onFailure:" + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
