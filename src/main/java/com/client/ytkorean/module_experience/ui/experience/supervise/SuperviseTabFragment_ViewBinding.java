/*
 * Connects the ten view fields of a SuperviseTabFragment to the views with matching ids under a
 * root view and clears them on unbind. The constructor must run on the main thread, and every
 * lookup is required, so the layout has to contain all six radio buttons, both icons, the radio
 * group and the list. The fields are ready once the constructor returns, and they become null
 * after the single allowed unbind.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.MyRecycle;
import com.ytejapanese.client.module_experience.R;

public class SuperviseTabFragment_ViewBinding implements Unbinder {
  public SuperviseTabFragment target;

  @UiThread
  public SuperviseTabFragment_ViewBinding(SuperviseTabFragment target, View source) {
    this.target = target;

    target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
    target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
    target.rbTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'rbTab3'", RadioButton.class);
    target.rbTab4 = Utils.findRequiredViewAsType(source, R.id.rb_tab4, "field 'rbTab4'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    // The list must be a MyRecycle; a plain RecyclerView with this id fails the type check and
    // throws.
    target.rvTabClass = Utils.findRequiredViewAsType(source, R.id.rv_tab_class, "field 'rvTabClass'", MyRecycle.class);
    target.rbTab5 = Utils.findRequiredViewAsType(source, R.id.rb_tab5, "field 'rbTab5'", RadioButton.class);
    target.rbTab6 = Utils.findRequiredViewAsType(source, R.id.rb_tab6, "field 'rbTab6'", RadioButton.class);
    target.ivRb5 = Utils.findRequiredViewAsType(source, R.id.iv_rb5, "field 'ivRb5'", ImageView.class);
    target.ivRb6 = Utils.findRequiredViewAsType(source, R.id.iv_rb6, "field 'ivRb6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseTabFragment target = this.target;
    // A second call finds target null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no view references, so any listener that reaches rbTab or
    // rvTabClass fields would find null.
    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rbTab3 = null;
    target.rbTab4 = null;
    target.rgTab = null;
    target.rvTabClass = null;
    target.rbTab5 = null;
    target.rbTab6 = null;
    target.ivRb5 = null;
    target.ivRb6 = null;
  }
}
