/*
 * Connects a DialogueIndexActivity to the views of its layout and sends their clicks to it. The
 * constructor looks up each view by id inside source, casts it to the type of the matching target
 * field and stores it there. Five clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, and this object keeps them in its own fields. unbind reverses all of this:
 * it nulls every target field, removes the five listeners and drops the reference to target, so it
 * can run only once per binding.
 */
package com.veldarex.client.ui.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class DialogueIndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and uses that null to detect a
   * second call.
   */
  public DialogueIndexActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed. The other four View fields
   * below serve the same purpose.
   */
  public View ivLeftView;

  public View rlIdolView;

  public View rlItemType1View;

  public View rlItemSongView;

  public View rlItemBookView;

  /**
   * Must run on the UI thread after the activity's layout is inflated. Every lookup is required,
   * so a missing id or a view of another type makes the Utils call throw, with the quoted field or
   * method description in the message.
   */
  @UiThread
  public DialogueIndexActivity_ViewBinding(final DialogueIndexActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be cast into the target field and
    // also remembered for unbinding.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    // Every clickable view here goes to the same onViewClicked, which must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIdol = Utils.findRequiredViewAsType(source, R.id.iv_idol, "field 'ivIdol'", RoundedImageView.class);
    target.tvIdol = Utils.findRequiredViewAsType(source, R.id.tv_idol, "field 'tvIdol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_idol, "field 'rlIdol' and method 'onViewClicked'");
    target.rlIdol = Utils.castView(view, R.id.rl_idol, "field 'rlIdol'", LinearLayout.class);
    rlIdolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.rvDialogueIndex = Utils.findRequiredViewAsType(source, R.id.rv_dialogue_index, "field 'rvDialogueIndex'", RecyclerView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_title_type1 = Utils.findRequiredViewAsType(source, R.id.tv_title_type1, "field 'tv_title_type1'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.head_container_type1 = Utils.findRequiredViewAsType(source, R.id.head_container_type1, "field 'head_container_type1'", DiscussionAvatarView.class);
    target.tv_song_type_name = Utils.findRequiredViewAsType(source, R.id.tv_song_type_name, "field 'tv_song_type_name'", TextView.class);
    target.tv_song_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_song_sub_title, "field 'tv_song_sub_title'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_num = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tv_book_num'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_learn_count = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tv_learn_count'", TextView.class);
    target.head_container_book = Utils.findRequiredViewAsType(source, R.id.head_container_book, "field 'head_container_book'", DiscussionAvatarView.class);
    target.vp_song = Utils.findRequiredViewAsType(source, R.id.vp_song, "field 'vp_song'", ViewPager.class);
    // These three item rows are looked up only to receive clicks. No target field holds them; only
    // the View fields of this class refer to them.
    view = Utils.findRequiredView(source, R.id.rl_item_type1, "method 'onViewClicked'");
    rlItemType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_song, "method 'onViewClicked'");
    rlItemSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_book, "method 'onViewClicked'");
    rlItemBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // binding marks itself as cleared.
    DialogueIndexActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivIdol = null;
    target.tvIdol = null;
    target.rlIdol = null;
    target.headContainer = null;
    target.rvDialogueIndex = null;
    target.iv_pic = null;
    target.tv_adress = null;
    target.tv_station = null;
    target.tv_title_type1 = null;
    target.tv_desc = null;
    target.head_container_type1 = null;
    target.tv_song_type_name = null;
    target.tv_song_sub_title = null;
    target.tv_book_name = null;
    target.tv_book_num = null;
    target.iv_cover = null;
    target.tv_book_title = null;
    target.tv_name = null;
    target.tv_learn_count = null;
    target.head_container_book = null;
    target.vp_song = null;

    // Each listener captures the activity, so removing them ensures that a click arriving after
    // unbind no longer calls onViewClicked.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlIdolView.setOnClickListener(null);
    rlIdolView = null;
    rlItemType1View.setOnClickListener(null);
    rlItemType1View = null;
    rlItemSongView.setOnClickListener(null);
    rlItemSongView = null;
    rlItemBookView.setOnClickListener(null);
    rlItemBookView = null;
  }
}
