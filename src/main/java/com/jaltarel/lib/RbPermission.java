/*
 * Requests Android runtime permissions for an Activity and reports denials with a toast. A caller
 * constructs it with the Activity, calls setPermission and then checkPermission, which asks the
 * system only when some permission is missing. The Activity's permission-result callback should
 * then pass its arguments to setResult. The denied and rationale messages must be set before
 * setResult runs, since it toasts one of them.
 */
package com.jaltarel.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import java.util.ArrayList;

public class RbPermission {
    private final static  String TAG = "RbPermission";
    public final static  int MY_PERMISSIONS_REQUEST = 1001;
    private String deniedMessage;
    private String rationaleMessage;
    private int mRequestCode;
    private Activity mContext;
    private String[] mPermission;

    public RbPermission(Activity ctx){
        mContext = ctx;
    }

    public void setPermission(String[] permission,int requestCode){
        mPermission = permission;
        mRequestCode = requestCode;
    }

    /**
     * Requests with mRequestCode, so results come back under the code given to setPermission.
     * Returns false right after asking, before the user answers; call setPermission first.
     */
    public boolean checkPermission(){
        if (!hasPermissions(mContext, mPermission)) {
            ActivityCompat.requestPermissions(mContext, mPermission, mRequestCode);
            return false;
        } else {
            RbLog.d(TAG,"all permission ok");
            return true;
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions are granted at install time, so this returns true there. It
        // also returns true when context or permissions is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    RbLog.d(TAG,"not granted " + permission);
                    // Stops at the first missing permission; the remaining ones are not checked.
                    return false;
                } else{
                    RbLog.d(TAG,"granted " + permission);
                }
            }
        }
        return true;
    }

    public void setRationaleMessage(String msg){
        rationaleMessage = msg;
    }

    public void setDeniedMessage(String msg){
        deniedMessage = msg;
    }

    public void setResult(int requestCode, String[] permissions, int[] grantResults) {
        RbLog.d(TAG,"setResult " + permissions.toString());
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // grantResults is read in step with permissions, so both arrays must have the same
            // length.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }

        if (!deniedPermissions.isEmpty()) {
            String message = deniedMessage;
            // If any denied permission still allows a rationale, the rationale message is shown
            // instead of the denied one. For example, two denials where only one permits a
            // rationale still toast rationaleMessage.
            for (String permission : deniedPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, permission)) {
                    message = rationaleMessage;
                }
            }
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        }
    }

}
