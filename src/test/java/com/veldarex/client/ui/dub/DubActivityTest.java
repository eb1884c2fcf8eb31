package com.veldarex.client.ui.dub;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.dub.dubplaytyps.DubPlayTypesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-alone dub screen (the home page's drag opens it): the same play types as the dub tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DubActivityTest extends AppTestCase {

    @After
    public void reset() {
        DubScreens.resetImageLoading();
    }

    @Test
    public void showsThePlayTypesAndTheirContentTypes() throws Exception {
        DubActivity dub = Robolectric.buildActivity(DubActivity.class).setup().get();
        autoRefresh(dub.mPtrClassicFrameLayout);

        assertEquals("素材合辑", dub.tvTitle.getText().toString());
        assertEquals(3, dub.ll_tab_container.getChildCount());
        assertEquals("动画", ((TextView) dub.ll_tab_container.getChildAt(2).findViewById(R.id.tv_type_name)).getText().toString());
        dub.ll_tab_container.getChildAt(2).performClick();
        settle();
        DubPlayTypesFragment types = (DubPlayTypesFragment) dub.getSupportFragmentManager().getFragments().get(2);
        assertEquals("动画片", types.mCustomSlidingTabLayout.getTitleView(0).getText().toString());
        // inside this screen the content pages scroll under the sticky bar of the screen
        assertEquals(dub.mStickyNestedScrollLayout, types.getStickyNestedScrollLayout());
    }
}
