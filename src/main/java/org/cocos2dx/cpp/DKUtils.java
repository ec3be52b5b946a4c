/*
 * Static helpers that share one Context and that Context's private "UserInfo" SharedPreferences,
 * both set by setContext. Every other method dereferences one of them, so setContext must run
 * before any other call. The Context side opens a plain-text share chooser, copies to the
 * clipboard, reads the device ID and version name, and opens this app's store page. The
 * preferences side stores a last-login timestamp with notification text, and a best score per key
 * that only grows.
 */
package org.cocos2dx.cpp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class DKUtils {
    private static Context context;
    private static SharedPreferences sp;
    public static void setContext(Context c) {
        context = c;
        // The same private preferences instance holds the timestamp, the notification text and
        // every score key.
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }
    public static void appShare(String strText)
    {
        Intent intent=new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, strText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // NEW_TASK is needed when the context is not an Activity, and the chooser also gets it
        // because the chooser is the intent actually started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void scheduleLocalNotification(String content) {
        // Two separate edits, each committed synchronously on the calling thread: the timestamp
        // first, then the content.
        sp.edit().putLong("lastLoginTime", System.currentTimeMillis()).commit();
        sp.edit().putString("mNotificationContent", content).commit();
    }
    public static void saveAndReportScore(String nameJson, long score) {
        // Saves only a strictly higher score. For example, with 120 stored, a score of 150 is
        // saved but 120 is not. Because an unsaved key reads as 0, a first score of 0 or below is
        // never stored.
        if (score > getBestScore(nameJson)) {
            // cache local
            sp.edit().putLong(nameJson, score).commit();
        }
    }
    public static String getMobileId() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
    public static void setClipboard(String str) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied text is str.
        ClipData clip = ClipData.newPlainText("MyCopyText", str);
        clipboard.setPrimaryClip(clip);

    }
    /**
     * 程序版本号
     */
    public static String getVersion() {
        PackageManager pm = context.getPackageManager();
        // Stays null if the package lookup throws, so callers can receive null.
        String strVersionName = null;
            try {
                PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
                        0);
                strVersionName = pinfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        return strVersionName;
    }
    /**
     * 跳转应用商店
     */
    public static void skipMarket() {
        String packageName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            packageName = pinfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageName != "") {
            // Opens the store details page for this app's own package through the market URI
            // scheme.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static long getBestScore(String nameJson) {
        // Returns 0 for any key that has never been saved.
        return sp.getLong(nameJson, 0);
    }
}
