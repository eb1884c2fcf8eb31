/*
 * Connects an ExperienceFragment's view fields to the views of its inflated layout, and releases
 * them again. The constructor looks up each view by resource id under the given root and assigns
 * it to the fragment's matching public field, so those fields can be used only after construction.
 * unbind nulls every field and the held fragment reference. A binding is single use: once unbind
 * has run, the instance keeps no target, and a second unbind throws.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout2;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.ytejapanese.client.module_experience.R;

public class ExperienceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    public ExperienceFragment target;

    @UiThread
    public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
        this.target = target;

        target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
        target.tvAllCourse = Utils.findRequiredViewAsType(source, R.id.tv_allCourse, "field 'tvAllCourse'", TextView.class);
        target.tvWithPractice = Utils.findRequiredViewAsType(source, R.id.tv_withPractice, "field 'tvWithPractice'", TextView.class);
        target.headBanner = Utils.findRequiredViewAsType(source, R.id.headBanner, "field 'headBanner'", BannerLayout2.class);
        target.vpClassThree = Utils.findRequiredViewAsType(source, R.id.vp_class_three, "field 'vpClassThree'", CustomViewPager.class);
        target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", RecyclerView.class);
        target.rvSelf = Utils.findRequiredViewAsType(source, R.id.rv_self, "field 'rvSelf'", RecyclerView.class);
        target.tvBasicsTitle = Utils.findRequiredViewAsType(source, R.id.tv_basics_title, "field 'tvBasicsTitle'", TextView.class);
        target.tvBasicsContent = Utils.findRequiredViewAsType(source, R.id.tv_basics_content, "field 'tvBasicsContent'", TextView.class);
        target.tvOnlineTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_title, "field 'tvOnlineTitle'", TextView.class);
        target.tvOnlineContent = Utils.findRequiredViewAsType(source, R.id.tv_online_content, "field 'tvOnlineContent'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.rlBasic = Utils.findRequiredViewAsType(source, R.id.rl_basic, "field 'rlBasic'", RelativeLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.rlOnline = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
        // rlTimer is looked up as a LinearLayout, while rlBasic, rlOnline and rlFree are
        // RelativeLayouts. The class passed here must match both the view in the XML and the
        // field's declared type in the fragment, or the lookup or the assignment fails.
        target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
        target.rlFree = Utils.findRequiredViewAsType(source, R.id.rl_free, "field 'rlFree'", RelativeLayout.class);
        target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceFragment target = this.target;
        // The fragment is first copied to a local and then this.target is set to null before the
        // fields are cleared. A second call therefore sees null here and throws
        // IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the view hierarchy. Any field
        // added to the constructor needs a matching line here, or that view stays referenced after
        // unbind.
        target.tvOnlineTime = null;
        target.tvAllCourse = null;
        target.tvWithPractice = null;
        target.headBanner = null;
        target.vpClassThree = null;
        target.rvFree = null;
        target.rvSelf = null;
        target.tvBasicsTitle = null;
        target.tvBasicsContent = null;
        target.tvOnlineTitle = null;
        target.tvOnlineContent = null;
        target.ivOnline = null;
        target.rlBasic = null;
        target.tvOrder = null;
        target.rlOnline = null;
        target.rlTimer = null;
        target.tvTime = null;
        target.nsView = null;
        target.ptrframe = null;
        target.rlFree = null;
        target.tvClassTitle = null;
    }
}
