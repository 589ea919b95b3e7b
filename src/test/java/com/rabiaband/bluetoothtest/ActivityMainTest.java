/*
 * Confirms that the manifest makes ActivityMain the launcher entry and that the app_name resource
 * "BluetoothTest" also serves as the activity's title.
 */
package com.rabiaband.bluetoothtest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    @Test
    public void launcherStartsActivityMainWithAppLabel() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // getLaunchIntentForPackage resolves the launcher entry declared in the manifest; without
        // one it would return null and the next line would fail.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
        assertEquals("BluetoothTest", activity.getString(R.string.app_name));
        assertEquals("BluetoothTest", activity.getTitle().toString());
    }
}
