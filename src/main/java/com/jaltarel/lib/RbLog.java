/*
 * Wraps android.util.Log behind two static switches, D for debug and E for error. Both start
 * false, so every call is silent until a caller sets one.
 */
package com.jaltarel.lib;

import android.app.Activity;
import android.util.Log;

import java.util.Calendar;

public class RbLog {
    public static boolean D = false;
    public static boolean E = false;

    public static void d(String tag, String msg)
    {
        if (D){
            Log.d(tag,msg);
        }
    }

    public static void d(Activity act, String msg)
    {
        if (D){
            Log.d(act.getLocalClassName(),msg);
        }
    }

    public static void e(String tag, String msg)
    {
        if (E){
            Log.e(tag,msg);
        }
    }

    public static void d(String tag, Calendar cal)
    {
        // This Calendar overload checks E and logs at error level; Calendar.MONTH is zero-based,
        // hence the +1 when printing it.
        if (E){
            Log.e(tag, String.valueOf(cal.get(Calendar.YEAR)) + " " + String.valueOf(cal.get(Calendar.MONTH)+1) + " " + String.valueOf(cal.get(Calendar.DATE)) + " " + String.valueOf(cal.get(Calendar.HOUR_OF_DAY)) + " " + String.valueOf(cal.get(Calendar.MINUTE)) + " ");
        }
    }
}
