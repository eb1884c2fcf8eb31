/*
 * Feeds a RecyclerView with one card per study line, grouped under sticky section headers. Each
 * line holds syllables, a star count, a type id and a line number. onBindViewHolder draws the
 * syllables coloured by learned state, sets the stars and margins, and wires the learn and
 * practice buttons. Both buttons save the line as JSON under "lastLearnLine" in shared preferences
 * and then open a study or practice screen through the owning activity, with the line number
 * passed in a Bundle. getHeaderId and onBindHeaderViewHolder use the same type id to group rows
 * and label each group.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter;
import com.jiang.android.lib.widget.SwipeItemLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordLinePracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.ui.fiftytones.spelling.FortySpellActivity;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FiftyStudyListAdapter extends BaseAdapter<FiftyTonesNewBean.DataBean.DoubleBean, FiftyStudyListAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Only clearSwipeLayouts touches this list here: it closes every layout held in it and then
     * empties it.
     */
    public List<SwipeItemLayout> swipeLayouts = new ArrayList<>();
    /**
     * Owning screen, used to open the study, spelling and practice activities.
     */
    public MvpBaseActivity activity;

    public FiftyStudyListAdapter(MvpBaseActivity mActivity, ItemClickListener listener) {
        super(listener);
        new ArrayList<>();
        this.activity = mActivity;
    }

    /**
     * 清除二级菜单
     */
    public void clearSwipeLayouts() {
        // Closing comes before clear() so that no layout stays open after the adapter drops its
        // reference to it.
        for (SwipeItemLayout swipeItemLayout : swipeLayouts) {
            swipeItemLayout.close();
        }
        swipeLayouts.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_fifty_rv, parent), getItemClickListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FiftyTonesNewBean.DataBean.DoubleBean doubleBean = getDataList().get(position);
        // Star counts 0 to 5 map to the same rating. Any other value matches no case, and the
        // rating bar keeps whatever it showed when this holder was last bound.
        switch (doubleBean.getStar()) {
            case 0:
                holder.ratingBar.setRating(0.0F);
                break;
            case 1:
                holder.ratingBar.setRating(1.0F);
                break;
            case 2:
                holder.ratingBar.setRating(2.0F);
                break;
            case 3:
                holder.ratingBar.setRating(3.0F);
                break;
            case 4:
                holder.ratingBar.setRating(4.0F);
                break;
            case 5:
                holder.ratingBar.setRating(5.0F);
                break;
        }

        // Syllables are joined with one space between them and none after the last. For items A, B
        // and C the text is "A B C".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < doubleBean.getItems().size(); i++) {
            FiftyTonesNewBean.DataBean.DoubleBean.ItemBean itemBean = doubleBean.getItems().get(i);
            Spannable spWord;
            if (i == doubleBean.getItems().size() - 1) {
                spWord = Spannable.Factory.getInstance().newSpannable(itemBean.getSyllables());
            } else {
                spWord = Spannable.Factory.getInstance().newSpannable(itemBean.getSyllables() + " ");
            }
            // The span covers the trailing space as well. A learned item (isLearn == 1) is dark;
            // every other value is grey.
            if (itemBean.getIsLearn() == 1) {
                //字体颜色为黑色
                spWord.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //颜色为灰色
                spWord.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(spWord);
        }
        holder.tvWord.setText(builder);

        // Practice click handler. Type 3 lines skip the learned check and open practice with
        // spellType 0. Other lines are saved as the last line first, and they open practice only
        // once all of their syllables are learned.
        holder.tvGoPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "fiftysound_go_testing");
                if (doubleBean.getType() != 3) {
                    SharedPreferenceUtil.getInstance().put("lastLearnLine", GsonUtil.toJson(doubleBean));
                    // An empty item list leaves this true, so such a line goes straight to
                    // practice.
                    boolean isLearned = true;
                    for (FiftyTonesNewBean.DataBean.DoubleBean.ItemBean bean : doubleBean.getItems()) {
                        if (bean.getIsLearn() != 1) {
                            isLearned = false;
                            break;
                        }
                    }
                    if (isLearned == false) {
                        ToastUtil.showToastShort(getContext(), getContext().getString(R.string.fifty_tone_tip));
                    } else {
                        Bundle bundle = new Bundle();
                        // The practice screen reads the line number under "lineId", while
                        // startStudy passes it under "id".
                        bundle.putInt("lineId", doubleBean.getLineNum());
                        // The data is read again by the position captured at bind time, when the
                        // click happens, so the title follows whatever item sits at that position
                        // then.
                        switch (getDataList().get(position).getType()) {
                            case 1:
                                bundle.putString("title", "单元音");
                                break;
                            case 2:
                                bundle.putString("title", "双元音");
                                break;
                            case 3:
                                bundle.putString("title", "拼读学习");
                                break;
                            case 4:
                                bundle.putString("title", "辅音-松音");
                                break;
                            case 5:
                                bundle.putString("title", "辅音-紧音");
                                break;
                            case 6:
                                bundle.putString("title", "辅音-送气音");
                                break;
                            case 7:
                                bundle.putString("title", "辅音-鼻音");
                                break;
                            default:
                                break;
                        }
                        ((FiftyStudyListAdapter.getActivity(FiftyStudyListAdapter.this))).openActivityWithBundle(FiftyWordLinePracticeActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("spellType", 0);
                    bundle.putString("title", "拼读学习");
                    ((FiftyStudyListAdapter.getActivity(FiftyStudyListAdapter.this))).openActivityWithBundle(FiftyWordLinePracticeActivity.class, bundle);
                }
            }
        });

        // The learn button and the empty area both start study for this line. These listeners
        // replace the ones the ViewHolder constructor set on the same views.
        holder.tvGoLearn.setOnClickListener(v -> {
            startStudy(doubleBean);
        });
        holder.viewEmpty.setOnClickListener(v -> {
            startStudy(doubleBean);
        });

        // The last card gets an 80dp bottom margin instead of 8dp, which leaves extra space under
        // the end of the list. The else branch puts the 8dp margin back when a recycled holder
        // moves away from the last position.
        if (position == getDataList().size() - 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rlItemAll.getLayoutParams();
            lp.setMargins(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 80));
            holder.rlItemAll.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rlItemAll.getLayoutParams();
            lp.setMargins(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 8));
            holder.rlItemAll.setLayoutParams(lp);
        }

        // getIndex is zero-based, while the label counts from one: index 0 shows "第1行".
        holder.tv_line_num.setText("第" + (doubleBean.getIndex() + 1) + "行");
    }

    /**
     * Records the line as the last one learned, then picks the screen by type. Type 3 opens the
     * spelling activity with no extras. Every other type opens word study with the line number
     * under "id".
     */
    public final void startStudy(FiftyTonesNewBean.DataBean.DoubleBean doubleBean) {
        MobclickAgent.onEvent(getContext(), "fiftysound_go_study");
        SharedPreferenceUtil.getInstance().put("lastLearnLine", GsonUtil.toJson(doubleBean));
        if (doubleBean.getType() == 3) {
            activity.openActivity(FortySpellActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", doubleBean.getLineNum());
            activity.openActivityWithBundle(FiftyWordStudyActivity.class, bundle);
        }

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the line's type, so the header library groups rows by type and shows
        // one label for each group.
        return getDataList().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used to wrap the
        // inflated header view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs the root of contact_header to be a TextView.
        TextView textView = (TextView) holder.itemView;
        // Types 1 to 7 match the practice titles above. Any other type leaves the recycled
        // header's old text.
        switch (getDataList().get(position).getType()) {
            case 1:
                textView.setText("单元音");
                break;
            case 2:
                textView.setText("双元音");
                break;
            case 3:
                textView.setText("拼读学习");
                break;
            case 4:
                textView.setText("辅音-松音");
                break;
            case 5:
                textView.setText("辅音-紧音");
                break;
            case 6:
                textView.setText("辅音-送气音");
                break;
            case 7:
                textView.setText("辅音-鼻音");
                break;
            default:
                break;
        }
    }

    /**
     * Row views; fields are filled by the annotated ids when ButterKnife.bind runs.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        public TextView tvWord;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.iv_play)
        public ImageView ivPlay;
        @BindView(R.id.tv_go_learn)
        public TextView tvGoLearn;
        @BindView(R.id.tv_go_practice)
        public TextView tvGoPractice;
        @BindView(R.id.rl_item_all)
        public ShadowRelativeLayout rlItemAll;
        @BindView(R.id.view_empty)
        public View viewEmpty;
        @BindView(R.id.tv_line_num)
        public TextView tv_line_num;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must come before the listener calls below, since those fields are null until
            // bound.
            ButterKnife.bind(this, itemView);
            // The holder itself is the click listener and passes clicks on to the item click
            // listener. onBindViewHolder later replaces this on tvGoLearn, tvGoPractice and
            // viewEmpty, so only ivPlay and the whole row keep reporting here.
            ivPlay.setOnClickListener(this);
            tvGoLearn.setOnClickListener(this);
            tvGoPractice.setOnClickListener(this);
            itemView.setOnClickListener(this);
            viewEmpty.setOnClickListener(this);
        }
    }

    /**
     * Static access to the owning activity, used by the anonymous practice click handler.
     */
    public static MvpBaseActivity getActivity(FiftyStudyListAdapter fiftyStudyListAdapter) {
        return fiftyStudyListAdapter.activity;
    }
}
