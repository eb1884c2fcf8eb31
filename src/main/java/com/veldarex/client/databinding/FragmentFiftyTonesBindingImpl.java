/*
 * Builds the binding by having mapBindings walk the root view into a 28-slot array, then casting
 * each slot to its view type and handing it to the base constructor. Nothing is ever bound: with
 * no variables or observed fields, executeBindings only clears the dirty flag that invalidateAll
 * sets, and every access to that flag locks on the instance.
 */
package com.veldarex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CircleProgressView;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FragmentFiftyTonesBindingImpl extends FragmentFiftyTonesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_recently, 3);
        sViewsWithIds.put(R.id.bt_hydc, 4);
        sViewsWithIds.put(R.id.tv_fifty_title, 5);
        sViewsWithIds.put(R.id.tv_fifty_intr, 6);
        sViewsWithIds.put(R.id.sll_num, 7);
        sViewsWithIds.put(R.id.rl_learn_state, 8);
        sViewsWithIds.put(R.id.tv_learn_num, 9);
        sViewsWithIds.put(R.id.tv_learned_num, 10);
        sViewsWithIds.put(R.id.tv_remian_num, 11);
        sViewsWithIds.put(R.id.rl_learn_sign, 12);
        sViewsWithIds.put(R.id.rl_skill, 13);
        sViewsWithIds.put(R.id.forty_learn, 14);
        sViewsWithIds.put(R.id.tv_word_type, 15);
        sViewsWithIds.put(R.id.circle_pro, 16);
        sViewsWithIds.put(R.id.tv_forty_num, 17);
        sViewsWithIds.put(R.id.rl_review, 18);
        sViewsWithIds.put(R.id.tv_review_num, 19);
        sViewsWithIds.put(R.id.rl_newclass, 20);
        sViewsWithIds.put(R.id.rl_rule_test, 21);
        sViewsWithIds.put(R.id.tv_zimu, 22);
        sViewsWithIds.put(R.id.rl_zimu, 23);
        sViewsWithIds.put(R.id.tv_quick_search, 24);
        sViewsWithIds.put(R.id.tv_oral_voice, 25);
        sViewsWithIds.put(R.id.tv_recently, 26);
        sViewsWithIds.put(R.id.tv_recently_type, 27);
    }

    // Non-zero while bindings are pending
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, the only work is marking bindings done, which makes
        // hasPendingBindings return false.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentFiftyTonesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: ids map to slots 3 through 27, plus slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public FragmentFiftyTonesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at that argument position; for example R.id.circle_pro
        // maps to slot 16, which becomes the CircleProgressView argument. A slot holding a view of
        // another type fails here with ClassCastException. The 0 tells the base there are no
        // observed fields.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (CircleProgressView) bindings[16]
            , (ShadowRelativeLayout) bindings[14]
            , (View) bindings[3]
            , (LinearLayout) bindings[2]
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (ShadowRelativeLayout) bindings[20]
            , (RelativeLayout) bindings[1]
            , (ShadowRelativeLayout) bindings[18]
            , (ShadowRelativeLayout) bindings[21]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[23]
            , (ShadowLinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[22]
            );
        // Resets the tags on the slot 0 to 2 views before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so there is never a change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
