/*
 * Lists knowledge words, one row layout per word, setting the word and its translation. The play
 * button is shown only when the word has audio, and clicks on it are reported through the base
 * adapter's child-click mechanism.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.KnowledgeListBean;

import java.util.List;

public class KnowledgeListAdapter extends BaseQuickAdapter<KnowledgeListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * convert works through the view holder and never reads these fields.
     */
    @BindView(R.id.iv_word_play)
    public ImageView ivWordPlay;
    @BindView(R.id.tv_trans)
    public TextView tvTrans;
    @BindView(R.id.tv_word)
    public TextView tvWord;

    public KnowledgeListAdapter(List<KnowledgeListBean.DataBean.ListBean> data) {
        super(R.layout.item_rv_knowledge_word, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, KnowledgeListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_word, item.getWord());
        helper.setText(R.id.tv_trans, item.getWordZh());
        // A null or empty audio string hides the play icon.
        if (TextUtils.isEmpty(item.getAudio())) {
            helper.setVisible(R.id.iv_word_play, false);
        } else {
            helper.setVisible(R.id.iv_word_play, true);
        }
        // The click listener is registered even when the icon is hidden.
        helper.addOnClickListener(R.id.iv_word_play);
    }

}
