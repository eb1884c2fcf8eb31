/*
 * Binds WriteSignFragment's views with ButterKnife. The constructor looks up each bound view by id
 * under the given root and assigns it to the matching public field, and unbind later nulls those
 * fields. findRequiredViewAsType throws an exception naming the field when a view is missing or of
 * another type, so the layout must contain all nine ids.
 */
package com.client.ytkorean.netschool.ui.Contracts.writeStep;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.SignatureView;
import com.client.ytkorean.netschool.R;

public class WriteSignFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this back to null, which marks the binding as cleared.
     */
    public WriteSignFragment target;

    @UiThread
    public WriteSignFragment_ViewBinding(WriteSignFragment target, View source) {
        this.target = target;

        target.mClear = Utils.findRequiredViewAsType(source, R.id.mClear, "field 'mClear'", TextView.class);
        target.mSignature = Utils.findRequiredViewAsType(source, R.id.mSignature, "field 'mSignature'", SignatureView.class);
        target.mClick = Utils.findRequiredViewAsType(source, R.id.mClick, "field 'mClick'", TextView.class);
        target.mCl = Utils.findRequiredViewAsType(source, R.id.mCl, "field 'mCl'", TextView.class);
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        target.mAudioSignature = Utils.findRequiredViewAsType(source, R.id.mAudioSignature, "field 'mAudioSignature'", SignatureView.class);
        target.mAudioClick = Utils.findRequiredViewAsType(source, R.id.mAudioClick, "field 'mAudioClick'", TextView.class);
        target.rlAudioSign = Utils.findRequiredViewAsType(source, R.id.rl_audio_sign, "field 'rlAudioSign'", RelativeLayout.class);
        target.mAudioClear = Utils.findRequiredViewAsType(source, R.id.mAudioClear, "field 'mAudioClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteSignFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references means the fragment no longer holds the views of its
        // destroyed layout.
        target.mClear = null;
        target.mSignature = null;
        target.mClick = null;
        target.mCl = null;
        target.rlSign = null;
        target.mAudioSignature = null;
        target.mAudioClick = null;
        target.rlAudioSign = null;
        target.mAudioClear = null;
    }
}
