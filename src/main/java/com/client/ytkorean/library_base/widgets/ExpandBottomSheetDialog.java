package com.client.ytkorean.library_base.widgets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that opens fully expanded instead of stopping at its peek height.
 */
public class ExpandBottomSheetDialog extends BottomSheetDialog {

    public ExpandBottomSheetDialog(Context context) {
        super(context);
    }

    public ExpandBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
