/*
 * Feeds a ViewPager with one page per song and reuses page views that the pager removes.
 * instantiateItem takes a recycled view from the front of recycledViews or inflates a new one. It
 * then wires the view's click to the registered listener with that page's position and fills it
 * through bindSongView. destroyItem puts removed pages back on the list. setSongs replaces the
 * list contents, and because getItemPosition always returns POSITION_NONE, every live page is then
 * destroyed and rebuilt with the new data.
 */
package com.veldarex.client.ui.dialogue.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.HomeSongBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DialogueSongAdapter extends PagerAdapter {
    /**
     * Page views detached by destroyItem, queued for reuse. bindSongView rebinds them completely,
     * so any page can take any position.
     */
    public LinkedList<View> recycledViews = new LinkedList<>();

    /**
     * setSongs copies into this list rather than keeping the caller's list, so later changes to
     * the caller's list reach the pager only when setSongs is called again.
     */
    public List<HomeSongBean> songs = new ArrayList<>();
    public OnCommentItemClickListener itemClickListener;
    public Context context;

    public DialogueSongAdapter(Activity activity) {
        context = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        View item = (View) obj;
        container.removeView(item);

        // keep the removed page for reuse
        if (obj != null) {
            // Pages are added at the end and taken from the front, so the oldest removed page is
            // reused first.
            recycledViews.addLast(item);
        }

    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so notifyDataSetChanged rebuilds every
        // page. Without this, pages already on screen would keep their old songs.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View commentItem = null;
        if (recycledViews != null && recycledViews.size() > 0) {
            commentItem = recycledViews.getFirst();
            recycledViews.removeFirst();
        } else {
            commentItem = View.inflate(context, R.layout.item_dialogue_sub_song, null);
        }
        // A new listener replaces any listener left from earlier use of a recycled view, so a
        // click reports the position this page is bound to now. The listener is looked up at click
        // time, so one set later still applies.
        commentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCommentClickListener(DialogueSongAdapter.this) != null) {
                    getCommentClickListener(DialogueSongAdapter.this).onCommentItemClick(position);
                }
            }
        });
        bindSongView(commentItem, position);
        container.addView(commentItem);
        return commentItem;
    }

    @Override
    public void notifyDataSetChanged() {
        getCount();
        super.notifyDataSetChanged();
    }

    public List<HomeSongBean> getSongs() {
        return songs;
    }

    public void setSongs(List<HomeSongBean> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    public final void bindSongView(View view, int position) {
        LogUtil.d("bindView", position + "");
        // position must be below songs.size(); the pager asks only for positions under getCount.
        HomeSongBean songBean = songs.get(position);
        TextView tvSongName = view.findViewById(R.id.tv_song_name);
        TextView tvSingerName = view.findViewById(R.id.tv_singer_name);
        TextView tvExerciseNum = view.findViewById(R.id.tv_exercise_num);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvIndex = view.findViewById(R.id.iv_position);
        DiscussionAvatarView headContainer = view.findViewById(R.id.head_container);

        tvSongName.setText(songBean.getName());
        tvSingerName.setText(songBean.getTitle());
        // A null or empty count is treated as 0. A non-numeric string makes parseLong throw
        // NumberFormatException.
        long songExerciseNum = TextUtils.isEmpty(songBean.getExerciseNum()) ? 0 : Long.parseLong(songBean.getExerciseNum());
        String res;
        // Three ranges choose the format. For example, 25000 goes to the wan formatter with suffix
        // w, 1500 goes to the thousand formatter with suffix k, and 999 is shown as 999.
        if (songExerciseNum >= 10000) {
            String countFormat = FormatUtils.numFormatToWan(songExerciseNum, "w");
            res = countFormat;
        } else if (songExerciseNum >= 1000) {
            res = FormatUtils.numFormatToThousand(songExerciseNum, "k");
        } else {
            res = String.valueOf(songExerciseNum);
        }
        tvExerciseNum.setText(context.getString(R.string.home_learn_count, res));
        // The cover's corners are rounded by 5 dp, converted to pixels for this device.
        ImageLoader.getInstance().loadRoundImage(ivCover, songBean.getImg(), DensityUtil.dip2px(context, 5));

        // Only positions 0 to 2 get a TOP label; other positions get empty text.
        switch (position) {
            case 0:
                tvIndex.setText("TOP1");
                break;
            case 1:
                tvIndex.setText("TOP2");
                break;
            case 2:
                tvIndex.setText("TOP3");
                break;
            default:
                tvIndex.setText("");
                break;
        }
        // Cleared first because a recycled page still holds the avatars of its previous song.
        headContainer.removeAllViews();
        // With no user icons, both the avatar row and the learn count are hidden, so the count
        // appears only together with avatars.
        if (songBean.getUserIcons() != null && songBean.getUserIcons().length > 0) {
            String[] userIcons = songBean.getUserIcons();
            for (String url : userIcons) {
                headContainer.addAvatar(url);
            }
            headContainer.setVisibility(View.VISIBLE);
            tvExerciseNum.setVisibility(View.VISIBLE);
        } else {
            headContainer.setVisibility(View.GONE);
            tvExerciseNum.setVisibility(View.GONE);
        }
    }

    public void setCommentClickListener(OnCommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static accessor used by the page click listeners. It returns null until
     * setCommentClickListener is called, and the click handler checks for that null.
     */
    public static OnCommentItemClickListener getCommentClickListener(DialogueSongAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Receives the position of the tapped page, which is an index into songs.
     */
    public interface OnCommentItemClickListener {
        public void onCommentItemClick(int position);
    }
}
