/*
 * Binds the review activity's views and click handlers. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. iv_left, tv_right, tv_change_review
 * and tv_change_error get debounced listeners that all call onViewClicked, which switches on the
 * view id. unbind clears every field and listener, and it must run only once.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

public class FiftyReviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    public FiftyReviewActivity target;
    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View viewIvLeft;
    public View viewTvRight;
    public View viewTvChangeReview;
    public View viewTvChangeError;

    @UiThread
    public FiftyReviewActivity_ViewBinding(final FiftyReviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.vpReview = Utils.findRequiredViewAsType(source, R.id.vp_review, "field 'vpReview'", CustomViewPager.class);
        target.rvRightTop = Utils.findRequiredViewAsType(source, R.id.rv_right_top, "field 'rvRightTop'", RecyclerView.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_review, "field 'tvChangeReview' and method 'onViewClicked'");
        target.tvChangeReview = Utils.castView(view, R.id.tv_change_review, "field 'tvChangeReview'", TextView.class);
        viewTvChangeReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_error, "field 'tvChangeError' and method 'onViewClicked'");
        target.tvChangeError = Utils.castView(view, R.id.tv_change_error, "field 'tvChangeError'", TextView.class);
        viewTvChangeError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so any later unbind
        // fails with IllegalStateException instead of nulling fields twice.
        FiftyReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.vpReview = null;
        target.rvRightTop = null;
        target.leftLayout = null;
        target.drawerLayout = null;
        target.tvRight = null;
        target.tvChangeReview = null;
        target.tvChangeError = null;

        // Detaching listeners drops the views' references to the activity through the anonymous
        // listener classes.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvChangeReview.setOnClickListener(null);
        viewTvChangeReview = null;
        viewTvChangeError.setOnClickListener(null);
        viewTvChangeError = null;
    }
}
