/*
 * Checks idol choosing under Robolectric: the list comes from the stub server in sorted order, a
 * pick is bound on the server through the love button, and after a fresh launch the bound idol is
 * marked again. One test touches the side bar on a short screen and expects the list to scroll.
 * Another checks that with no token the bind does not take. Each test builds ChooseIdolActivity
 * and calls settle() so loaded data has reached the adapter before it asserts.
 */
package com.veldarex.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;
import com.veldarex.client.widgets.swipeRecycle.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the dialogue idol: the list by pinyin initial, binding on the server, and the choice
 * marked again after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseIdolTest extends AppTestCase {

    @Test
    public void idolsAreSortedByPinyinAndTheBoundOneIsMarkedAfterARestart() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        ChooseIdolActivity choose = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        List<String> names = new ArrayList<>();
        for (IdolBean.DataBean idol : choose.adapter.getDataList()) {
            names.add(idol.getName());
        }
        // The expected order follows pinyin initials A, J, L, P, Z.
        assertEquals("[安宰贤, 金敏俊, 李秀贤, 朴智妍, 张美娜]", names.toString());

        // Selects adapter position 2, the third name in sorted order; the test expects that idol
        // to carry id 3 once bound.
        choose.onItemClick(null, 2);
        choose.findViewById(R.id.tv_love_idol).performClick();
        settle();
        assertEquals(3, Constants.User.idol.getId());

        // The in-memory idol is cleared before relaunch, so the mark on the new screen cannot come
        // from it.
        Constants.User.idol = null;
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        launch();
        ChooseIdolActivity again = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        // Position 2 is marked again, the same row that was picked.
        assertEquals(2, again.adapter.selectedPosition);
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void touchingALetterOnTheSideBarBringsItsIdolsUp() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "demo-token");
        ChooseIdolActivity choose = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        assertEquals(0, choose.rvIdol.computeVerticalScrollOffset());
        SideBar bar = choose.sBar;
        // Places y at the centre of slot 25, the last slot if LETTERS has 26 entries; for example
        // a 260 px bar gives 260 × 25.5 / 26 = 255 px.
        float letterZ = bar.getHeight() * (25.5f / SideBar.LETTERS.length);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, letterZ, 0);
        bar.dispatchTouchEvent(touch);
        touch.recycle();
        // Three seconds of looper time let the scroll and any timed work after the touch finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(choose.rvIdol.computeVerticalScrollOffset() > 0);
        // Position 4 is the last idol in sorted order, the one under Z.
        assertEquals(View.VISIBLE, choose.rvIdol.findViewHolderForAdapterPosition(4).itemView.getVisibility());
    }

    @Test
    public void bindingIsRefusedWithoutSignIn() throws Exception {
        ChooseIdolActivity choose = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        choose.onItemClick(null, 0);
        choose.findViewById(R.id.tv_love_idol).performClick();
        settle();
        // The idol stays unbound and the screen stays open.
        assertEquals(null, Constants.User.idol);
        assertEquals(false, choose.isFinishing());
    }
}
