/*
 * Dialog showing a tip, a progress bar and a percentage text. setTip and setProgress may be called
 * before the dialog is shown: they store the values in fields, and onCreate applies them once the
 * views exist.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.client.ytkorean.library_base.R;

/**
 * A download's progress: a tip, a bar and the percentage.
 */
public class DownloadProgressDialog extends Dialog {

    public TextView tipView;
    public ProgressBar progressBar;
    public TextView progressView;
    public String tip;
    public int progress;

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        tipView = findViewById(R.id.tv_download_tip);
        progressBar = findViewById(R.id.pb_download);
        progressView = findViewById(R.id.tv_download_progress);
        // The views are null until this point, so values set earlier have only been kept in the
        // fields and are applied here.
        if (tip != null) {
            tipView.setText(tip);
        }
        setProgress(progress);
    }

    public void setTip(String tip) {
        this.tip = tip;
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    /**
     * Percent, 0 to 100.
     */
    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 shows as 100% and -5 as 0%; the stored field holds the clamped
        // value.
        this.progress = Math.max(0, Math.min(100, progress));
        // Before onCreate the bar is null and only the field changes; progressView is looked up in
        // the same onCreate pass.
        if (progressBar != null) {
            progressBar.setProgress(this.progress);
            progressView.setText(this.progress + "%");
        }
    }
}
