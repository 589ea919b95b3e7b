/*
 * Checks Notifier against Robolectric's shadow notification manager by posting twice and then
 * cancelling once. Both updateNotification calls post under Notifier.NOTIFICATION_ID, so the
 * second replaces the first. The manager should then hold one entry with the later text, app
 * title, launcher icon, auto-cancel flag and a tap target of ActivityMain, and should be empty
 * after cancelNotification with the same id.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.rabiaband.bluetoothtest.ActivityMain;
import com.rabiaband.bluetoothtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifierTest {
    @Test
    public void postsOneNotificationThatOpensActivityMainAndCancels() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowNotificationManager manager =
                shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        Notifier.updateNotification(activity, "first", true);
        Notifier.updateNotification(activity, "second", false);

        // A count of one shows the second post replaced the first rather than adding a second
        // entry.
        assertEquals(1, manager.size());
        Notification n = manager.getNotification(Notifier.NOTIFICATION_ID);
        assertEquals("BluetoothTest", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("second", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The content intent must be an activity PendingIntent whose saved Intent names
        // ActivityMain, so tapping the notification opens that screen.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertEquals(ActivityMain.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling by the id used for posting is what empties the manager.
        Notifier.cancelNotification(activity, Notifier.NOTIFICATION_ID);
        assertEquals(0, manager.size());
    }
}
