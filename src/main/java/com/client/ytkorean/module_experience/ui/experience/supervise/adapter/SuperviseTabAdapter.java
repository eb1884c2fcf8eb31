/*
 * Lists supervise sections, each with a step label, a title and a nested list of detail rows that
 * can expand under its header. Every holder is bound through a shared KeepOneHolder from
 * ExpandableViewHoldersUtil, and tapping a header's rlChange area toggles that holder there.
 * rvZhankai is the part that expands, and the arrow icon rotates as the state changes. Each bind
 * builds a fresh SuperviseTabListAdapter for that section's supervise details.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.widgets.StrokeTextView;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

public class SuperviseTabAdapter extends BaseAdapter<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean, SuperviseTabAdapter.ViewHolder> {

    /**
     * Assigned in the ViewHolder constructor, so it is set before the first onBindViewHolder uses
     * it; every new holder overwrites it with what getKeepOneHolder returns.
     */
    public ExpandableViewHoldersUtil.KeepOneHolder<ViewHolder> keepOneHolder;


    @Override
    public SuperviseTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperviseTabAdapter.ViewHolder(inflate(R.layout.item_supervise_tab, parent));
    }

    @Override
    public void onBindViewHolder(SuperviseTabAdapter.ViewHolder holder, int position) {
        keepOneHolder.bind(holder, position);
        // Sets the arrow as onExpandStateChanged(false) does, after keepOneHolder.bind has run for
        // this position.
        ExpandableViewHoldersUtil.getInstance().rotateArrow(holder.ivZhankai, 0f, 180f);
        holder.tvTabStep.setText(getItem(position).getTitleAlt());
        holder.tvTabTitle.setText(getItem(position).getTitle());

        holder.rlChange.setOnClickListener(v -> {
            keepOneHolder.toggle(holder);
        });
        holder.rvZhankai.setLayoutManager(new LinearLayoutManager(getContext()));
        // A recycled holder gets a new nested adapter and layout manager on each bind, so it never
        // keeps the previous section's details.
        SuperviseTabListAdapter adapter = new SuperviseTabListAdapter(getItem(position).getSuperviseDetails());
        holder.rvZhankai.setAdapter(adapter);
    }

    public class ViewHolder extends BaseViewHolder implements ExpandableViewHoldersUtil.Expandable {

        @BindView(R.id.tv_tab_step)
        public StrokeTextView tvTabStep;
        @BindView(R.id.tv_tab_title)
        public TextView tvTabTitle;
        @BindView(R.id.iv_alpaca)
        public ImageView ivAlpaca;
        @BindView(R.id.iv_zhankai)
        public ImageView ivZhankai;
        @BindView(R.id.rl_change)
        public RelativeLayout rlChange;
        @BindView(R.id.rv_zhankai)
        public RecyclerView rvZhankai;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            keepOneHolder = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();

        }

        @Override
        public View getExpandView() {
            return rvZhankai;
        }

        @Override
        public void onExpandStateChanged(boolean isExpanded) {
            // Expanding turns the arrow from 180 to 0 degrees; collapsing turns it back from 0 to
            // 180.
            if (isExpanded) {
                ExpandableViewHoldersUtil.getInstance().rotateArrow(ivZhankai, 180f, 0f);

            } else {
                ExpandableViewHoldersUtil.getInstance().rotateArrow(ivZhankai, 0f, 180f);
            }
        }
    }
}
