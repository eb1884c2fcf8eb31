/*
 * Connects FortyTonesFragment to its inflated layout by looking up each view by id, casting it and
 * writing it into the matching fragment field. Seven of those views also get a click listener that
 * forwards to the fragment's onViewClicked. The binding keeps the fragment and those seven views
 * so unbind can null every field and detach every listener. The constructor must run before the
 * fragment uses its views, and unbind may run only once.
 */
package com.veldarex.client.ui.fiftytones;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CircleProgressView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FortyTonesFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public FortyTonesFragment target;

    /**
     * The seven clickable views are kept only so unbind can remove their listeners.
     */
    public View fortyLearnView;
    public View rlReviewView;
    public View rlNewclassView;
    public View rlRuleTestView;
    public View tvQuickSearchView;
    public View tvOralVoiceView;
    public View llHydcView;

    @UiThread
    public FortyTonesFragment_ViewBinding(final FortyTonesFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view under source and casts it to the given class; the quoted text names the
        // field in the failure message.
        target.tvFiftyTitle = Utils.findRequiredViewAsType(source, R.id.tv_fifty_title, "field 'tvFiftyTitle'", TextView.class);
        target.tvFiftyIntr = Utils.findRequiredViewAsType(source, R.id.tv_fifty_intr, "field 'tvFiftyIntr'", TextView.class);
        target.circlePro = Utils.findRequiredViewAsType(source, R.id.circle_pro, "field 'circlePro'", CircleProgressView.class);
        target.tvFortyNum = Utils.findRequiredViewAsType(source, R.id.tv_forty_num, "field 'tvFortyNum'", TextView.class);
        // Clickable views are looked up and cast in two steps because the raw view is needed again
        // for the listener and for the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.forty_learn, "field 'fortyLearn' and method 'onViewClicked'");
        target.fortyLearn = Utils.castView(view, R.id.forty_learn, "field 'fortyLearn'", ShadowRelativeLayout.class);
        fortyLearnView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
        // clicked view, whose id the fragment uses to pick an action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_review_num, "field 'tvReviewNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onViewClicked'");
        target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", ShadowRelativeLayout.class);
        rlReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_newclass, "field 'rlNewclass' and method 'onViewClicked'");
        target.rlNewclass = Utils.castView(view, R.id.rl_newclass, "field 'rlNewclass'", ShadowRelativeLayout.class);
        rlNewclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSkill = Utils.findRequiredViewAsType(source, R.id.rl_skill, "field 'rlSkill'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_rule_test, "field 'rlRuleTest' and method 'onViewClicked'");
        target.rlRuleTest = Utils.castView(view, R.id.rl_rule_test, "field 'rlRuleTest'", ShadowRelativeLayout.class);
        rlRuleTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZimu = Utils.findRequiredViewAsType(source, R.id.tv_zimu, "field 'tvZimu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_quick_search, "field 'tvQuickSearch' and method 'onViewClicked'");
        target.tvQuickSearch = Utils.castView(view, R.id.tv_quick_search, "field 'tvQuickSearch'", TextView.class);
        tvQuickSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oral_voice, "field 'tvOralVoice' and method 'onViewClicked'");
        target.tvOralVoice = Utils.castView(view, R.id.tv_oral_voice, "field 'tvOralVoice'", TextView.class);
        tvOralVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlZimu = Utils.findRequiredViewAsType(source, R.id.rl_zimu, "field 'rlZimu'", LinearLayout.class);
        target.tvRecently = Utils.findRequiredViewAsType(source, R.id.tv_recently, "field 'tvRecently'", TextView.class);
        target.tvRecentlyType = Utils.findRequiredViewAsType(source, R.id.tv_recently_type, "field 'tvRecentlyType'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", RelativeLayout.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvGoLearn = Utils.findRequiredViewAsType(source, R.id.tv_go_learn, "field 'tvGoLearn'", TextView.class);
        target.tvGoPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_practice, "field 'tvGoPractice'", TextView.class);
        target.rlItemAll = Utils.findRequiredViewAsType(source, R.id.rl_item_all, "field 'rlItemAll'", ShadowRelativeLayout.class);
        target.rlRecently = Utils.findRequiredViewAsType(source, R.id.rl_recently, "field 'rlRecently'", RelativeLayout.class);
        target.tvWordType = Utils.findRequiredViewAsType(source, R.id.tv_word_type, "field 'tvWordType'", TextView.class);
        // btHydc is bound as a plain View with no cast and no listener.
        target.btHydc = Utils.findRequiredView(source, R.id.bt_hydc, "field 'btHydc'");
        // llHydc is kept as a plain View, so no cast step is needed before adding its listener.
        view = Utils.findRequiredView(source, R.id.ll_hydc, "field 'llHydc' and method 'onViewClicked'");
        target.llHydc = view;
        llHydcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAllTool = Utils.findRequiredViewAsType(source, R.id.rv_all_tool, "field 'rvAllTool'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.tv_learn_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tv_learn_num'", TextView.class);
        target.tv_remian_num = Utils.findRequiredViewAsType(source, R.id.tv_remian_num, "field 'tv_remian_num'", TextView.class);
        target.tv_learned_num = Utils.findRequiredViewAsType(source, R.id.tv_learned_num, "field 'tv_learned_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FortyTonesFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFiftyTitle = null;
        target.tvFiftyIntr = null;
        target.circlePro = null;
        target.tvFortyNum = null;
        target.fortyLearn = null;
        target.tvReviewNum = null;
        target.rlReview = null;
        target.rlNewclass = null;
        target.rlSkill = null;
        target.rlRuleTest = null;
        target.tvZimu = null;
        target.tvQuickSearch = null;
        target.tvOralVoice = null;
        target.rlZimu = null;
        target.tvRecently = null;
        target.tvRecentlyType = null;
        target.tvWord = null;
        target.ratingBar = null;
        target.viewEmpty = null;
        target.ivPlay = null;
        target.tvGoLearn = null;
        target.tvGoPractice = null;
        target.rlItemAll = null;
        target.rlRecently = null;
        target.tvWordType = null;
        target.btHydc = null;
        target.llHydc = null;
        target.rvAllTool = null;
        target.mScrollView = null;
        target.tv_learn_num = null;
        target.tv_remian_num = null;
        target.tv_learned_num = null;

        // Removing the listeners drops the anonymous listener objects, which hold the fragment
        // through the captured target.
        fortyLearnView.setOnClickListener(null);
        fortyLearnView = null;
        rlReviewView.setOnClickListener(null);
        rlReviewView = null;
        rlNewclassView.setOnClickListener(null);
        rlNewclassView = null;
        rlRuleTestView.setOnClickListener(null);
        rlRuleTestView = null;
        tvQuickSearchView.setOnClickListener(null);
        tvQuickSearchView = null;
        tvOralVoiceView.setOnClickListener(null);
        tvOralVoiceView = null;
        llHydcView.setOnClickListener(null);
        llHydcView = null;
    }
}
