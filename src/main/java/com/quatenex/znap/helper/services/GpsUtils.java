/*
 * Decides in two steps whether location can be used: first a direct check of the GPS provider,
 * then, only when that is off or no location service was returned, an asynchronous Play services
 * settings check against one high-accuracy request built in the constructor. Each instance reuses
 * that prepared request for every check. The listener is optional and may be null. When the
 * settings check fails, the listener hears false at once, even in the case where a resolution
 * dialog was launched.
 */
package com.quatenex.znap.helper.services;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quatenex.znap.app.AppConstants;

/**
 * Makes sure location (GPS) is on. When it is already on, or the location settings are already
 * good enough, the listener hears true at once. Otherwise Google Play services shows its "turn on
 * location" dialog, whose answer comes back to the activity's onActivityResult under
 * AppConstants.GPS_REQUEST (1001).
 */
public class GpsUtils {

    private static final String TAG = "GpsUtils";

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    private final Context context;
    private final LocationManager locationManager;
    private final SettingsClient settingsClient;
    private final LocationSettingsRequest locationSettingsRequest;

    public GpsUtils(Context context) {
        this.context = context;
        // getSystemService may return null, so turnGPSOn checks locationManager before using it
        // and otherwise goes straight to the settings check.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = LocationServices.getSettingsClient(context);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds: 10 * 1000 asks for an update every 10 s, and the fastest
        // rate accepted is one every 2 s.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(2 * 1000);
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
    }

    public void turnGPSOn(final onGpsListener listener) {
        // Only the GPS provider counts here; a device with only network location on still goes
        // through the settings check.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) listener.gpsStatus(true);
            return;
        }
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        if (listener != null) listener.gpsStatus(true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failure that is not an ApiException gets -1, and because it is also
                        // not resolvable it takes the logging branch.
                        int statusCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
                        // The dialog needs an Activity to deliver its result to; an application or
                        // service context can only log.
                        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                                && e instanceof ResolvableApiException && context instanceof Activity) {
                            try {
                                ((ResolvableApiException) e).startResolutionForResult((Activity) context, AppConstants.GPS_REQUEST);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i(TAG, "Unable to show the location settings dialog");
                            }
                        } else {
                            Log.e(TAG, "Location settings cannot be fixed here: " + e.getMessage());
                        }
                        // Runs after both branches, so the caller sees false before the user
                        // answers the dialog; a later yes arrives only through the activity's
                        // onActivityResult.
                        if (listener != null) listener.gpsStatus(false);
                    }
                });
    }
}
