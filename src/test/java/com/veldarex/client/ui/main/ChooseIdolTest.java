package com.veldarex.client.ui.main;

import static org.junit.Assert.assertEquals;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.IdolBean;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.AppTestCase;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("[安宰贤, 金敏俊, 李秀贤, 朴智妍, 张美娜]", names.toString());

        choose.onItemClick(null, 2);
        choose.findViewById(R.id.tv_love_idol).performClick();
        settle();
        assertEquals(3, Constants.User.idol.getId());

        Constants.User.idol = null;
        SharedPreferenceUtil.getInstance().setAgreePrivacy(true);
        launch();
        ChooseIdolActivity again = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        assertEquals(2, again.adapter.selectedPosition);
    }

    @Test
    public void bindingIsRefusedWithoutSignIn() throws Exception {
        ChooseIdolActivity choose = Robolectric.buildActivity(ChooseIdolActivity.class).setup().get();
        settle();
        choose.onItemClick(null, 0);
        choose.findViewById(R.id.tv_love_idol).performClick();
        settle();
        assertEquals(null, Constants.User.idol);
        assertEquals(false, choose.isFinishing());
    }
}
