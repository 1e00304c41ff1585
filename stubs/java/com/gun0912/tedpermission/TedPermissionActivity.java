// Stand-in for TedPermission 2.x's request screen (com.gun0912.tedpermission, not served): a see-through
// activity that asks Android for the permissions not granted yet (with none, it closes at once), shows the denied
// message if one was set, and reports back.
// Manifest: <activity android:name="com.gun0912.tedpermission.TedPermissionActivity"
//     android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {

    static final String EXTRA_REQUEST_ID = "ted_request_id";
    static final String EXTRA_PERMISSIONS = "ted_permissions";
    private static final int REQUEST_CODE = 10;

    private TedPermission request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = TedPermission.PENDING.get(getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
        if (request == null) {
            finish();
            return;
        }
        if (getIntent().getStringArrayExtra(EXTRA_PERMISSIONS).length == 0) {
            finishWith(new ArrayList<String>());
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() || request.deniedMessage == null) {
            finishWith(denied);
            return;
        }
        // TedPermission's own denied dialog can also offer a button that opens the app's settings
        // screen; this stub shows only a Close button, after which the denied list is reported.
        new AlertDialog.Builder(this)
                .setMessage(request.deniedMessage)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWith(denied);
                    }
                })
                .show();
    }

    private void finishWith(ArrayList<String> denied) {
        TedPermission.PENDING.remove(getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
        finish();
        request.report(denied);
    }
}
