/*
 * Connects SexChooseActivity's fields to views in the given layout and wires the commit button to
 * onViewClicked. The constructor looks up each required view by id and casts it. unbind reverses
 * this: it nulls every bound field and removes the commit listener. unbind may run once per
 * binding; a second call throws.
 */
package com.veldarex.client.ui.login.sexchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class SexChooseActivity_ViewBinding implements Unbinder {
       public SexChooseActivity target;
       /**
        * Kept so that unbind can remove the click listener from the commit button.
        */
       public View commitView;

       @UiThread
       public SexChooseActivity_ViewBinding(SexChooseActivity target, View source) {
              this.target = target;

              target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
              target.llBoy = Utils.findRequiredViewAsType(source, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
              target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
              // Looked up as a plain View first because it serves both the tvCommit field and the
              // click listener. The description string appears in the error if the id is missing.
              View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
              target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
              commitView = view;
              // DebouncingOnClickListener drops taps that come too quickly after one another, so a
              // double tap does not submit twice.
              view.setOnClickListener(new DebouncingOnClickListener() {
                     @Override
                     public void doClick(View v) {
                            target.onViewClicked();
                     }
              });
              target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
              target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
       }

       @Override
       @CallSuper
       public void unbind() {
              SexChooseActivity target = this.target;
              if (target == null) {
                     throw new IllegalStateException("Bindings already cleared.");
              }
              // Clearing target first is what makes a repeated call fail at the check above.
              this.target = null;

              target.ivBack = null;
              target.llBoy = null;
              target.llGirl = null;
              target.tvCommit = null;
              target.ivGirl = null;
              target.ivBoy = null;

              commitView.setOnClickListener(null);
              commitView = null;
       }
}
