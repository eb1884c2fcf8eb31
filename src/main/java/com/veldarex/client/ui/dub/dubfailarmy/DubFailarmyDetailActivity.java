/*
 * Opens one series by id. start puts the id in the intent; initViews reads it back, hosts the
 * parts list for that id in the sticky container and asks the presenter for the series. The
 * presenter answers with the title and cover through showFailarmy, or with a toast message through
 * showFailarmyError.
 */
package com.veldarex.client.ui.dub.dubfailarmy;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.ui.dub.dubfailarmy.partslist.DubFailarmyDetailListFragment;

/**
 * A series' detail: its cover and title over the list of its parts
 * (DubFailarmyDetailListFragment), whose bar sticks when the cover has scrolled away.
 */
public class DubFailarmyDetailActivity extends BaseActivity<DubFailarmyDetailPresenter>
        implements DubFailarmyDetailConstract.View {

    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public ImageView ivCover;
    public TextView tvTitle;
    public ImageView ivBack;

    /**
     * From the intent; it is 0 when the screen was started without one.
     */
    public int failId;

    public static void start(Context context, int failId) {
        Intent intent = new Intent(context, DubFailarmyDetailActivity.class);
        intent.putExtra("failId", failId);
        context.startActivity(intent);
    }

    /**
     * The sticky container found in initListeners; it is null before that runs.
     */
    public StickyNestedScrollLayout getStickyLayout() {
        return mStickyNestedScrollLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_failarmy_detail;
    }

    @Override
    public DubFailarmyDetailPresenter createPresenter() {
        return new DubFailarmyDetailPresenter(this);
    }

    @Override
    public void initListeners() {
        mStickyNestedScrollLayout = findViewById(R.id.mStickyNestedScrollLayout);
        ivCover = findViewById(R.id.iv_cover);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
        failId = getIntent().getIntExtra("failId", 0);
        // The list is added only when none is attached, so a fragment restored after recreation is
        // kept instead of replaced; commitNow makes sure it is attached before the method returns.
        if (getSupportFragmentManager().findFragmentById(R.id.sticky_scroll_view_id) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sticky_scroll_view_id, DubFailarmyDetailListFragment.newInstance(failId, 0))
                    .commitNow();
        }
        presenter.loadFailarmy(failId);
    }

    @Override
    public void showFailarmy(DubFailarmysBean.DataBean failarmy) {
        // Fills the header from the loaded series; on an error the header stays as laid out.
        tvTitle.setText(failarmy.getTitle());
        ImageLoader.getInstance().loadImage(ivCover, failarmy.getCoverImg());
    }

    @Override
    public void showFailarmyError(String msg) {
        showToast(msg);
    }
}
