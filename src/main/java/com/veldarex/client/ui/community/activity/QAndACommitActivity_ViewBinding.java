/*
 * Connects QAndACommitActivity to its layout: the constructor fills the et, mFlowLayout and rlTop
 * fields and routes clicks on the iv_left and bt_commit views to onViewClicked, keeping those two
 * views only so unbind can detach their listeners. unbind nulls the fields and listeners and
 * throws if run a second time.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.FlowLayout;

public class QAndACommitActivity_ViewBinding implements Unbinder {
    public QAndACommitActivity target;

    public View ivLeftView;

    public View btCommitView;

    @UiThread
    public QAndACommitActivity_ViewBinding(QAndACommitActivity target, View source) {
        this.target = target;
        target.et = Utils.findRequiredViewAsType(source,R.id.et,"field 'et'",EditText.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source,R.id.mFlowLayout,"field 'mFlowLayout'",FlowLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source,R.id.rlTop,"field 'rlTop'",RelativeLayout.class);
        // iv_left and bt_commit have no activity fields; they are looked up only to attach click
        // listeners.
        View ivLeft = Utils.findRequiredView(source,R.id.iv_left,"method 'onViewClicked'");
        ivLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
            
        });
        ivLeftView = ivLeft;
        View btCommit = Utils.findRequiredView(source,R.id.bt_commit,"method 'onViewClicked'");
        btCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
            
        });
        btCommitView = btCommit;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the activity's views are
        // nulled.
        QAndACommitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        this.target = null;
        
        target.et = null;
        target.mFlowLayout = null;
        target.rlTop = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        btCommitView.setOnClickListener(null);
        btCommitView = null;
    }
}
