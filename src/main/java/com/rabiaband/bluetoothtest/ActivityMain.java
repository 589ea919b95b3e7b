/*
 * An Activity subclass that adds nothing to the platform Activity.
 */
package com.rabiaband.bluetoothtest;

import android.app.Activity;

public class ActivityMain extends Activity {
}
