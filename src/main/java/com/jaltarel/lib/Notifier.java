/*
 * Shows one app notification carrying the caller's message, which opens ActivityMain when tapped,
 * and removes the app's notifications on demand. updateNotification clears all of the app's
 * notifications before posting under NOTIFICATION_ID, so repeated calls replace the notification
 * rather than stack new ones.
 */
package com.jaltarel.lib;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.rabiaband.bluetoothtest.ActivityMain;
import com.rabiaband.bluetoothtest.R;

public class Notifier {
    public final static int NOTIFICATION_ID = 123;

    static public void updateNotification(Context context, String notiMsg, boolean autoInsert) {
        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Clearing first means only the notification posted below remains visible from this app.
        mNotificationManager.cancelAll();

        Intent resultIntent = new Intent(context, ActivityMain.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls instead of
        // creating a new one each time.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notiMsg)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .build());

    }

    static public void cancelNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification the app posted, whatever notificationId is passed.
        nm.cancelAll();
    }
}
