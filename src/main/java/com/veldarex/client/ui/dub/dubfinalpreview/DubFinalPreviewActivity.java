package com.veldarex.client.ui.dub.dubfinalpreview;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.veldarex.client.module.dub.DubSubtitleBean;

import java.io.Serializable;
import java.util.List;

/**
 * The final preview of a dubbed clip before upload (issue "dub tab II" writes the screen). Here
 * only its opener: the clip, the role dubbed, the recorded audio and the subtitle lines travel as
 * extras.
 */
public class DubFinalPreviewActivity extends AppCompatActivity {

    public static void launch(Activity activity, int videoId, int roleId, String videoTitle, String audioPath,
                              String coverUrl, String videoUrl, List<DubSubtitleBean.DataBean.DataSubBean> subtitleList) {
        Intent intent = new Intent(activity, DubFinalPreviewActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("roleId", roleId);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("audioPath", audioPath);
        intent.putExtra("coverUrl", coverUrl);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("subtitleList", (Serializable) subtitleList);
        activity.startActivity(intent);
    }
}
