/*
 * Checks the TOPIK book screens against the test server's seeded books. The list screen makes one
 * tab and one fragment per book type. Tapping a book starts YanShiBookDetailActivity with the
 * book's id. The detail screen lists the book's units, and tapping a unit title shows its
 * sections. Tapping a section starts DialogueListActivity with the section's id. A book id the
 * server doesn't know leaves the units empty and toasts the server's message.
 */
package com.veldarex.client.ui.yanshi.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * TOPIK books: the types as tabs, the books of each type, a book's units and sections.
 */
@RunWith(RobolectricTestRunner.class)
public class YanShiBookTest extends AppTestCase {

    @Test
    public void booksAreListedByTypeAndABookShowsItsUnitsAndOpensASection() throws Exception {
        YanShiBookActivity books = Robolectric.buildActivity(YanShiBookActivity.class).setup().get();
        settle();
        // Two types, so two tabs; index 1 is the second type.
        assertEquals(2, books.mTabLayout.getTabLayout().getTabCount());
        assertEquals("中级", books.mTabLayout.getTabLayout().getTabAt(1).getText().toString());
        // The first fragment holds the first type's two books, in server order.
        assertEquals("[TOPIK初级词汇, TOPIK初级语法]", titles((YanShiBookSubFragment) books.fragments.get(0)));

        // Selecting tab 1 moves the pager to page 1 and fills the second fragment.
        books.mTabLayout.getTabLayout().getTabAt(1).select();
        settle();
        assertEquals(1, books.mVpBottom.getCurrentItem());
        assertEquals("[TOPIK中级阅读]", titles((YanShiBookSubFragment) books.fragments.get(1)));

        YanShiBookSubFragment first = (YanShiBookSubFragment) books.fragments.get(0);
        // Position 1 of the first fragment is its second book, whose id is 12.
        first.rv_book.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(books).getNextStartedActivity();
        assertEquals(YanShiBookDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(12, open.getIntExtra(YanShiBookDetailActivity.EXTRA_BOOK_ID, -1));

        // The detail screen is built directly for book 11, the vocabulary book, instead of from
        // the captured intent for book 12.
        Intent vocabulary = new Intent(books, YanShiBookDetailActivity.class).putExtra(YanShiBookDetailActivity.EXTRA_BOOK_ID, 11);
        YanShiBookDetailActivity detail = Robolectric.buildActivity(YanShiBookDetailActivity.class, vocabulary).setup().get();
        settle();
        assertEquals(2, detail.unitAdapter.getItemCount());
        // Tapping a unit title expands that unit's sections; after settle() the row is looked up
        // again to read them.
        detail.rvUnits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_unit_title).performClick();
        settle();
        // The second unit's first section is a TextView child of ll_sections.
        TextView section = (TextView) ((android.view.ViewGroup) detail.rvUnits.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ll_sections)).getChildAt(0);
        assertEquals("爸爸妈妈", section.getText().toString());
        section.performClick();
        Intent dialogue = shadowOf(detail).getNextStartedActivity();
        assertEquals(DialogueListActivity.class.getName(), dialogue.getComponent().getClassName());
        // The section's id, 1201, is passed as the dialogue list's extra.
        assertEquals(1201, dialogue.getIntExtra(DialogueListActivity.SECTION_ID_EXTRA, -1));
        DialogueListActivity lines = Robolectric.buildActivity(DialogueListActivity.class, dialogue).setup().get();
        settle();
        assertEquals("뭐 드릴까요?", lines.adapter.getItem(0).getKorean());
    }

    @Test
    public void anUnknownBookShowsTheServersMessage() throws Exception {
        // An intent with no component is enough here: Robolectric builds the named activity class
        // and reads only its extras.
        Intent unknown = new Intent().putExtra(YanShiBookDetailActivity.EXTRA_BOOK_ID, 99);
        YanShiBookDetailActivity detail = Robolectric.buildActivity(YanShiBookDetailActivity.class, unknown).setup().get();
        settle();
        // The unknown book's units list stays empty, and the error text the server sent is shown
        // as a toast.
        assertEquals(0, detail.unitAdapter.getItemCount());
        assertEquals("没有这本书", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Book titles in adapter order, in List.toString form, so the tests can check both contents
     * and order with one comparison.
     */
    private static String titles(YanShiBookSubFragment page) {
        List<String> titles = new ArrayList<>();
        for (YanShiBookBean book : page.adapter.getDataList()) {
            titles.add(book.getTitle());
        }
        return titles.toString();
    }
}
