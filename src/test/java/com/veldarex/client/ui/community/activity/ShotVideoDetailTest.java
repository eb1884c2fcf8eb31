/*
 * Opens the video page exactly as a feed row does: a video feed fragment is hosted and laid out,
 * and a click on its video row produces the intent that builds the page. The page holds the feed's
 * video posts in videoList, starting from the tapped one, and a view pager shows one post per
 * page, with a view holder that gives the like, follow, comment and player controls. Each test
 * lays out the pager at 1080 by 1920 before it uses holders or touches. The main looper is then
 * advanced to play the video through and to carry out a swipe.
 */
package com.veldarex.client.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.community.adapter.ShotVideoDetailViewHolder;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The video page, opened as a video post of the feed opens it: the video posts one to a page, the
 * like, the follow and the comments of the page's post.
 */
@RunWith(RobolectricTestRunner.class)
public class ShotVideoDetailTest extends AppTestCase {

    /** Opens the page from the seventh post of the video feed, as its row does. */
    private ShotVideoDetailActivity openFromTheFeed() throws Exception {
        // The token is stored first so that both the feed and the page open signed in.
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // newInstance(2) gives the feed whose seventh row is post 1006; commitNow attaches it at
        // once so that settle can load its rows.
        CommunityListFragment feed = CommunityListFragment.newInstance(2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        settle();
        // A tall layout gives the seventh row a view holder; a row laid out off-screen would have
        // none, and findViewHolderForAdapterPosition would return null.
        layOutTall(feed.rv);
        // the seventh post (1006) has a video
        RecyclerView.ViewHolder videoRow = feed.rv.findViewHolderForAdapterPosition(6);
        // only a video post shows the player
        assertTrue(videoRow.itemView.findViewById(R.id.mVideoPlayer).isShown());
        // The sixth row has no video, so its player stays hidden.
        assertFalse(feed.rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.mVideoPlayer).isShown());
        // The click goes to the row's rl_video area, which is the part that opens the page.
        videoRow.itemView.findViewById(R.id.rl_video).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ShotVideoDetailActivity.class.getName(), opened.getComponent().getClassName());

        ShotVideoDetailActivity page = Robolectric.buildActivity(ShotVideoDetailActivity.class, opened).setup().get();
        settle();
        return page;
    }

    @Test
    public void aVideoPostOpensItsPageWhereItIsLikedFollowedAndCommented() throws Exception {
        ShotVideoDetailActivity page = openFromTheFeed();
        // The page opens on the tapped post 1006, and each entry in the list below it also has a
        // video.
        assertEquals(1006, page.videoList.get(0).getId());
        // the other video posts follow, one to a page
        assertTrue(page.videoList.size() > 1);
        for (CommunityBean post : page.videoList) {
            assertTrue(post.getVideo() != null);
        }
        // The pager has no size until it is measured and laid out at 1080 by 1920, and
        // getViewHolder(0) depends on its first page existing.
        page.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.viewPager.layout(0, 0, 1080, 1920);
        ShotVideoDetailViewHolder holder = page.getViewHolder(0);

        // A like changes both the post bean and the shown count, which becomes 5.
        holder.getLikeButton().performClick();
        settle();
        assertTrue(page.videoList.get(0).isZan());
        assertEquals("5", holder.getZanCountView().getText().toString());

        holder.itemView.findViewById(R.id.bt_follow).performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.videoList.get(0).isFollow());

        // The comment icon opens a comment dialog; its send button posts to addDetailsComment and
        // puts the new comment first in the dialog's list.
        holder.itemView.findViewById(R.id.iv_comment).performClick();
        settle();
        page.commentDialog.etComment.setText("跟读得很标准");
        page.commentDialog.getView().findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("跟读得很标准", server.posted("/api/comment/addDetailsComment").get(0).get("content").getAsString());
        assertEquals("跟读得很标准", page.commentDialog.adapter.getData().get(0).getContent());

        // the video plays on in its player (a second long here): the bar follows it, and played
        // to its end, the page opened again counts the play
        GSYBaseVideoPlayer player = holder.getVideoPlayer();
        // The player is already playing by the time the page has opened.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(holder.getSeekBar().getProgress() > 0);
        // Progress is a percentage of the duration using integer division: at 300 ms of a 1000 ms
        // video the bar reads 300*100/1000 = 30.
        assertEquals(player.getCurrentPositionWhenPlaying() * 100 / player.getDuration(), holder.getSeekBar().getProgress());
        // Idling for the remaining time plays the video to its end; a freshly opened page then
        // reports a play count of 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - player.getCurrentPositionWhenPlaying()));
        settle();
        assertEquals(13, openFromTheFeed().videoList.get(0).getVideo().getPlayNum());
    }

    @Test
    public void swipingUpPlaysTheNextVideo() throws Exception {
        ShotVideoDetailActivity page = openFromTheFeed();
        page.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.viewPager.layout(0, 0, 1080, 1920);
        assertEquals(0, page.viewPager.getCurrentItem());
        // Describes a swipe at x 540 from y 1900 up to 100, with events 300 ms apart and a final
        // move at the same point before the up; the 1800 px travel on a 1920 px page turns it to
        // the next item.
        float[] ys = {1900, 1700, 900, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Each event goes through the pager's dispatchTouchEvent and is then recycled, as
            // MotionEvent.obtain requires.
            MotionEvent event = MotionEvent.obtain(0, i * 300L, actions[i], 540, ys[i], 0);
            page.viewPager.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
        assertEquals(1, page.viewPager.getCurrentItem());
        // Both the pager and the page's currentPosition move to 1, so the page followed the change
        // of item.
        assertEquals(1, page.currentPosition);
    }
}
