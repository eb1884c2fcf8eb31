/*
 * Lets the user search songs by name, lists the matching songs with their sections, and opens a
 * section's sing screen, gated by membership or remaining free sings. Queries, wish-song requests
 * and play reports go to SearchSongPresenter, which answers through the SearchSongConstract.View
 * callbacks such as showSongs and onDataEmpty. Section taps from SingSongAdapter and each
 * NextSceneEvent both end in playSection. playSection opens DialogueListActivity, shows a VIP tip
 * the first time for non-members, or shows the limit dialog. The three dialog fields are shared by
 * the show methods and dismissDialogs, which resets them to null.
 */
package com.veldarex.client.ui.song;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.veldarex.client.R;
import com.veldarex.client.event.NextSceneEvent;
import com.veldarex.client.module.song.SongDetailDataBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.song.adapter.SingSongAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSongActivity extends BaseActivity<SearchSongPresenter> implements SearchSongConstract.View, ItemClickListener, TextWatcher, SingSongAdapter.OnSongSubButtonClickListener {


    /**
     * Created in initViews2; findNextSection and showSongs read it, so they depend on initViews2
     * having run first.
     */
    public SingSongAdapter songAdapter;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.bt_clear)
    public ImageView bt_clear;
    @BindView(R.id.bt_search)
    public TextView bt_search;
    @BindView(R.id.bt_cancel)
    public TextView bt_cancel;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.rv_song)
    public RecyclerView rv_song;
    /**
     * Built lazily by showAddWishSongDialog and reused across opens until dismissDialogs sets it
     * to null.
     */
    public AddWishSongDialog addWishSongDialog;
    /**
     * Both are rebuilt on every call to their show method; dismissDialogs dismisses them and sets
     * them to null.
     */
    public Dialog vipTipDialog, vipLimitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_song;
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(activity);
        // Adapter, list and search-box listeners are wired here because initViews is left empty.
        initViews2();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        // The top bar's top margin is set to the status bar height so the bar sits below the
        // status bar.
        params.topMargin = statusBarHeight;

    }

    /**
     * As a sticky subscriber it also gets the last NextSceneEvent posted before registration, and
     * runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void findNextSection(NextSceneEvent sceneEvent) {
        List<SongDetailDataBean> songs = songAdapter.getData();
        // Both stay -1 when the event's scene id matches no section; then nothing plays and no
        // toast appears.
        int currentIndex = -1;
        int sectionIndex = -1;
        if (songs.size() > 0) {
            // The inner break stops at the first matching section of a song, but the outer loop
            // keeps scanning, so a later song holding the same section id would win.
            for (int i = 0; i < songs.size(); i++) {
                List<SongDetailDataBean.KorSongSection> korSongSections = songs.get(i).getKorSongSections();
                if (korSongSections != null && korSongSections.size() > 0) {
                    for (int b = 0; b < korSongSections.size(); b++) {
                        if (sceneEvent.getSceneId() == korSongSections.get(b).getId()) {
                            sectionIndex = b;
                            currentIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        SongDetailDataBean.KorSongSection nextSection = null;
        if (currentIndex != -1) {
            // Example: song A has sections 10 and 11, song B has section 20, and the event carries
            // 11, so sectionIndex is 1 and currentIndex is 0. Then 2 < 2 fails, B has sections, so
            // nextSection becomes 20 and currentIndex becomes 1.
            if (sectionIndex + 1 < songs.get(currentIndex).getKorSongSections().size()) {
                nextSection = songs.get(currentIndex).getKorSongSections().get(sectionIndex + 1);
            } else if (currentIndex + 1 < songs.size() && songs.get(currentIndex + 1).getKorSongSections() != null && songs.get(currentIndex + 1).getKorSongSections().size() > 0) {
                nextSection = songs.get(currentIndex + 1).getKorSongSections().get(0);
                // Advanced so setPlayingSongId below marks the song that owns nextSection.
                currentIndex = currentIndex + 1;
            } else {
                // Shown when the matched section is the last of the last song, or the next song
                // has no sections.
                showToast("已是最后一首");
            }
        }
        if (nextSection != null) {
            songAdapter.setPlayingSongId(songs.get(currentIndex).getId());
            // The 500 ms delay only affects the limit-dialog branch of playSection; the other
            // branches act at once.
            playSection(nextSection.getId(), 500);
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showSongs(List<SongDetailDataBean> songs) {
        // A null or empty list falls through to onDataEmpty, so the list is never shown empty.
        if (songs != null && songs.size() > 0) {
            songAdapter.setNewData(songs);
            ll_empty.setVisibility(View.GONE);
            rv_song.setVisibility(View.VISIBLE);
        } else {
            onDataEmpty();
        }
    }


    public final void dismissDialogs() {
        // Does nothing when there is no activity. Fields are nulled so the show
        // methods build new dialogs next time.
        if (this.activity != null) {
            if (this.addWishSongDialog != null) {
                if (this.addWishSongDialog.isShowing()) {
                    this.addWishSongDialog.cancel();
                }
                this.addWishSongDialog = null;
            }
            if (this.vipLimitDialog != null) {
                if (this.vipLimitDialog.isShowing()) {
                    this.vipLimitDialog.dismiss();
                }
                this.vipLimitDialog = null;
            }
            if (this.vipTipDialog != null) {
                if (this.vipTipDialog.isShowing()) {
                    this.vipTipDialog.dismiss();
                }
                this.vipTipDialog = null;
            }
        }
    }

    public final void performSearch() {
        // An empty query never reaches the presenter; it only resets the screen through
        // onDataEmpty.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            onDataEmpty();
        } else {
            presenter.searchSong(et_search.getText().toString());
        }
    }

    public final void initViews2() {
        // Starts with an empty list; search results replace it through setNewData.
        songAdapter = new SingSongAdapter(new ArrayList<SongDetailDataBean>());
        songAdapter.setOnSongSubButtonClickListener(this);
        rv_song.setLayoutManager(new LinearLayoutManager(this));
        rv_song.setAdapter(songAdapter);
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Many IME actions arrive with a null event, so only a real Enter key with text
                // searches. Returning true consumes the key, and false leaves default handling in
                // place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && (!TextUtils.isEmpty(et_search.getText().toString()))) {
                    KeyboardUtils.hideKeyboard(activity);//隐藏虚拟键盘
                    performSearch();//进行搜索
                    return true;
                }
                return false;
            }
        });

    }

    public final void showAddWishSongDialog() {
        // Skips showing when the activity is finishing or destroyed.
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.addWishSongDialog == null) {
                this.addWishSongDialog = new AddWishSongDialog(this);
                this.addWishSongDialog.setOnDialogClickListener(new AddWishSongDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(String singerName, String songName) {
                        // After sending the wish, dismissDialogs sets the field to null, so the
                        // next open builds a new dialog.
                        presenter.addWishSong(songName, singerName);
                        dismissDialogs();
                    }
                });
            }

            this.addWishSongDialog.show();
            // clearInputs runs after show so a reused dialog opens with blank inputs.
            this.addWishSongDialog.clearInputs();

        }
    }

    public final void showVipLimitDialog() {
        // Any earlier dialog is replaced. One that is not showing is dropped without a dismiss
        // call.
        if (this.vipLimitDialog != null && this.vipLimitDialog.isShowing()) {
            this.vipLimitDialog.dismiss();
            this.vipLimitDialog = null;
        }
        this.vipLimitDialog = new Dialog(this, R.style.BaseDialogStyle);
        this.vipLimitDialog.setContentView(R.layout.dialog_vip_limit);
        // Activate closes the dialog, calls onBackFlow and records the click under its event name.
        this.vipLimitDialog.findViewById(R.id.bt_activate).setOnClickListener(view -> {
            this.vipLimitDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipLimitDialog_request_vip");
        });
        this.vipLimitDialog.findViewById(R.id.bt_close).setOnClickListener(view -> this.vipLimitDialog.dismiss());
        this.vipLimitDialog.show();
    }

    public final void showVipTipDialog() {
        if (this.vipTipDialog != null && this.vipTipDialog.isShowing()) {
            this.vipTipDialog.dismiss();
            this.vipTipDialog = null;
        }
        this.vipTipDialog = new Dialog(this, R.style.BaseDialogStyle);
        this.vipTipDialog.setContentView(R.layout.dialog_vip_tip);
        TextView tv_tip = this.vipTipDialog.findViewById(R.id.tv_tip);
        // The tip reads singEnergy at the moment the dialog is built.
        tv_tip.setText("您有" + Constants.User.singEnergy + "次体验唱歌的机会\n" + "开通会员无限制体验\n" + "添加学习顾问，免费开启会员");
        // The top image acts as the activate control: it closes the tip, calls onBackFlow and
        // records the click.
        this.vipTipDialog.findViewById(R.id.iv_top).setOnClickListener(view -> {
            this.vipTipDialog.dismiss();
            WxConfigUtils.onBackFlow();
            trackEvent("VipTipDialog_request_vip");
        });
        this.vipTipDialog.findViewById(R.id.bt_close).setOnClickListener(view -> this.vipTipDialog.dismiss());
        this.vipTipDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAddSongSuccess(String message) {
        // The server message is ignored; a fixed string is shown, then onBackFlow is called with
        // "counselor".
        showToast(getString(R.string.home_add_song_success));
        WxConfigUtils.onBackFlow("counselor");
    }

    @Override
    public void onAddSongFailed(String message) {
        showToast(message);
    }

    @OnClick({R.id.bt_clear, R.id.bt_search, R.id.bt_cancel, R.id.bt_add_song})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_clear:
                // Setting empty text fires afterTextChanged, which hides the buttons and resets
                // the list through performSearch.
                et_search.setText("");
                break;
            case R.id.bt_search:
                KeyboardUtils.hideKeyboard(activity);//隐藏虚拟键盘
                performSearch();//进行搜索
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_add_song:
                showAddWishSongDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy; dialogs are dismissed after it.
        KeyboardUtils.hideKeyboard(this.activity);
        super.onDestroy();
        dismissDialogs();
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        // The empty view appears only for a non-empty query, so a blank box shows neither the list
        // nor the empty message.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
        rv_song.setVisibility(View.GONE);
    }

    @Override
    public SearchSongPresenter createPresenter() {
        return new SearchSongPresenter(this);
    }

    @Override
    public void onSongSubButtonClick(SongDetailDataBean.KorSongSection songSection) {
        if (songSection == null) return;
        // Delay 0: a tap with no access shows the limit dialog right away.
        playSection(songSection.getId(), 0);
    }

    public final void playSection(int id, long delay) {
        // Playback is allowed for VIP (isMember 1) or while free sings remain.
        if (Constants.User.isMember == 1 || Constants.User.singEnergy > 0) {
            // A non-member with free sings gets the tip on the first call, and the flag then turns
            // false. That call does not play; the next call plays. Members never see the tip.
            if (Constants.User.isMember != 1 && (boolean) SharedPreferenceUtil.getInstance().getNotClear("SING_SONG_VIP_SHOW",true)) {
                showVipTipDialog();
                SharedPreferenceUtil.getInstance().putNotClear("SING_SONG_VIP_SHOW",false);
            } else {
                // The play is reported to the presenter before the sing screen opens with the
                // section id; its result callbacks are empty in this activity.
                if (presenter != null)
                    presenter.playSong(id);
                Bundle bundle = new Bundle();
                bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, id);
                openActivityWithBundle(DialogueListActivity.class, bundle);
            }
        } else {
            if (et_search != null) {
                // The limit dialog is posted on et_search after delay ms and is skipped when
                // et_search is null.
                et_search.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVipLimitDialog();
                    }
                }, delay);
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onSingSongSuccess(String message) {

    }

    @Override
    public void onSingSongFailed(String message) {

    }

    @Override
    public void removeSong(int remove) {
        // Delegates the index straight to the presenter, which reports only non-success replies.
        presenter.removeSong(remove);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        //光标保持在文本末尾
        et_search.setSelection(et_search.getText().length());
        // Typing only toggles the clear and search buttons; a search needs the search button or
        // Enter. Emptying the box calls performSearch, which with empty text hides both the list
        // and the empty view.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            bt_clear.setVisibility(View.VISIBLE);
            bt_search.setVisibility(View.VISIBLE);
        } else {
            bt_clear.setVisibility(View.GONE);
            bt_search.setVisibility(View.GONE);
            performSearch();
        }
    }
}
