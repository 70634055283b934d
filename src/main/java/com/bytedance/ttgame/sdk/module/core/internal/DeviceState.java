/*
 * Reads headset, charging, battery and emulator facts straight from Android services and Build
 * fields, and sets the locale of the SDK's resources. Each of the two Watcher constants holds at
 * most one broadcast receiver on the application context, added and dropped through register and
 * unregister. Each Watcher turns a broadcast into a boolean for the game's StateChangedCallback.
 * The one-shot readers need no registration: the battery ones read the last sticky battery
 * broadcast.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;

import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;

import java.util.Locale;

/**
 * The device facts the SDK reads from Android's own services.
 */
class DeviceState {

    /** Plugged (true) or unplugged (false), from the system's headset broadcast. */
    static final Watcher HEADSET = new Watcher(new IntentFilter(AudioManager.ACTION_HEADSET_PLUG)) {
        @Override
        boolean state(Intent intent) {
            // A missing "state" extra reads as 0, so it counts as unplugged.
            return intent.getIntExtra("state", 0) == 1;
        }
    };

    /** Charging started (true) or stopped (false). */
    static final Watcher BATTERY = new Watcher(new IntentFilter(Intent.ACTION_POWER_CONNECTED)) {
        {
            // Runs after the Watcher constructor has stored filter, so the same filter also gets
            // the disconnect action and the receiver hears both.
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }

        @Override
        boolean state(Intent intent) {
            // Only the two actions in the filter arrive here, so anything but connected means
            // disconnected.
            return Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
        }
    };

    static boolean isHeadsetPlugged(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A Bluetooth A2DP output also counts as a headset, so a wireless headset answers true.
        return audio.isWiredHeadsetOn() || audio.isBluetoothA2dpOn();
    }

    static boolean isCharging(Context context) {
        Intent battery = batteryChanged(context);
        // With no battery broadcast the status is -1, which matches neither case, so the answer is
        // false.
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery that is still on power counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The level over the scale, or -1 when the system has not told it. */
    static double getBatteryLevel(Context context) {
        Intent battery = batteryChanged(context);
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Example: level 45 over scale 100 gives 0.45; a scale of 0 or a missing extra gives -1
        // instead of dividing by zero.
        return level < 0 || scale <= 0 ? -1 : (double) level / scale;
    }

    private static Intent batteryChanged(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery broadcast, or
        // null if there is none.
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    static boolean isEmulator() {
        // True when any one of these Build values matches; a single hit is enough.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator");
    }

    /** The SDK's own strings come from the application's resources, so their locale changes. */
    @SuppressWarnings("deprecation")
    static void changeLanguage(Context context, String language) {
        // Both the given context and the application context are updated, since each can hold its
        // own Resources.
        for (Context c : new Context[]{context, context.getApplicationContext()}) {
            Resources resources = c.getResources();
            // Works on a copy, so the live configuration changes only through updateConfiguration.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(language));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /** One receiver at a time for a system broadcast, handing its state on to the game. */
    abstract static class Watcher {
        final IntentFilter filter;
        /**
         * Null when nothing is registered; read and written only under this object's lock.
         */
        private BroadcastReceiver receiver;

        Watcher(IntentFilter filter) {
            this.filter = filter;
        }

        abstract boolean state(Intent intent);

        synchronized void register(Context context, StateChangedCallback callback) {
            // Drops any earlier receiver first, so registering twice leaves one receiver and only
            // the newest callback.
            unregister(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // A sticky broadcast, such as the headset one, is delivered at once on
                    // registering; skipping it means the callback fires only on a change, not for
                    // the current state.
                    if (!isInitialStickyBroadcast()) {
                        callback.stateChanged(state(intent));
                    }
                }
            };
            // Registered on the application context, so it outlives the calling activity and
            // unregister finds it whatever context it is given.
            context.getApplicationContext().registerReceiver(receiver, filter);
        }

        synchronized void unregister(Context context) {
            if (receiver != null) {
                context.getApplicationContext().unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }
}
