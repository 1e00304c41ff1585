/*
 * Settings page content that sets HomeActivity's shared header title, wires the notification row
 * to the system settings, and fills in the version label. The notification state label is
 * refreshed in onResume rather than once, because returning from the system settings screen
 * resumes this fragment. The version comes from the PackageManager entry for the app's own
 * package.
 */
package com.quatenex.znap.ui.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

/**
 * Drawer "Settings" page, shown under HomeActivity's header: whether push notifications are on
 * (the row opens the system notification settings of the app) and the app version. Back is
 * handled by HomeActivity.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Filled on every onResume, so it always reflects the current system setting.
     */
    private TextView txtNotificationState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // textView19 is a static header in HomeActivity, so this title remains until another
        // screen changes it.
        HomeActivity.textView19.setVisibility(View.VISIBLE);
        HomeActivity.textView19.setText("Settings");

        txtNotificationState = view.findViewById(R.id.txtNotificationState);
        TextView txtVersion = view.findViewById(R.id.txtVersion);
        view.findViewById(R.id.layoutNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // API 26 and later have a notification page for each app. Older versions open the
                // app's general details page instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                }
                startActivity(intent);
            }
        });

        try {
            // Flag 0 asks only for the basic package info, which is enough for versionName.
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            txtVersion.setText("Version " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception must be handled; if it is thrown, the version row is hidden
            // instead of showing an empty version.
            txtVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may come back from the system settings with a new choice.
        boolean enabled = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
        // Reports whether the app's notifications are enabled as a whole, not per channel.
        txtNotificationState.setText(enabled ? "On" : "Off");
    }
}
