/*
 * Binds a list of IdolBean.DataBean entries into rows that show a name, intro text and a rounded
 * avatar, and highlights the one row at selectedPosition. It also supplies sticky section headers
 * keyed by the upper-cased first character that PinyinUtils.converterToFirstSpell returns for each
 * name. getHeaderId, onBindHeaderViewHolder and getPositionForSection all derive that letter the
 * same way, so a letter index can jump to the row that starts a header's section. ViewHolder finds
 * row views through ButterKnife, and setSelectedPosition redraws every row to move the highlight.
 */
package com.veldarex.client.ui.main.chooseidol;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.IdolBean;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter;
import com.jiang.android.lib.widget.SwipeItemLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseidolListAdapter extends BaseAdapter<IdolBean.DataBean, ChooseidolListAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Swipe layouts that closeAllItems closes and then forgets.
     */
    public List<SwipeItemLayout> swipeItemLayouts = new ArrayList<>();
    /**
     * Row drawn highlighted. As an int field it starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    public int selectedPosition;

    public ChooseidolListAdapter(MvpBaseActivity context, ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every visible row, which clears the old highlight as well
        // as drawing the new one.
        notifyDataSetChanged();
    }

    public void closeAllItems() {
        for (SwipeItemLayout layout : swipeItemLayouts) {
            layout.close();
        }
        // Clearing after closing means each registered layout is closed only once, and later calls
        // do nothing until layouts are added again.
        swipeItemLayouts.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty name or intro shows as blank text. A missing image falls back to
        // default_headimg, which also serves as the placeholder and error image when a remote
        // image is loaded.
        IdolBean.DataBean info = getItem(position);
        holder.tvIdolName.setText((TextUtils.isEmpty(info.getName()) ? "" : info.getName()));
        holder.tvIdolIntr.setText((TextUtils.isEmpty(info.getIntr()) ? "" : info.getIntr()));
        if (TextUtils.isEmpty(info.getImage())) {
            holder.ivIcon.setImageResource(R.drawable.default_headimg);
        } else {
            ImageLoader.getInstance().loadImage(holder.ivIcon, info.getImage(), R.drawable.default_headimg, R.drawable.default_headimg);
        }

        // Both branches set all four backgrounds and colors because holders are recycled: without
        // that, a row last drawn as selected would keep the highlight when reused for another
        // position.
        if (position == selectedPosition) {
            holder.rlIcon.setBackgroundResource(R.drawable.bg_choose_idol_select_circle);
            holder.rlIdol.setBackgroundResource(R.drawable.bg_choose_idol_select);
            holder.tvIdolName.setTextColor(Color.parseColor("#ffc200"));
            holder.tvIdolIntr.setTextColor(Color.WHITE);
        } else {
            holder.rlIdol.setBackgroundResource(R.drawable.bg_choose_idol_defult);
            holder.rlIcon.setBackgroundResource(R.drawable.bg_choose_idol_defult_circle);
            holder.tvIdolName.setTextColor(Color.WHITE);
            holder.tvIdolIntr.setTextColor(Color.parseColor("#4d4d4d"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter's item click listener so that taps on a row reach it.
        return new ViewHolder(inflate(R.layout.item_idol_rv, parent), getItemClickListener());
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the upper-cased first letter, e.g. a converted name
        // starting with b gives 'B', id 66. An empty name or empty conversion gives -1. Rows with
        // equal ids share one header, so the data must be sorted by that letter for each section
        // to be contiguous.
        if (TextUtils.isEmpty(getDataList().get(position).getName())
                || TextUtils.isEmpty(PinyinUtils.converterToFirstSpell(getDataList().get(position).getName())))
            return -1;
        else
            return (PinyinUtils.converterToFirstSpell(getDataList().get(position).getName())
                    .toUpperCase().charAt(0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_header_black, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast requires the root view of contact_header_black to be a TextView.
        TextView textView = (TextView) holder.itemView;
        // An empty name shows # as its section title, matching the -1 header id returned for it.
        if (TextUtils.isEmpty(getDataList().get(position).getName()))
            textView.setText("#");
        else
            textView.setText(PinyinUtils.converterToFirstSpell(getDataList().get(position).getName())
                    .toUpperCase().charAt(0) + "");
    }

    /**
     * Returns the first position whose name starts with the given letter, or -1 if there is none.
     *
     * @param sectionTile first letter
     */
    public int getPositionForSection(char sectionTile) {
        // Linear scan in list order, so the first matching row wins and the cost grows with the
        // item count.
        for (int i = 0; i < getItemCount(); i++) {
            String name = getItem(i).getName();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(PinyinUtils.converterToFirstSpell(name))) {
                continue;
            }
            // The comparison is against the upper-cased letter, so callers must pass an upper-case
            // char: 'B' finds a row whose converted name starts with b, but 'b' never matches.
            char firstChar = PinyinUtils.converterToFirstSpell(name).toUpperCase().charAt(0);
            if (firstChar == sectionTile) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        public RoundedImageView ivIcon;
        @BindView(R.id.rl_icon)
        public LinearLayout rlIcon;
        @BindView(R.id.tv_idol_name)
        public TextView tvIdolName;
        @BindView(R.id.tv_idol_intr)
        public TextView tvIdolIntr;
        @BindView(R.id.rl_idol)
        public RelativeLayout rlIdol;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must run in the constructor, before onBindViewHolder touches any of the
            // fields.
            ButterKnife.bind(this, itemView);
            // Registers the holder itself as the row's click listener, so the click handling it
            // inherits from BaseViewHolder receives every tap on the row.
            itemView.setOnClickListener(this);
        }
    }
}
