/*
 * Shows a paged song list under a header of summary data, and opens a song's section in
 * DialogueListActivity once the checks in openSection pass. initListeners builds the list and
 * pull-to-refresh, and onResume reloads page 1 on each resume. loadSongPage asks the presenter for
 * the page held in loadMoreHelp, and showSongDetail fills the header and replaces or appends list
 * data. songData, the adapter data and scrollToSpreadPending are shared by the scroll listener,
 * the click handlers and the locate flow, which keeps loading pages until a song flagged as spread
 * is present. A sticky NextSceneEvent moves on to the section after the one it names.
 */
package com.veldarex.client.ui.song;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ViewUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.veldarex.client.R;
import com.veldarex.client.event.NextSceneEvent;
import com.veldarex.client.module.song.SongDataBean;
import com.veldarex.client.module.song.SongDetailDataBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.song.adapter.SingSongAdapter;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client.widgets.ScrollToLinearLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract view for the presenter, as the click listener for the header's continue
 * button, and as the listener for the adapter's section clicks.
 */
public class SingSongActivity extends BaseActivity<SingSongPresenter> implements SingSongConstract.View, View.OnClickListener, SingSongAdapter.OnSongSubButtonClickListener {
    @BindView(R.id.bt_back)
    public ImageView bt_back;
    @BindView(R.id.bt_search_song)
    public LinearLayout bt_search_song;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rv_song)
    public RecyclerView rv_song;
    @BindView(R.id.ll_tip_top)
    public LinearLayout ll_tip_top;
    @BindView(R.id.tv_tip_top)
    public TextView tv_tip_top;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;


    /**
     * A data index in the adapter is shifted by its header count when mapped to a RecyclerView
     * position, as scrollToSpreadSection does.
     */
    public SingSongAdapter adapter;
    /**
     * Holds the current page and page size. It is created in initListeners before
     * initRecyclerView, because initRecyclerView binds it.
     */
    public LoadMoreHelp loadMoreHelp;

    /**
     * The screen is set up in initListeners.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        loadMoreHelp = new LoadMoreHelp();
        initRecyclerView();
        initPullToRefresh();

        StatusBarUtil.setImmersionMode(activity);
        // After immersion mode is set, the back and search buttons get a top margin of the status
        // bar height plus 9 dp, and the title gets the status bar height alone.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bt_back.getLayoutParams();
        lp.topMargin = statusBarHeight + DensityUtil.dip2px(getActivity(), 9);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) bt_search_song.getLayoutParams();
        lp1.topMargin = statusBarHeight + DensityUtil.dip2px(getActivity(), 9);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        lp2.topMargin = statusBarHeight;

        // A launch extra naming a section opens that section at once. -1, the field's starting
        // value and the default here, means none, and the field is reset to -1 after use.
        if (getIntent().hasExtra(DialogueListActivity.SECTION_ID_EXTRA)) {
            pendingSectionId = getIntent().getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, pendingSectionId);
            if (pendingSectionId != -1) {
                openSection(pendingSectionId, 0);
                pendingSectionId = -1;
            }
        }
    }

    /**
     * Finds the song index and section index of event.getSceneId() in the loaded list, then opens
     * the following section after 500 ms: the next one in the same song, or else the first section
     * of the next song. Example: songs A [10, 11] and B [20]. Scene 11 gives index1 0 and index2
     * 1; index2 is bumped to 2, past A's two sections, so index1 becomes 1 and section 20 opens
     * with B marked as spread. Scene 20 runs past the last song and shows a toast. An id not in
     * the list does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void findNextSection(NextSceneEvent event) {
        Activity activity = MyActivityManager.getInstance().findActivity(SearchSongActivity.class);
        // While a SearchSongActivity is alive, nothing is done with the event here.
        if (activity != null) {

        } else {
            List<SongDetailDataBean> list = adapter.getData();
            int index1 = -1;
            int index2 = -1;
            if (list.size() > 0) {
                // The break leaves only the inner loop, so the scan goes on, and if the id occurs
                // in several songs the last match is kept.
                for (int i = 0; i < list.size(); i++) {
                    List<SongDetailDataBean.KorSongSection> korSongSections = list.get(i).getKorSongSections();
                    if (korSongSections != null && korSongSections.size() > 0) {
                        for (int j = 0; j < korSongSections.size(); j++) {
                            if (event.getSceneId() == korSongSections.get(j).getId()) {
                                index1 = i;
                                index2 = j;
                                break;
                            }
                        }
                    }
                }
            }
            SongDetailDataBean.KorSongSection korSongSection = null;
            if (index1 != -1) {
                // The matched song's section list is known to be non-null here, because the match
                // was found in it.
                index2++;
                if (index2 < list.get(index1).getKorSongSections().size()) {
                    korSongSection = list.get(index1).getKorSongSections().get(index2);
                } else {
                    index1++;
                    // A next song with no sections also ends in the toast; later songs are not
                    // searched.
                    if (index1 < list.size() && list.get(index1).getKorSongSections() != null && list.get(index1).getKorSongSections().size() > 0) {
                        korSongSection = list.get(index1).getKorSongSections().get(0);
                    } else {
                        showToast("已是最后一首");
                    }
                }

            }
            if (korSongSection != null) {
                // The song that owns the chosen section is marked as spread in the adapter before
                // the delayed open.
                adapter.setSpreadSong(list.get(index1).getId());
                openSection(korSongSection.getId(), 500);
            }
        }
    }

    /**
     * Inflates the header without a parent and caches its views in fields that showSongDetail and
     * the scroll listener read. bt_continue sits in this separately inflated header, so it is
     * wired to onClick here rather than through onViewClicked.
     */
    public final View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sing_song_header, null, false);
        ivCover = view.findViewById(R.id.iv_cover);
        tvNewSongName = view.findViewById(R.id.tv_new_song_name);
        tvSongNew = view.findViewById(R.id.tv_song_new);
        tvSongPopularity = view.findViewById(R.id.tv_song_popularity);
        tvSongLead = view.findViewById(R.id.tv_song_lead);
        llTip = view.findViewById(R.id.ll_tip);
        tvTip = view.findViewById(R.id.tv_tip);
        btContinue = view.findViewById(R.id.bt_continue);
        btContinue.setOnClickListener(this);
        return view;
    }

    /**
     * Inflates the footer with no parent; nothing in it is bound or read later.
     */
    public final View createFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sing_song_footer, null, false);
        return view;
    }

    public ImageView ivCover;
    public TextView tvNewSongName;
    public TextView tvSongNew;
    public TextView tvSongPopularity;
    public TextView tvSongLead;
    public LinearLayout llTip;
    public TextView tvTip;
    public TextView btContinue;
    /**
     * -1 means no section is waiting; only the launch intent sets it.
     */
    public int pendingSectionId = -1;

    /**
     * Scrolls to the last loaded song whose spread flag is 1. If none is loaded yet, it sets
     * scrollToSpreadPending and requests a page, so that showSongDetail can retry once the data
     * arrives. With an empty list it does nothing.
     */
    public final void scrollToSpreadSection() {
        if (adapter.getData().size() > 0) {
            int position = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                SongDetailDataBean dataBean = adapter.getData().get(i);
                if (dataBean.getSpread() == 1) {
                    position = i;
                }
            }
            if (position != -1) {
                scrollToSpreadPending = false;
                int finalPosition = position;
                this.rv_song.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example with one header and the spread song at data index 3: if the
                        // first fully visible row is 6, the list scrolls to 3, otherwise to
                        // adapter position 4.
                        if (((LinearLayoutManager) rv_song.getLayoutManager()).findFirstCompletelyVisibleItemPosition() > finalPosition + adapter.getHeaderLayoutCount()) {
                            rv_song.smoothScrollToPosition(finalPosition);
                        } else {
                            rv_song.smoothScrollToPosition(finalPosition + adapter.getHeaderLayoutCount());
                        }
                    }
                });
            } else {
                // the spread song is not loaded yet, so load the next page and retry afterwards
                scrollToSpreadPending = true;
                loadSongPage();
            }
        }
    }

    /**
     * Set when a locate request finds no spread song in the loaded data, and cleared once one is
     * found.
     */
    public boolean scrollToSpreadPending;

    public final void initPullToRefresh() {
        MyCustomHeader header = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout in, View content, View c) {
                // Pull-down is checked against rv_song rather than the content view passed in, so
                // a refresh can start only when the list itself is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(in, rv_song, c);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload goes through loadMoreHelp.refresh. showSongDetail ends the pull
                // animation when the page-1 response comes back.
                loadMoreHelp.refresh(() -> {
                    loadSongPage();
                    return null;
                });
            }
        });
    }


    /**
     * The header must be created before the scroll listener runs, because the listener reads
     * ivCover from it. The header and footer are added before the adapter is attached.
     */
    public final void initRecyclerView() {
        adapter = new SingSongAdapter(new ArrayList<>());

        View headerView = createHeaderView();
        adapter.addHeaderView(headerView);

        View footerView = createFooterView();
        adapter.addFooterView(footerView);

        adapter.setOnSongSubButtonClickListener(this);
        LinearLayoutManager layoutManager = new ScrollToLinearLayoutManager(this);
        rv_song.setLayoutManager(layoutManager);
        rv_song.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 0 is the header. While it is the first visible row and the cover image
                // is on screen, the title and top tip are hidden and immersion mode is set again.
                // Otherwise the title shows, the status bar gets a solid color, and the top tip
                // shows only when songData has a non-empty getLastIngText.
                if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                    if (ViewUtils.getLocalVisibleRect(activity, ivCover, rv_song.getScrollY())) {
                        LogUtil.d(pageName, "可见");
                        tv_title.setVisibility(View.GONE);
                        ll_tip_top.setVisibility(View.GONE);
                        StatusBarUtil.setImmersionMode(activity);
                    } else {
                        LogUtil.d(pageName, "不可见");
                        tv_title.setVisibility(View.VISIBLE);
                        StatusBarUtil.setMode(activity, true, Color.parseColor("#2F3243"));
                        if (songData != null && !TextUtils.isEmpty(songData.getLastIngText())) {
                            ll_tip_top.setVisibility(View.VISIBLE);
                            tv_tip_top.setText(songData.getLastIngText());
                        } else {
                            ll_tip_top.setVisibility(View.GONE);
                        }
                    }
                } else {
                    LogUtil.d(pageName, "不可见");
                    tv_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setMode(activity, true, Color.parseColor("#2F3243"));
                    if (songData != null && !TextUtils.isEmpty(songData.getLastIngText())) {
                        ll_tip_top.setVisibility(View.VISIBLE);
                        tv_tip_top.setText(songData.getLastIngText());
                    } else {
                        ll_tip_top.setVisibility(View.GONE);
                    }
                }
            }
        });
        rv_song.setAdapter(adapter);

        // Each load-more request fetches a page through loadSongPage, and showSongDetail appends
        // the result.
        loadMoreHelp.bindLoadMore(rv_song, adapter, () -> {
            loadSongPage();
            return null;
        });
        rv_song.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sing_song;
    }

    @OnClick({R.id.bt_back, R.id.bt_search_song, R.id.bt_continue_top, R.id.bt_position})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_search_song:
                openActivity(SearchSongActivity.class);
                break;
            case R.id.bt_continue_top: {
                if (songData == null) {
                    return;
                }
                // -1 means there is no section to continue.
                int sectionId = songData.getLastIngSectionId();
                if (sectionId != -1) {
                    openSection(sectionId, 0);
                }
            }
            break;
            case R.id.bt_position: {
                // Locating is switched on before the null check, so it stays on even when no data
                // has loaded; onResume switches it off again.
                adapter.setLocating(true);

                if (songData == null) {
                    return;
                }
                scrollToSpreadSection();
            }
            break;
        }
    }

    @Override
    public SingSongPresenter createPresenter() {
        return new SingSongPresenter(this);
    }

    @Override
    public void showErrorMessage(String msg) {

    }


    public SongDataBean songData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialogs();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSongDetail(SongDataBean data) {
        // refreshComplete runs for page-1 responses even when data is null, so the pull animation
        // stops either way.
        if (loadMoreHelp.getPage() == 1) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        if (data == null) {
            return;
        }
        this.songData = data;
        // The header fields are refilled from every response, including appended pages.
        ImageLoader.getInstance().loadImage(ivCover, data.getBackImg());
        if (!TextUtils.isEmpty(data.getLastIngText())) {
            llTip.setVisibility(View.VISIBLE);
            tvTip.setText(data.getLastIngText());
            tv_tip_top.setText(data.getLastIngText());
            btContinue.setTag(data.getLastIngSectionId());
        } else {
            llTip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getUpdateName())) {
            tvNewSongName.setText(getString(R.string.learn_song_tip_1, data.getUpdateName()));
            tvSongNew.setText(data.getUpdateName());
            tvNewSongName.setVisibility(View.VISIBLE);
        } else {
            tvSongNew.setText("");
            tvNewSongName.setVisibility(View.INVISIBLE);
        }
        tvSongPopularity.setText(String.valueOf(data.getPopulNum()));
        if (!TextUtils.isEmpty(data.getRole())) tvSongLead.setText(data.getRole());
        else tvSongLead.setText("");

        // A null or empty song list leaves the adapter and loadMoreHelp untouched.
        List<SongDetailDataBean> songList = data.getSongPath();
        if (songList != null && songList.size() > 0) {
            // loadMoreHelp chooses between the two callbacks: the first replaces the adapter data
            // and the second appends to it. Each one retries a pending locate, but the append path
            // retries only when the page came back full; a shorter page leaves
            // scrollToSpreadPending set and starts no further load.
            loadMoreHelp.onDataLoaded(songList.size(), () -> {
                adapter.setNewData(songList);
                if (scrollToSpreadPending) {
                    scrollToSpreadSection();
                }
                return null;
            }, () -> {
                adapter.addData(songList);
                if (songList != null && songList.size() == loadMoreHelp.getPageSize()) {
                    if (scrollToSpreadPending) {
                        scrollToSpreadSection();
                    }
                }
                return null;
            });

        }
    }

    /**
     * Requests the page and page size currently held by loadMoreHelp. Without a presenter no
     * request is sent.
     */
    public final void loadSongPage() {
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            ((SingSongPresenter) presenter).loadSongPage(loadMoreHelp.getPage(), loadMoreHelp.getPageSize());
        }
    }

    @Override
    public void loadSongBySection(int sceneId) {
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            ((SingSongPresenter) presenter).loadSongBySection(sceneId);
        }
    }

    /**
     * Every resume, including a return from a section screen, clears locating and reloads from
     * page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.setLocating(false);

        loadMoreHelp.setPage(1);
        loadSongPage();
    }

    @Override
    public void onClick(View v) {
        // Requires songData, which is set only after showSongDetail has received data. A section
        // id of -1 means there is nothing to continue.
        if (v.getId() == R.id.bt_continue) {
            int sectionId = songData.getLastIngSectionId();
            if (sectionId != -1) {
                openSection(sectionId, 0);
            }
        }
    }

    @Override
    public void onSongSubButtonClick(SongDetailDataBean.KorSongSection item) {
        if (item == null) {
            return;
        }
        openSection(item.getId(), 0);
    }

    /**
     * Decides whether a section opens. If isMember is not 1 and singEnergy is zero or less, the
     * limit dialog appears after timeMs and nothing opens. If isMember is not 1 and the stored
     * SING_SONG_VIP_SHOW flag is still true (its default), the tip dialog shows, the flag is
     * stored as false and the method returns; later calls go through. Otherwise the section is
     * submitted to the presenter and DialogueListActivity starts with the id in SECTION_ID_EXTRA.
     */
    public final void openSection(int sceneId, long timeMs) {
        if (Constants.User.isMember != 1 && Constants.User.singEnergy <= 0) {
            // If bt_back is null no dialog is scheduled, but the method still returns without
            // opening the section.
            if (bt_back != null) {
                bt_back.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVipLimitDialog();
                    }
                }, timeMs);
            }
            return;
        }

        if (Constants.User.isMember != 1) {
            boolean needShow = (boolean) SharedPreferenceUtil.getInstance().getNotClear("SING_SONG_VIP_SHOW", true);
            if (needShow) {
                showVipTipDialog();
                SharedPreferenceUtil.getInstance().putNotClear("SING_SONG_VIP_SHOW", false);
                return;
            }
        }

        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            ((SingSongPresenter) presenter).submitSection(sceneId);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, sceneId);
        openActivityWithBundle(DialogueListActivity.class, bundle);
    }

    /**
     * Each field holds the latest dialog built by its show method; dismissDialogs clears both.
     */
    public Dialog vipLimitDialog;
    public Dialog vipTipDialog;

    /**
     * Called from onDestroy, so that neither dialog stays showing on a destroyed activity.
     */
    public final void dismissDialogs() {
        if (vipLimitDialog != null) {
            if (vipLimitDialog.isShowing()) {
                vipLimitDialog.dismiss();
            }
            vipLimitDialog = null;
        }
        if (vipTipDialog != null) {
            if (vipTipDialog.isShowing()) {
                vipTipDialog.dismiss();
            }
            vipTipDialog = null;
        }
    }

    /**
     * A showing dialog is dismissed first. A new dialog is built on every call and replaces any
     * earlier reference.
     */
    public final void showVipLimitDialog() {
        if (vipLimitDialog != null) {
            if (vipLimitDialog.isShowing()) {
                vipLimitDialog.dismiss();
                vipLimitDialog = null;
            }
        }

        vipLimitDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipLimitDialog.setContentView(R.layout.dialog_vip_limit);
        // Activate dismisses the dialog, calls WxConfigUtils.onBackFlow and records an event;
        // close only dismisses.
        vipLimitDialog.findViewById(R.id.bt_activate).setOnClickListener(v -> {
            vipLimitDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipLimitDialog_request_vip");
        });
        vipLimitDialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            vipLimitDialog.dismiss();
        });
        vipLimitDialog.show();
    }


    public final void showVipTipDialog() {
        if (vipTipDialog != null) {
            if (vipTipDialog.isShowing()) {
                vipTipDialog.dismiss();
                vipTipDialog = null;
            }
        }

        vipTipDialog = new Dialog(this, R.style.BaseDialogStyle);
        vipTipDialog.setContentView(R.layout.dialog_vip_tip);
        TextView tvTip = vipTipDialog.findViewById(R.id.tv_tip);
        // The text embeds singEnergy as it is when the dialog is built.
        tvTip.setText("您有" + Constants.User.singEnergy + "次体验唱歌的机会\n开通会员无限制体\n验添加羊驼顾问，免费开启会员");
        // Here the top image, not a button, dismisses the dialog, starts onBackFlow and records an
        // event.
        vipTipDialog.findViewById(R.id.iv_top).setOnClickListener(v -> {
            vipTipDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipTipDialog_request_vip");
        });
        vipTipDialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            vipTipDialog.dismiss();
        });
        vipTipDialog.show();
    }


}
