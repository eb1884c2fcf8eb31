/*
 * Binds one PhotoInfo to a pager page and saves remote pictures to the device. bindData caches the
 * screen size, stores the photo, tags the item view with this holder and loads the image; remote
 * paths also get a save button. A save click asks ImageLoader whether the picture is a GIF.
 * downloadPicture then checks free space and permissions, builds a file name, downloads the file
 * and registers it with the media store, reporting each outcome by toast.
 */
package com.veldarex.client.ui.social;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.rv.BaseViewHolder;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.veldarex.client.R;
import com.veldarex.client.utils.MemoryTools;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class SocialPicDetailViewHolder extends BaseViewHolder<PhotoInfo> implements View.OnClickListener {
    public static final String TAG = SocialPicDetailViewHolder.class.getSimpleName();

    public int position;
    public PhotoView photoView;
    public PhotoView photoView2;
    public ImageView playIcon;
    public VideoView videoView;
    public PhotoInfo photoInfo;
    public DisplayMetrics displayMetrics;

    public ImageView saveButton;

    public SocialPicDetailViewHolder(@NotNull View itemView) {
        super(itemView);
        photoView = itemView.findViewById(R.id.mPhoto);
        photoView2 = itemView.findViewById(R.id.mPhoto2);
        videoView = itemView.findViewById(R.id.mVideo);
        playIcon = itemView.findViewById(R.id.mPlay);
        saveButton = itemView.findViewById(R.id.sava_photo);
    }

    /**
     * Reads the display size from whichever activity MyActivityManager reports as current, so such
     * an activity must exist at call time.
     */
    public static DisplayMetrics getScreenMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        MyActivityManager.getInstance().getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }


    public final void setClickListener() {
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is nothing to save without a photo path; the GIF check calls back later, and its
        // result decides the file extension.
        if (photoInfo == null || TextUtils.isEmpty(photoInfo.getPhotoPath())) {
            return;
        }
        if (v.getId() == R.id.sava_photo) {
            ImageLoader.getInstance().judgeGif(photoView2, photoInfo.getPhotoPath(), new ImageLoader.JudgeGifListener() {
                @Override
                public void onJudgeGif(boolean isGif) {
                    LogUtil.i(TAG, "isGif:" + isGif);
                    downloadPicture(photoInfo.getPhotoPath(), photoInfo.getPhotoName(), isGif);
                }
            });
        }
    }

    public void downloadPicture(String finalPicUrl, String photoName, boolean isGif) {
        try {
            long free = MemoryTools.getInternalAvailableSpace();
            // The minimum is 4 * 1024 * 1024 = 4,194,304 bytes; with less free internal space a
            // low-storage toast appears and nothing is downloaded. If reading the free space
            // throws, the check is skipped and the save goes on.
            long needSize = 4 * 1024 * 1024;
            if (free < needSize) {
                ToastUtil.showToastShort(BaseApplication.getContext(), "手机存储空间不足");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks for both external storage permissions when either one is missing, using request
        // code 0.
        if (ContextCompat.checkSelfPermission(MyActivityManager.getInstance().getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(MyActivityManager.getInstance().getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyActivityManager.getInstance().getCurrentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
        ToastUtil.showToastShort(BaseApplication.getContext(), "正在保存图片...");

        // The prefix contains no dot, so only the original name decides whether an extension
        // exists: "abc" becomes "data_circle_abc.jpg" (or ".gif" when isGif), while "abc.png"
        // becomes "data_circle_abc.png".
        photoName = "data_circle_" + photoName;
        int lastDot = photoName.lastIndexOf(".");
        // 没有扩展名时补上图片后缀
        if (lastDot < 0) {
            if (isGif) {
                photoName += ".gif";
            } else {
                photoName += ".jpg";
            }
        }
        String destPath = AppUtils.getPictureDri() + photoName;
        LogUtil.d(TAG, "destFilePath:" + destPath);

        DownloadUtil.download(finalPicUrl, destPath, new DownloadListener() {
            @Override
            public void onStart() {

                LogUtil.d(TAG, "onStart");
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFinish(String path) {
                LogUtil.d(TAG, "onFinish");
                // An empty path means there is no file to register, so neither the media store
                // insert nor the success toast happens.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                try {
                    File file = new File(path);
                    // Adds the saved file to the system image collection; a failure here is only
                    // logged, and the success toast still appears.
                    MediaStore.Images.Media.insertImage(BaseApplication.getContext().getContentResolver(), path, file.getName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToastShort(BaseApplication.getContext(), "图片已保存至：" + path);
            }

            @Override
            public void onFail(String errorInfo) {
                LogUtil.d(TAG, "onFail");
                ToastUtil.showToastShort(BaseApplication.getContext(), "保存失败：" + errorInfo);
            }
        }, false);
    }

    @Override
    public void bindData(PhotoInfo photoInfo, Context context) {
        super.bindData(photoInfo, context);
        // The screen size is looked up once per holder and reused when the view is recycled for
        // other photos.
        if (displayMetrics == null) {
            displayMetrics = getScreenMetrics();
        }
        // The adapter reads this tag back to recover the holder when it reuses the view.
        itemView.setTag(this);
        this.photoInfo = photoInfo;
        setClickListener();
        loadImage(context);
    }

    public final void loadImage(Context context) {
        if (photoInfo == null) {
            return;
        }
        // Resets the page to photo mode on each bind, since a recycled view may still keep another
        // item's visibility state.
        videoView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        String photoPath = photoInfo != null ? photoInfo.getPhotoPath() : "";

        // Only paths starting with "http" count as remote and get the save button; local files
        // hide it.
        if (photoPath.startsWith("http")) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        photoView.setImageResource(R.drawable.ic_gf_default_photo);
        // The default photo shows until the loader replaces it. The requested size is half the
        // screen in each direction, for example 540 x 1170 on a 1080 x 2340 display.
        ImageLoader.getInstance().loadImage(photoView, photoPath, R.drawable.default_hejinei, R.drawable.default_hejinei, displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2);
    }
}
