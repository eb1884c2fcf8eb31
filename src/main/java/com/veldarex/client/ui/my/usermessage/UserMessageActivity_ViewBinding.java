/*
 * Wires the views of the user message screen into a UserMessageActivity and later undoes that
 * wiring. The constructor looks up each view by id under the given root and stores it in the
 * activity's field. It also hooks six clickable views to the activity's onViewClicked through
 * debouncing listeners. Those six views are kept in this object's own fields as well, because
 * unbind needs them to remove the listeners after the activity's fields have been cleared. unbind
 * may run only once per binding; a second call throws.
 */
package com.veldarex.client.ui.my.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserMessageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public UserMessageActivity target;
    /**
     * Clickable views held so unbind can detach their listeners. Each is set in the constructor
     * and cleared in unbind.
     */
    public View ivLeftView;
    public View ivSignCloseView;
    /**
     * The three row views below have no field on the activity, so these references are the only
     * handle unbind has on them.
     */
    public View llSysView;
    public View llLikeView;
    public View llCommentView;
    public View tvOpenView;

    @UiThread
    public UserMessageActivity_ViewBinding(final UserMessageActivity userMessageActivity, View view) {
        this.target = userMessageActivity;
        // Looked up as a plain View first, so the same reference can be cast for the activity
        // field and also kept here for the listener.
        View leftView = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        userMessageActivity.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.ivLeftView = leftView;
        // Debounced listener: a second tap that arrives before the listener re-enables itself is
        // ignored, so onViewClicked gets one call rather than several.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
        // Views that only need a field reference are looked up and cast in one step, with no
        // listener and no kept reference.
        userMessageActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        userMessageActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        userMessageActivity.headAll = Utils.findRequiredViewAsType(view, R.id.head_all, "field 'headAll'", LinearLayout.class);
        userMessageActivity.ivComment = Utils.findRequiredViewAsType(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        userMessageActivity.tvCommentCl = Utils.findRequiredViewAsType(view, R.id.tv_comment_cl, "field 'tvCommentCl'", TextView.class);
        // Same pattern as the back arrow: a field on the activity, plus a reference kept here so
        // unbind can clear its listener.
        View signCloseView = Utils.findRequiredView(view, R.id.iv_sign_close, "field 'ivSignClose' and method 'onViewClicked'");
        userMessageActivity.ivSignClose = Utils.castView(signCloseView, R.id.iv_sign_close, "field 'ivSignClose'", ImageView.class);
        this.ivSignCloseView = signCloseView;
        signCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
        View openView = Utils.findRequiredView(view, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        userMessageActivity.tvOpen = Utils.castView(openView, R.id.tv_open, "field 'tvOpen'", TextView.class);
        this.tvOpenView = openView;
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
        userMessageActivity.rlSign = Utils.findRequiredViewAsType(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
        userMessageActivity.tvSysNum = Utils.findRequiredViewAsType(view, R.id.tv_sys_num, "field 'tvSysNum'", TextView.class);
        userMessageActivity.tvUnread = Utils.findRequiredViewAsType(view, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        userMessageActivity.headContainer = Utils.findRequiredViewAsType(view, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
        userMessageActivity.tvCommentUnread = Utils.findRequiredViewAsType(view, R.id.tv_comment_unread, "field 'tvCommentUnread'", TextView.class);
        userMessageActivity.ivLike = Utils.findRequiredViewAsType(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        userMessageActivity.tvLikeUnread = Utils.findRequiredViewAsType(view, R.id.tv_like_unread, "field 'tvLikeUnread'", TextView.class);
        userMessageActivity.tvLikeNum = Utils.findRequiredViewAsType(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        userMessageActivity.tvSysUnread = Utils.findRequiredViewAsType(view, R.id.tv_sys_unread, "field 'tvSysUnread'", TextView.class);
        userMessageActivity.rv_dynamic_notify = Utils.findRequiredViewAsType(view, R.id.rv_dynamic_notify, "field 'rv_dynamic_notify'", RecyclerView.class);
        userMessageActivity.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // Pull-to-refresh container; it is bound like the other fields, and no listener is
        // attached to it here.
        userMessageActivity.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptrframe, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        // The comment, system and like rows only carry a click handler. No activity field is set
        // for them, and the description mentions just the method.
        View commentView = Utils.findRequiredView(view, R.id.ll_comment, "method 'onViewClicked'");
        this.llCommentView = commentView;
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
        View sysView = Utils.findRequiredView(view, R.id.ll_sys, "method 'onViewClicked'");
        this.llSysView = sysView;
        sysView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
        View likeView = Utils.findRequiredView(view, R.id.ll_like, "method 'onViewClicked'");
        this.llLikeView = likeView;
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Clears in a fixed order: target first, then the activity's view fields, then the listeners
     * on the kept click views. After this returns, the activity holds none of the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserMessageActivity userMessageActivity = this.target;
        if (userMessageActivity != null) {
            // Nulling target before the rest means any later call takes the throwing branch below.
            this.target = null;
            userMessageActivity.ivLeft = null;
            userMessageActivity.tvTitle = null;
            userMessageActivity.ivRight = null;
            userMessageActivity.headAll = null;
            userMessageActivity.ivComment = null;
            userMessageActivity.tvCommentCl = null;
            userMessageActivity.ivSignClose = null;
            userMessageActivity.tvOpen = null;
            userMessageActivity.rlSign = null;
            userMessageActivity.tvSysNum = null;
            userMessageActivity.tvUnread = null;
            userMessageActivity.headContainer = null;
            userMessageActivity.tvCommentUnread = null;
            userMessageActivity.ivLike = null;
            userMessageActivity.tvLikeUnread = null;
            userMessageActivity.tvLikeNum = null;
            userMessageActivity.tvSysUnread = null;
            userMessageActivity.rv_dynamic_notify = null;
            userMessageActivity.ivEmpty = null;
            userMessageActivity.mPtrClassicFrameLayout = null;
            // Each listener is removed before its reference is dropped. Once the field is null,
            // the view can no longer be reached to detach the anonymous listener, which holds the
            // activity.
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            this.ivSignCloseView.setOnClickListener(null);
            this.ivSignCloseView = null;
            this.tvOpenView.setOnClickListener(null);
            this.tvOpenView = null;
            this.llCommentView.setOnClickListener(null);
            this.llCommentView = null;
            this.llSysView.setOnClickListener(null);
            this.llSysView = null;
            this.llLikeView.setOnClickListener(null);
            this.llLikeView = null;
            return;
        }
        // Reached when target is already null, that is, when unbind was called before on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
