/*
 * Binds UserInfoEditActivity to its layout. The constructor resolves the title, sex, name, avatar,
 * description and age views into the activity's fields. It also attaches a debounced click
 * listener to six clickable rows, each forwarding the clicked view to onViewClicked. The clickable
 * views are kept only in this class, since the activity has no fields for them, so unbind can
 * detach their listeners. unbind may be called at most once; afterwards the activity's bound
 * fields are null.
 */
package com.veldarex.client.ui.my.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {

    public UserInfoEditActivity target;

    /**
     * Click sources held solely for unbind: set in the constructor and cleared there.
     */
    public View viewEditUserSex;

    public View viewIvLeft;

    public View viewEditUserIcon;

    public View viewEditUserName;

    public View viewEditUserAge;

    public View viewBtDesc;

    @UiThread
    public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message. A layout mismatch therefore fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.usericon = Utils.findRequiredViewAsType(source, R.id.usericon, "field 'usericon'", RoundedImageView.class);
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        // Clickable rows are looked up untyped since only their click matters. Every listener
        // calls the same onViewClicked, which switches on the id.
        view = Utils.findRequiredView(source, R.id.edit_user_sex, "method 'onViewClicked'");
        viewEditUserSex = view;
        // The debouncing listener ignores a second tap delivered before the main thread re-enables
        // clicks after the first. This keeps a rapid double tap from opening two dialogs or
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_icon, "method 'onViewClicked'");
        viewEditUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_name, "method 'onViewClicked'");
        viewEditUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_user_age, "method 'onViewClicked'");
        viewEditUserAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_desc, "method 'onViewClicked'");
        viewBtDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the target first so a repeat call throws. It then clears the activity's view fields
     * and removes each listener so the views stop referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {

        UserInfoEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvSex = null;
        target.username = null;
        target.usericon = null;
        target.et_desc = null;
        target.tv_age = null;

        viewEditUserSex.setOnClickListener(null);
        viewEditUserSex = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewEditUserIcon.setOnClickListener(null);
        viewEditUserIcon = null;
        viewEditUserName.setOnClickListener(null);
        viewEditUserName = null;
        viewEditUserAge.setOnClickListener(null);
        viewEditUserAge = null;
        viewBtDesc.setOnClickListener(null);
        viewBtDesc = null;
    }
}
