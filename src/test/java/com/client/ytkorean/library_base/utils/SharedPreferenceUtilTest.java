package com.client.ytkorean.library_base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesPutByOneInstanceAreSeenByANewOne() {
        SharedPreferenceUtil first = new SharedPreferenceUtil();
        first.put("name", "kim");
        first.put("count", 3);
        first.put("vip", true);
        first.put("gone", "x");
        first.remove("gone");
        first.putNotClear("kept", 7L);

        SharedPreferenceUtil second = new SharedPreferenceUtil();
        assertEquals("kim", second.get("name", ""));
        assertEquals(3, second.get("count", 0));
        assertEquals(true, second.get("vip", false));
        assertFalse(second.contains("gone"));
        assertEquals("", second.get("gone", ""));
        assertEquals(7L, second.getNotClear("kept", 0L));
    }

    @Test
    public void clearEmptiesOnlyTheUserStore() {
        SharedPreferenceUtil first = new SharedPreferenceUtil();
        first.put("name", "kim");
        first.putNotClear("name", "lee");
        first.clear();

        SharedPreferenceUtil second = new SharedPreferenceUtil();
        assertFalse(second.contains("name"));
        assertEquals("lee", second.getNotClear("name", ""));
    }

    @Test
    public void privacyConsentIsKept() {
        SharedPreferenceUtil first = new SharedPreferenceUtil();
        assertFalse(first.isAgreePrivacy());
        first.setAgreePrivacy(true);

        assertTrue(new SharedPreferenceUtil().isAgreePrivacy());
    }

    @Test
    public void utdidIsMadeOnceAndKept() {
        String utdid = new SharedPreferenceUtil().getUtdid();
        assertTrue(utdid.startsWith("aplaca-"));
        assertEquals(utdid, new SharedPreferenceUtil().getUtdid());
    }
}
