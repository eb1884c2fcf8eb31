/*
 * Looks every view up in the activity's window (or in a given root), stores each in the activity's
 * field, and gives thirteen views one debounced listener each that calls onViewClicked with the
 * clicked view. The constructor has to run once the layout is in place, because every lookup is
 * required and throws when its id is absent. unbind reverses this work once: it clears the fields,
 * removes the listeners and drops the target, and a second call throws.
 */
package com.veldarex.client.ui.my;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

/**
 * Binds SysSettingActivity's views into its fields and routes the clicks of its rows to
 * onViewClicked, in the form ButterKnife generates.
 */
public class SysSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to refuse a second call.
     */
    public SysSettingActivity target;
    /**
     * Kept so that unbind can remove exactly the listeners set here.
     */
    public View[] clickViews;

    @UiThread
    public SysSettingActivity_ViewBinding(SysSettingActivity target) {
        // Binds against the window's decor view, which holds the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysSettingActivity_ViewBinding(final SysSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type. Several fields differ from their ids:
        // usernameTitle is R.id.tv_name, ivRight is R.id.iv_head_right, ivSex is R.id.iv_iv_sex
        // and usericon is R.id.iv_tv_right.
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        target.inviteHead = Utils.findRequiredViewAsType(source, R.id.inviteHead, "field 'inviteHead'", LinearLayout.class);
        target.usernameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'usernameTitle'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivRight'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_iv_sex, "field 'ivSex'", ImageView.class);
        target.usersexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'usersexTitle'", TextView.class);
        target.editUserSex = Utils.findRequiredViewAsType(source, R.id.edit_user_sex, "field 'editUserSex'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.usericon = Utils.findRequiredViewAsType(source, R.id.iv_tv_right, "field 'usericon'", RoundedImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
        target.editUserIcon = Utils.findRequiredViewAsType(source, R.id.edit_user_icon, "field 'editUserIcon'", RelativeLayout.class);
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", RelativeLayout.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.headAll, "field 'headAll'", LinearLayout.class);
        target.rlRecommendToFriend = Utils.findRequiredViewAsType(source, R.id.rl_recommendToFriend, "field 'rlRecommendToFriend'", RelativeLayout.class);
        target.rlGiveHighPraise = Utils.findRequiredViewAsType(source, R.id.rl_giveHighPraise, "field 'rlGiveHighPraise'", RelativeLayout.class);
        target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        target.clearSize = Utils.findRequiredViewAsType(source, R.id.clear_size, "field 'clearSize'", TextView.class);
        target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
        target.editVersioncode = Utils.findRequiredViewAsType(source, R.id.edit_versioncode, "field 'editVersioncode'", RelativeLayout.class);
        target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
        target.mHobbySwitch = Utils.findRequiredViewAsType(source, R.id.mHobbySwitch, "field 'mHobbySwitch'", SwitchCompat.class);
        target.tvExitLogin = Utils.findRequiredViewAsType(source, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
        target.wechatCode = Utils.findRequiredViewAsType(source, R.id.wechat_code, "field 'wechatCode'", TextView.class);
        target.wechatContent = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'wechatContent'", TextView.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Thirteen views send their clicks to onViewClicked. R.id.iv_left is also bound to the
        // field ivLeft, while R.id.rl_hobby_switch is clickable only and has no field.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.edit_user_icon, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.edit_user_name, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.edit_user_sex, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_recommendToFriend, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.edit_versioncode, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_giveHighPraise, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.rl_hobby_switch, "method 'onViewClicked'")
        };
        for (View view : clickViews) {
            // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the
            // main thread, has run. A fast double tap, even on two different rows, therefore
            // reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // The same handler serves every row; the clicked view is passed so that
                    // onViewClicked can tell the rows apart.
                    target.onViewClicked(clicked);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SysSettingActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity's fields are set to null so that it holds no views after unbinding.
        this.target = null;
        target.ivLeft2 = null;
        target.tvLoginOut = null;
        target.inviteHead = null;
        target.usernameTitle = null;
        target.ivArrow = null;
        target.tvSex = null;
        target.ivRight = null;
        target.ivSex = null;
        target.usersexTitle = null;
        target.editUserSex = null;
        target.ivLeft = null;
        target.tvHeadback = null;
        target.usericon = null;
        target.username = null;
        target.editUserIcon = null;
        target.editUserName = null;
        target.headAll = null;
        target.rlRecommendToFriend = null;
        target.rlGiveHighPraise = null;
        target.rlClear = null;
        target.clearSize = null;
        target.rlPrivacy = null;
        target.rlProtocol = null;
        target.editVersioncode = null;
        target.versioncode = null;
        target.mHobbySwitch = null;
        target.tvExitLogin = null;
        target.wechatCode = null;
        target.wechatContent = null;
        target.headContainer = null;
        target.tvTitle = null;
        // Removing the listeners stops the views from calling into the activity. clickViews is
        // then dropped, so it must not be read after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
