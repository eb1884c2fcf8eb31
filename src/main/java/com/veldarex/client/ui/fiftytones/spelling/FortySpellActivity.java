/*
 * Shows the syllable pieces of the selected spelling lesson in a four-column grid and starts
 * practice from them. initViews selects lesson 1. Each selectType call stores the type, recolours
 * the two tabs and asks FortySpellPresenter to load that lesson. The presenter answers with
 * showSpellData, which replaces the grid's data, or with showError, which shows a toast. Tapping a
 * piece plays its audio, and the practice and test buttons open FiftyWordLinePracticeActivity with
 * a spellType extra.
 */
package com.veldarex.client.ui.fiftytones.spelling;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FortySpellBean;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordLinePracticeActivity;

import java.util.ArrayList;

/**
 * 拼读学习: the spelling lessons the study list's last row opens. Each lesson (type 1 拼读, type 2
 * 收音) shows its syllable pieces, which play when tapped; 练习 practises the lesson's pieces
 * (spellType = the lesson's type) and 综合测试 all of them (spellType 0).
 */
public class FortySpellActivity extends BaseActivity<FortySpellPresenter> implements FortySpellConstract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_type_1)
    public TextView tvType1;
    @BindView(R.id.tv_type_2)
    public TextView tvType2;
    @BindView(R.id.rv_pieces)
    public RecyclerView rvPieces;

    /** The lesson shown: 1 拼读, 2 收音. */
    public int spellType = 1;
    /**
     * Created in initListeners with an empty list; showSpellData swaps in each lesson's pieces,
     * and the click handler reads the tapped piece back from it by position.
     */
    public BaseQuickAdapter<FortySpellBean.DataBean.SyllablePiecesBean, BaseViewHolder> piecesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forty_spell;
    }

    @Override
    public FortySpellPresenter createPresenter() {
        return new FortySpellPresenter(this);
    }

    @Override
    public void initListeners() {
        tvTitle.setText("拼读学习");
        // Pieces fill each row of four from left to right, so 10 pieces take three rows holding 4,
        // 4 and 2.
        rvPieces.setLayoutManager(new GridLayoutManager(this, 4));
        piecesAdapter = new BaseQuickAdapter<FortySpellBean.DataBean.SyllablePiecesBean, BaseViewHolder>(R.layout.item_forty_spell_piece, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, FortySpellBean.DataBean.SyllablePiecesBean item) {
                helper.setText(R.id.tv_word, item.getWord());
                helper.setText(R.id.tv_rome, item.getRome());
            }
        };
        piecesAdapter.setOnItemClickListener((adapter, view, position) -> {
            String audio = piecesAdapter.getData().get(position).getAudio();
            // Pieces with no audio url stay silent when tapped, and the completion callback given
            // to the player does nothing.
            if (!TextUtils.isEmpty(audio)) {
                MyMediaPlayerUtil.PlayAudioMusic(audio, mediaPlayer -> {
                }, this);
            }
        });
        rvPieces.setAdapter(piecesAdapter);
    }

    @Override
    public void initViews() {
        selectType(1);
    }

    public void selectType(int type) {
        spellType = type;
        // The chosen tab gets the highlight colour and the other turns grey; with type 2, tvType1
        // is grey and tvType2 is highlighted.
        tvType1.setTextColor(Color.parseColor(type == 1 ? "#5B7DFF" : "#999999"));
        tvType2.setTextColor(Color.parseColor(type == 2 ? "#5B7DFF" : "#999999"));
        // Every tab tap reloads from the server, even a tap on the tab already shown, and
        // spellType changes before the answer arrives.
        presenter.loadSpellData(type);
    }

    @Override
    public void showSpellData(FortySpellBean spellBean) {
        // A null piece list is replaced with an empty list, so the grid shows no pieces for that
        // lesson.
        piecesAdapter.setNewData(spellBean.getData().getSyllablePieces() == null
                ? new ArrayList<>() : spellBean.getData().getSyllablePieces());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_left, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_practice, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_type_1:
                selectType(1);
                break;
            case R.id.tv_type_2:
                selectType(2);
                break;
            case R.id.tv_practice:
            case R.id.tv_test:
                Bundle bundle = new Bundle();
                // The test sends spellType 0 to cover all pieces, while practice sends the lesson
                // shown; for example, 2 after the 收音 tab was chosen.
                bundle.putInt("spellType", view.getId() == R.id.tv_test ? 0 : spellType);
                bundle.putString("title", "拼读学习");
                openActivityWithBundle(FiftyWordLinePracticeActivity.class, bundle);
                break;
        }
    }
}
