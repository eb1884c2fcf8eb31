/*
 * Shows a grid of sound items that the user has or has not mastered, grouped under six fixed
 * section titles, with a help dialog behind the right toolbar icon. On start the activity asks
 * FiftyMasteredPresenter for the tone list. The presenter calls back showTones, which flattens the
 * grouped response into one list of title and tone entries for FiftyMasteredAdapter. The first tap
 * on the help icon asks the presenter for the explanation text. The dialog built from that text is
 * kept and reused on later taps.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.MasteredExplain;
import com.veldarex.client.module.fifty.MasteredTitle;
import com.veldarex.client.module.fifty.MasteredTone;

import java.util.ArrayList;
import java.util.List;

public class FiftyMasteredActivity extends BaseActivity<FiftyMasteredPresenter> implements FiftyMasteredContract.View {

    @BindView(R.id.rv_mastered)
    public RecyclerView rv_mastered;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Stays null until an explanation has loaded. onViewClicked uses null to mean "fetch first"
     * and non-null to mean "just show it again".
     */
    public ExpandBottomSheetDialog optionDialog;

    /**
     * Created in initListeners. showTones checks for null, so tones that arrive before the adapter
     * exists are dropped rather than shown.
     */
    public FiftyMasteredAdapter masteredAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fifty_mastered;
    }

    @Override
    public void initViews() {
        // Starts the network load. The result comes back later through showTones or onError, not
        // from this call.
        if (null != presenter)
            presenter.loadTones();
    }

    @Override
    public void initListeners() {
        tvTitle.setText(getString(R.string.fifty_mastered_title));
        ivRight.setImageResource(R.drawable.icon_yiwenzhongxin);
        ivRight.setVisibility(View.VISIBLE);
        // The column count of 5 must match the full-width span returned for title rows below.
        // Otherwise titles would share a row with tones.
        rv_mastered.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        List<MultiItemEntity> data = new ArrayList<>();
        // Starts empty. showTones later replaces the whole list through setNewData rather than
        // appending to it.
        masteredAdapter = new FiftyMasteredAdapter(data);
        rv_mastered.setAdapter(masteredAdapter);

        // Title rows span the whole row of the 5-column grid
        masteredAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            // Worked example: a title followed by 7 tones uses row 1 for the title (span 5), row 2
            // for tones 1–5, and row 3 for tones 6–7. The next title has span 5 and cannot fit in
            // the 3 free cells, so it starts a new row.
            if (masteredAdapter.getData().get(position).getItemType() != 0) {
                return 1;
            }
            return 5;
        });
    }

    @Override
    public FiftyMasteredPresenter createPresenter() {
        return new FiftyMasteredPresenter(this);
    }

    @Override
    public void showTones(FiftyTonesNewBean tones) {
        // Assumes tones.getData() is non-null. The presenter only calls this after checking that.
        List<MultiItemEntity> tonesList = new ArrayList<>();
        // Each section title is added even when its list is null or empty. The grid therefore
        // always shows all six headings, and an empty section is a bare heading.
        tonesList.add(new MasteredTitle("单元音"));
        if (tones.getData().getOne() != null && tones.getData().getOne().size() > 0) {
            // Each group holds its own item list. The groups are flattened in order, so every item
            // becomes one grid cell and the group boundaries are not shown.
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getOne()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        tonesList.add(new MasteredTitle("双元音"));
        if (tones.getData().getDoubleX() != null && tones.getData().getDoubleX().size() > 0) {
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getDoubleX()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        tonesList.add(new MasteredTitle("辅音-松音"));
        if (tones.getData().getConsonantLax() != null && tones.getData().getConsonantLax().size() > 0) {
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getConsonantLax()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        tonesList.add(new MasteredTitle("辅音-紧音"));
        if (tones.getData().getConsonantClose() != null && tones.getData().getConsonantClose().size() > 0) {
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getConsonantClose()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        tonesList.add(new MasteredTitle("辅音-送气音"));
        if (tones.getData().getConsonantAspirated() != null && tones.getData().getConsonantAspirated().size() > 0) {
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getConsonantAspirated()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        tonesList.add(new MasteredTitle("辅音-鼻音"));
        if (tones.getData().getConsonantNasal() != null && tones.getData().getConsonantNasal().size() > 0) {
            for (FiftyTonesNewBean.DataBean.DoubleBean doubleBean : tones.getData().getConsonantNasal()) {
                if (doubleBean.getItems() != null && doubleBean.getItems().size() > 0) {
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean : doubleBean.getItems()) {
                        tonesList.add(new MasteredTone(itemBean));
                    }
                }
            }
        }
        if (null != masteredAdapter) {
            // Replaces any earlier content, so a repeated load does not duplicate entries.
            masteredAdapter.setNewData(tonesList);
        }
    }

    @Override
    public void showExplain(MasteredExplain explain) {
        // Builds a new dialog on each call and overwrites optionDialog. Only the latest dialog is
        // kept.
        showExplainDialog(explain.getData());
        optionDialog.show();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    public void showExplainDialog(String explain) {
        optionDialog = new ExpandBottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fifty_mastered_option, null);
        optionDialog.setContentView(view);

        TextView tv_tip = view.findViewById(R.id.tv_tip);
        // The explanation is treated as HTML markup, so tags in the server text are rendered as
        // formatting rather than shown literally.
        tv_tip.setText(Html.fromHtml(explain));
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // If the explanation load fails, optionDialog stays null. The next tap then
                // retries the request instead of showing an empty dialog.
                if (null == optionDialog) {
                    if (null != presenter)
                        presenter.loadExplain();
                } else {
                    optionDialog.show();
                }
                break;
        }
    }
}
