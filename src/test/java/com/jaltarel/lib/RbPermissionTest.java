/*
 * Exercises RbPermission's request and result paths against a Robolectric activity. setPermission
 * stores the permissions and a request code. checkPermission returns whether they are granted and,
 * when they are not, asks the activity to request them under the stored code. setResult shows
 * nothing for a granted result, and for a denied one it shows a long Toast. That Toast uses the
 * rationale text when the system says a rationale should be shown and the denied text otherwise.
 */
package com.jaltarel.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.rabiaband.bluetoothtest.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RbPermissionTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    /**
     * JUnit creates a new instance for each test method, so each test gets its own freshly built
     * activity.
     */
    private final ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

    @Test
    public void asksUnderCallersCodeUntilGranted() {
        RbPermission permission = new RbPermission(activity);
        permission.setPermission(CAMERA, 42);
        assertFalse(permission.checkPermission());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(42, request.requestCode);
        assertArrayEquals(CAMERA, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // After the grant, checkPermission returns true without a new request, so the last
        // recorded request keeps code 42, not 43.
        permission.setPermission(CAMERA, 43);
        assertTrue(permission.checkPermission());
        assertEquals(42, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void resultShowsDeniedOrRationaleMessage() {
        RbPermission permission = new RbPermission(activity);
        permission.setDeniedMessage("denied");
        permission.setRationaleMessage("why");

        // A granted result shows no toast at all.
        permission.setResult(42, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, ShadowToast.shownToastCount());

        permission.setResult(42, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // Once the package manager reports that a rationale should be shown, the same denied
        // result shows the rationale message instead of the denied one.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        permission.setResult(42, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("why", ShadowToast.getTextOfLatestToast());
    }
}
