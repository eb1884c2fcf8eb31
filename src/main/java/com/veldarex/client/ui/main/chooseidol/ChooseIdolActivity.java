/*
 * Shows the idols as a pinyin-sorted list with sticky headers and a letter side bar, lets the user
 * pick one entry, and binds that idol on the server. Loading starts in initViews through
 * ChooseIdolPresenter; showIdols stores the data and builds the list in initRecyclerView, or
 * showIdolsError reports a failure. Tapping an item only records selectedPosition. The
 * tv_love_idol button then sends that idol's id, and onIdolBound stores the adapter item at the
 * same position in Constants.User.idol, posts a ChangeIdolEvent and closes the screen.
 */
package com.veldarex.client.ui.main.chooseidol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ChangeIdolEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersDecoration;
import com.veldarex.client.R;
import com.veldarex.client.utils.PinyinUtils;
import com.veldarex.client.utils.TopSmoothScroller;
import com.veldarex.client.widgets.TouchableRecyclerView;
import com.veldarex.client.widgets.swipeRecycle.SideBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChooseIdolActivity extends BaseActivity<ChooseIdolPresenter>
    implements ChooseIdolConstract.View, ItemClickListener {

  @BindView(R.id.iv_left)
  public ImageView ivLeft;
  @BindView(R.id.iv_left2)
  public ImageView ivLeft2;
  @BindView(R.id.tv_headback)
  public TextView tvHeadback;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.iv_right)
  public ImageView ivRight;
  @BindView(R.id.head_container)
  public RelativeLayout headContainer;
  @BindView(R.id.head_all)
  public LinearLayout headAll;

  @BindView(R.id.rv_idol)
  public TouchableRecyclerView rvIdol;
  @BindView(R.id.s_bar)
  public SideBar sBar;
  @BindView(R.id.tv_love_idol)
  public TextView tvLoveIdol;
  /**
   * Compares strings under the Chinese locale's collation rules; it is a raw, static Comparator
   * that only the sort in initRecyclerView uses.
   */
  public static Comparator collator = Collator.getInstance(Locale.CHINA);

  /**
   * Replaced whole by showIdols and then sorted in place, so its order matches the order handed to
   * the adapter.
   */
  public List<IdolBean.DataBean> idols = new ArrayList<>();
  public ChooseidolListAdapter adapter;

  /**
   * -1 means nothing has been tapped yet. Only onItemClick changes it, so preselecting the current
   * idol in initRecyclerView leaves it at -1.
   */
  public int selectedPosition = -1;
  public LoadingDialog loadingDialog;

  @Override
  public void showError(String msg) {
    showToast(msg);
  }

  @Override
  public void initViews() {
    // loadingDialog is assigned in initListeners, so that method must run before this one or
    // show() throws a NullPointerException.
    loadingDialog.show();
    presenter.loadIdols();
  }

  @Override
  public void initListeners() {
    StatusBarUtil.setImmersionMode(getActivity());
    loadingDialog = createLoadingDialog();
    tvTitle.setText("选择我的IDOL");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_chooseidol;
  }

    @Override
    public void showIdolsError(String error) {
        // Dismissed here as well, so the dialog opened in initViews also closes on failure.
        loadingDialog.dismiss();
        showToast(error);
    }

    @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.iv_left, R.id.tv_love_idol})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_love_idol:
        // Both guards are needed: -1 means no tap yet, and a position past the end of idols would
        // make get throw.
        if (selectedPosition != -1) {
          if (idols.size() > selectedPosition) {
            presenter.bindIdol(idols.get(selectedPosition).getId());
          }
        }
        break;
    }
  }

  @Override
  public void onIdolBound(BaseData baseData) {
    // selectedPosition cannot be -1 here because bindIdol is sent only after the check in
    // onViewClicked; the screen finishes even if the size check fails.
    if (adapter.getDataList() != null) {
      if (adapter.getDataList().size() > selectedPosition) {
        // The item is read from the adapter, while the bound id came from idols at the same index;
        // this relies on the adapter keeping the order of the sorted list given to addAll.
        Constants.User.idol = adapter.getItem(selectedPosition);
        EventBus.getDefault().post(new ChangeIdolEvent());
      }
    }
    finish();
  }

  @Override
  public ChooseIdolPresenter createPresenter() {
    return new ChooseIdolPresenter(this);
  }

  @Override
  public void onItemClick(View view, int position) {
    selectedPosition = position;
    // Copies the same index into the adapter; until some row is tapped, the bind button does
    // nothing.
    adapter.setSelectedPosition(position);
  }

  @Override
  public void showIdols(IdolBean idolBean) {
    // If the response has no data, nothing is built and the loading dialog stays open.
    if (idolBean.getData() != null) {
      idols = idolBean.getData();
      initRecyclerView();
      loadingDialog.dismiss();
    }
  }

  /**
   * Builds the list once data arrives. The sort takes the first character of each trimmed name;
   * a missing or blank name sorts by an empty initial.
   */
  public final void initRecyclerView() {
    rvIdol.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ChooseidolListAdapter(this, this);
    rvIdol.setAdapter(adapter);

    StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
    rvIdol.addItemDecoration(decoration);
    // The decoration invalidates its headers whenever the adapter reports a full data change, so
    // the headers are recomputed from the new data.
    adapter.registerAdapterDataObserver(
        new RecyclerView.AdapterDataObserver() {
          @Override
          public void onChanged() {
            decoration.invalidateHeaders();
          }
        });

    // Sort idols by the pinyin initial of their names
    Collections.sort(
        idols,
        (o1, o2) ->
            collator.compare(
                PinyinUtils.converterToFirstSpell(nameInitial(o1.getName())),
                PinyinUtils.converterToFirstSpell(nameInitial(o2.getName()))));
    // The sort above compares PinyinUtils.converterToFirstSpell applied to each name's initial.
    // Collections.sort is stable, so idols with the same initial keep the server's order. The
    // current idol is then found by id in that sorted order, and if ids repeat, the last match
    // wins.
    if (Constants.User.idol != null) {
      for (int i = 0; i < idols.size(); i++) {
        if (idols.get(i).getId() == Constants.User.idol.getId()) {
          adapter.setSelectedPosition(i);
        }
      }
    }
    adapter.addAll(idols);
    ViewGroup.LayoutParams layoutParams = sBar.getLayoutParams();
    // Integer arithmetic: a screen height of 1920 gives 1920 * 2 / 3 = 1280 for the side bar.
    layoutParams.height = DensityUtil.getScreenHeight(getActivity()) * 2 / 3;
    sBar.setOnTouchingLetterChangedListener(
        s -> {
          if (adapter != null) {
            adapter.closeAllItems();
          }
          // Only the first character of the touched letter is used; when the adapter returns -1
          // for it, the list does not move.
          int position = adapter.getPositionForSection(s.charAt(0));
          if (position != -1) {
            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(getActivity());
            smoothScroller.setTargetPosition(position);
            rvIdol.getLayoutManager().startSmoothScroll(smoothScroller);
          }
        });
    loadingDialog.dismiss();
  }

  /** The first character of the trimmed name, or "" for a missing or blank name. */
  public static String nameInitial(String name) {
    // For example, "  Ann " trims to "Ann" and yields "A"; substring(0, 1) takes one UTF-16 char,
    // so a name that starts with a supplementary character yields only its high surrogate.
    String trimmed = name == null ? "" : name.trim();
    return trimmed.isEmpty() ? "" : trimmed.substring(0, 1);
  }
}
