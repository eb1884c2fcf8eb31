/*
 * Bottom-anchored dialog that collects a song name and an optional singer name. onCreate sets the
 * layout, finds the two inputs and the confirm button, then stretches the window to full width at
 * the bottom of the screen. Pressing confirm rejects an empty song name with a toast; otherwise it
 * passes both texts to the registered listener. The dialog stays open for the caller to dismiss.
 */
package com.veldarex.client.ui.song;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.client.ytkorean.library_base.utils.ToastUtil;
import com.veldarex.client.R;

public class AddWishSongDialog extends Dialog implements View.OnClickListener {
    public Context context;

    public EditText songNameInput;
    public EditText singerNameInput;

    public OnDialogClickListener listener;

    public AddWishSongDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }


    /**
     * The inputs are only looked up in onCreate, so this must not be called before the dialog has
     * been created.
     */
    public void clearInputs() {
        songNameInput.setText("");
        singerNameInput.setText("");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_go_add_song) {
            if (TextUtils.isEmpty(songNameInput.getText().toString())) {
                ToastUtil.showToastShort(context, context.getString(R.string.home_add_song_tip));
                return;
            }
            if (listener != null) {
                // The argument order is singer first, then song, matching onConfirm. The singer
                // name may be empty, and without a listener a valid entry is dropped.
                listener.onConfirm(singerNameInput.getText().toString(), songNameInput.getText().toString());
            }
        }
    }

    public interface OnDialogClickListener {
        void onConfirm(String singerName, String songName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_song);
        findViews();
        Window window = getWindow();
        // Removing the decor padding and background lets the MATCH_PARENT width set below reach
        // the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Tapping outside the dialog or pressing back dismisses it.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    public final void findViews() {
        songNameInput = findViewById(R.id.et_song_name);
        singerNameInput = findViewById(R.id.et_singer_name);
        findViewById(R.id.bt_go_add_song).setOnClickListener(this);
    }
}
