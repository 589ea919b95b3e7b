/*
 * Reads and writes typed values in one SharedPreferences file named after the app's package and
 * opened in private mode, and defines the keys and defaults the app stores there. Each setter
 * fetches the file, puts one value and commits it synchronously. Each getter returns the stored
 * value or the caller's default. The context lives in a static field, so every instance uses
 * whichever context was passed to the most recent constructor.
 */
package com.jaltarel.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class RbPreference {

    public final static String PREF_RUN_COUNT = "PREF_RUN_COUNT";
    public final static String PREF_AUTO_PARSEMSG = "PREF_AUTO_PARSEMSG";

    public final static String PREF_SETTINGBASIC_BASEDAY = "PREF_SETTINGBASIC_BASEDAY";
    /**
     * Day of the month on which a counting period begins; RbUtil reads it to compute query start
     * dates.
     */
    public final static int PREF_SETTINGBASIC_BASEDAY_DEFAULT = 1;
    public final static String PREF_SETTINBBASIC_CALENDAR_MONEYUNIT = "PREF_SETTINBBASIC_CALENDAR_MONEYUNIT";
    /**
     * Both money-unit keys default to 1000.
     */
    public final static int PREF_SETTINBBASIC_CALENDAR_MONEYUNIT_DEFAULT = 1000;
    public final static String PREF_SETTINBBASIC_BUDGET = "PREF_SETTINBBASIC_BUDGET";
    public final static String PREF_SETTINBBASIC_CATEGORY_MONEYUNIT = "PREF_SETTINBBASIC_CATEGORY_MONEYUNIT";
    public final static int PREF_SETTINBBASIC_CATEGORY_MONEYUNIT_DEFAULT = 1000;

    public final static String PREF_DETAIL_SELECTED_TAB = "PREF_DETAIL_SELECTED_TAB";
    public final static String PREF_SPENDLIST_SORTMODE = "spendlist_sortmode";

    public final static String PREF_INIT_FIRSTTIME = "PREF_INIT_FIRSTTIME";

    public final static String PREF_TIP_RESTORESMS = "tip_restoresms";
    public final static String PREF_TIP_RATE = "tip_rate";
    public final static String PREF_TIP_BUDGET = "tip_budget";

    public final static boolean PREF_AUTO_PARSEMSG_DEFAULT = true;

    /**
     * Shared by all instances, so constructing a new RbPreference also replaces the context used
     * by existing ones.
     */
    static Context mContext;

    public RbPreference(Context Ctx){
        mContext = Ctx;
    }

    public void setValue(String key, String Value)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        Editor editor = pref.edit();

        editor.putString(key, Value);
        // commit writes to disk before returning, unlike apply.
        editor.commit();
    }

    public void setValue(String key, boolean Value)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        Editor editor = pref.edit();

        editor.putBoolean(key, Value);
        editor.commit();
    }

    public void setValue(String key, int Value)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        Editor editor = pref.edit();

        editor.putInt(key, Value);
        editor.commit();
    }

    public String getValue(String key,String defaultValue)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        String value = defaultValue;

        try
        {
            // A key stored under a non-String type makes getString throw; the catch then leaves
            // defaultValue as the result.
            value = pref.getString(key,defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    public int getValue(String key,int defaultValue)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        int value = defaultValue;
        try
        {
            // Same fallback as the String getter: a value stored under a non-int type yields
            // defaultValue.
            value = pref.getInt(key,defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    public boolean getValue(String key,boolean defaultValue)
    {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Activity.MODE_PRIVATE);
        boolean value = defaultValue;
        try
        {
            value = pref.getBoolean(key,defaultValue);
        } catch (Exception e) {
        }
        return value;
    }
}
