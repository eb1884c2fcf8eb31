/*
 * Shows a two-page review screen with a side drawer for picking a practice type, and relays
 * practice counts to the pages. initListeners prepares the drawer list and asks the presenter for
 * practice types, which come back through showPracticeTypes. onResume asks for practice counts,
 * which come back through setupPages. The first setupPages call builds both pages; later calls
 * post an UpdateFiftyReviewEvent instead. selectedType is shared by the drawer rows, the tvRight
 * label and getPracticeType, and the selected page decides which header buttons are visible.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.base.activity.BaseAudioActivity;
import com.veldarex.client.event.UpdateFiftyReviewEvent;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiftyReviewActivity extends BaseAudioActivity<FiftyReviewPresenter> implements FiftyReviewConstract.View {


    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.vp_review)
    public CustomViewPager vpReview;
    @BindView(R.id.rv_right_top)
    public RecyclerView rvRightTop;
    @BindView(R.id.left_layout)
    public LinearLayout leftLayout;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_change_review)
    public TextView tvChangeReview;
    @BindView(R.id.tv_change_error)
    public TextView tvChangeError;
    /**
     * Stays null until a non-empty type list arrives, so getPracticeType must treat null as 0.
     */
    public PracticeTypeBean.DataBean selectedType = null;
    /**
     * Lives as long as the activity and is handed to the pager adapter as-is. Its emptiness is how
     * setupPages tells a first call from a refresh.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<MvpBaseFragment>();

    /**
     * On a null or empty list nothing happens and selectedType stays null. Otherwise the first
     * entry becomes selected, but tvRight gets no text until a row is clicked.
     */
    @Override
    public void showPracticeTypes(List<PracticeTypeBean.DataBean> typeDatas) {
        if (typeDatas != null && typeDatas.size() > 0) {
            selectedType = typeDatas.get(0);
            rvRightTop.setAdapter(new CommonAdapter<PracticeTypeBean.DataBean>(this, R.layout.item_fifty_review_right_rv, typeDatas) {
                @Override
                public void convert(ViewHolder holder, final PracticeTypeBean.DataBean item, int position) {
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvLine = holder.getView(R.id.tv_line);
                    // Rows are matched by type value, not by object identity, so the highlight
                    // follows whichever row shares the selected type. Both branches set color and
                    // line visibility, so a recycled row never keeps an old highlight.
                    if (item.getType() == selectedType.getType()) {
                        tvContent.setTextColor(Color.parseColor("#5b7eff"));
                        tvLine.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setTextColor(Color.parseColor("#333333"));
                        tvLine.setVisibility(View.GONE);
                    }
                    // A missing name is written as "" so a recycled holder does not show the
                    // previous row's text.
                    if (!TextUtils.isEmpty(item.getName())) {
                        tvContent.setText(item.getName());
                    } else {
                        tvContent.setText("");
                    }
                    tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebinding every row through notifyDataSetChanged moves the highlight
                            // to the clicked item before the drawer closes.
                            selectedType = item;
                            tvRight.setText(selectedType.getName());
                            notifyDataSetChanged();
                            drawerLayout.closeDrawers();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showWordPractice(FiftyWordPracticeBean wordPracticeBean) {
    }

    @Override
    public void showUserPractice(UserPracticeBean userPracticeBean) {
    }

    @Override
    public void showUserPracticeResult(UserPracticeBean userPracticeBean) {
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setupPages(UserPracticeNumBean bean) {

        // Only the first call builds pages. The else branch sends later counts to the existing
        // fragments over EventBus rather than rebuilding them.
        if (fragments.size() <= 0) {
            // Both pages get the same counts. Position 0 gets argument 1 and position 1 gets
            // argument 2.
            FiftyReviewFragment kanaReviewFragment = FiftyReviewFragment.newInstance(bean, 1);
            fragments.add(kanaReviewFragment);

            FiftyReviewFragment fiftyReviewFragment = FiftyReviewFragment.newInstance(bean, 2);
            fragments.add(fiftyReviewFragment);

            MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList<MvpBaseFragment>) fragments);
            // Swiping is off, so pages change only through setCurrentItem in onViewClicked.
            vpReview.setPagingEnabled(false);
            // A limit of 2 covers both pages, so neither fragment is torn down while the other is
            // shown, and both stay subscribed for refresh events.
            vpReview.setOffscreenPageLimit(2);
            vpReview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // On page 0, tvChangeError and tvRight are visible. On page 1, only
                    // tvChangeReview is. INVISIBLE keeps each view's space, so the header layout
                    // does not shift.
                    if (position == 0) {
                        tvChangeReview.setVisibility(View.INVISIBLE);
                        tvChangeError.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                    } else {
                        tvChangeReview.setVisibility(View.VISIBLE);
                        tvChangeError.setVisibility(View.INVISIBLE);
                        tvRight.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The adapter is attached after the listener, but onPageSelected does not fire for the
            // initial page. That is why initListeners sets the page-0 header state itself.
            vpReview.setAdapter(adapter);
        }else{
            // Pages already exist: let them refresh from the new counts
            EventBus.getDefault().post(new UpdateFiftyReviewEvent(bean));
        }
    }

    @Override
    public void showReviewData(BaseData data) {

    }

    @Override
    public void showWarning(String msg) {
    }

    @Override
    public void showTip(String msg) {
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String meg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftyreview;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The layout manager must be in place before showPracticeTypes attaches an adapter, so it
        // is set before the load request.
        rvRightTop.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("智能复习");
        // Matches what onPageSelected would set for page 0, since that callback is not fired for
        // the first page shown.
        tvChangeReview.setVisibility(View.INVISIBLE);
        presenter.loadPracticeTypes();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        finish();
    }

    @Override
    public FiftyReviewPresenter createPresenter() {
        return new FiftyReviewPresenter(this);
    }

    /**
     * Returns the activity's existing fragment instances. FragmentPagerAdapter calls getItem only
     * when the manager holds no fragment for a position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<MvpBaseFragment> fragments = null;
        public List<String> titles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, ArrayList<MvpBaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Returns 0 until a type list has been received.
     */
    public int getPracticeType() {
        return selectedType == null ? 0 : selectedType.getType();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Counts reload every time the screen returns to the foreground. After the first time,
     * setupPages takes the EventBus refresh path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadUserPracticeNum();
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_change_review, R.id.tv_change_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                MobclickAgent.onEvent(this, "fiftysound_review_questiontypes");
                // tvRight toggles the drawer: it closes if open at the end edge, otherwise it
                // opens on leftLayout.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(leftLayout);
                }
                break;
            case R.id.tv_change_review:
                MobclickAgent.onEvent(this, "fiftysound_review_mistakes");
                // tv_change_review selects page 0 and tv_change_error selects page 1. Both log the
                // same analytics event id.
                vpReview.setCurrentItem(0);
                break;
            case R.id.tv_change_error:
                MobclickAgent.onEvent(this, "fiftysound_review_mistakes");
                vpReview.setCurrentItem(1);
                break;
        }
    }
}
