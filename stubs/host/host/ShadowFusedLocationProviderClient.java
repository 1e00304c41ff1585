/*
 * Host stand-in, device side: the fused location provider of Google Play services, which the device that Robolectric
 * plays does not have. It answers with the position the host's `location LAT LNG` command (or a test) gives the device;
 * before that the device has no fix. Registered in src/test/resources/robolectric.properties.
 */
package host;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class ShadowFusedLocationProviderClient {

    private static Location fix;
    private static final Map<LocationCallback, Looper> listeners = new LinkedHashMap<>();

    /** The device is now at this position: Android's location manager and every location callback hear of it. */
    public static void moveTo(double latitude, double longitude) {
        fix = new Location(LocationManager.FUSED_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        for (Map.Entry<LocationCallback, Looper> e : listeners.entrySet()) deliver(e.getKey(), e.getValue());
    }

    private static void deliver(LocationCallback callback, Looper looper) {
        LocationResult result = LocationResult.create(Collections.singletonList(new Location(fix)));
        new Handler(looper).post(() -> {
            if (listeners.containsKey(callback)) callback.onLocationResult(result);
        });
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(fix == null ? null : new Location(fix));
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        listeners.put(callback, looper != null ? looper : Looper.myLooper());
        if (fix != null) deliver(callback, listeners.get(callback));
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        listeners.remove(callback);
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        fix = null;
        listeners.clear();
    }
}
