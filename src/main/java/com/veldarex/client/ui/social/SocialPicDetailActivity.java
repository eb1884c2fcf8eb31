package com.veldarex.client.ui.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.StatusBarUtil;
import cn.finalteam.galleryfinal.widget.GFViewPager;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.veldarex.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the PhotoInfo list passed in the intent. The indicator shows the 1-based
 * page over the total.
 */
public class SocialPicDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    public RelativeLayout titleBar;
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvIndicator;
    public GFViewPager viewPager;
    public SocialPicDetailAdapter adapter;

    // 当前item的索引
    public int currentIndex;

    public List<PhotoInfo> photoList;

    /**
     * Does nothing if the context is not valid. The list travels as a Serializable extra, and
     * index is the page to open first.
     */
    public static void start(Context context, ArrayList<PhotoInfo> photoList, int index) {
        if (!BaseApplication.canStartActivity(context)) {
            return;
        }
        Intent intent = new Intent(context, SocialPicDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("photo_list", photoList);
        context.startActivity(intent);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gf_activity_photo_preview;
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, photoList stays null and the adapter reports zero pages.
        if (getIntent().hasExtra("photo_list")) {
            photoList = (ArrayList<PhotoInfo>) getIntent().getSerializableExtra("photo_list");
        }
        // Defaults to the first page when no index is supplied.
        currentIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void initViews() {

    }

    /**
     * The views are looked up here rather than in initViews. findViews must run before
     * setListeners and applyStyle, which use those fields. The adapter must be set before
     * setCurrentItem so the index has a page to land on.
     */
    @Override
    public void initListeners() {
        StatusBarUtil.a(SocialPicDetailActivity.this, false,Color.parseColor("#ff6699"));
        findViews();
        setListeners();
        applyStyle();
        adapter = new SocialPicDetailAdapter(photoList);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side, so at most three page views are attached. The rest are
        // destroyed into the adapter's reuse list.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(currentIndex);
    }

    public final void findViews() {
        titleBar = (RelativeLayout) findViewById(R.id.titlebar);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        viewPager = (GFViewPager) findViewById(R.id.vp_pager);
    }

    public final void setListeners() {
        viewPager.addOnPageChangeListener(this);
        ivBack.setOnClickListener(backClickListener);
    }

    public final void applyStyle() {
        ivBack.setImageResource(R.drawable.ic_out_0515);
        titleBar.setBackgroundColor(Color.parseColor("#ff6699"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the zero-based left page during a scroll, so the first of 5 shows "1/5". This is
        // the only place the indicator is updated.
        tvIndicator.setText((i + 1) + "/" + photoList.size());
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Every close path, including the back icon, runs without an exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
