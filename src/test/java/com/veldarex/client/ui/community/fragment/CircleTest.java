package com.veldarex.client.ui.community.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.google.gson.JsonObject;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.community.activity.CommunityDynamicPublishActivity;
import com.veldarex.client.ui.community.activity.TopicSearchListActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.like.LikeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The circle, opened by the main screen's circle button: topics on top, the square's feed of
 * posts a page at a time, likes and follows from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends AppTestCase {

    private MainActivity main;

    private CommunityFragment openSquare() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btCircle.performClick();
        settle();
        assertEquals(MainActivity.TAB_CIRCLE, main.currentTab);
        CommunityMainFragment circle = (CommunityMainFragment) main.tabFragments.get(MainActivity.TAB_CIRCLE);
        return (CommunityFragment) circle.fragments.get(0);
    }

    @Test
    public void theCircleButtonShowsTopicsAndTheFeedWhichPagesAndLikesAndFollows() throws Exception {
        CommunityFragment square = openSquare();
        // six topics, three to a column
        assertEquals(2, square.topicAdapter.getDataList().size());
        assertEquals("发音打卡", square.topicAdapter.getDataList().get(0).list.get(0).getName());
        assertEquals(2, square.bannerList.size());

        CommunityListFragment latest = (CommunityListFragment) square.fragments.get(0);
        assertEquals(10, latest.getItemCount());
        // on the phone's screen: the banner, 更多话题, the topics, the tabs and the first post
        assertTrue(onScreen(square.bt_topic_more));
        assertTrue(onScreen(square.rv_topic));
        assertTrue(onScreen(square.tab_layout));
        assertTrue(readableTabs(square.tab_layout, Color.WHITE));
        assertTrue(onScreen(latest.rv.getChildAt(0)));
        // the follow button's pink text and the circle's badges' white text read on their fills
        TextView follow = latest.rv.getChildAt(0).findViewById(R.id.bt_follow);
        assertEquals("关注", follow.getText().toString());
        assertTrue(readable(follow.getCurrentTextColor(), fill(follow)));
        CommunityMainFragment circle = (CommunityMainFragment) main.tabFragments.get(MainActivity.TAB_CIRCLE);
        assertTrue(readable(circle.tv_question_new.getCurrentTextColor(), fill(circle.tv_question_new)));
        assertTrue(readable(circle.tvMsgUnread.getCurrentTextColor(), fill(circle.tvMsgUnread)));
        // a post without a video shows no player
        assertFalse(latest.rv.getChildAt(0).findViewById(R.id.mVideoPlayer).isShown());
        // drawn up, the feed first scrolls the banner and topics away while the tabs stay on top
        swipeUp(latest.rv, 250);
        assertFalse(onScreen(square.rv_topic));
        assertTrue(onScreen(square.tab_layout));
        assertEquals("今天学会了收音规则，好开心！", latest.adapter.getData().get(0).getContent());
        // drawn on past the video post and back, the reused rows show a play count only for a video
        for (int i = 0; i < 14; i++) {
            swipeUp(latest.rv, i < 7 ? 250 : -250);
        }
        for (int i = 0; i < latest.rv.getChildCount(); i++) {
            android.view.View row = latest.rv.getChildAt(i);
            CommunityBean post = latest.adapter.getData().get(latest.rv.getChildAdapterPosition(row));
            assertEquals(post.getVideo() != null, row.findViewById(R.id.tv_hot).isShown());
        }
        // a video post's play count reads on the player beneath it
        int video = 0;
        while (latest.adapter.getData().get(video).getVideo() == null) {
            video++;
        }
        android.view.View played = row(latest.rv, video);
        assertTrue(readable(((TextView) played.findViewById(R.id.tv_hot)).getCurrentTextColor(), fill(played.findViewById(R.id.mVideoPlayer))));
        // the end of the list asks for the next page: the last two posts
        layOutTall(latest.rv);
        settle();
        assertEquals(12, latest.getItemCount());
        assertEquals("我的配音作品，求点评", latest.adapter.getData().get(11).getContent());

        // a like from the list: the count goes up at once, and the server keeps it
        RecyclerView.ViewHolder first = latest.rv.findViewHolderForAdapterPosition(0);
        ((LikeButton) first.itemView.findViewById(R.id.iv_zan)).performClick();
        settle();
        assertEquals(1, latest.adapter.getData().get(0).getZanCount());
        // a follow from the list: every post of that author shows it, and the followed tab lists them
        first.itemView.findViewById(R.id.bt_follow).performClick();
        settle();
        for (CommunityBean post : latest.adapter.getData()) {
            assertEquals(post.getUid().equals("10002"), post.isFollow());
        }
        CommunityListFragment followed = (CommunityListFragment) square.fragments.get(1);
        followed.refreshList();
        settle();
        assertEquals(4, followed.getItemCount());
        assertTrue(followed.adapter.getData().get(0).isZan());
        assertEquals(1, followed.adapter.getData().get(0).getZanCount());

        // a second tap on the circle button loads the circle again from its first page
        assertEquals(12, latest.getItemCount());
        main.btCircle.performClick();
        settle();
        assertEquals(10, latest.getItemCount());
    }

    @Test
    public void theSquaresBannerTurnsByItselfAndItsDotsFollow() throws Exception {
        CommunityFragment square = openSquare();
        AutoViewPager banner = square.mBannerForeground;
        int at = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(banner.getScrollTime() + 500));
        assertEquals(at + 1, banner.getCurrentItem());
        assertEquals((at + 1) % square.bannerList.size(), (int) square.mIndicatorView.position);
    }

    @Test
    public void aPostPublishedFromTheCircleIsKeptAndShowsFirstInTheFeed() throws Exception {
        CommunityFragment square = openSquare();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        square.getView().findViewById(R.id.bt_add).performClick();
        settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityDynamicPublishActivity.class.getName(), opened.getComponent().getClassName());
        CommunityDynamicPublishActivity publish = Robolectric.buildActivity(CommunityDynamicPublishActivity.class, opened).setup().get();

        // nothing written and nothing picked: the code's check says so
        publish.findViewById(R.id.bt_publish).performClick();
        settle();
        assertEquals("请输入内容或添加图片", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.loadingDialog == null || !publish.loadingDialog.isShowing());

        // pictures: an empty gallery, and the failure path tells it
        publish.rv_pic.measure(0, 0);
        publish.rv_pic.layout(0, 0, 1080, 300);
        publish.rv_pic.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListView sources = (ListView) findInWindows(R.id.lv_select);
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("选择图片失败："));
        // with a picture there, the gallery hands it back
        byte[] bytes = galleryPicture("picked.png", 300, 200);
        publish.rv_pic.findViewHolderForAdapterPosition(0).itemView.performClick();
        sources = (ListView) findInWindows(R.id.lv_select);
        sources.performItemClick(sources.getChildAt(1), 1, 1);

        // the topic is chosen on the topic search, which answers with the picked topic
        publish.findViewById(R.id.bt_add_topic).performClick();
        settle();
        Intent choose = shadowOf(publish).getNextStartedActivity();
        assertEquals(TopicSearchListActivity.class.getName(), choose.getComponent().getClassName());
        TopicSearchListActivity search = Robolectric.buildActivity(TopicSearchListActivity.class, choose).setup().get();
        settle();
        assertEquals("韩剧推荐", search.recommendAdapter.getData().get(2).getName());
        search.recommendAdapter.getOnItemClickListener().onItemClick(search.recommendAdapter, search.rv_recommend, 2);
        assertTrue(search.isFinishing());
        assertEquals("韩剧推荐", publish.tv_topic.getText().toString());

        publish.et.setText("第一次发动态");
        publish.findViewById(R.id.bt_publish).performClick();
        settle();
        assertTrue(publish.isFinishing());
        JsonObject kept = server.posted("/api/dynamic/pushDynamics").get(0);
        assertEquals("第一次发动态", kept.get("textContent").getAsString());
        assertEquals(3, kept.get("tid").getAsInt());
        CommunityListFragment latest = (CommunityListFragment) square.fragments.get(0);
        assertEquals("第一次发动态", latest.adapter.getData().get(0).getContent());
        assertEquals("韩剧推荐", latest.adapter.getData().get(0).tTitle);
        // its picture is the one picked, byte for byte
        assertArrayEquals(bytes, served(latest.adapter.getData().get(0).getListPic().get(0).getImageUrl()));
        // and it keeps its own size, 300×200
        assertEquals(300, latest.adapter.getData().get(0).getListPic().get(0).getWidth(), 0);
        assertEquals(200, latest.adapter.getData().get(0).getListPic().get(0).getHeight(), 0);
        // the compressed copy went to the app's cache: the pictures folder holds only what was put there
        assertArrayEquals(new String[] {"picked.png"},
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list());
    }
}
