/*
 * Connects the comment-detail activity to its layout. The constructor looks up each required view
 * in source by id, stores the typed views in the activity's fields, and attaches debounced click
 * listeners that all forward to target.onViewClicked. The five view fields hold the clickable
 * views, including three the activity has no field for, so that unbind can detach their listeners
 * later. unbind releases the activity and its views once; a second call throws.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.widgets.like.LikeButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommunityCommentDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public CommunityCommentDetailActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the other view fields below serve
     * the same purpose.
     */
    public View viewIvAvatar;

    public View viewBtByTimeOrZan;

    public View viewIvLeft;

    public View viewBtAnswer;

    public View viewRlTop;

    /**
     * Must run on the UI thread. source is the root that holds every id looked up below. A missing
     * id, or a view of the wrong type, makes the ButterKnife lookup throw rather than leave a
     * field null.
     */
    @UiThread
    public CommunityCommentDetailActivity_ViewBinding(final CommunityCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error from a failed lookup
        // says what needed this view.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
        viewIvAvatar = view;
        // DebouncingOnClickListener ignores further clicks, on any debounced view, until a
        // runnable it posts to the main thread has run, so a fast double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", LikeButton.class);
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_by_time_or_zan, "field 'bt_by_time_or_zan' and method 'onViewClicked'");
        target.bt_by_time_or_zan = Utils.castView(view, R.id.bt_by_time_or_zan, "field 'bt_by_time_or_zan'", TextView.class);
        viewBtByTimeOrZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        // iv_left, bt_answer and rl_top are bound for clicks only. The activity has no field for
        // them, so the view fields are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_answer, "method 'onViewClicked'");
        viewBtAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
        viewRlTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCommentDetailActivity target = this.target;
        // this.target is cleared before anything else, so a later unbind finds null and throws
        // here, before it reaches listener fields that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_time = null;
        target.iv_zan = null;
        target.tv_zan_count = null;
        target.tv_content = null;
        target.rv = null;
        target.mPtrClassicFrameLayout = null;
        target.ll_empty = null;
        target.et = null;
        target.bt_by_time_or_zan = null;
        target.vip_iv = null;

        // Removing each listener drops the anonymous class's reference to target, so the views no
        // longer keep the activity reachable.
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewBtByTimeOrZan.setOnClickListener(null);
        viewBtByTimeOrZan = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtAnswer.setOnClickListener(null);
        viewBtAnswer = null;
        viewRlTop.setOnClickListener(null);
        viewRlTop = null;
    }
}
