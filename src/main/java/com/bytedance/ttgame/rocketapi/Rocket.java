/*
 * Gives the game one entry point to the SDK service. The first getInstance call builds a single
 * Rocket, whose constructor asks ModuleManager for the IRocketApi implementation. Every public
 * method then passes its arguments and callbacks to that object unchanged and returns whatever it
 * returns. The only shared state is the singleton and the service reference resolved once at
 * construction. If that lookup throws, the reference stays null: the two init overloads,
 * initAfterAttachBaseContext, registerExtraPayCallback and getComponent then do nothing or return
 * null, and every other method that reads rocketApi throws NullPointerException. onDestroy alone
 * goes to ModuleManager instead of the service.
 */
package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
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
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

import java.util.List;
import java.util.Map;

public final class Rocket {

    /**
     * Written once under the class lock in getInstance; volatile makes that write visible to
     * threads on the unlocked fast path, so none of them can see a half-built Rocket.
     */
    private static volatile Rocket sInstance;

    /**
     * Resolved once in the constructor and never reassigned afterwards, so every call for the life
     * of the singleton goes to the same implementation, or finds null if the lookup failed.
     */
    private IRocketApi rocketApi;

    /**
     * Private, so getInstance is the only way to build one and the service lookup happens a single
     * time.
     */
    private Rocket() {
        try {
            // Catching Throwable rather than Exception also absorbs Errors raised during the
            // lookup, so building Rocket itself never fails; the only trace of a failed lookup is
            // the null field.
            rocketApi = ModuleManager.INSTANCE.getService(IRocketApi.class);
        } catch (Throwable t) {
            //ignore
        }

    }

    /**
     * Lazily creates the singleton with double-checked locking: the first call pays for the lock
     * and the service lookup, and later calls only read the volatile field.
     */
    public static Rocket getInstance() {
        if (sInstance == null) {
            synchronized (Rocket.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first to enter builds the instance, and the second returns that same
                // one.
                if (sInstance == null) {
                    sInstance = new Rocket();
                }
            }
        }
        return sInstance;
    }

    /**
     * Forwards the context only if the lookup succeeded; otherwise the call is skipped with no
     * error, so a failed setup is first noticed at an unguarded method.
     */
    public void initAfterAttachBaseContext(Context context) {
        if (rocketApi != null) {
            rocketApi.initAfterAttachBaseContext(context);
        }
    }

    public void init(Application application, InitCallback initCallback, IService... services) {
        if (rocketApi != null) {
            rocketApi.init(application, initCallback, services);
        }
    }

    /**
     * Same as the shorter init but also passes deviceOrCid through; the varargs services array is
     * forwarded as is and may be empty.
     */
    public void init(Application application, String deviceOrCid, InitCallback initCallback, IService... services) {
        if (rocketApi != null) {
            rocketApi.init(application, deviceOrCid, initCallback, services);
        }
    }

    /**
     * Requires a resolved service: rocketApi is read with no null check here, as in nearly all of
     * the methods below.
     */
    public String getDeviceID(Context context) {
        return rocketApi.getDeviceID(context);
    }

    public String getSdkOpenId(Context context) {
        return rocketApi.getSdkOpenId(context);
    }

    public void initOnHomeActivity(Context context) {
        rocketApi.initOnHomeActivity(context);
    }

    public void login(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        rocketApi.login(activity, loginCallback);
    }

    public void appWillOpenUrl(Uri uri, Context context) {
        rocketApi.appWillOpenUrl(uri, context);
    }

    /**
     * Returns the implementation's int unchanged; what its values mean is decided by the
     * implementation, not here.
     */
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> accountCallback) {
        return rocketApi.bindUser(activity, accountCallback);
    }

    public void logout(Context activity, IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.logout(activity, accountCallback);
    }

    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> switchCallback) {
        rocketApi.switchLogin(activity, switchCallback);
    }

    public boolean isLogin() {
        return rocketApi.isLogin();
    }

    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        rocketApi.pay(activity, payInfo, payCallback);
    }

    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> iPayCallback) {
        rocketApi.queryGoods(context, queryGoodsParams, iPayCallback);
    }

    /**
     * When rocketApi is null the callback is dropped without notice, so the caller gets neither
     * pay results nor an error.
     */
    public void registerExtraPayCallback(IPayCallback<RocketPayResult> payCallback) {
        if (rocketApi != null) {
            rocketApi.registerExtraPayCallback(payCallback);
        }
    }

    public void queryProducts(List<String> params, IQueryProductsCallback queryProductsCallback) {
        rocketApi.queryProducts(params, queryProductsCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rocketApi.onActivityResult(requestCode, resultCode, data);
    }

    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback) {
        rocketApi.receivePreregisterAwards(context, payInfo, payCallback);
    }

    public void changeLanguage(Context context, String language) {
        rocketApi.changeLanguage(context, language);
    }

    public void isEmulator(IEmulatorCallback<Boolean> callback) {
        rocketApi.isEmulator(callback);
    }

    public void loginNoUI(Activity activity, int loginType, IAccountCallback<UserInfoResult> loginCallback) {
        rocketApi.loginNoUI(activity, loginType, loginCallback);
    }

    /**
     * The public name differs from the delegate: this forwards to createVisitor with the same
     * activity and callback.
     */
    public void multiVisitorLogin(Activity activity, IAccountCallback<UserInfoResult> loginCallback) {
        rocketApi.createVisitor(activity, loginCallback);
    }

    public void getHistoryAccount(IAccountCallback<List<ExtraData>> extraDataCallback) {
        rocketApi.getHistoryAccount(extraDataCallback);
    }

    public void deleteHistoryAccount(long msDkOpenId, IAccountCallback<Boolean> extraDataCallback) {
        rocketApi.deleteHistoryAccount(msDkOpenId, extraDataCallback);
    }

    /**
     * Unlike switchLogin, this takes the target account's msDkOpenId and no Activity.
     */
    public void switchAccountNoUI(long msDkOpenId, ISwitchCallback<UserInfoResult> switchCallback) {
        rocketApi.switchAccountNoUI(msDkOpenId, switchCallback);
    }

    public void autoLoginNoUI(IAccountCallback<UserInfoResult> loginCallback) {
        rocketApi.autoLoginNoUI(loginCallback);
    }

    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> loginCallback) {
        rocketApi.autoLoginWithPoorNetwork(activity, loginCallback);
    }

    public void authBindNoUI(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.authBindNoUI(activity, authType, accountCallback);
    }

    public boolean isCanAutoLoginNoUI() {
        return rocketApi.isCanAutoLoginNoUI();
    }

    public void lastAccountLogin(IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.lastAccountLogin(accountCallback);
    }

    public void connectAccount(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.connectAccount(activity, authType, accountCallback);
    }

    public void unBindNoUI(Activity activity, int bindType, IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.unBindNoUI(activity, bindType, accountCallback);
    }

    /**
     * create succession code
     */
    public void createSuccessionCode(String extraData, IAccountCallback<SuccessionCodeResult> eCallback) {
        rocketApi.createSuccessionCode(extraData, eCallback);
    }

    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo successionCodeInfo, IAccountCallback<UserInfoResult> loginCallback) {
        rocketApi.loginNoUIWithSuccessionCode(activity, successionCodeInfo, loginCallback);
    }

    /**
     * query succession code
     */
    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> eCallback) {
        rocketApi.querySuccessionCode(eCallback);
    }

    /**
     * change succession code
     */
    public void changeSuccessionCode(@NonNull Activity activity, String activationCode, IAccountCallback<SuccessionCodeResult> eCallback) {
        rocketApi.changeSuccessionCode(activity, activationCode, eCallback);
    }

    /**
     * Deprecated only at this facade; all four arguments are still forwarded.
     */
    @Deprecated
    public void forceRebindNoUI(Activity activity, int forceBindType, int platform, IAccountCallback<UserInfoResult> accountCallback) {
        rocketApi.forceRebindNoUI(activity, forceBindType, platform, accountCallback);
    }

    public void setMinorLimit(String appId, String access_token_ss, String limitItem, IMinorsCallback iMinorsCallback) {
        rocketApi.setMinorLimit(appId, access_token_ss, limitItem, iMinorsCallback);
    }

    public void getMinorLimit(String appId, String access_token_ss, IMinorsCallback iMinorsCallback) {
        rocketApi.getMinorLimit(appId, access_token_ss, iMinorsCallback);
    }

    public void onNewIntent(Activity activity, Intent intent){
        rocketApi.onNewIntent(activity,intent);
    }

    /**
     * The one guarded method that returns a value: it yields null when rocketApi is missing, and
     * otherwise whatever the implementation returns for clz, so callers must at least handle null
     * for the missing-service case.
     */
    public <T> T getComponent(Class<T> clz) {
        if (rocketApi != null) {
            return rocketApi.getComponent(clz);
        }
        return null;
    }

    /**
     * Works through ModuleManager rather than rocketApi, so it runs even after a failed lookup;
     * sInstance and rocketApi are not cleared, so later calls still go to the reference obtained
     * at construction.
     */
    public void onDestroy() {
        ModuleManager.INSTANCE.releaseAllSubModules();
    }

    public Map<String, String> getBasicData(Context context){
        return rocketApi.getBasicData(context);
    }

    /**
     * Forwards to setGMPatchVersion; the public name drops that prefix, but the context and
     * version pass unchanged.
     */
    public void setPatchVersion(Context context, String version) {
        rocketApi.setGMPatchVersion(context, version);
    }

    /**
     * <p>
     *  输入激活码免密码注册，这里的dynamicCode 只是激活码。
     */
    public void verifyActivationCodeWithoutUI(String dynamicCode, IAccountCallback <UserInfoResult> iCallback){
        rocketApi.verifyActivationCodeWithoutUI(dynamicCode, iCallback);
    }
    /**
     * <p>
     * 查询是否开启社交链授权
     * @param permission 查询的授权枚举
     * @param iCallback 回调
     */
    public void hasOpenFriendChainPermission(int permission, ICallback <ChainPermissionResult> iCallback){
        rocketApi.hasOpenFriendChainPermission(permission, iCallback);
    }

    public boolean isHeadsetPlugged(Context context){
        return rocketApi.isHeadsetPlugged(context);
    }
    public void headsetRegisterReceiver(Context context, StateChangedCallback headsetListener){
        rocketApi.headsetRegisterReceiver(context, headsetListener);
    }
    public void headsetUnregisterReceiver(Context context) {
        rocketApi.headsetUnregisterReceiver(context);
    }

    public boolean isCharging(Context context){
        return rocketApi.isCharging(context);
    }

    public void batteryRegisterReceiver(Context context, StateChangedCallback batteryListener){
        rocketApi.batteryRegisterReceiver(context, batteryListener);
    }

    public void batteryUnregisterReceiver(Context context) {
        rocketApi.batteryUnregisterReceiver(context);
    }

    public double getBatteryLevel(Context context){
        return rocketApi.getBatteryLevel(context);
    }

    /**
     * 获取防沉迷信息。
     */
    public boolean queryAgeGateStatus() {
       return rocketApi.queryAgeGateStatus();
    }

    /**
     * 修改防沉迷信息。
     */
    public void modifyAgeGateStatus(boolean isAgeGateOpen) {
        rocketApi.modifyAgeGateStatus(isAgeGateOpen);
    }

    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback){
        rocketApi.judgeAgeGate(callback);
    }

    public void ageGate(Activity activity, IAgeGateCallback callback) {
        rocketApi.ageGate(activity, callback);
    }

    public void setDebug(Context context, boolean debug){
        rocketApi.setDebug(context, debug);
    }

    /**
     * Maps to setBoe, passing iesAppId along with the flag.
     */
    public void setBOEEnable(Context context, boolean useBoe, String iesAppId){
        rocketApi.setBoe(context, useBoe, iesAppId);
    }

    /**
     * Maps to setSandbox with the same two arguments.
     */
    public void setSandboxEnable(Context context, boolean useSandbox) {
        rocketApi.setSandbox(context, useSandbox);
    }

    /**
     * Unlike isBOEEnable and isSandboxEnable, this takes no Context, although setDebug does.
     */
    public boolean isDebugEnable() {
        return rocketApi.isDebugEnable();
    }

    public boolean isBOEEnable(Context context) {
        return rocketApi.isBOEEnable(context);
    }

    public boolean isSandboxEnable(Context context) {
        return rocketApi.isSandboxEnable(context);
    }

    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        rocketApi.querySdkOpenIdWithUserId(userId, callback);
    }

    //获取屏幕亮度
    public float getScreenBrightness(Activity activity) {
        return rocketApi.getScreenBrightness(activity);
    }

    //调节屏幕亮度
    public void setScreenBrightness(Activity activity,float screenBrightness) {
        rocketApi.setScreenBrightness(activity,screenBrightness);
    }

    /**
     * 获取游戏当前登录的用户信息
     */
    public void getLatestUserInfo(Activity activity,ILoginInfoCallback loginInfoCallback){
        rocketApi.getLatestUserInfo(activity,loginInfoCallback);
    }

}
