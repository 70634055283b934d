package com.bytedance.ttgame.sdk.module.core.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.ttgame.core.BuildConfig;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.rocketapi.IRocketApi;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.ChainPermissionResult;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.PeerNetworkUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeInfo;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.sdk.constants.ErrorCodeConstants;
import com.bytedance.ttgame.sdk.module.account.AccountConfig;
import com.google.gson.Gson;

import g.main.ModuleContext;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's IRocketApi: init and the SDK's own facts here, the other areas in their managers.
 */
public class RocketApiImpl implements IRocketApi {

    /** The game's config, in its assets. */
    static final String CONFIG_FILE = "config.json";
    private static final String PREFS = "gsdk_core";

    private final AtomicBoolean initializing = new AtomicBoolean();

    @Override
    public void initAfterAttachBaseContext(Context context) {
        SdkCoreData.getInstance().setAppContext(context);
    }

    @Override
    public void init(Application application, InitCallback initCallback, IService... services) {
        init(application, null, initCallback, services);
    }

    @Override
    public void init(Application application, String deviceOrCid, InitCallback initCallback, IService... services) {
        if (!initializing.compareAndSet(false, true)) {
            initCallback.onFailed(ErrorCodeConstants.ERROR_INIT_DOING, "init is still running");
            return;
        }
        SdkCoreData data = SdkCoreData.getInstance();
        data.setAppContext(application);
        data.setDeviceOrCid(deviceOrCid);
        for (IService service : services) {
            ModuleManager.INSTANCE.registerService(service);
        }
        Handler main = new Handler(Looper.getMainLooper());
        long start = SystemClock.elapsedRealtime();
        new Thread(() -> {
            try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                SdkConfig config = new Gson().fromJson(json, SdkConfig.class);
                config.rawConfig = new JSONObject(json);
                SharedPreferences prefs = prefs(application);
                config.mIsDebug = prefs.getBoolean("is_debug", config.mIsDebug);
                config.mIsBoe = prefs.getBoolean("is_boe", config.mIsBoe);
                config.mIsSandBox = prefs.getBoolean("is_sandbox", config.mIsSandBox);
                data.setAccountConfig(new Gson().fromJson(json, AccountConfig.class));
                data.setConfig(config);
                AppLogContext.getInstance().tryWaitDeviceInit();
                if (config.gsdkInitTimeout > 0 && SystemClock.elapsedRealtime() - start > config.gsdkInitTimeout) {
                    main.post(() -> fail(initCallback, ErrorCodeConstants.ERROR_INIT_TIMEOUT, "init timed out"));
                    return;
                }
                main.post(() -> {
                    ModuleManager.INSTANCE.init(new ModuleContext(application));
                    InitResult result = new InitResult();
                    result.did = getDeviceID(application);
                    initializing.set(false);
                    initCallback.onSuccess(result);
                });
            } catch (Exception e) {
                main.post(() -> fail(initCallback, ErrorCodeConstants.ERROR_INIT_OTHER, e.toString()));
            }
        }).start();
    }

    private void fail(InitCallback initCallback, int code, String message) {
        initializing.set(false);
        initCallback.onFailed(code, message);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String getDeviceID(Context context) {
        return AppLogContext.getInstance().getServerDeviceId();
    }

    /** Makes sure the device is registered before the game's home screen goes on. */
    @Override
    public void initOnHomeActivity(Context context) {
        AppLogContext.getInstance().tryWaitDeviceInit();
    }

    @Override
    public <T> T getComponent(Class<T> clz) {
        return ModuleManager.INSTANCE.getService(clz);
    }

    @Override
    public Map<String, String> getBasicData(Context context) {
        SdkCoreData data = SdkCoreData.getInstance();
        SdkConfig config = data.getConfig();
        Map<String, String> basic = new HashMap<>();
        basic.put("app_id", config.appId);
        basic.put("app_name", config.appName);
        basic.put("channel", config.channel);
        basic.put("channel_op", config.getChannelOp());
        basic.put("server_region", String.valueOf(config.serverRegion));
        basic.put("device_id", getDeviceID(context));
        basic.put("install_id", AppLogContext.getInstance().getInstallId());
        basic.put("sdk_version", BuildConfig.VERSION_NAME);
        basic.put("package_name", context.getPackageName());
        basic.put("os", "android");
        basic.put("patch_version", prefs(context).getString("patch_version", ""));
        if (data.getDeviceOrCid() != null) {
            basic.put("device_or_cid", data.getDeviceOrCid());
        }
        return basic;
    }

    @Override
    public void setGMPatchVersion(Context context, String version) {
        prefs(context).edit().putString("patch_version", version).apply();
    }

    @Override
    public void setDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("is_debug", debug).apply();
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        if (config != null) {
            config.mIsDebug = debug;
        }
    }

    /** The BOE environment is the same for every app, so iesAppId does not change it. */
    @Override
    public void setBoe(Context context, boolean useBoe, String iesAppId) {
        prefs(context).edit().putBoolean("is_boe", useBoe).apply();
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        if (config != null) {
            config.mIsBoe = useBoe;
        }
    }

    @Override
    public void setSandbox(Context context, boolean useSandbox) {
        prefs(context).edit().putBoolean("is_sandbox", useSandbox).apply();
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        if (config != null) {
            config.mIsSandBox = useSandbox;
        }
    }

    @Override
    public boolean isDebugEnable() {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        return config != null && config.mIsDebug;
    }

    @Override
    public boolean isBOEEnable(Context context) {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        return config != null && config.mIsBoe;
    }

    @Override
    public boolean isSandboxEnable(Context context) {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        return config != null && config.mIsSandBox;
    }

    @Override
    public void changeLanguage(Context context, String language) {
        DeviceState.changeLanguage(context, language);
    }

    @Override
    public void isEmulator(IEmulatorCallback<Boolean> callback) {
        callback.onSuccess(DeviceState.isEmulator());
    }

    @Override
    public boolean isHeadsetPlugged(Context context) {
        return DeviceState.isHeadsetPlugged(context);
    }

    @Override
    public void headsetRegisterReceiver(Context context, StateChangedCallback headsetListener) {
        DeviceState.HEADSET.register(context, headsetListener);
    }

    @Override
    public void headsetUnregisterReceiver(Context context) {
        DeviceState.HEADSET.unregister(context);
    }

    @Override
    public boolean isCharging(Context context) {
        return DeviceState.isCharging(context);
    }

    @Override
    public void batteryRegisterReceiver(Context context, StateChangedCallback batteryListener) {
        DeviceState.BATTERY.register(context, batteryListener);
    }

    @Override
    public void batteryUnregisterReceiver(Context context) {
        DeviceState.BATTERY.unregister(context);
    }

    @Override
    public double getBatteryLevel(Context context) {
        return DeviceState.getBatteryLevel(context);
    }

    @Override
    public float getScreenBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Override
    public void setScreenBrightness(Activity activity, float screenBrightness) {
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = screenBrightness;
        activity.getWindow().setAttributes(params);
    }

    /** No flow of the SDK waits on a link: the platforms and the store answer over HTTP. */
    @Override
    public void appWillOpenUrl(Uri uri, Context context) {
    }

    /** No flow of the SDK waits on a new intent. */
    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    /** No flow of the SDK waits on an activity result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getSdkOpenId(Context context) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void login(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void logout(Context context, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> switchCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public boolean isLogin() {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void registerExtraPayCallback(IPayCallback<RocketPayResult> payCallback) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void queryProducts(List<String> productIds, IQueryProductsCallback queryProductsCallback) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void loginNoUI(Activity activity, int loginType, IAccountCallback<UserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void createVisitor(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void getHistoryAccount(IAccountCallback<List<ExtraData>> extraDataCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void deleteHistoryAccount(long userId, IAccountCallback<Boolean> callback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void switchAccountNoUI(long userId, ISwitchCallback<UserInfoResult> switchCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void autoLoginNoUI(IAccountCallback<UserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void authBindNoUI(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void lastAccountLogin(IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void connectAccount(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void unBindNoUI(Activity activity, int bindType, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void createSuccessionCode(String extraData, IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> loginCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void changeSuccessionCode(Activity activity, String newCode, IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void forceRebindNoUI(Activity activity, int forceBindType, int platform, IAccountCallback<UserInfoResult> accountCallback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void setMinorLimit(String appId, String accessToken, String limitItem, IMinorsCallback callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void getMinorLimit(String appId, String accessToken, IMinorsCallback callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void hasOpenFriendChainPermission(int permission, ICallback<ChainPermissionResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public boolean queryAgeGateStatus() {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void modifyAgeGateStatus(boolean isAgeGateOpen) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    @Override
    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        throw new UnsupportedOperationException("issue 3");
    }

    @Override
    public void getLatestUserInfo(Activity activity, ILoginInfoCallback loginInfoCallback) {
        throw new UnsupportedOperationException("issue 3");
    }
}
