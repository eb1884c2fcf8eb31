/*
 * Shows a fixed, locally built list of nine tool entries in a vertical RecyclerView. Tapping an
 * entry records an analytics event and passes that entry's package name to AppUtils.goRate.
 * initViews calls setupViews, which sets the title, builds the entries with getTools and attaches
 * an AllToolAdapter carrying the click handler. The presenter follows the base MVP classes and
 * adds no methods of its own, and ButterKnife's @OnClick wires the back arrow to finish.
 */
package com.veldarex.client.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.my.AllToolBean;
import com.veldarex.client.ui.my.adapter.AllToolAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllToolActivity extends BaseActivity<AllToolPresenter> implements AllToolContract.View {
    @BindView(R.id.rv_all_tool)
    public RecyclerView rv_all_tool;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public AllToolAdapter toolAdapter;

    /**
     * Builds the entries in display order from string and drawable resources. Each entry has an
     * icon, title, subtitle, package name and a tag list: two tags for most, three for ytyh and
     * one for ptedc. Because it calls getString, it must not run before the Activity has a
     * context, for example from a field initializer. Position in this list is position on screen,
     * so adding a tool means adding its resources and one more block at the wanted place.
     */
    public final List<AllToolBean> getTools() {
        List<AllToolBean> tools = new ArrayList<>();

        List<String> rydcTags = new ArrayList<>();
        rydcTags.add(getString(R.string.mine_tool_rydc_tag_1));
        rydcTags.add(getString(R.string.mine_tool_rydc_tag_2));
        AllToolBean rydc = new AllToolBean(R.drawable.rydc,
                getString(R.string.mine_tool_rydc),
                getString(R.string.mine_tool_rydc_sub),
                getString(R.string.mine_tool_rydc_package),
                rydcTags
        );
        // Every entry is built from the same five kinds of values, so each block below differs
        // only in which resources it reads and how many tags it adds.
        tools.add(rydc);

        List<String> ytryTags = new ArrayList<>();
        ytryTags.add(getString(R.string.mine_tool_ytry_tag_1));
        ytryTags.add(getString(R.string.mine_tool_ytry_tag_2));
        AllToolBean ytry = new AllToolBean(R.drawable.ytry,
                getString(R.string.mine_tool_ytry),
                getString(R.string.mine_tool_ytry_sub),
                getString(R.string.mine_tool_ytry_package),
                ytryTags
        );
        tools.add(ytry);

        List<String> ytyyTags = new ArrayList<>();
        ytyyTags.add(getString(R.string.mine_tool_ytyy_tag_1));
        ytyyTags.add(getString(R.string.mine_tool_ytyy_tag_2));
        AllToolBean ytyy = new AllToolBean(R.drawable.ytyy,
                getString(R.string.mine_tool_ytyy),
                getString(R.string.mine_tool_ytyy_sub),
                getString(R.string.mine_tool_ytyy_package),
                ytyyTags
        );
        tools.add(ytyy);

        List<String> hydcTags = new ArrayList<>();
        hydcTags.add(getString(R.string.mine_tool_hydc_tag_1));
        hydcTags.add(getString(R.string.mine_tool_hydc_tag_2));
        AllToolBean hydc = new AllToolBean(R.drawable.hydc,
                getString(R.string.mine_tool_hydc),
                getString(R.string.mine_tool_hydc_sub),
                getString(R.string.mine_tool_hydc_package),
                hydcTags
        );
        tools.add(hydc);

        List<String> ytyhTags = new ArrayList<>();
        ytyhTags.add(getString(R.string.mine_tool_ytyh_tag_1));
        ytyhTags.add(getString(R.string.mine_tool_ytyh_tag_2));
        // This is the only entry given a third tag, so its row carries one more tag than the
        // others.
        ytyhTags.add(getString(R.string.mine_tool_ytyh_tag_3));
        AllToolBean ytyh = new AllToolBean(R.drawable.ytyh,
                getString(R.string.mine_tool_ytyh),
                getString(R.string.mine_tool_ytyh_sub),
                getString(R.string.mine_tool_ytyh_package),
                ytyhTags
        );
        tools.add(ytyh);

        List<String> ytysTags = new ArrayList<>();
        ytysTags.add(getString(R.string.mine_tool_ytys_tag_1));
        ytysTags.add(getString(R.string.mine_tool_ytys_tag_2));
        AllToolBean ytys = new AllToolBean(R.drawable.ytys,
                getString(R.string.mine_tool_ytys),
                getString(R.string.mine_tool_ytys_sub),
                getString(R.string.mine_tool_ytys_package),
                ytysTags
        );
        tools.add(ytys);

        List<String> ytpteTags = new ArrayList<>();
        ytpteTags.add(getString(R.string.mine_tool_ytpte_tag_1));
        ytpteTags.add(getString(R.string.mine_tool_ytpte_tag_2));
        AllToolBean ytpte = new AllToolBean(R.drawable.ytpte,
                getString(R.string.mine_tool_ytpte),
                getString(R.string.mine_tool_ytpte_sub),
                getString(R.string.mine_tool_ytpte_package),
                ytpteTags
        );
        tools.add(ytpte);

        List<String> ysdcTags = new ArrayList<>();
        ysdcTags.add(getString(R.string.mine_tool_ysdc_tag_1));
        ysdcTags.add(getString(R.string.mine_tool_ysdc_tag_2));
        AllToolBean ysdc = new AllToolBean(R.drawable.ysdc,
                getString(R.string.mine_tool_ysdc),
                getString(R.string.mine_tool_ysdc_sub),
                getString(R.string.mine_tool_ysdc_package),
                ysdcTags
        );
        tools.add(ysdc);

        List<String> ptedcTags = new ArrayList<>();
        // This entry gets a single tag, the fewest of all nine.
        ptedcTags.add(getString(R.string.mine_tool_ptedc_tag_1));
        AllToolBean ptedc = new AllToolBean(R.drawable.ptedc,
                getString(R.string.mine_tool_ptedc),
                getString(R.string.mine_tool_ptedc_sub),
                getString(R.string.mine_tool_ptedc_package),
                ptedcTags
        );
        tools.add(ptedc);
        // A new list is returned on each call, so calling it twice creates two independent sets of
        // entries.
        return tools;
    }

    @Override
    public void initViews() {
        // All view setup is delegated to setupViews, which needs the bound view fields.
        setupViews();
    }

    /**
     * Touches tvTitle and rv_all_tool, so the ButterKnife binding must already have run when this
     * is called.
     */
    public final void setupViews() {
        tvTitle.setText(getString(R.string.mine_more_tool));
        rv_all_tool.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<AllToolBean> tools = getTools();
        toolAdapter = new AllToolAdapter(tools);
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for a position outside its data, so the
                // handler stops instead of passing a null package name on.
                AllToolBean bean = (AllToolBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // The package name is the event label, so analytics can tell which tool was
                // tapped. Logging runs first, so the event is recorded whatever goRate then does.
                MobclickAgent.onEvent(getActivity(), "app_tool_click", bean.getPackageName());
                AppUtils.goRate(AllToolActivity.this, bean.getPackageName());
            }
        });
        rv_all_tool.setAdapter(toolAdapter);
    }

    @Override
    public AllToolPresenter createPresenter() {
        // Gives the presenter this Activity as its AllToolContract.View.
        return new AllToolPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_tool;
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is bound, so the switch has a single case. Any id added to @OnClick needs a
        // matching case here or its taps do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
