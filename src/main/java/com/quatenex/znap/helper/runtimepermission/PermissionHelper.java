package com.quatenex.znap.helper.runtimepermission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Asks for the camera and storage permissions on behalf of an activity or a support fragment and
 * reports the answer to its PermissionListener. The host passes its onRequestPermissionsResult
 * calls on; only results for this helper's request code are handled.
 */
public class PermissionHelper {

    /**
     * From Android 13 the storage permissions are never granted to apps built for it (pictures
     * here go through app-private files), so only the camera is asked for there.
     */
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.CAMERA}
            : new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private final int requestCode;
    private final Activity activity;
    private final Fragment fragment;
    private final PermissionListener listener;
    /**
     * Set once the user refused with "don't ask again": Android then answers every request with a
     * denial at once, so the user is sent to the app's settings page instead.
     */
    private boolean deniedForever;

    public PermissionHelper(int requestCode, Activity activity, PermissionListener listener) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public PermissionHelper(int requestCode, Fragment fragment, PermissionListener listener) {
        this.requestCode = requestCode;
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Activity getActivity() {
        return activity != null ? activity : fragment.getActivity();
    }

    /**
     * True when every permission this helper asks for is held. The code names the caller's
     * request; all of them need the same camera and storage set.
     */
    public boolean isPermissionGranted(int requestCode) {
        Activity host = getActivity();
        if (host == null) return false;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openPermissionDialog() {
        final Activity host = getActivity();
        if (host == null) return;
        if (deniedForever) {
            new AlertDialog.Builder(host)
                    .setTitle("Permission needed")
                    .setMessage("Znap needs camera and storage permissions. Please enable them in Settings -> Apps -> Znap -> Permissions.")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                            host.startActivity(intent);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        if (fragment != null) {
            fragment.requestPermissions(PERMISSIONS, requestCode);
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            deniedForever = false;
            listener.onPermissionGranted();
            return;
        }
        Activity host = getActivity();
        if (host != null) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(host, permissions[i])) {
                    deniedForever = true;
                }
            }
        }
        listener.onPermissionDenied();
    }
}
