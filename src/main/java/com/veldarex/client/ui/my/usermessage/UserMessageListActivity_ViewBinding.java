/*
 * Attaches the list screen's views to a UserMessageListActivity and detaches them again. The
 * constructor finds each view under the root by id and assigns it to the activity field. Only the
 * back arrow is connected to onViewClicked, through a debouncing listener, and that view is also
 * kept here so unbind can remove the listener. unbind clears everything and throws if it is run
 * twice.
 */
package com.veldarex.client.ui.my.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserMessageListActivity_ViewBinding implements Unbinder {
    public UserMessageListActivity target;
    /**
     * Back arrow view, kept so unbind can detach its click listener after the activity's field has
     * been cleared.
     */
    public View ivLeftView;

    /**
     * Every id below must exist under the root with a matching view class; otherwise construction
     * fails with an error naming the field.
     */
    @UiThread
    public UserMessageListActivity_ViewBinding(final UserMessageListActivity userMessageListActivity, View view) {
        this.target = userMessageListActivity;
        View leftView = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        userMessageListActivity.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.ivLeftView = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userMessageListActivity.onViewClicked(view2);
            }
        });
        userMessageListActivity.tvHeadback = Utils.findRequiredViewAsType(view, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        userMessageListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        userMessageListActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        userMessageListActivity.headAll = Utils.findRequiredViewAsType(view, R.id.head_all, "field 'headAll'", LinearLayout.class);
        userMessageListActivity.rvMessage = Utils.findRequiredViewAsType(view, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        userMessageListActivity.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        userMessageListActivity.ptrframe = Utils.findRequiredViewAsType(view, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageListActivity userMessageListActivity = this.target;
        // Nulling target first marks the binding as cleared. The activity's fields then become
        // null, which is why the activity's delayed autoRefresh checks ptrframe before using it.
        if (userMessageListActivity != null) {
            this.target = null;
            userMessageListActivity.ivLeft = null;
            userMessageListActivity.tvHeadback = null;
            userMessageListActivity.tvTitle = null;
            userMessageListActivity.ivRight = null;
            userMessageListActivity.headAll = null;
            userMessageListActivity.rvMessage = null;
            userMessageListActivity.ivEmpty = null;
            userMessageListActivity.ptrframe = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            return;
        }
        // A second unbind reaches here because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
