package com.dalrevex.cash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.dalrevex.cash.cockroach.Cockroach;
import com.dalrevex.cash.cockroach.ExceptionHandler;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Rules of the utilities and the crash guard that the app's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilRulesTest {

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(RegularUtil.isPassword("abc12345"));
        assertTrue(RegularUtil.isPassword("Passw0rd!"));
        assertFalse(RegularUtil.isPassword("abcdefgh"));
        assertFalse(RegularUtil.isPassword("12345678"));
        assertFalse(RegularUtil.isPassword("abc 1234"));
        assertFalse(RegularUtil.isPassword(""));
    }

    @Test
    public void requestJsonIsTheMapAsJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "+37061234567");
        map.put("addrLine", "YWJj=");
        map.put("list", Arrays.asList("a", "b"));
        String json = JsonUtil.assemblyMapJson(map);
        // '=' stays as it is, so the signed text is the plain JSON
        assertTrue(json, json.contains("\"addrLine\":\"YWJj=\""));
        assertEquals(map, new Gson().fromJson(json, Map.class));
        assertEquals("{mobileID:abc}", JsonUtil.assemblyJson(Collections.singletonMap("mobileID", "abc")).replace("\"", ""));
    }

    @Test
    public void startDateAfterEndDateIsLate() {
        assertTrue(DateUtil.isLate("2024-03-02", "2024-03-01"));
        assertFalse(DateUtil.isLate("2024-03-01", "2024-03-01"));
        assertFalse(DateUtil.isLate("2024-02-28", "2024-03-01"));
        assertFalse(DateUtil.isLate("", "2024-03-01"));
    }

    @Test
    public void listToStringJoinsWithTheSeparator() {
        assertEquals("ETH/ERC20,TRON/TRC20", StringUtil.listToString(Arrays.asList("ETH/ERC20", "TRON/TRC20"), ','));
        assertEquals("a", StringUtil.listToString(Collections.singletonList("a"), ','));
    }
}
