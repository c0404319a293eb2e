/*
 * Finds the device's place once and hands it to the listener as text. start() takes the newest
 * last-known fix among the enabled providers and reports it at once. If there is none, it asks the
 * first enabled non-passive provider for updates on the main looper, and onLocationChanged then
 * stops updates and reports. address() turns a fix into the first geocoder address line, or into
 * "lat,lon" with five decimals. Updates stay registered until stop() or destroy() is called, or
 * until a fix arrives.
 */
package com.core.lib_common.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's place as an address line (or "latitude,longitude" when no geocoder answers):
 * start() reports the last known place at once, else the next fix; null when none can be had.
 */
public class Location implements LocationListener {

    private final Context context;
    private final Listener listener;
    private final LocationManager manager;

    public Location(Context context, Listener listener) {
        // The application context is kept so that a listener held across fixes does not pin an
        // Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        try {
            android.location.Location last = null;
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                android.location.Location l = manager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp, so a stale provider cannot win over a
                // fresher one.
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            List<String> active = new ArrayList<>(providers);
            // The passive provider only relays fixes that other apps request, so it is never the
            // one asked for updates.
            active.remove(LocationManager.PASSIVE_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
            } else if (active.isEmpty()) {
                listener.onLocated(null);
            } else {
                // Distance and time thresholds of 0 mean the first fix delivered is reported,
                // after which onLocationChanged unregisters.
                manager.requestLocationUpdates(active.get(0), 0, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Without location permission the listener still gets exactly one answer, null.
            listener.onLocated(null);
        }
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    public void destroy() {
        stop();
    }

    @Override
    public void onLocationChanged(@NonNull android.location.Location location) {
        // Updates are removed before reporting, so the listener hears once per start().
        stop();
        listener.onLocated(address(location));
    }

    private String address(android.location.Location l) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                return list.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
        }
        // Example: latitude 30.2741234 and longitude 120.1551 give "30.27412,120.15510"; Locale.US
        // keeps the dot as decimal mark.
        return String.format(Locale.US, "%.5f,%.5f", l.getLatitude(), l.getLongitude());
    }

    public interface Listener {
        /** The place found, or null. */
        void onLocated(String address);
    }
}
