/*
 * Binds the header row's views for KnowDetailCommentAdapter.TopViewHolder. The constructor looks
 * up nine views by resource id in the inflated item view and stores each one in a public field of
 * the holder, and unbind clears those fields again. TopViewHolder's constructor reads these fields
 * right after binding to attach click listeners, so binding has to finish first.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class KnowDetailCommentAdapter$TopViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled. It is set to null by unbind, which marks the binding as
     * cleared.
     */
    public KnowDetailCommentAdapter.TopViewHolder target;

    @UiThread
    public KnowDetailCommentAdapter$TopViewHolder_ViewBinding(KnowDetailCommentAdapter.TopViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from the layout or the view has a different class. A layout change
        // therefore fails at bind time instead of leaving a null field.
        target.tvPostTeacher1 = Utils.findRequiredViewAsType(view, R.id.tv_post_teacher1, "field 'tvPostTeacher1'", TextView.class);
        target.tvCopyLink = Utils.findRequiredViewAsType(view, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
        target.tvCopyLink1 = Utils.findRequiredViewAsType(view, R.id.tv_copy_link1, "field 'tvCopyLink1'", TextView.class);
        target.tvPostTeacher = Utils.findRequiredViewAsType(view, R.id.tv_post_teacher, "field 'tvPostTeacher'", TextView.class);
        target.rlCopyLink = Utils.findRequiredViewAsType(view, R.id.rl_copy_link, "field 'rlCopyLink'", LinearLayout.class);
        target.tvIntr = Utils.findRequiredViewAsType(view, R.id.tv_intr, "field 'tvIntr'", TextView.class);
        target.rvContentDisplay = Utils.findRequiredViewAsType(view, R.id.rv_content_display, "field 'rvContentDisplay'", RecyclerView.class);
        target.tvPostComment = Utils.findRequiredViewAsType(view, R.id.tv_post_comment, "field 'tvPostComment'", TextView.class);
        target.tvContentDisplay = Utils.findRequiredViewAsType(view, R.id.tv_content_display, "field 'tvContentDisplay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowDetailCommentAdapter.TopViewHolder target = this.target;
        // A second unbind fails here because the first one nulled target. The local copy still
        // lets the fields below be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the adapter must not bind the holder again, because onBindViewHolder reads
        // these fields without null checks.
        target.tvPostTeacher1 = null;
        target.tvCopyLink = null;
        target.tvCopyLink1 = null;
        target.tvPostTeacher = null;
        target.rlCopyLink = null;
        target.tvIntr = null;
        target.rvContentDisplay = null;
        target.tvPostComment = null;
        target.tvContentDisplay = null;
    }
}
