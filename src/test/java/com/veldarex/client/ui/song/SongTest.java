/*
 * Drives the songs screen, its search screen and the dialogue list against the test server's
 * seeded songs and account. A @Before step stores the token the server account is keyed by and
 * resets the static sing count. start() builds the home screen so the account's details are loaded
 * before a songs screen opens. Each action is followed by settle() before its results are read.
 */
package com.veldarex.client.ui.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.song.SongDetailDataBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Songs: the list by page, singing a section (with the free-sing rule), the search and the wished
 * song.
 */
@RunWith(RobolectricTestRunner.class)
public class SongTest extends AppTestCase {

    @Before
    public void signIn() {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        // A static field, so it would otherwise carry one test's value into the next.
        Constants.User.singEnergy = 0;
    }

    /** The app's start: the home screen, whose My tab loads the account's details (its trial songs). */
    private static void start() throws InterruptedException {
        // Only the loads it triggers matter; the activity itself is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    @Test
    public void songsAreListedAndASungSectionOpensItsDialoguesAndIsRemembered() throws Exception {
        // Loaded first, so the songs screen knows the account's trial songs.
        start();
        // The controller is kept so the same screen can be paused and resumed later in the test.
        ActivityController<SingSongActivity> controller = Robolectric.buildActivity(SingSongActivity.class).setup();
        SingSongActivity songs = controller.get();
        settle();
        // The first page lists the seed's three songs, and the "last learned" tip stays hidden
        // until a section has been sung.
        assertEquals("[春日, 星星, 大海]", names(songs.adapter.getData()));
        assertEquals("1280", songs.tvSongPopularity.getText().toString());
        assertEquals(View.GONE, songs.llTip.getVisibility());

        // Song rows come after the adapter's header views, so the first song sits at
        // getHeaderLayoutCount().
        View first = songs.rv_song.findViewHolderForAdapterPosition(songs.adapter.getHeaderLayoutCount()).itemView;
        first.performClick();
        settle();
        // Looked up again after the expanding click has settled, and not reused from before it.
        first = songs.rv_song.findViewHolderForAdapterPosition(songs.adapter.getHeaderLayoutCount()).itemView;
        // Child 1 is the song's second section.
        View section = ((ViewGroup) first.findViewById(R.id.ll_sections)).getChildAt(1);
        section.performClick();
        // The first tap only shows the tip dialog and starts nothing.
        assertTrue(songs.vipTipDialog.isShowing());
        assertEquals("您有3次体验唱歌的机会\n开通会员无限制体\n验添加羊驼顾问，免费开启会员", ((TextView) songs.vipTipDialog.findViewById(R.id.tv_tip)).getText().toString());
        assertNull(shadowOf(songs).getNextStartedActivity());

        songs.vipTipDialog.findViewById(R.id.bt_close).performClick();
        // With the dialog closed, the same tap opens the section's dialogues (section id 102).
        section.performClick();
        settle();
        Intent open = shadowOf(songs).getNextStartedActivity();
        assertEquals(DialogueListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(102, open.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, -1));
        DialogueListActivity lines = Robolectric.buildActivity(DialogueListActivity.class, open).setup().get();
        settle();
        assertEquals("환전하고 싶어요.", lines.adapter.getItem(0).getKorean());

        // Pausing and resuming the screen makes it show the remembered section in its tip.
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, songs.llTip.getVisibility());
        assertEquals("上次学到：第二段", songs.tvTip.getText().toString());
    }

    @Test
    public void theLastFreeSingUsedANonMemberSeesTheLimitAndNothingOpens() throws Exception {
        // The account gets one free sing. With SING_SONG_VIP_SHOW false, the first sing goes
        // straight to the dialogues, without a tip dialog first.
        server.user("demo-token").addProperty("singEnergy", 1);
        SharedPreferenceUtil.getInstance().putNotClear("SING_SONG_VIP_SHOW", false);
        start();
        SingSongActivity songs = Robolectric.buildActivity(SingSongActivity.class).setup().get();
        settle();
        // The second song's first section, reused on the rebuilt screen below.
        SongDetailDataBean.KorSongSection section = songs.adapter.getData().get(1).getKorSongSections().get(0);
        songs.onSongSubButtonClick(section);
        settle();
        assertEquals(DialogueListActivity.class.getName(), nextStarted(songs));

        // at the next start the account's details have no free sing left
        start();
        // A new screen built after the second start, so it sees the updated account.
        songs = Robolectric.buildActivity(SingSongActivity.class).setup().get();
        settle();
        songs.onSongSubButtonClick(section);
        settle();
        // With no free sing left, the limit dialog shows instead of the dialogue list.
        assertTrue(songs.vipLimitDialog.isShowing());
        assertNull(shadowOf(songs).getNextStartedActivity());
    }

    @Test
    public void aPagePastTheLastAddsNoSongs() throws Exception {
        SingSongActivity songs = Robolectric.buildActivity(SingSongActivity.class).setup().get();
        settle();
        // what the list's load-more does at its end: the next page
        songs.loadMoreHelp.setPage(2);
        // Page 2 is past the seed's last page, so the list keeps exactly its first three songs.
        songs.loadSongPage();
        settle();
        assertEquals("[春日, 星星, 大海]", names(songs.adapter.getData()));
    }

    @Test
    public void searchFindsSongsByKeywordAndAWishedSongIsKept() throws Exception {
        SearchSongActivity search = Robolectric.buildActivity(SearchSongActivity.class).setup().get();
        // A keyword that matches one seeded song.
        search.et_search.setText("金敏俊");
        search.bt_search.performClick();
        settle();
        assertEquals("[星星]", names(search.songAdapter.getData()));

        // No match: the empty view shows and the list is hidden.
        search.et_search.setText("没有的歌");
        search.bt_search.performClick();
        settle();
        assertEquals(View.VISIBLE, search.ll_empty.getVisibility());
        assertEquals(View.GONE, search.rv_song.getVisibility());

        search.findViewById(R.id.bt_add_song).performClick();
        AddWishSongDialog dialog = search.addWishSongDialog;
        // Submitting with an empty name only shows the toast and posts nothing.
        dialog.findViewById(R.id.bt_go_add_song).performClick();
        assertEquals("请输入歌名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_song_name)).setText("蓝色大海");
        ((EditText) dialog.findViewById(R.id.et_singer_name)).setText("张美娜");
        dialog.findViewById(R.id.bt_go_add_song).performClick();
        settle();
        // Exactly one wish was posted, carrying the two typed fields.
        List<JsonObject> wishes = server.posted("/api/korSong/addWishSong");
        assertEquals(1, wishes.size());
        assertEquals("蓝色大海", wishes.get(0).get("songName").getAsString());
        assertEquals("张美娜", wishes.get(0).get("singer").getAsString());
        assertEquals("许愿成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Song names in list order, in List.toString form such as "[a, b]", so a single assertEquals
     * checks both the order and the count.
     */
    private static String names(List<SongDetailDataBean> songs) {
        List<String> names = new ArrayList<>();
        for (SongDetailDataBean song : songs) {
            names.add(song.getName());
        }
        return names.toString();
    }
}
