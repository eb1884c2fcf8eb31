/*
 * Shows one banner passed in through the fragment arguments: a rounded image, an optional
 * participant count, and a tap that opens the banner's page in a web view. All the work happens in
 * initView, which reads the banner, binds it to the views and installs the click handler. The
 * presenter from createPresenter declares no methods of its own.
 */
package com.veldarex.client.ui.course.midbanner;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.ui.web.WebViewActivity;

public class MidBannerFragment extends BaseFragment<MidBannerPresenter> implements MidBannerConstract.View {

    @BindView(R.id.iv_topbanner)
    public ImageView ivTopbanner;
    @BindView(R.id.tv_people_count)
    public TextView tvPeopleCount;
    @BindView(R.id.rl_people_count)
    public LinearLayout rlPeopleCount;
    @BindView(R.id.iv_people)
    public ImageView ivPeople;

    /**
     * Banner shown by this fragment; it stays null until initView reads it from the arguments.
     */
    public MidBannerData.DataBean bannerData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_midbanner;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        // The arguments must hold a MidBannerData.DataBean under the key "midData". The steps
        // below dereference bannerData without a null check.
        bannerData = (MidBannerData.DataBean) getArguments().getSerializable("midData");
        //数据绑定
        ImageLoader.getInstance().loadRoundImage(ivTopbanner, bannerData.getImgUrl(),
                DensityUtil.dip2px(getContext(), 10.0F), R.drawable.default_hejinei,R.drawable.default_hejinei);
        // A count of zero hides the whole count row. Any other value, such as 120, shows as "120"
        // followed by the fixed label, and the person icon is tinted white.
        if (bannerData.getParticipation() != 0) {
            tvPeopleCount.setText(bannerData.getParticipation() + "人已学");
            ivPeople.setColorFilter(Color.parseColor("#ffffff"));
        } else {
            rlPeopleCount.setVisibility(View.GONE);
        }
        // A tap logs a "course_banner" analytics event with the banner id as text, then opens the
        // jump URL in the web view screen with a fixed title and fixed share texts.
        ivTopbanner.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "course_banner", bannerData.getId() + "");
            WebViewActivity.startWebViewBasic(getContext(), bannerData.getJumpUrl(), "定制学习", true, true,
                    "吃下这口韩语课程安利叭", "青松学堂进阶课程，看韩剧、韩国游、赴韩留学、升职加薪，通通为你量身定制！");
        });

    }

    @Override
    public MidBannerPresenter createPresenter() {
        return new MidBannerPresenter(this);
    }
}
