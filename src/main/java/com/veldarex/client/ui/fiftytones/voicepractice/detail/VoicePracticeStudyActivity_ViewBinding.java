/*
 * Fills VoicePracticeStudyActivity's nineteen view fields from a layout, routes the clicks of four
 * views to its onViewClicked, and clears all of this on unbind. Each field lookup requires the id
 * to exist and the view to have the named type. The clickable views are kept in clickViews so that
 * unbind can detach their listeners. The binding holds the activity in target until unbind, which
 * can run only once.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.veldarex.client.R;

public class VoicePracticeStudyActivity_ViewBinding implements Unbinder {
    public VoicePracticeStudyActivity target;
    public View[] clickViews;

    @UiThread
    public VoicePracticeStudyActivity_ViewBinding(final VoicePracticeStudyActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type throws, with the quoted field description in the
        // message, so every id here must exist in the layout the activity inflates.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomSlidingTabLayout.class);
        target.vpInput = Utils.findRequiredViewAsType(source, R.id.vp_input, "field 'vpInput'", CustomViewPager.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.cooView = Utils.findRequiredViewAsType(source, R.id.cooView, "field 'cooView'", CoordinatorLayout.class);
        target.ivMyRecord = Utils.findRequiredViewAsType(source, R.id.iv_my_record, "field 'ivMyRecord'", ImageView.class);
        target.ivGoPreactice = Utils.findRequiredViewAsType(source, R.id.iv_go_preactice, "field 'ivGoPreactice'", ImageView.class);
        target.ivRecording = Utils.findRequiredViewAsType(source, R.id.iv_recording, "field 'ivRecording'", ImageView.class);
        target.fbToolbar = Utils.findRequiredViewAsType(source, R.id.fb_toolbar, "field 'fbToolbar'", LinearLayout.class);
        target.tvReadSkill = Utils.findRequiredViewAsType(source, R.id.tv_read_skill, "field 'tvReadSkill'", TextView.class);
        target.tvReadSkillCl = Utils.findRequiredViewAsType(source, R.id.tv_read_skill_cl, "field 'tvReadSkillCl'", TextView.class);
        target.nicePllayer = Utils.findRequiredViewAsType(source, R.id.nice_pllayer, "field 'nicePllayer'", NormalGSYVideoPlayer.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.lineSkill = Utils.findRequiredViewAsType(source, R.id.line_skill, "field 'lineSkill'", TextView.class);
        // The four clickable ids share the single onViewClicked, which must tell them apart by id;
        // iv_left is both a field and a click target, and each use looks it up separately.
        int[] ids = {R.id.iv_my_record, R.id.iv_go_preactice, R.id.iv_recording, R.id.iv_left};
        clickViews = new View[ids.length];
        // clickViews[i] lines up with ids[i]; for example, index 3 holds iv_left.
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // Each view gets its own debounced listener, so rapid repeated taps are debounced
            // before they reach onViewClicked.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local first, so the fields can still be nulled after this.target
        // is cleared.
        VoicePracticeStudyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.vpInput = null;
        target.ivLeft = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.cooView = null;
        target.ivMyRecord = null;
        target.ivGoPreactice = null;
        target.ivRecording = null;
        target.fbToolbar = null;
        target.tvReadSkill = null;
        target.tvReadSkillCl = null;
        target.nicePllayer = null;
        target.ivBg = null;
        target.lineSkill = null;
        // Detaching the listeners removes the references these views hold to the activity through
        // the anonymous listeners.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // After this, clickViews is null and the loop above would fail, but a second unbind is
        // stopped earlier by the target check.
        clickViews = null;
    }
}
