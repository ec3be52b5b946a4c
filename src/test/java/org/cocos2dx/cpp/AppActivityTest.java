/*
 * Robolectric tests for DKUtils's static helpers. Each test builds AppActivity, which registers
 * itself as DKUtils's context. The test then calls a helper and checks the intents, shared
 * preferences or system services it affected through Robolectric shadows.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;

    @Before
    public void start() {
        // setup() runs onCreate, so each test starts with a fresh activity already set as
        // DKUtils's context.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startGivesTheManifestVersion() {
        assertEquals("1.0", DKUtils.getVersion());
    }

    @Test
    public void appShareStartsAChooserForTheText() {
        DKUtils.appShare("my score");
        // The chooser is launched on the context DKUtils holds, so it is read from that activity's
        // shadow.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("my score", send.getStringExtra(Intent.EXTRA_TEXT));
        // With the application as context, a launch must carry FLAG_ACTIVITY_NEW_TASK, and the
        // intent is read from the application's shadow instead.
        DKUtils.setContext(activity.getApplication());
        DKUtils.appShare("my score");
        int flags = shadowOf(activity.getApplication()).getNextStartedActivity().getFlags();
        // Masking keeps only the NEW_TASK bit, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, flags & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void scheduleLocalNotificationKeepsTheTextAndTime() {
        DKUtils.scheduleLocalNotification("come back");
        SharedPreferences sp = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        assertEquals("come back", sp.getString("mNotificationContent", null));
        // The expected time comes from Robolectric's shadow clock, not the real system time.
        assertEquals(ShadowSystem.currentTimeMillis(), sp.getLong("lastLoginTime", 0));
    }

    @Test
    public void onlyAHigherScoreReplacesTheBest() {
        // A level with no saved score reads as 0.
        assertEquals(0, DKUtils.getBestScore("level1"));
        DKUtils.saveAndReportScore("level1", 50);
        // 30 is below the stored 50, so the best stays 50; the later 80 is higher and replaces it.
        DKUtils.saveAndReportScore("level1", 30);
        assertEquals(50, DKUtils.getBestScore("level1"));
        DKUtils.saveAndReportScore("level1", 80);
        assertEquals(80, DKUtils.getBestScore("level1"));
    }

    @Test
    public void getMobileIdGivesTheDeviceId() {
        // The READ_PHONE_STATE permission is granted before the shadow TelephonyManager is given a
        // device ID to return.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", DKUtils.getMobileId());
    }

    @Test
    public void setClipboardSetsThePrimaryClip() {
        DKUtils.setClipboard("invite code");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("invite code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void skipMarketOpensTheAppsStorePage() {
        DKUtils.skipMarket();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page URI is built from the package id org.cocos2dx.cpp.
        assertEquals("market://details?id=org.cocos2dx.cpp", intent.getDataString());
    }
}
