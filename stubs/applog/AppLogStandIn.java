/*
 * Stand-in for the outside app-log library (device registration): a device id and an install id
 * made once per install and kept in SharedPreferences, and the common params appended to a URL.
 */
package applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.bytedance.ttgame.core.BuildConfig;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import g.main.auc;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AppLogStandIn implements auc {

    private static final String DEVICE_ID = "device_id";
    private static final String INSTALL_ID = "install_id";

    private synchronized String id(String key) {
        SharedPreferences prefs = SdkCoreData.getInstance().getAppContext()
                .getSharedPreferences("applog_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = String.valueOf(1_000_000_000_000L + new SecureRandom().nextInt(Integer.MAX_VALUE));
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    @Override
    public String getServerDeviceId() {
        return id(DEVICE_ID);
    }

    @Override
    public String getInstallId() {
        return id(INSTALL_ID);
    }

    @Override
    public void getSSIDs(Map<String, String> ssids) {
        ssids.put(DEVICE_ID, getServerDeviceId());
        ssids.put(INSTALL_ID, getInstallId());
    }

    /** The ids are made on the caller's thread, so waiting only makes sure they exist. */
    @Override
    public void tryWaitDeviceInit() {
        getSSIDs(new HashMap<>());
    }

    @Override
    public String addCommonParams(String url, boolean post) {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter(DEVICE_ID, getServerDeviceId())
                .appendQueryParameter("iid", getInstallId())
                .appendQueryParameter("device_platform", "android")
                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                .appendQueryParameter("sdk_version", BuildConfig.VERSION_NAME);
        if (config != null) {
            builder.appendQueryParameter("aid", config.appId).appendQueryParameter("channel", config.channel);
        }
        return builder.build().toString();
    }

    /** The stand-in sends no requests of its own, so it has no headers to add to them. */
    @Override
    public void addCustomHeaders() {
    }

    @Override
    public String getPangoLinkChannel(Context context) {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        return config == null ? null : config.channel;
    }
}
