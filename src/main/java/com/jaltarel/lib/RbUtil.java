/*
 * Shared date, text and number helpers. Two methods compute the start of the current counting
 * period from the base-day preference in RbPreference. The Date_* and dateToString helpers format
 * epoch milliseconds with fixed patterns in the device's default time zone and locale. The rest
 * strip characters, test for integers and add thousands separators. SimpleDateFormat and
 * DecimalFormat instances are created per call and not shared.
 */
package com.jaltarel.lib;

import android.content.Context;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class RbUtil {

    /**
     * Patterns with Korean literal text print that text unchanged between the numeric fields.
     */
    static String fmt_yyyy_mm_dd_hh_mm = "yyyy년 MM월 dd일 HH:mm";
    static String fmt_yyyy_mm_dd = "yyyy년 MM월 dd일";
    static String fmt_mm_dd = "MM.dd";
    static String fmt_mm_dd_e = "MM.dd (E)";
    static String fmt_yyyy = "yyyy";
    static String fmt_MMdd = "MMdd";
    static String fmt_HHmm = "HHmm";
    static String fmt_MM = "MM";
    static String fmt_E = "E";

    private final static String TAG = "Util";
    public final static String DATE_INFO_PATTERN = "yyMMddHHmmss";


    public static Calendar getQueryStartCal(Context context){
        Calendar mQueryCalendar = Calendar.getInstance();
        RbPreference pref = new RbPreference(context);
        int mBaseDay = pref.getValue(RbPreference.PREF_SETTINGBASIC_BASEDAY, RbPreference.PREF_SETTINGBASIC_BASEDAY_DEFAULT);

        // A day before the base day still belongs to the period that began last month. For
        // example, with base day 25, the 10th gives the 25th of the previous month, while the 26th
        // gives the 25th of this month.
        if (mQueryCalendar.get(Calendar.DATE) < mBaseDay) {
            mQueryCalendar.add(Calendar.MONTH,-1);
        }

        // Calendar is lenient by default, so a base day past the month's end rolls into the next
        // month.
        mQueryCalendar.set(Calendar.DATE,mBaseDay);
        mQueryCalendar.set(Calendar.HOUR_OF_DAY,0);
        mQueryCalendar.set(Calendar.MINUTE,0);
        mQueryCalendar.set(Calendar.SECOND,0);
        return mQueryCalendar;
    }

    public static Calendar getQueryStartCalFirstMonthOfThisYear(Context context){
        Calendar mQueryCalendar = Calendar.getInstance();
        RbPreference pref = new RbPreference(context);
        int mBaseDay = pref.getValue(RbPreference.PREF_SETTINGBASIC_BASEDAY, RbPreference.PREF_SETTINGBASIC_BASEDAY_DEFAULT);

        // 1월로 세팅한다. (오늘 날짜가 기준일 이전이면 작년 12월로 한다)
        mQueryCalendar.set(Calendar.MONTH,0);
        // For example, with base day 25, the 10th gives the 25th of December of the previous year,
        // while the 26th gives the 25th of January.
        if (mQueryCalendar.get(Calendar.DATE) < mBaseDay) {
            mQueryCalendar.add(Calendar.MONTH,-1);
        }

        mQueryCalendar.set(Calendar.DATE,mBaseDay);
        mQueryCalendar.set(Calendar.HOUR_OF_DAY,0);
        mQueryCalendar.set(Calendar.MINUTE,0);
        mQueryCalendar.set(Calendar.SECOND,0);
        return mQueryCalendar;
    }

    //특수문자 제거 정규식
    public static String SpecialCharRemove(String str)
    {
        // Keeps Hangul syllables (U+AC00 to U+D7A3), ASCII letters, digits and whitespace, and
        // drops everything else; "a-b!" becomes "ab".
        String match = "[^\uAC00-\uD7A3xfe0-9a-zA-Z\\s]";
        str = str.replaceAll(match, "");
        return str;
    }

    //특수문자와 줄바꿈을 공백으로 바꾼다
    public static String SpecialCharToSpace(String str)
    {
        String match = "[^\uAC00-\uD7A3xfe0-9a-zA-Z\\s]";
        str = str.replaceAll(match, " ");
        // Whitespace survives the first replace, so newlines are turned into spaces separately.
        str = str.replaceAll("\\\n", " ");
        return str;
    }

    public static boolean isNumeric(String s) {
        Pattern pattern = Pattern.compile("[+-]?\\d+");
        // Whole-string match of an optional sign followed by digits: "-12" passes, while "1.5" and
        // "" fail.
        return pattern.matcher(s).matches();
    }
    
    public static String Date_LongToDateStr1(long time){
        DateFormat df = new SimpleDateFormat(fmt_yyyy_mm_dd_hh_mm);
        // DateFormat.format(Object) treats the boxed long as epoch milliseconds.
        return df.format(time);
    }

    public static String Date_LongToDateStr2(long time){
        DateFormat df = new SimpleDateFormat(fmt_mm_dd);
        return df.format(time);
    }

    public static String Date_LongToDateStr3(long time){
        DateFormat df = new SimpleDateFormat(fmt_yyyy_mm_dd);
        return df.format(time);
    }

    public static String Date_LongToDateStr4(long time){
        DateFormat df = new SimpleDateFormat(fmt_mm_dd_e);
        return df.format(time);
    }

    public static String getTodayWeekOfDayStr() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(fmt_E);
        return df.format(c.getTime());
    }

    public static String Date_TodayStr(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(fmt_mm_dd);
        return df.format(c.getTime());
    }


    public static String Date_GetYYYYFromLong(long time){
        long mTime = time;
        // Zero is taken to mean the current time.
        if (mTime == 0){
            mTime = System.currentTimeMillis();
        }
        DateFormat df = new SimpleDateFormat(fmt_yyyy);
        return df.format(mTime);
    }

    public static String Date_GetMMddFromLong(long time){
        DateFormat df = new SimpleDateFormat(fmt_MMdd);
        return df.format(time);
    }

    public static String Date_GetHHmmFromLong(long time){
        DateFormat df = new SimpleDateFormat(fmt_HHmm);
        return df.format(time);
    }

    public static int Date_GetMonthFromLong(long time){
        long mTime = time;
        if (mTime == 0){
            mTime = System.currentTimeMillis();
        }
        DateFormat df = new SimpleDateFormat(fmt_MM);
        // Parsing the two-digit month string yields 1 to 12.
        return Integer.parseInt(df.format(mTime));
    }

    /**
     * Input must be 12 digits in year, month, day, hour, minute order; unparseable input is logged
     * and 0 is returned.
     */
    public static long Date_StringToLong(String dateString) {
        SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyyMMddHHmm");

        Date date = null;
        long ret = 0;
        try {
            date = beforeFormat.parse(dateString);
            ret = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Unlike the other helpers this needs an instance, and parse failures propagate as
     * ParseException.
     */
    public Date stringToDate(String dateString, String fmt) throws Exception{

        SimpleDateFormat format = new SimpleDateFormat(fmt);
        return format.parse(dateString);
    }

    public  static  String  dateToString(Date date) throws Exception{

        SimpleDateFormat format = new SimpleDateFormat(fmt_yyyy_mm_dd_hh_mm);
        return          format.format(date);
    }

    public static String IntToMoneyFormatString(long price){
        // Groups by thousands: 1234567 becomes "1,234,567".
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(price);
    }

    public static String IntToMoneyFormatString(int isExpediture,long price){
        DecimalFormat df = new DecimalFormat("#,###");
        // A flag of 1 marks an expenditure and prefixes a minus sign; any other value formats the
        // price as is.
        if (isExpediture == 1){
            return "-" + df.format(price);
        } else{
            return df.format(price);
        }
    }

    public static String getPriceFormat(int price){
        // The trailing 0 in the pattern keeps at least one integer digit.
        DecimalFormat format = new DecimalFormat("#,##0");
        return format.format(price);
    }
}
