/*
 * Checks that RbEmail.sendEmail starts a VIEW intent for result under the caller's request code,
 * with a mailto URI holding a percent-encoded subject and a body that begins with a version line
 * and a device line before the caller's message.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.rabiaband.bluetoothtest.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RbEmailTest {
    @Test
    public void startsMailtoForResultWithVersionDeviceAndMessage() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        // Two recipients are passed, but the expected URI names only the first, so only the first
        // array entry reaches the mailto address.
        RbEmail.sendEmail(activity, new String[]{"dev@example.com", "other@example.com"}, "Hi there", "it broke", 7);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        // Each character is percent-encoded: space as %20, colon as %3A, slash as %2F, newline as
        // %0A and carriage return as %0D, so model and product are joined by a slash and the
        // message follows a newline plus CR-LF.
        assertEquals("mailto:dev@example.com?subject=Hi%20there&body=Version%3A1.0%0A"
                        + "Device%20Info%3A" + Build.MODEL + "%2F" + Build.PRODUCT + "%0A%0D%0Ait%20broke",
                started.intent.getDataString());
    }
}
