/*
 * Opens the user's mail app with a prefilled message to the first address given. The body starts
 * with the app's version name and the device model/product, followed by the caller's text. The
 * mail app is started for a result, so the context must be an Activity, and the result returns
 * under reqCode.
 */
package com.jaltarel.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class RbEmail {
    private final static  String TAG = "Util";

    public static void sendEmail(Context context,String[] address, String subject, String msg,int reqCode)
    {
        StringBuilder sb = new StringBuilder();
        String uri = "";
        String versionName="";

        // If the package lookup fails, the body has no version or device lines and only the
        // caller's text is sent.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = pInfo.versionName;
            sb.append("Version:").append(versionName).append("\n");

            sb.append("Device Info:"+Build.MODEL + "/"+Build.PRODUCT+"\n");

        } catch (PackageManager.NameNotFoundException e) {
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Only address[0] is used, so the array must hold at least one entry.
        uri = "mailto:" + address[0] +
                "?subject=" + Uri.encode(subject);
                    // The body is percent-encoded like the subject.
                    uri = uri + "&body=" + Uri.encode(sb.toString());
        uri += Uri.encode("\r\n" + msg);
        RbLog.d(TAG, "URI: " + uri);

        intent.setData(Uri.parse(uri));
        ((Activity) context).startActivityForResult(intent,reqCode);
    }
}
