/*
 * Checks that tapping a picture in a post's grid starts SocialPicDetailActivity with its pager on
 * that picture. showGrid builds the grid on a bare host activity and stores it in the grid field.
 * Each test then clicks a cell's dy_pic_common view, takes the intent the host started from its
 * Robolectric shadow, and builds the page from that intent. Empty URLs stand for cells the pager
 * leaves out or that open nothing.
 */
package com.veldarex.client.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.community.adapter.DynamicPicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture page: a post's picture grid opens the pager on the tapped picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialPicDetailTest extends AppTestCase {

    /**
     * Set by showGrid, so each test calls showGrid before reading it.
     */
    private RecyclerView grid;

    /** A post's picture grid as the feed and the post's page build it. */
    private Activity showGrid(String... urls) {
        // A set-up Robolectric activity, so setContentView works and activities it starts are
        // recorded on its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommunityBean.PicBean> pics = new ArrayList<>();
        for (String url : urls) {
            // One PicBean per URL, empty strings included, so grid positions match the argument
            // order.
            CommunityBean.PicBean pic = new CommunityBean.PicBean();
            pic.imageUrl = url;
            pic.width = "720";
            pic.height = "480";
            pics.add(pic);
        }
        grid = new RecyclerView(host);
        // Three columns per row.
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        grid.setAdapter(new DynamicPicAdapter(pics));
        host.setContentView(grid);
        // Without a manual measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; 1080 by 1080 leaves room for every cell
        // the tests use.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1080);
        return host;
    }

    @Test
    public void tappingAPictureOpensThePagerOnIt() throws Exception {
        // Three pictures; position 1 is the b.png cell.
        Activity host = showGrid(server.url() + "files/a.png", server.url() + "files/b.png", server.url() + "files/c.png");
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dy_pic_common).performClick();

        // The intent the grid's click handler passed to startActivity on the host.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SocialPicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Building the page from the captured intent hands it the grid's extras unchanged.
        SocialPicDetailActivity page = Robolectric.buildActivity(SocialPicDetailActivity.class, opened).setup().get();
        assertEquals(3, page.viewPager.getAdapter().getCount());
        // The pager starts on index 1, the same as the tapped adapter position, because no blank
        // cell comes before it.
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals(server.url() + "files/b.png", page.photoList.get(page.viewPager.getCurrentItem()).getPhotoPath());

        // The back button finishes the page.
        page.ivBack.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * A post of four pictures shows them two by two: the feed puts a blank cell third, which the
     * pager leaves out, so the cells after it open the pager one page earlier.
     */
    @Test
    public void theBlankCellOfAFourPictureGridIsSkipped() throws Exception {
        // Cells: a, b, blank, c, d; the tapped position 3 is c.
        Activity host = showGrid(server.url() + "files/a.png", server.url() + "files/b.png", "",
                server.url() + "files/c.png", server.url() + "files/d.png");
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.dy_pic_common).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        SocialPicDetailActivity page = Robolectric.buildActivity(SocialPicDetailActivity.class, opened).setup().get();
        assertEquals(4, page.viewPager.getAdapter().getCount());
        // Adapter position 3 minus the one blank cell before it gives pager index 2, which holds
        // c.
        assertEquals(2, page.viewPager.getCurrentItem());
        assertEquals(server.url() + "files/c.png", page.photoList.get(page.viewPager.getCurrentItem()).getPhotoPath());
    }

    @Test
    public void aPictureWithoutAnAddressOpensNothing() throws Exception {
        // Position 1 has an empty URL, so tapping it must start no activity.
        Activity host = showGrid(server.url() + "files/a.png", "");
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dy_pic_common).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
