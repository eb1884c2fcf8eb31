/*
 * Loads the knowledge circle's groups from the stub server a page at a time and opens a group's
 * detail. A page comes in when the list is scrolled to its end and laid out. The total of 12
 * groups means the second page is the last one. A further scroll adds nothing and leaves the page
 * counter at 2. Clicking a row starts KnowledgeDetailActivity with that group as the serializable
 * "data" extra.
 */
package com.veldarex.client.ui.knowledgecircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;
import com.veldarex.client.ui.knowledgecircle.detail.KnowledgeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge circle, opened by the My tab's menu with a plain intent: the groups a page at a
 * time; a group opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeCircleActivityTest extends AppTestCase {

    @Test
    public void groupsLoadByPageAndOneOpensItsDetail() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        KnowledgeCircleActivity circle = Robolectric.buildActivity(KnowledgeCircleActivity.class).setup().get();
        settle();
        // The first page is full, so the list holds exactly PAGE_SIZE groups.
        assertEquals(KnowledgeCircleActivity.PAGE_SIZE, circle.adapter.getData().size());
        assertEquals("TOPIK初级词汇表", circle.adapter.getItem(0).getTitle());

        // scrolling to the end asks for the next page, the last one
        scrollToEnd(circle.rvKnowledge);
        // The second page holds the rest, for a total of 12.
        assertEquals(12, circle.adapter.getData().size());
        assertEquals("韩语歌曲歌词", circle.adapter.getItem(11).getTitle());
        scrollToEnd(circle.rvKnowledge);
        assertEquals(12, circle.adapter.getData().size());
        // A request past the last page adds no rows and does not move the page counter past 2.
        assertEquals(2, circle.page);

        circle.rvKnowledge.scrollToPosition(11);
        // A view holder only exists for a bound row, so position 11 has to be laid out before it
        // can be looked up.
        circle.rvKnowledge.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = circle.rvKnowledge.findViewHolderForAdapterPosition(11);
        row.itemView.performClick();
        settle();
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The twelfth group, at position 11, has id 12.
        assertEquals(12, ((KnowledgeCircleData.DataBean.DataGroupsBean) next.getSerializableExtra("data")).getId());
    }

    /**
     * Scrolls to the last row and lays the list out at a phone-sized 1080×1920, so the rows near
     * the end get bound. That binding is what asks for the next page. settle() then lets the
     * page's request come back before the caller counts rows.
     */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        settle();
    }
}
