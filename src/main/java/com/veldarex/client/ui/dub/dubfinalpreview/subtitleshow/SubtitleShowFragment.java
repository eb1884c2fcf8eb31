/*
 * Shows the subtitle list passed in through newInstance and keeps the highlighted row in step with
 * an outside listener. A tap on a row, or a scroll that settles on a new first visible row, calls
 * linkStatusChangeListener.onPositionSelected and then highlights that row. Outside code drives
 * the list the other way through scrollToPosition and setCurrentPosition. The listener must be set
 * before the user taps or scrolls, because both paths call it without a null check.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.ui.dub.dubshow.DubPagerSnapHelper;
import com.veldarex.client.ui.dub.dubshow.DubShowActivity;

import java.io.Serializable;
import java.util.List;

public class SubtitleShowFragment extends BaseFragment<SubtitleShowPresenter> implements SubtitleShowConstract.View, ItemClickListener {

    @BindView(R.id.rv_dub_finalpreview_subtitle)
    public RecyclerView rv_dub_finalpreview_subtitle;

    /**
     * Only stored and returned here. No code in this class uses it.
     */
    public long subtitleId;
    public SubtitleFinalShowAdapter subtitleAdapter;
    public View footerView;
    public boolean scrolling = false;
    /**
     * -1 means that no position has been recorded yet. A settled scroll and scrollToPosition both
     * compare against it, so they skip work for the row that is already current.
     */
    public int currentPosition = -1;
    public OnLinkStatusChangeListener linkStatusChangeListener;

    @Override
    public SubtitleShowPresenter createPresenter() {
        return new SubtitleShowPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dub_finalpreview_subtitle;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a list type that implements it, or
     * the cast throws ClassCastException.
     */
    public static SubtitleShowFragment newInstance(List<DubSubtitleBean.DataBean.DataSubBean> subtitleDatas) {
        SubtitleShowFragment fragment = new SubtitleShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("subtitleDatas", (Serializable) subtitleDatas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Needs arguments set by newInstance. Without them getArguments() returns null and this
        // line throws.
        List<DubSubtitleBean.DataBean.DataSubBean> subtitleDatas = (List<DubSubtitleBean.DataBean.DataSubBean>) getArguments().getSerializable("subtitleDatas");
        DubShowActivity.CustomLayoutManager manager = new DubShowActivity.CustomLayoutManager(context);
        subtitleAdapter = new SubtitleFinalShowAdapter(subtitleDatas);
        footerView = View.inflate(getContext(), R.layout.layout_dub_finalpreview_subtitle_footer, null);
        subtitleAdapter.addFooterView(footerView);
        // Posted so that it runs after the first layout pass, when the child count is known. It
        // changes nothing if no child has been laid out yet.
        rv_dub_finalpreview_subtitle.post(new Runnable() {
            @Override
            public void run() {
                DubShowActivity.CustomLayoutManager layoutManager = (DubShowActivity.CustomLayoutManager) rv_dub_finalpreview_subtitle.getLayoutManager();
                if (layoutManager != null && layoutManager.getChildCount() > 0) {
                    layoutManager.getChildAt(layoutManager.getChildCount() - 1).getHeight();
                    // Footer fills the space below the last subtitle so it can still be scrolled to
                    ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                    // For example, on a 2000px screen where 271dp converts to 813px and the status
                    // bar is 75px, the footer becomes 1112px tall.
                    lp.height = DensityUtil.getScreenHeight(getContext()) -
                            DensityUtil.dip2px(getContext(), 271) - StatusBarUtil.getStatusBarHeight(getContext());
                    footerView.setLayoutParams(lp);
                }
            }
        });

        rv_dub_finalpreview_subtitle.setLayoutManager(manager);
        rv_dub_finalpreview_subtitle.setAdapter(subtitleAdapter);
        DubPagerSnapHelper snapHelper = new DubPagerSnapHelper();//item居中
        snapHelper.attachToRecyclerView(rv_dub_finalpreview_subtitle);
        // On a tap, the listener is told first with isSeekTo false and isSeekVideo true, and only
        // then is the row highlighted.
        subtitleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.rl_dub_finalpreview_subtitle) {
                linkStatusChangeListener.onPositionSelected(position, false, true);
                selectAdapterItem(position);
            }
        });
        rv_dub_finalpreview_subtitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Ignores scroll callbacks that arrive after the host activity has gone or is
                // finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Only a settled list counts as a selection. While the list is dragging or
                // flinging, scrolling stays true and nothing is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The snap helper settles on item boundaries, so the first visible row is the
                    // one taken as selected. currentPosition is not changed here; only
                    // setCurrentPosition and scrollToPosition change it.
                    int position = linearManager.findFirstVisibleItemPosition();
                    if (currentPosition != position) {
                        linkStatusChangeListener.onPositionSelected(position, false, true);
                        selectAdapterItem(position);
                    }
                } else {
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public final void selectAdapterItem(int position) {
        subtitleAdapter.setSelectedPosition(position);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns early if the view is not bound yet or has been unbound.
     */
    public void scrollToPosition(int position, boolean isTogether) {
        if (rv_dub_finalpreview_subtitle == null) {
            return;
        }
        // With isTogether set, the list scrolls only when neither the first visible row nor
        // currentPosition already equals the target. For example, if both are 3, a call with 4
        // scrolls to and highlights 4, and a call with 3 does nothing. Without isTogether it just
        // scrolls, with no highlight and no change to currentPosition.
        if (isTogether) {
            LinearLayoutManager lm = (LinearLayoutManager) rv_dub_finalpreview_subtitle.getLayoutManager();
            if (lm.findFirstVisibleItemPosition() != position && currentPosition != position) {
                currentPosition = position;
                rv_dub_finalpreview_subtitle.smoothScrollToPosition(position);
                selectAdapterItem(position);
            }
        } else {
            rv_dub_finalpreview_subtitle.smoothScrollToPosition(position);
        }
    }

    public void setLinkStatusChangeListener(OnLinkStatusChangeListener linkStatusChangeListener) {
        this.linkStatusChangeListener = linkStatusChangeListener;
    }

    /**
     * True from any non-idle scroll state until the next idle state is reported.
     */
    public boolean isScrolling() {
        return scrolling;
    }

    public long getSubtitleId() {
        return subtitleId;
    }

    public void setSubtitleId(long subtitleId) {
        this.subtitleId = subtitleId;
    }

    /**
     * Carries the chosen row index plus two flags. This fragment always passes false for isSeekTo
     * and true for isSeekVideo.
     */
    public interface OnLinkStatusChangeListener {
        void onPositionSelected(int position, boolean isSeekTo, boolean isSeekVideo);
    }
}
