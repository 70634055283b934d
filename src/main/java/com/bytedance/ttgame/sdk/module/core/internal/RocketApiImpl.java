/*
 * Implements the game-facing SDK API. Init loads the game's config and brings up the modules,
 * device and environment calls are answered here or in DeviceState, and account and payment calls
 * go to AccountManager and PayManager. Init runs its slow steps on a worker thread, reports on the
 * main thread and stores its results in the SdkCoreData singleton, which the other methods read.
 * Account calls use the AccountManager made when init succeeds, so they need a completed init.
 * Environment switches are kept in shared preferences and laid over the config at each init.
 */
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

import com.bytedance.ttgame.channel.pay.PayManager;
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
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.LoginType;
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
import com.bytedance.ttgame.sdk.module.account.AccountManager;
import com.google.gson.Gson;

import g.main.ModuleContext;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * The SDK's IRocketApi: init and the SDK's own facts here, the other areas in their managers.
 */
public class RocketApiImpl implements IRocketApi {

    /** The game's config, in its assets. */
    static final String CONFIG_FILE = "config.json";
    /**
     * Name of the shared preferences file that holds the environment switches and the patch
     * version.
     */
    private static final String PREFS = "gsdk_core";

    /**
     * True from the start of an init until it reports success or failure, so only one init runs at
     * a time.
     */
    private final AtomicBoolean initializing = new AtomicBoolean();
    /** Made anew at each init, so a start begins without a session. */
    private volatile AccountManager accounts;
    /**
     * Payments take the current session from AccountManager on each call rather than holding one.
     */
    private final PayManager payments = new PayManager();

    @Override
    public void initAfterAttachBaseContext(Context context) {
        // Stores a context before init runs, so early readers of SdkCoreData find one; init later
        // replaces it with the Application.
        SdkCoreData.getInstance().setAppContext(context);
    }

    @Override
    public void init(Application application, InitCallback initCallback, IService... services) {
        init(application, null, initCallback, services);
    }

    @Override
    public void init(Application application, String deviceOrCid, InitCallback initCallback, IService... services) {
        // A second init while one is running fails at once with ERROR_INIT_DOING and leaves the
        // running one untouched.
        if (!initializing.compareAndSet(false, true)) {
            initCallback.onFailed(ErrorCodeConstants.ERROR_INIT_DOING, "init is still running");
            return;
        }
        SdkCoreData data = SdkCoreData.getInstance();
        data.setAppContext(application);
        data.setDeviceOrCid(deviceOrCid);
        // Services are registered on the caller's thread before the worker starts, so they are in
        // ModuleManager when the modules are initialized.
        for (IService service : services) {
            ModuleManager.INSTANCE.registerService(service);
        }
        // Every result of init is posted through this handler, so the callback always runs on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Start of the timeout clock; elapsedRealtime keeps counting through deep sleep and
        // ignores wall-clock changes.
        long start = SystemClock.elapsedRealtime();
        new Thread(() -> {
            try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The same JSON is read twice, once as SdkConfig and once as AccountConfig, and is
                // also kept whole in rawConfig with every key.
                SdkConfig config = new Gson().fromJson(json, SdkConfig.class);
                config.rawConfig = new JSONObject(json);
                SharedPreferences prefs = prefs(application);
                // Values saved by setDebug, setBoe and setSandbox win over config.json; with
                // nothing saved, the file's value stays.
                config.mIsDebug = prefs.getBoolean("is_debug", config.mIsDebug);
                config.mIsBoe = prefs.getBoolean("is_boe", config.mIsBoe);
                config.mIsSandBox = prefs.getBoolean("is_sandbox", config.mIsSandBox);
                data.setAccountConfig(new Gson().fromJson(json, AccountConfig.class));
                data.setConfig(config);
                // Device registration is awaited here on the worker, so the main thread does not
                // wait for it.
                AppLogContext.getInstance().tryWaitDeviceInit();
                // The timeout is checked once, after the work is done. Example: gsdkInitTimeout
                // 5000 with 6200 ms elapsed fails with ERROR_INIT_TIMEOUT, and a timeout of 0 or
                // less never fails. Either way the config stored above stays in SdkCoreData.
                if (config.gsdkInitTimeout > 0 && SystemClock.elapsedRealtime() - start > config.gsdkInitTimeout) {
                    main.post(() -> fail(initCallback, ErrorCodeConstants.ERROR_INIT_TIMEOUT, "init timed out"));
                    return;
                }
                main.post(() -> {
                    // A fresh AccountManager for each successful init, made on the main thread
                    // before the game hears of success.
                    accounts = new AccountManager();
                    ModuleManager.INSTANCE.init(new ModuleContext(application));
                    InitResult result = new InitResult();
                    result.did = getDeviceID(application);
                    // Cleared before onSuccess, so the callback may start another init.
                    initializing.set(false);
                    initCallback.onSuccess(result);
                });
            } catch (Exception e) {
                // Covers a missing or unreadable config.json, bad JSON and anything else thrown
                // above; the message is the exception's toString.
                main.post(() -> fail(initCallback, ErrorCodeConstants.ERROR_INIT_OTHER, e.toString()));
            }
        }).start();
    }

    private void fail(InitCallback initCallback, int code, String message) {
        // Cleared before the callback, as on success, so a retry from onFailed is accepted.
        initializing.set(false);
        initCallback.onFailed(code, message);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String getSdkOpenId(Context context) {
        LatestUserInfo session = AccountManager.getSession();
        // Null when AccountManager holds no session.
        return session == null ? null : session.sdkOpenId;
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
        // Finds services registered with ModuleManager, including those passed to init.
        return ModuleManager.INSTANCE.getService(clz);
    }

    @Override
    public Map<String, String> getBasicData(Context context) {
        SdkCoreData data = SdkCoreData.getInstance();
        // Expects a finished init, since the config is null before it.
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
        // Empty string until setGMPatchVersion has saved a version.
        basic.put("patch_version", prefs(context).getString("patch_version", ""));
        // The key is left out, not set to null, when init was given no deviceOrCid.
        if (data.getDeviceOrCid() != null) {
            basic.put("device_or_cid", data.getDeviceOrCid());
        }
        return basic;
    }

    @Override
    public void setGMPatchVersion(Context context, String version) {
        // apply writes in the background; getBasicData reads the value back from the same file.
        prefs(context).edit().putString("patch_version", version).apply();
    }

    @Override
    public void setDebug(Context context, boolean debug) {
        keep(context, "is_debug", debug, config -> config.mIsDebug = debug);
    }

    /** The BOE environment is the same for every app, so iesAppId does not change it. */
    @Override
    public void setBoe(Context context, boolean useBoe, String iesAppId) {
        keep(context, "is_boe", useBoe, config -> config.mIsBoe = useBoe);
    }

    @Override
    public void setSandbox(Context context, boolean useSandbox) {
        keep(context, "is_sandbox", useSandbox, config -> config.mIsSandBox = useSandbox);
    }

    /** Keeps an environment switch for the next start and applies it to the running config. */
    private static void keep(Context context, String key, boolean value, Consumer<SdkConfig> apply) {
        // Written first so the switch is kept even when no config is loaded yet; init reads it
        // back on its next run.
        prefs(context).edit().putBoolean(key, value).apply();
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        // Before init there is no running config, so only the saved value changes.
        if (config != null) {
            apply.accept(config);
        }
    }

    @Override
    public boolean isDebugEnable() {
        SdkConfig config = SdkCoreData.getInstance().getConfig();
        // False until init has stored a config; the BOE and sandbox checks below work the same
        // way.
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
        // Answers synchronously on the calling thread.
        callback.onSuccess(DeviceState.isEmulator());
    }

    @Override
    public boolean isHeadsetPlugged(Context context) {
        return DeviceState.isHeadsetPlugged(context);
    }

    @Override
    public void headsetRegisterReceiver(Context context, StateChangedCallback headsetListener) {
        // Replaces any headset listener registered earlier.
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
        // Replaces any battery listener registered earlier.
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
        // Returns -1, BRIGHTNESS_OVERRIDE_NONE, when the window follows the system brightness
        // rather than a value of its own.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Override
    public void setScreenBrightness(Activity activity, float screenBrightness) {
        // Changing the params has no effect until they are set back on the window.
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
    public void login(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        // accounts is null until an init succeeds.
        accounts.login(activity, loginCallback);
    }

    @Override
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> accountCallback) {
        return accounts.bindUser(activity, accountCallback);
    }

    @Override
    public void logout(Context context, IAccountCallback<UserInfoResult> accountCallback) {
        accounts.logout(accountCallback);
    }

    @Override
    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> switchCallback) {
        accounts.switchLogin(activity, switchCallback);
    }

    @Override
    public boolean isLogin() {
        return accounts.isLogin();
    }

    @Override
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        // The session may be null when no one is logged in; PayManager receives it as it is.
        payments.pay(AccountManager.getSession(), payInfo, payCallback);
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback) {
        payments.queryGoods(AccountManager.getSession(), queryGoodsParams, callback);
    }

    @Override
    public void registerExtraPayCallback(IPayCallback<RocketPayResult> payCallback) {
        payments.registerExtraPayCallback(payCallback);
    }

    @Override
    public void queryProducts(List<String> productIds, IQueryProductsCallback queryProductsCallback) {
        payments.queryProducts(productIds, queryProductsCallback);
    }

    @Override
    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        payments.receivePreregisterAwards(payInfo, payCallback);
    }

    @Override
    public void loginNoUI(Activity activity, int loginType, IAccountCallback<UserInfoResult> loginCallback) {
        // Same call as createVisitor, but with the game's login type and the flag false.
        accounts.loginNoUI(loginType, false, loginCallback);
    }

    @Override
    public void createVisitor(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        // A visitor login is loginNoUI with LoginType.VISITOR and the flag set to true.
        accounts.loginNoUI(LoginType.VISITOR, true, loginCallback);
    }

    @Override
    public void getHistoryAccount(IAccountCallback<List<ExtraData>> extraDataCallback) {
        // Answers at once on the calling thread with the list AccountManager returns.
        extraDataCallback.onSuccess(accounts.getHistoryAccounts());
    }

    @Override
    public void deleteHistoryAccount(long userId, IAccountCallback<Boolean> callback) {
        // Maps AccountManager's boolean onto the callback: true goes to onSuccess(true) and false
        // to onFailed(false).
        if (accounts.deleteHistoryAccount(userId)) {
            callback.onSuccess(true);
        } else {
            callback.onFailed(false);
        }
    }

    @Override
    public void switchAccountNoUI(long userId, ISwitchCallback<UserInfoResult> switchCallback) {
        accounts.switchAccount(userId, switchCallback);
    }

    @Override
    public void autoLoginNoUI(IAccountCallback<UserInfoResult> loginCallback) {
        // lastAccountLogin makes the same call.
        accounts.autoLogin(loginCallback);
    }

    @Override
    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> loginCallback) {
        accounts.autoLoginWithPoorNetwork(loginCallback);
    }

    @Override
    public void authBindNoUI(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        // connectAccount makes the same call.
        accounts.bind(authType, false, accountCallback);
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        return accounts.isCanAutoLogin();
    }

    @Override
    public void lastAccountLogin(IAccountCallback<UserInfoResult> accountCallback) {
        accounts.autoLogin(accountCallback);
    }

    @Override
    public void connectAccount(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        accounts.bind(authType, false, accountCallback);
    }

    @Override
    public void unBindNoUI(Activity activity, int bindType, IAccountCallback<UserInfoResult> accountCallback) {
        accounts.unbind(bindType, accountCallback);
    }

    @Override
    public void createSuccessionCode(String extraData, IAccountCallback<SuccessionCodeResult> callback) {
        accounts.createSuccessionCode(extraData, callback);
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> loginCallback) {
        accounts.loginWithSuccessionCode(info, loginCallback);
    }

    @Override
    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        accounts.querySuccessionCode(callback);
    }

    @Override
    public void changeSuccessionCode(Activity activity, String newCode, IAccountCallback<SuccessionCodeResult> callback) {
        accounts.changeSuccessionCode(newCode, callback);
    }

    @Override
    public void forceRebindNoUI(Activity activity, int forceBindType, int platform, IAccountCallback<UserInfoResult> accountCallback) {
        // Example: forceBindType 1 binds platform with the flag true; 0 binds it with false, as
        // authBindNoUI does with its type.
        accounts.bind(platform, forceBindType != 0, accountCallback);
    }

    @Override
    public void setMinorLimit(String appId, String accessToken, String limitItem, IMinorsCallback callback) {
        accounts.setMinorLimit(appId, accessToken, limitItem, callback);
    }

    @Override
    public void getMinorLimit(String appId, String accessToken, IMinorsCallback callback) {
        accounts.getMinorLimit(appId, accessToken, callback);
    }

    @Override
    public void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback) {
        accounts.verifyActivationCode(activationCode, callback);
    }

    @Override
    public void hasOpenFriendChainPermission(int permission, ICallback<ChainPermissionResult> callback) {
        accounts.hasOpenFriendChainPermission(permission, callback);
    }

    @Override
    public boolean queryAgeGateStatus() {
        return accounts.queryAgeGateStatus();
    }

    @Override
    public void modifyAgeGateStatus(boolean isAgeGateOpen) {
        accounts.modifyAgeGateStatus(isAgeGateOpen);
    }

    @Override
    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        accounts.judgeAgeGate(callback);
    }

    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        accounts.ageGate(activity, callback);
    }

    @Override
    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        accounts.querySdkOpenId(userId, callback);
    }

    @Override
    public void getLatestUserInfo(Activity activity, ILoginInfoCallback loginInfoCallback) {
        accounts.getLatestUserInfo(loginInfoCallback);
    }
}
