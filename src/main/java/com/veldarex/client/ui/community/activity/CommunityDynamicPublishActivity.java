/*
 * Runs the screen for composing a community post: text of up to 2000 characters, either up to nine
 * images or one video, an optional topic and a 0/1 flag. The image lists `imageItems` and
 * `photoInfos` are shared with the grid adapter, the draft and the publish path, so every picker
 * result replaces them together. On publish, images are compressed one at a time: each compression
 * callback starts the next index, and only after the last one are `compressedFiles` handed to the
 * presenter. A video is compressed in the background while `isCompressing` blocks publishing; once
 * it is done, the upload is handed off through an EventBus `UploadVideoEvent`. Leaving with
 * content can store everything as a Gson JSON draft in shared preferences, which the next
 * `initListeners` restores once and then clears.
 */
package com.veldarex.client.ui.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.ImagePickerUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.widgets.selectDiglog.SelectDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.vincent.videocompressor.VideoCompress;
import com.veldarex.client.R;
import com.veldarex.client.event.PushDynamicsSuccessEvent;
import com.veldarex.client.event.SelectTopicEvent;
import com.veldarex.client.event.UploadVideoEvent;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.module.community.DynamicPublishBean;
import com.veldarex.client.module.community.VideoBean;
import com.veldarex.client.ui.community.adapter.ImagePickerAdapter;
import com.veldarex.client.ui.community.contract.CommunityDynamicPublishContract;
import com.veldarex.client.ui.community.presenter.CommunityDynamicPublishPresenter;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.core.FileBatchCompressEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * The activity is its own TextWatcher: `initListeners` registers it on the text field and
 * `onDestroy` removes it.
 */
public class CommunityDynamicPublishActivity extends BaseActivity<CommunityDynamicPublishPresenter> implements CommunityDynamicPublishContract.View, ImagePickerAdapter.OnRecyclerViewItemClickListener, TextWatcher {

    /**
     * Request codes that route `onActivityResult`: picker result, preview-and-delete screen, and
     * system video chooser.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 100;
    private static final int REQUEST_DEL_PIC = 101;
    private static final int REQUEST_PICK_VIDEO = 121;
    /**
     * Shared-preference key holding the draft as JSON. It is emptied right after a restore, so
     * each saved draft is restored only once.
     */
    private static final String DRAFTS_KEY = "DYNAMIC_PUBLISH_DRAFTS";

    @BindView(R.id.iv_qw_check)
    public ImageView iv_qw_check;
    @BindView(R.id.bt_publish)
    public TextView bt_publish;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.rv_pic)
    public RecyclerView rv_pic;
    @BindView(R.id.rl_Video)
    public ShadowRelativeLayout rlVideo;
    @BindView(R.id.tv_topic)
    public TextView tv_topic;
    @BindView(R.id.mPlayer)
    public VideoView mPlayer;
    @BindView(R.id.mDel)
    public ImageView mDel;
    @BindView(R.id.mProgress)
    public ProgressBar mProgress;
    @BindView(R.id.mStart)
    public ImageView mStart;
    @BindView(R.id.tv_tx_count)
    public TextView tv_tx_count;

    /**
     * Metadata of the chosen video. Its url starts as the source path and is switched to
     * `outputVideoPath` once compression succeeds.
     */
    public VideoBean videoBean;
    /**
     * Cache path named with the current millisecond time, such as `<cache>1700000000000.mp4`. It
     * is also stored in the draft.
     */
    public String outputVideoPath;
    /**
     * Set by the compressor's `onStart` and cleared on success, failure or delete. `submitPublish`
     * refuses to run while it is true.
     */
    public boolean isCompressing;
    public CommunityTopicBean topic; //所属话题
    /**
     * Toggled between 0 and 1 by the `bt_qw` button. It is passed unchanged to the presenter or
     * the upload event, and saved in the draft.
     */
    public int isQw = 0;
    /**
     * Kept so that deleting the video or destroying the activity can cancel a compression still
     * running.
     */
    public VideoCompress.VideoCompressTask compressTask;
    public DynamicPublishBean draftBean;

    /**
     * The adapter is built over this same `imageItems` list, and every change is followed by
     * `setItems` so the grid stays in step.
     */
    public ImagePickerAdapter imagePickerAdapter;
    /**
     * Runs parallel to `imageItems` as gallery `PhotoInfo` objects. It is saved in the draft and
     * rebuilt whenever a picker returns.
     */
    public List<PhotoInfo> photoInfos = new ArrayList<>();
    /**
     * Filled in `imageItems` order by `compressImages`. It is cleared before each image publish.
     */
    public List<File> compressedFiles = new ArrayList<>();
    public List<ImageItem> imageItems = new ArrayList<>();
    public ArrayList<ImageItem> selectedImageItems = null;
    /**
     * Index into `imageItems` of the image currently being compressed. The callback chain advances
     * it.
     */
    public int currentIndex;
    /**
     * Caps both the grid adapter and the number left to pick in the gallery, for example 9 - 3 = 6
     * when three images are already chosen.
     */
    public int maxImageCount = 9;

    @Override
    public void initListeners() {
        et.addTextChangedListener(this);
        // The grid must exist before the draft branch below, because `showImageGrid` calls into
        // `imagePickerAdapter`.
        initImageGrid();
        initPlayerListeners();
        tv_tx_count.setText(getString(R.string.community_publish_tx_count, 0, 2000));

        // 检查草稿
        String draftsJson = (String) SharedPreferenceUtil.getInstance().getNotClear(DRAFTS_KEY, "");
        // An empty value means no draft was saved. Otherwise it is parsed back into a
        // `DynamicPublishBean`.
        if (!TextUtils.isEmpty(draftsJson)) {
            draftBean = new Gson().fromJson(draftsJson, DynamicPublishBean.class);
            if (draftBean != null) {
                if (!TextUtils.isEmpty(draftBean.getContent())) {
                    et.setText(draftBean.getContent());
                    et.setSelection(et.getText().length());
                }
                // Restored items go into the list the adapter already holds, so the grid shows
                // them without a new adapter.
                if (draftBean.getiData() != null && draftBean.getiData().size() > 0) {
                    imageItems.addAll(draftBean.getiData());
                }
                if (draftBean.getmData() != null && draftBean.getmData().size() > 0) {
                    photoInfos.addAll(draftBean.getmData());
                }
                // A video draft is treated as already compressed. The player is rebound,
                // publishing is enabled and the url is pointed at the saved output file.
                if (draftBean.getVideoBean() != null) {
                    videoBean = draftBean.getVideoBean();
                    outputVideoPath = draftBean.getOutPutFile();
                    bindVideoPlayer();
                    mProgress.setVisibility(View.GONE);
                    mDel.setVisibility(View.VISIBLE);
                    bt_publish.setEnabled(true);
                    if (mPlayer != null) mPlayer.start();
                    videoBean.setUrl(outputVideoPath);
                    isCompressing = false;
                } else {
                    showImageGrid();
                }
                topic = draftBean.getTopic();
                isQw = draftBean.getIsQW();
            }
            // Consumes the draft. If the user leaves again with content, `finishActivity` writes a
            // fresh one.
            SharedPreferenceUtil.getInstance().putNotClear(DRAFTS_KEY, "");
        }
        // The topic label is only updated when the topic has a non-empty name, so a null topic
        // leaves the default text.
        if (topic != null && !TextUtils.isEmpty(topic.getName())) {
            tv_topic.setText(topic.getName());
        }
        updateQwCheck();
    }

    /**
     * 初始化图片选择网格
     */
    public final void initImageGrid() {
        // The picked images are laid out in a four-column grid.
        rv_pic.setLayoutManager(new GridLayoutManager((Activity) getActivity(), 4));
        imagePickerAdapter = new ImagePickerAdapter(this, imageItems, maxImageCount);
        imagePickerAdapter.setOnItemClickListener(this);
        rv_pic.setAdapter(imagePickerAdapter);
    }

    /**
     * 初始化视频播放器回调
     */
    public final void initPlayerListeners() {
        // When playback ends, the start button reappears; tapping it restarts playback and hides
        // the button again.
        mPlayer.setOnCompletionListener(player -> mStart.setVisibility(View.VISIBLE));
    }

    @OnClick({R.id.tv_cancel, R.id.bt_add_topic, R.id.bt_publish, R.id.bt_qw, R.id.mDel, R.id.mStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishActivity();
                break;
            // Publishing shows a loading dialog the user cannot cancel. It is dismissed again only
            // when there are no items and the text is empty.
            case R.id.bt_publish:
                showProgress();
                loadingDialog.setCancelable(false);
                if (imageItems == null || imageItems.size() <= 0) {
                    if ("".equals(et.getText().toString())) {
                        showToast(getString(R.string.community_publish_toast_1));
                        dismissLoadingDialog();
                        break;
                    }
                }
                // Disabling the button stops double submits. `showPublishError` or
                // `updatePublishState` re-enables it on failure.
                bt_publish.setEnabled(false);
                submitPublish();
                break;
            case R.id.bt_add_topic:
                TopicSearchListActivity.start((Activity) getActivity(), true);
                break;
            case R.id.bt_qw:
                if (isQw == 1) {
                    isQw = 0;
                } else {
                    isQw = 1;
                }
                updateQwCheck();
                break;
            case R.id.mStart:
                mPlayer.start();
                mStart.setVisibility(View.GONE);
                break;
            // Removing the video cancels any running compression, swaps the video panel back for
            // the grid and empties both item lists.
            case R.id.mDel:
                if (compressTask != null && compressTask.getStatus() == AsyncTask.Status.RUNNING) {
                    compressTask.cancel(true);
                }
                isCompressing = false;
                rlVideo.setVisibility(View.GONE);
                mPlayer.stopPlayback();
                mStart.setVisibility(View.GONE);
                mDel.setVisibility(View.GONE);
                rv_pic.setVisibility(View.VISIBLE);
                imageItems.clear();
                photoInfos.clear();
                imagePickerAdapter.setItems(imageItems);
                break;
        }
    }

    /**
     * 提交发布
     */
    public final void submitPublish() {
        // Chooses one of three publish paths: text only when nothing is attached, a single video
        // item, or compressing images first.
        if (isCompressing) {
            showToast(getString(R.string.community_publish_toast_2));
            dismissLoadingDialog();
            return;
        }
        if (imageItems.size() == 0) {
            publishDynamic();
        } else if (imageItems.size() == 1 && !TextUtils.isEmpty(imageItems.get(0).mimeType) && imageItems.get(0).mimeType.contains("video")) {
            // The video is uploaded elsewhere: the event carries the source path, text, topic id
            // (-1 when none), flag and metadata, and this screen closes at once.
            EventBus.getDefault().post(new UploadVideoEvent(imageItems.get(0).path, et.getText().toString(), topic != null ? topic.getId() : -1, isQw, videoBean));
            dismissLoadingDialog();
            finish();
        } else {
            // Restarts the chain at index 0 with an empty output list. For example, three images
            // compress at indexes 0, 1 and 2, then index 3 equals the size and triggers
            // publishing.
            compressedFiles.clear();
            currentIndex = 0;
            compressImages();
        }
    }

    /**
     * 开始压缩图片
     */
    public final void compressImages() {
        // End of the recursion: every item has produced an entry in `compressedFiles`.
        if (currentIndex == imageItems.size()) {
            publishDynamic();
            return;
        }
        try {
            // GIF paths, in either letter case, are added as they are without passing through
            // Tiny, and the chain moves to the next index.
            if (!TextUtils.isEmpty(imageItems.get(currentIndex).path)
                    && (imageItems.get(currentIndex).path.endsWith(".gif") || imageItems.get(currentIndex).path.endsWith(".GIF"))) {
                compressedFiles.add(new File(imageItems.get(currentIndex).path));
                currentIndex++;
                compressImages();
                return;
            }
            long fileSize = FileUtils.getFileSizes(new File(imageItems.get(currentIndex).path));
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.isKeepSampling = true;
            // Quality tiers by byte size: under 1048576 gives 100, under 2097152 gives 60,
            // anything larger gives 35. For example, a 1.5 MiB file (1572864 bytes) gets 60.
            if (fileSize < 1048576) {
                options.quality = 100;
            } else if (fileSize < 2097152) {
                options.quality = 60;
            } else {
                options.quality = 35;
            }
            LogUtil.d(pageName, "quality:" + options.quality);

            List<File> fData = new ArrayList<>();
            fData.add(new File(imageItems.get(currentIndex).path));
            // Builds a batch of exactly one file, so each callback covers only the current index.
            FileBatchCompressEngine fileBatchCompressEngine = Tiny.getInstance().source(fData.toArray(new File[0])).batchAsFile();
            fileBatchCompressEngine.withOptions(options);
            fileBatchCompressEngine.batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile) {
                    // On success, each output file is appended and the next index is compressed.
                    // On failure, the chain stops and the button state is recomputed from the
                    // current content.
                    if (isSuccess) {
                        for (String outfile1 : outfile) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            String format = sdf.format(new Date(System.currentTimeMillis()));
                            compressedFiles.add(new File(outfile1));
                        }
                        LogUtil.d(pageName, "fData:" + compressedFiles.size());
                        currentIndex++;
                        compressImages();
                    } else {
                        showToast(getString(R.string.community_publish_toast_3));
                        dismissLoadingDialog();
                        updatePublishState();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.community_publish_toast_3));
            dismissLoadingDialog();
            updatePublishState();
        }
    }

    /**
     * 提交动态
     */
    public final void publishDynamic() {
        // The topic id falls back to -1. `compressedFiles` is in the same order as `imageItems`,
        // because each index starts only after the previous callback.
        if (presenter != null) {
            bt_publish.setEnabled(false);
            presenter.publishDynamic(et.getText().toString(), topic != null ? topic.getId() : -1, isQw, compressedFiles);
        }
    }

    @Override
    public CommunityDynamicPublishPresenter createPresenter() {
        return new CommunityDynamicPublishPresenter(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_dynamic_publish;
    }

    /**
     * Reads the serializable topic extra that `startPublishActivity` puts into the intent.
     */
    @Override
    public void initData() {
        super.initData();
        if (getIntent().hasExtra("topic")) {
            topic = (CommunityTopicBean) getIntent().getSerializableExtra("topic");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image-picker result replaces both lists with the returned items. Each `PhotoInfo` is
        // rebuilt from the item's path, width and height.
        if (resultCode == 1) {
            if (data != null && requestCode == REQUEST_SELECT_IMAGES_CODE) {
                selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImageItems != null) {
                    bt_publish.setEnabled(true);
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < selectedImageItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(selectedImageItems.get(i).height);
                        photoInfo.setPhotoPath(selectedImageItems.get(i).path);
                        photoInfo.setWidth(selectedImageItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(selectedImageItems);
                    imagePickerAdapter.setItems(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_DEL_PIC) {
                selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (selectedImageItems == null || (selectedImageItems != null && selectedImageItems.size() == 0)) {
                    if (et.getText().toString().length() == 0)
                        bt_publish.setEnabled(false);
                }
                if (selectedImageItems != null) {
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < selectedImageItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(selectedImageItems.get(i).height);
                        photoInfo.setPhotoPath(selectedImageItems.get(i).path);
                        photoInfo.setWidth(selectedImageItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(selectedImageItems);
                    imagePickerAdapter.setItems(imageItems);
                }
            }
        } else if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                String realPathFromUri = FileUtils.getRealPathFromUri(BaseApplication.getContext(), uri);
                if (!TextUtils.isEmpty(realPathFromUri) && new File(realPathFromUri).exists()) {
                    videoBean = readVideoInfo(realPathFromUri);
                    if (videoBean.getDuration() > 1200000) {
                        showToast("不能选择超过20分钟的视频，请重新选择");
                        return;
                    }
                    long fileSize = FileUtils.getFileSizes(new File(realPathFromUri));
                    if (fileSize >= 100 * 1024 * 1024) {
                        showToast("抱歉，仅支持100M以内的视频上传～");
                        return;
                    } else {
                        bt_publish.setEnabled(true);
                    }

                    // The chosen video becomes the single item, marked with mime type "video" so
                    // `submitPublish` sends it down the video path.
                    imageItems.clear();
                    photoInfos.clear();
                    if (selectedImageItems == null) {
                        selectedImageItems = new ArrayList<>();
                    } else {
                        selectedImageItems.clear();
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = realPathFromUri;
                    imageItem.mimeType = "video";
                    imageItems.add(imageItem);
                    bindVideoPlayer();
                    // Compression output goes to a new millisecond-named cache file, so earlier
                    // outputs are not overwritten.
                    outputVideoPath = Constants.getCachePath() + System.currentTimeMillis() + ".mp4";
                    compressVideo(realPathFromUri, outputVideoPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取视频信息
     */
    public final VideoBean readVideoInfo(String url) {
        VideoBean bean = new VideoBean();
        bean.setUrl(url);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            long duration = 0;
            if (!TextUtils.isEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))) {
                duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            }
            LogUtil.d(pageName, "width:" + width);
            LogUtil.d(pageName, "height:" + height);
            LogUtil.d(pageName, "duration:" + duration);
            // A rotation of "90" swaps the two dimensions. For example, a 1920x1080 stream becomes
            // width 1080 and height 1920, which makes `bindVideoPlayer` choose the square layout.
            if ("90".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))) {
                String h = height;
                height = width;
                width = h;
            }
            bean.setWidth(width);
            bean.setHeight(height);
            bean.setDuration(duration);
        } finally {
            // The retriever is released in `finally`, so it is freed even when reading the
            // metadata throws.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        // The file size is stored as formatted text. If reading it fails, the bean is still
        // returned without that size.
        try {
            long fileSize = FileUtils.getFileSizes(new File(url));
            bean.setFileSize(FileUtils.FormetFileSize(fileSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Receives the chosen topic on the main thread and updates the label only when the name is
     * non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectTopic(SelectTopicEvent event) {
        topic = event.getTopic();
        if (topic != null && !TextUtils.isEmpty(topic.getName())) {
            tv_topic.setText(topic.getName());
        }
    }

    /**
     * Back goes through the same draft prompt as the cancel button.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * 处理返回事件
     */
    @Override
    public void finishActivity() {
        if (imageItems.size() <= 0 && TextUtils.isEmpty(et.getText().toString())) {
            finish();
            return;
        }
        ShowPopWinowUtil.showAlrtPopup(getActivity(), et, "", getString(R.string.community_publish_dialog_tip),
                getString(R.string.community_publish_dialog_bt_1),
                getString(R.string.community_publish_dialog_bt_2),
                new ShowPopWinowUtil.OnDialogButtonClickListener() {
                    @Override
                    public void onCancelButtonClick() {
                        finish();
                    }

                    @Override
                    public void onCommitButtonClick() {
                        draftBean = new DynamicPublishBean();
                        draftBean.setiData(imageItems);
                        draftBean.setmData(photoInfos);
                        draftBean.setContent(et.getText().toString());
                        draftBean.setVideoBean(videoBean);
                        draftBean.setOutPutFile(outputVideoPath);
                        draftBean.setIsQW(isQw);
                        draftBean.setTopic(topic);
                        SharedPreferenceUtil.getInstance().putNotClear(DRAFTS_KEY, new Gson().toJson(draftBean));
                        finish();
                    }
                });
    }

    /**
     * 显示图片列表，隐藏视频
     */
    public final void showImageGrid() {
        // Shows the image grid in place of the video panel and refreshes the adapter from
        // `imageItems`.
        rv_pic.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.GONE);
        imagePickerAdapter.setItems(imageItems);
    }


    /**
     * Recomputes the button state on each edit and shows the count as characters typed out of
     * 2000.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updatePublishState();
        tv_tx_count.setText(getString(R.string.community_publish_tx_count, charSequence.toString().length(), 2000));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    /**
     * Re-enables publishing so the user can retry after a failed publish.
     */
    @Override
    public void showPublishError(String toastText) {
        showToast(toastText);
        dismissLoadingDialog();
        bt_publish.setEnabled(true);
    }

    @Override
    public void showPublishSuccess(CommunityBean bean) {
        showToast(getString(R.string.community_publish_toast_5));
        dismissLoadingDialog();
        finish();
        EventBus.getDefault().post(new PushDynamicsSuccessEvent(bean));
    }

    /**
     * Records an analytics event whenever a topic is given, even when offline. Without a network
     * it returns without opening the screen. A null topic is still put into the intent.
     */
    public static void startPublishActivity(Activity act, CommunityTopicBean topic) {
        if (topic != null) {
            MobclickAgent.onEvent(BaseApplication.getContext(), "Topic_contribution", "话题id：" + topic.getId());
        }
        if (!NetWorkUtil.isNetworkConnected(act)) {
            return;
        }
        Intent intent = new Intent(act, CommunityDynamicPublishActivity.class);
        intent.putExtra("topic", topic);
        act.startActivity(intent);
    }

    /**
     * 初始化, 绑定播放地址
     */
    public final void bindVideoPlayer() {
        mPlayer.setVideoPath(videoBean.getUrl());
        rv_pic.setVisibility(View.GONE);
        rlVideo.setVisibility(View.VISIBLE);
        if (videoBean.getWidth() > videoBean.getHeight()) {
            android.view.ViewGroup.LayoutParams params = mPlayer.getLayoutParams();
            params.width = DensityUtil.getScreenWidth((Activity) getActivity());
            params.height = DensityUtil.dip2px((Activity) getActivity(), 190);
            mPlayer.setLayoutParams(params);
        } else {
            android.view.ViewGroup.LayoutParams params = mPlayer.getLayoutParams();
            params.width = DensityUtil.dip2px((Activity) getActivity(), 190);
            params.height = DensityUtil.dip2px((Activity) getActivity(), 190);
            mPlayer.setLayoutParams(params);
        }
    }


    @Override
    public void onItemClick2(View view, int position) {
        if (position != -1) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList) imagePickerAdapter.getSelectedPics());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_DEL_PIC);
        } else {
            PermissionHelper.runOnPermissionGranted(CommunityDynamicPublishActivity.this, view, () -> showSourceDialog(), () -> showToast("请给予对应权限"), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * 显示来源选择对话框
     */
    public final void showSourceDialog() {
        // The order of the choices must match the switch positions below: 0 camera, 1 album, 2
        // video.
        List<String> choices = new ArrayList<>();
        choices.add("拍照");
        choices.add("相册");
        choices.add("视频");
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        launchCamera();
                        break;
                    case 1:
                        launchGallery();
                        break;
                    case 2:
                        startVideoChooser();
                        break;
                }
            }
        }, choices);
    }

    /**
     * 打开图片相机
     */
    public final void launchCamera() {
        // GalleryFinal is initialised again before each open. Results arrive in
        // `photoResultCallback`.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker((Activity) getActivity()));
        GalleryFinal.openCamera(2, photoResultCallback);
    }

    /**
     * 打开相册
     */
    public final void launchGallery() {
        GalleryFinal.init(new ImagePickerUtils().initImagePicker((Activity) getActivity()));
        // The gallery only allows the slots that remain, `maxImageCount` minus the current item
        // count.
        if (imageItems.size() > 0) {
            GalleryFinal.openGalleryMuti(1, maxImageCount - imageItems.size(), photoResultCallback, true);
        } else {
            GalleryFinal.openGalleryMuti(1, maxImageCount - imageItems.size(), photoResultCallback);
        }
    }

    /**
     * 打开视频选择器
     */
    public final void startVideoChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_VIDEO);
    }

    /**
     * 图片选择结果回调
     */
    public GalleryFinal.OnHanlderResultCallback photoResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            imageItems.clear();
            photoInfos.addAll(resultList);
            // Only the first result's mime type is checked. If it is a video, the other results
            // are replaced by the result list and only the first entry is used.
            if (resultList != null && resultList.size() > 0 && !TextUtils.isEmpty(resultList.get(0).getMineType()) && resultList.get(0).getMineType().contains("video")) {
                photoInfos.clear();
                photoInfos.addAll(resultList);
                ImageItem imageItem = new ImageItem();
                imageItem.mimeType = photoInfos.get(0).getMineType();
                imageItem.height = photoInfos.get(0).getHeight();
                imageItem.width = photoInfos.get(0).getWidth();
                imageItem.path = photoInfos.get(0).getPhotoPath();
                imageItems.add(imageItem);

                String photoPath = resultList.get(0).getPhotoPath();
                videoBean = readVideoInfo(photoPath);
                bindVideoPlayer();
                outputVideoPath = Constants.getCachePath() + System.currentTimeMillis() + ".mp4";
                compressVideo(photoPath, outputVideoPath);
            } else {
                if (resultList != null && resultList.size() > 0) {
                    // `imageItems` was just cleared, so this holds whenever `photoInfos` is
                    // non-empty. For example, two earlier photos plus three new ones rebuild five
                    // items.
                    if (photoInfos.size() != imageItems.size()) {
                        bt_publish.setEnabled(true);
                        for (int i = 0; i < photoInfos.size(); i++) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.mimeType = photoInfos.get(i).getMineType();
                            imageItem.height = photoInfos.get(i).getHeight();
                            imageItem.width = photoInfos.get(i).getWidth();
                            imageItem.path = photoInfos.get(i).getPhotoPath();
                            imageItems.add(imageItem);
                        }
                    }
                }
                showImageGrid();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(getString(R.string.community_publish_toast_4) + errorMsg);
        }
    };

    /**
     * 压缩视频
     */
    public final void compressVideo(String inputPath, String outputPath) {
        // Keeps the returned task so it can be cancelled. Publishing stays blocked through
        // `isCompressing` from `onStart` until success or failure.
        compressTask = VideoCompress.compressVideoMedium(inputPath, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                mProgress.setVisibility(View.VISIBLE);
                mDel.setVisibility(View.VISIBLE);
                isCompressing = true;
            }

            @Override
            public void onProgress(float percent) {
                String progressText = "onProgress: " + percent;
            }

            @Override
            public void onSuccess() {
                mProgress.setVisibility(View.GONE);
                mDel.setVisibility(View.VISIBLE);
                bt_publish.setEnabled(true);
                if (mPlayer != null) mPlayer.start();
                videoBean.setUrl(outputVideoPath);
                isCompressing = false;
            }

            @Override
            public void onFail() {
                isCompressing = false;
                FileUtils.deleteFile(outputPath);
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the dialog only when the activity is not finishing, and returns it either way.
     */
    public final SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 更新勾选状态图标
     */
    public final void updateQwCheck() {
        // A value of 1 shows the checked icon; any other value shows the unchecked one.
        if (isQw == 1) {
            iv_qw_check.setImageResource(R.drawable.ht_qd);
        } else {
            iv_qw_check.setImageResource(R.drawable.ht_gx);
        }
    }

    /**
     * 更新发布按钮状态
     */
    public final void updatePublishState() {
        // Publishing is possible when the video panel is visible, the adapter has selected
        // pictures, or the text is not empty.
        if (rlVideo.getVisibility() == View.VISIBLE
                || (imagePickerAdapter.getSelectedPics() != null && imagePickerAdapter.getSelectedPics().size() > 0)
                || et.getText().toString().length() > 0) {
            bt_publish.setEnabled(true);
        } else {
            bt_publish.setEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayer != null) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            GSYVideoManager.releaseAllVideos();
        }
        if (compressTask != null && compressTask.getStatus() == AsyncTask.Status.RUNNING) {
            compressTask.cancel(true);
        }
        if (et != null) {
            et.removeTextChangedListener(this);
        }
    }

    /**
     * 按长度限制输入，匹配模式的字符计为两个单位
     */
    public class NameLengthFilter implements InputFilter {
        public int maxLength;
        public String namePattern;

        public final boolean matchesNamePattern(String s) {
            return Pattern.matches(namePattern, s);
        }

        /**
         * Adds `groupCount() + 1` per match, so a pattern with no groups adds one unit per match.
         * For example, two matching characters in "ab1" make that text cost 5 units.
         */
        public final int countUnits(String s) {
            int units = 0;
            Matcher matcher = Pattern.compile(namePattern).matcher(s);
            while (matcher.find())
                for (int i = 0; i <= matcher.groupCount(); i++)
                    units++;
            return units;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            int inputLengthAlreadyInField = dest.toString().length()
                    + countUnits(dest.toString());
            int inputLengthAfter = source.toString().length()
                    + countUnits(source.toString());

            // When the total would exceed `maxLength`, the inserted text is cut down: matching
            // characters cost 2 and others cost 1. For example, with max 10, existing 8 units and
            // plain "abc", only "ab" is kept.
            if (inputLengthAlreadyInField + inputLengthAfter > maxLength) {
                int remaining = maxLength - inputLengthAlreadyInField;
                int index = 0;
                String newtext = "";
                while (remaining > 0) {
                    char c = source.charAt(index);
                    if (matchesNamePattern(c + "")) {
                        if (inputLengthAfter >= 2)
                            newtext += c;
                        remaining = remaining - 2;
                    } else {
                        newtext += c;
                        remaining--;
                    }
                    index++;
                }

                return newtext;
            }

            // Returning `source` unchanged accepts the whole insertion when it fits.
            return source;
        }
    }
}
