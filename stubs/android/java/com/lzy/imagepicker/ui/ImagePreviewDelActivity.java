/*
 * Stand-in for lzy ImagePicker's ImagePreviewDelActivity (com.lzy.widget:imagepicker is not
 * served): the callers only name the class as an intent target. There is no picker here, so the
 * screen hands back the list it was given ("extra_image_items") with the picker's result code
 * 1005 and closes.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImagePreviewDelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("extra_image_items", getIntent().getSerializableExtra("extra_image_items"));
        setResult(1005, result);
        finish();
    }
}
