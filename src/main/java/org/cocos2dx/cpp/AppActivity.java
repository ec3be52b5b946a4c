/*
 * Starts the native plugins when the activity is created and destroys them when it ends, giving
 * DKUtils this activity as its context first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: hands its context to DKUtils and starts and ends the native plugins.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DKUtils.setContext(this);
        AnySdkWrapper.nativeInitPlugins();
    }

    @Override
    protected void onDestroy() {
        // Native teardown runs before super.onDestroy, while the activity is still alive.
        AnySdkWrapper.nativeDestroy();
        super.onDestroy();
    }
}
