/*
 * Handles download callbacks for the QR code image that OrderInfoActivity offers to save. On
 * success it inserts the downloaded file into the device's image gallery and toasts the path; on
 * failure it toasts through the activity.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.provider.MediaStore;
import android.text.TextUtils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.io.File;

public class QrCodeSaveListener implements DownloadListener {

    public final OrderInfoActivity activity;

    public QrCodeSaveListener(OrderInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish(String filePath) {
        // An empty path skips both the gallery insert and the toast.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                // An insert failure is only logged, and the path toast still shows because it
                // follows the try block.
                MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), filePath, new File(filePath).getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtil.showToastShort(BaseApplication.getInstance(), "图片已保存至：" + filePath);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFail(String errMsg) {
        activity.showToast("保存失败");
    }
}
