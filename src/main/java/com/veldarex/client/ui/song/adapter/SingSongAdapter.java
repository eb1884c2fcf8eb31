/*
 * Decides per row whether a song is open. Every setter changes its field and calls
 * notifyDataSetChanged, so all rows are redrawn from the current fields. Section buttons are
 * rebuilt on each bind, and only for open songs.
 */
package com.veldarex.client.ui.song.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.veldarex.client.R;
import com.veldarex.client.module.song.SongDetailDataBean;

import java.util.List;

/**
 * The songs: cover, name and singer. A tap on a song opens or closes its sections; a tap on a
 * section hands it to the listener. The spread song (the one located or sung last) shows its
 * sections open, the playing song is marked.
 */
public class SingSongAdapter extends BaseQuickAdapter<SongDetailDataBean, BaseViewHolder> {
    public OnSongSubButtonClickListener onSongSubButtonClickListener;
    /**
     * -1 stands for no song opened by id; a tap on the open song sets it back.
     */
    public int spreadSongId = -1;
    public int playingSongId = -1;
    /**
     * While true, the server's spread flag opens a song as well as spreadSongId does.
     */
    public boolean locating;

    public SingSongAdapter(List<SongDetailDataBean> data) {
        super(R.layout.item_sing_song, data);
    }

    public void setOnSongSubButtonClickListener(OnSongSubButtonClickListener listener) {
        this.onSongSubButtonClickListener = listener;
    }

    public void setSpreadSong(int songId) {
        spreadSongId = songId;
        notifyDataSetChanged();
    }

    public void setPlayingSongId(int songId) {
        playingSongId = songId;
        notifyDataSetChanged();
    }

    /** While locating, the song the server marks as spread is the open one. */
    public void setLocating(boolean locating) {
        this.locating = locating;
        notifyDataSetChanged();
    }

    /**
     * Example: spreadSongId 5, locating true, and song 8 has spread 1. Song 8 is not 5, but
     * locating and spread == 1 make it open, so songs 5 and 8 both show sections.
     */
    public final boolean isSpread(SongDetailDataBean item) {
        return item.getId() == spreadSongId || (locating && item.getSpread() == 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongDetailDataBean item) {
        helper.setText(R.id.tv_song_name, item.getName());
        helper.setText(R.id.tv_singer_name, item.getSinger());
        // The playing song's name gets the highlight color and every other row the default, so
        // redraws after setPlayingSongId move the mark.
        helper.setTextColor(R.id.tv_song_name, item.getId() == playingSongId ? Color.parseColor("#FF6A6A") : Color.parseColor("#333333"));
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_cover), item.getImg());
        helper.itemView.setOnClickListener(v -> {
            // Closing clears locating directly and then calls setSpreadSong(-1), so there is only
            // one redraw. Without clearing it, a server-flagged song would reopen at once.
            if (isSpread(item)) {
                locating = false;
                setSpreadSong(-1);
            } else {
                setSpreadSong(item.getId());
            }
        });
        LinearLayout sections = helper.getView(R.id.ll_sections);
        // Rows are reused, so the old buttons go first; otherwise each bind would add the sections
        // again.
        sections.removeAllViews();
        sections.setVisibility(isSpread(item) ? View.VISIBLE : View.GONE);
        // An open song with a null section list shows an empty, visible container.
        if (isSpread(item) && item.getKorSongSections() != null) {
            for (SongDetailDataBean.KorSongSection section : item.getKorSongSections()) {
                TextView button = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_sing_song_section, sections, false);
                button.setText(section.getTitle());
                button.setOnClickListener(v -> {
                    // The listener is read at click time, so a listener set after binding still
                    // gets the tap.
                    if (onSongSubButtonClickListener != null) {
                        onSongSubButtonClickListener.onSongSubButtonClick(section);
                    }
                });
                sections.addView(button);
            }
        }
    }

    public interface OnSongSubButtonClickListener {
        void onSongSubButtonClick(SongDetailDataBean.KorSongSection item);

        /**
         * The defaults let a listener implement only onSongSubButtonClick. The adapter itself
         * calls only that method.
         */
        default void removeSong(int sectionId) {
        }

        default void hideLoading() {
        }

        default void loadSongBySection(int sectionId) {
        }
    }
}
