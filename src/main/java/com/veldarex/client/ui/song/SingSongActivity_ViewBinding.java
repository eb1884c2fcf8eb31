/*
 * Binds SingSongActivity's views with ButterKnife. The constructor looks up each required view in
 * the given root, casts it into the activity's field, and sends clicks on the back, search,
 * continue-top and locate views to onViewClicked through debouncing listeners. The four clickable
 * views are also kept here, so that unbind can detach their listeners and drop every reference. A
 * second call to unbind throws.
 */
package com.veldarex.client.ui.song;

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

public class SingSongActivity_ViewBinding implements Unbinder {
    public SingSongActivity target;

    /**
     * Kept so unbind can remove the click listeners; continueTopView and positionView have no
     * matching field in the activity.
     */
    public View backButtonView;
    public View searchSongView;
    public View continueTopView;
    public View positionView;

    @UiThread
    public SingSongActivity_ViewBinding(SingSongActivity target, View view) {
        this.target = target;

        // findRequiredView fails with the given description if the id is missing from the bound
        // layout, so each of these views must be present there.
        View backButton = Utils.findRequiredView(view, R.id.bt_back, "field 'bt_back' and method 'onViewClicked'");
        target.bt_back = Utils.castView(backButton, R.id.bt_back, "field 'bt_back'", ImageView.class);
        backButtonView = backButton;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has passed
        // on, so a quick double tap reaches onViewClicked only once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View searchSong = Utils.findRequiredView(view, R.id.bt_search_song, "field 'bt_search_song' and method 'onViewClicked'");
        target.bt_search_song = Utils.castView(searchSong, R.id.bt_search_song, "field 'bt_search_song'", LinearLayout.class);
        searchSongView = searchSong;
        searchSong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_song = Utils.findRequiredViewAsType(view, R.id.rv_song, "field 'rv_song'", RecyclerView.class);
        target.ll_tip_top = Utils.findRequiredViewAsType(view, R.id.ll_tip_top, "field 'll_tip_top'", LinearLayout.class);
        target.tv_tip_top = Utils.findRequiredViewAsType(view, R.id.tv_tip_top, "field 'tv_tip_top'", TextView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(view, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);

        // bt_continue_top and bt_position are bound for clicks only; the activity keeps no field
        // for them.
        View continueTop = Utils.findRequiredView(view, R.id.bt_continue_top, "method 'onViewClicked'");
        continueTopView = continueTop;
        continueTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View positionButton = Utils.findRequiredView(view, R.id.bt_position, "method 'onViewClicked'");
        positionView = positionButton;
        positionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingSongActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here before touching
        // any view.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Header views such as ivCover are not part of this binding and are left as they are.
        target.bt_back = null;
        target.bt_search_song = null;
        target.tv_title = null;
        target.rv_song = null;
        target.ll_tip_top = null;
        target.tv_tip_top = null;
        target.mPtrClassicFrameLayout = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        searchSongView.setOnClickListener(null);
        searchSongView = null;
        continueTopView.setOnClickListener(null);
        continueTopView = null;
        positionView.setOnClickListener(null);
        positionView = null;
    }
}
