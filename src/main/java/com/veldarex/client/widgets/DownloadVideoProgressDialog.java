/*
 * A full-screen, non-cancellable dialog with a transparent window background that shows download
 * progress as a percentage. setProgress writes into a text view that is bound in onCreate, so it
 * must be called only after the dialog has been created.
 */
package com.veldarex.client.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.client.ytkorean.library_base.utils.LogUtil;
import com.veldarex.client.R;

/**
 * @desc 下载视频的进度对话框
 */
public class DownloadVideoProgressDialog extends Dialog {

    /**
     * Null until onCreate has run.
     */
    public TextView progressValueView;

    public DownloadVideoProgressDialog(Context context) {
        super(context, 0);
    }

    public void setProgress(int progress) {
        LogUtil.d("DownloadProgressDialog", "progress:" + progress);
        // Clamps to 0..100: -5 shows "(0%)", 130 shows "(100%)", 42 shows "(42%)".
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        progressValueView.setText("(" + progress + "%)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_video_progress);

        TextView progressTitleView = findViewById(R.id.tv_progress_title);
        progressValueView = findViewById(R.id.tv_progress_value);

        setCancelable(false);//false 按返回不可取消
        setCanceledOnTouchOutside(false);//false 按空白处不可取消

        // Widens the window to fill the screen in both directions with a transparent background,
        // so only the layout's own content is visible.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setAttributes(lp);
    }

}
