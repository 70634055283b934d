/*
 * Declares every call the game can make on the SDK as a single IService, so ModuleManager can
 * resolve one implementation by this interface. It covers init, login and accounts, payment,
 * succession codes, minors limits, device state listeners, age gate, environment switches and user
 * info. Most results arrive through callbacks rather than as return values; a few methods, such as
 * isLogin, getDeviceID and getBatteryLevel, answer directly.
 */
package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IService;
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

/**
 * What Rocket forwards to: the SDK's whole surface as one service.
 */
public interface IRocketApi extends IService {

    void initAfterAttachBaseContext(Context context);

    /**
     * This overload and the next differ only by the deviceOrCid string. Both take extra IService
     * instances as varargs, which may be left empty.
     */
    void init(Application application, InitCallback initCallback, IService... services);

    void init(Application application, String deviceOrCid, InitCallback initCallback, IService... services);

    String getDeviceID(Context context);

    String getSdkOpenId(Context context);

    void initOnHomeActivity(Context context);

    void login(Activity activity, IAccountCallback<UserInfoResult> loginCallback);

    void appWillOpenUrl(Uri uri, Context context);

    /**
     * Both returns an int and reports through the account callback.
     */
    int bindUser(Activity activity, IAccountCallback<UserInfoResult> accountCallback);

    void logout(Context context, IAccountCallback<UserInfoResult> accountCallback);

    void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> switchCallback);

    boolean isLogin();

    void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback);

    void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback);

    void registerExtraPayCallback(IPayCallback<RocketPayResult> payCallback);

    void queryProducts(List<String> productIds, IQueryProductsCallback queryProductsCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> payCallback);

    void changeLanguage(Context context, String language);

    void isEmulator(IEmulatorCallback<Boolean> callback);

    void loginNoUI(Activity activity, int loginType, IAccountCallback<UserInfoResult> loginCallback);

    void createVisitor(Activity activity, IAccountCallback<UserInfoResult> loginCallback);

    void getHistoryAccount(IAccountCallback<List<ExtraData>> extraDataCallback);

    void deleteHistoryAccount(long userId, IAccountCallback<Boolean> callback);

    void switchAccountNoUI(long userId, ISwitchCallback<UserInfoResult> switchCallback);

    void autoLoginNoUI(IAccountCallback<UserInfoResult> loginCallback);

    void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> loginCallback);

    void authBindNoUI(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback);

    boolean isCanAutoLoginNoUI();

    void lastAccountLogin(IAccountCallback<UserInfoResult> accountCallback);

    void connectAccount(Activity activity, int authType, IAccountCallback<UserInfoResult> accountCallback);

    void unBindNoUI(Activity activity, int bindType, IAccountCallback<UserInfoResult> accountCallback);

    void createSuccessionCode(String extraData, IAccountCallback<SuccessionCodeResult> callback);

    void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> loginCallback);

    void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback);

    void changeSuccessionCode(Activity activity, String newCode, IAccountCallback<SuccessionCodeResult> callback);

    void forceRebindNoUI(Activity activity, int forceBindType, int platform, IAccountCallback<UserInfoResult> accountCallback);

    void setMinorLimit(String appId, String accessToken, String limitItem, IMinorsCallback callback);

    void getMinorLimit(String appId, String accessToken, IMinorsCallback callback);

    void onNewIntent(Activity activity, Intent intent);

    <T> T getComponent(Class<T> clz);

    /**
     * ExampleActivity prints this map once init has succeeded.
     */
    Map<String, String> getBasicData(Context context);

    void setGMPatchVersion(Context context, String version);

    void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback);

    /**
     * The callback is an ICallback, so a failure also arrives as a ChainPermissionResult rather
     * than as a code and message.
     */
    void hasOpenFriendChainPermission(int permission, ICallback<ChainPermissionResult> callback);

    boolean isHeadsetPlugged(Context context);

    /**
     * Headset and battery state each have a register and an unregister call that take a Context;
     * only register takes a listener.
     */
    void headsetRegisterReceiver(Context context, StateChangedCallback headsetListener);

    void headsetUnregisterReceiver(Context context);

    boolean isCharging(Context context);

    void batteryRegisterReceiver(Context context, StateChangedCallback batteryListener);

    void batteryUnregisterReceiver(Context context);

    double getBatteryLevel(Context context);

    boolean queryAgeGateStatus();

    void modifyAgeGateStatus(boolean isAgeGateOpen);

    void judgeAgeGate(IAccountCallback<AgeGateResult> callback);

    void ageGate(Activity activity, IAgeGateCallback callback);

    /**
     * Of the three environment switches, only the debug query takes no Context.
     */
    void setDebug(Context context, boolean debug);

    void setBoe(Context context, boolean useBoe, String iesAppId);

    void setSandbox(Context context, boolean useSandbox);

    boolean isDebugEnable();

    boolean isBOEEnable(Context context);

    boolean isSandboxEnable(Context context);

    void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback);

    float getScreenBrightness(Activity activity);

    void setScreenBrightness(Activity activity, float screenBrightness);

    void getLatestUserInfo(Activity activity, ILoginInfoCallback loginInfoCallback);
}
