// Stand-in for TedPermission 2.x's listener (com.gun0912.tedpermission, not served).
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
