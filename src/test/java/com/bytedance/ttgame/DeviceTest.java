/*
 * Robolectric tests of Rocket's device helpers: headset and battery state with their receivers,
 * screen brightness, emulator detection, and the switches and language that persist across
 * TestEnv.init. The broadcast helper sends an intent and then idles the main Looper, so registered
 * receivers have run before the test asserts.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import game_sdk.packers.rocket_sdk.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final Rocket rocket = TestEnv.rocket();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.init();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Without this idle step, receivers would not yet have been called when the assertion that
        // follows the broadcast runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headsetAndBatteryStates() {
        // With the wired headset set on in AudioManager, isHeadsetPlugged reports true.
        app.getSystemService(AudioManager.class).setWiredHeadsetOn(true);
        assertTrue(rocket.isHeadsetPlugged(app));
        List<Boolean> states = new ArrayList<>();
        // Only the broadcast sent while registered is heard: state 0 adds false, and the state 1
        // broadcast after unregistering adds nothing.
        rocket.headsetRegisterReceiver(app, states::add);
        broadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0));
        rocket.headsetUnregisterReceiver(app);
        broadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertEquals(List.of(false), states);

        // A sticky battery intent with level 30 of scale 60 gives a battery level of 30 / 60 =
        // 0.5, and the charging status makes isCharging true.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 60).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(rocket.isCharging(app));
        assertEquals(0.5, rocket.getBatteryLevel(app), 0.001);
        // The states list is reused and already holds the false from the headset; POWER_CONNECTED
        // appends true and the disconnect after unregistering appends nothing, giving [false,
        // true].
        rocket.batteryRegisterReceiver(app, states::add);
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        rocket.batteryUnregisterReceiver(app);
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(List.of(false, true), states);
    }

    @Test
    public void brightnessAndEmulator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The brightness set on the Activity reads back as the same fraction.
        rocket.setScreenBrightness(activity, 0.3f);
        assertEquals(0.3f, rocket.getScreenBrightness(activity), 0.001);

        Boolean[] emulator = new Boolean[1];
        IEmulatorCallback<Boolean> callback = new IEmulatorCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                emulator[0] = aBoolean;
            }

            @Override
            public void onFailed(int eCode, String message) {
            }
        };
        // The assert right after reads emulator[0] without waiting, so the callback has to run
        // before isEmulator returns; with the default fingerprint the answer is false, and with
        // the one set below it is true.
        rocket.isEmulator(callback);
        assertFalse(emulator[0]);
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11");
        rocket.isEmulator(callback);
        assertTrue(emulator[0]);
    }

    @Test
    public void switchesLanguageAndPatchVersionAreKept() {
        // Debug, BOE, sandbox and patch version are set and init runs again; all of them are still
        // reported afterwards, so these values survive a re-init.
        rocket.setDebug(app, true);
        rocket.setBOEEnable(app, true, "1128");
        rocket.setSandboxEnable(app, true);
        rocket.setPatchVersion(app, "1.0.3");
        TestEnv.init();
        assertTrue(rocket.isDebugEnable() && rocket.isBOEEnable(app) && rocket.isSandboxEnable(app));
        assertEquals("1.0.3", rocket.getBasicData(app).get("patch_version"));
        // Sandbox can be turned off again, and the change shows at once.
        rocket.setSandboxEnable(app, false);
        assertFalse(rocket.isSandboxEnable(app));

        // changeLanguage switches the app's resources, so the same string id resolves to the
        // Chinese or the English text.
        rocket.changeLanguage(app, "zh");
        assertEquals("是", app.getString(R.string.gsdk_yes));
        rocket.changeLanguage(app, "en");
        assertEquals("Yes", app.getString(R.string.gsdk_yes));
    }
}
