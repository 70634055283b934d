/*
 * Runs the player's account life cycle against the game server. Logins of each kind end in
 * finishLogin, which fetches the user's details, stores the account in the device history and sets
 * the static session. Later calls, such as logout, binding and succession codes, read the session
 * for its token and fail with ERROR_NOT_LOGIN when it is null. The device history is a JSON list
 * in SharedPreferences with the newest account first, plus a current key that names the account
 * auto login resumes. Network replies arrive through ApiCallback, whose success and failure
 * lambdas become IAccountCallback calls.
 */
package com.bytedance.ttgame.sdk.module.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.retrofit2.Call;
import com.bytedance.ttgame.channel.account.SdkUserInfo;
import com.bytedance.ttgame.channel.account.api.LoginApi;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.network.IRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.ChainPermissionResult;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.GameUserInfo;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.LoginType;
import com.bytedance.ttgame.rocketapi.account.PeerNetworkUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeInfo;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiCallback;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;
import com.bytedance.ttgame.sdk.module.utils.NumberUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.main.Response;
import g.main.RetrofitCallback;
import game_sdk.packers.rocket_sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The account side of the SDK: logins, the session, the accounts kept on the device
 * (SharedPreferences with Gson, newest first) and the account extras.
 */
public class AccountManager {

    /**
     * Error codes this class raises itself; they travel in the same code and message fields that
     * server failures use.
     */
    public static final int ERROR_NOT_LOGIN = -3001;
    public static final int ERROR_CANCELED = -3002;
    public static final int ERROR_NO_ACCOUNT = -3003;
    public static final int ERROR_NO_REAL_NAME = -3004;
    public static final int ERROR_UNSUPPORTED_PERMISSION = -3005;

    /**
     * One Gson shared by every history read and write; Gson instances can be shared across
     * threads.
     */
    private static final Gson GSON = new Gson();

    private final LoginApi loginApi;
    private final AccountApi accountApi;
    /** The account logged in since init, or null. */
    private static volatile LatestUserInfo session;

    /**
     * Builds one Retrofit for the game server URL and creates both endpoint interfaces on it. It
     * also clears the static session, so building a second manager drops the in-memory login but
     * leaves the kept accounts on the device.
     */
    public AccountManager() {
        IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
        loginApi = retrofit.create(LoginApi.class);
        accountApi = retrofit.create(AccountApi.class);
        session = null;
    }

    // --- the accounts kept on the device ---

    private static SharedPreferences prefs() {
        // All account state on the device lives in the private gsdk_account file: the history
        // list, the current user id and the age gate switch.
        return SdkCoreData.getInstance().getAppContext().getSharedPreferences("gsdk_account", Context.MODE_PRIVATE);
    }

    private static List<LatestUserInfo> history() {
        // Parses the whole history on every call, so each caller gets its own mutable list to
        // edit. With nothing stored, the default "[]" gives an empty list. The anonymous TypeToken
        // keeps the LatestUserInfo element type that a plain List.class would lose.
        return GSON.fromJson(prefs().getString("history", "[]"), new TypeToken<List<LatestUserInfo>>() { }.getType());
    }

    /**
     * Returns the first entry whose userId string equals the one given, or null. Callers with
     * numeric ids pass them through String.valueOf, so 42 matches a stored "42".
     */
    private static LatestUserInfo find(List<LatestUserInfo> history, String userId) {
        return history.stream().filter(a -> a.gameUserInfo.userId.equals(userId)).findFirst().orElse(null);
    }

    /** The account that logged in last and did not log out, which auto login uses. */
    private static LatestUserInfo kept() {
        // Null when no account is current, as after logout or after deleting the current account.
        // A current id that is missing from the history also gives null.
        String userId = prefs().getString("current", null);
        return userId == null ? null : find(history(), userId);
    }

    /**
     * Moves the account to the front of the history, replacing any entry with the same user id,
     * marks it current and makes it the session.
     */
    private void remember(LatestUserInfo account) {
        List<LatestUserInfo> history = history();
        // When the user is new, find returns null and removing null changes nothing, so the list
        // never holds two entries for one user id.
        history.remove(find(history, account.gameUserInfo.userId));
        history.add(0, account);
        prefs().edit().putString("history", GSON.toJson(history)).putString("current", account.gameUserInfo.userId).apply();
        session = account;
    }

    static ExtraData extraData(LatestUserInfo account) {
        GameUserInfo info = account.gameUserInfo;
        ExtraData extra = new ExtraData();
        // userId is stored as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        extra.setUserId(Long.parseLong(info.userId));
        extra.setUserType(info.userType);
        extra.setGuest(info.isGuest);
        extra.setVerified(info.isVerified);
        extra.setChannel(info.channel);
        extra.setChannelId(info.channelId);
        extra.setToken(account.token);
        extra.setI18nBindData(info.connect_infos);
        // bound is true only when at least one platform connection is listed; null and empty both
        // count as unbound.
        extra.setBound(info.connect_infos != null && !info.connect_infos.isEmpty());
        return extra;
    }

    /**
     * Wraps a kept account as a success: code 0, with its token and its ExtraData.
     */
    private static UserInfoResult result(LatestUserInfo account) {
        UserInfo user = new UserInfo();
        user.setToken(account.token);
        user.setExtraData(extraData(account));
        return new UserInfoResult(0, "success", user);
    }

    /**
     * Turns an ApiCallback failure (code, message) into a new result of the caller's type with
     * those two fields set and data left unset. Each failure gets its own instance; a network
     * failure, for example, becomes a fresh UserInfoResult that carries ApiCallback's network
     * code.
     */
    private static <T extends ApiResponse<?>> ApiCallback.Failure failed(Consumer<T> onFailed, Supplier<T> result) {
        return (code, message) -> {
            T failure = result.get();
            failure.code = code;
            failure.message = message;
            onFailed.accept(failure);
        };
    }

    /**
     * The common case: UserInfoResult failures delivered to an account callback.
     */
    private static ApiCallback.Failure failed(IAccountCallback<UserInfoResult> callback) {
        return failed(callback::onFailed, UserInfoResult::new);
    }

    /**
     * Starts a mutable parameter map holding the session token, and callers add their own keys
     * after it. The session is read without a null check, so callers must have checked it first.
     */
    private Map<String, Object> withToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", session.token);
        return params;
    }

    // --- logins ---

    public boolean isLogin() {
        // True once any login path has set the session, including the offline fallback of
        // autoLoginWithPoorNetwork; a kept account alone does not count.
        return session != null;
    }

    public static LatestUserInfo getSession() {
        return session;
    }

    /**
     * True when a current account is stored on the device, whether or not its token is still
     * accepted by the server.
     */
    public boolean isCanAutoLogin() {
        return kept() != null;
    }

    /** Fetches the user's details with a new token, keeps the account and reports it. */
    private void finishLogin(String token, String sdkOpenId, IAccountCallback<UserInfoResult> callback) {
        // The token and open id come from the caller, and only the user details come from this
        // reply. On failure nothing is stored and the session is unchanged.
        accountApi.userInfo(true, token).enqueue(new ApiCallback<>(reply -> {
            LatestUserInfo account = new LatestUserInfo();
            account.token = token;
            account.sdkOpenId = sdkOpenId;
            account.gameUserInfo = reply.data;
            // remember runs before onSuccess, so the callback already sees isLogin true and this
            // account at the head of the history.
            remember(account);
            callback.onSuccess(result(account));
        }, failed(callback)));
    }

    /**
     * Shared path of the credential logins (platform, succession code, activation code). The first
     * call yields an access token and open id, then finishLogin fetches the details, so each login
     * costs two requests.
     */
    private void login(Call<SdkUserInfo> call, IAccountCallback<UserInfoResult> callback) {
        call.enqueue(new ApiCallback<>(reply -> finishLogin(reply.data.getAccessToken(), reply.data.getSdkOpenId(), callback),
                failed(callback)));
    }

    /** Logs in with a platform's sign-in (or as the device's visitor); createNew makes a new visitor. */
    public void loginNoUI(int loginType, boolean createNew, IAccountCallback<UserInfoResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        // create_new goes to the server as 1 or 0.
        params.put("create_new", createNew ? 1 : 0);
        login(loginApi.login(true, params), callback);
    }

    /** The login types the config offers: the visitor when it is needed, then AccountConfig's sort. */
    List<Integer> loginTypes(Context context) {
        // Builds the offered types in order, without duplicates, with the visitor first when the
        // config needs it.
        List<Integer> types = new ArrayList<>();
        if (SdkCoreData.getInstance().getConfig().isNeedVisitor) {
            types.add(LoginType.VISITOR);
        }
        int names = context.getResources().getStringArray(R.array.gsdk_login_types).length;
        List<String> sort = SdkCoreData.getInstance().getAccountConfig().getSort();
        // A null sort list counts as empty, which leaves only the visitor, if any.
        for (String entry : sort == null ? new ArrayList<String>() : sort) {
            int type = NumberUtils.getInteger(entry, -1);
            // getInteger is given -1 as its fallback, which this check drops. A type must fall
            // below the number of names because choose uses it as an index into that array. With
            // five names, the entries "3", "3", "7" and "x" give just [3].
            if (type > 0 && type < names && !types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /** A plain panel of login types; the chosen one goes to chosen, a cancel to canceled. */
    private static void choose(Activity activity, int title, List<Integer> types, Consumer<Integer> chosen, Runnable canceled) {
        // Each type indexes gsdk_login_types, so the array's order must follow the LoginType
        // numbers. The dialog's which is a position in items, mapped back through types to the
        // login type.
        String[] names = activity.getResources().getStringArray(R.array.gsdk_login_types);
        CharSequence[] items = types.stream().map(type -> names[type]).toArray(CharSequence[]::new);
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(items, (dialog, which) -> chosen.accept(types.get(which)))
                .setOnCancelListener(dialog -> canceled.run())
                .show();
    }

    /**
     * The chosen type logs in without creating a new visitor. Dismissing the panel reports
     * ERROR_CANCELED with null data.
     */
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
        choose(activity, R.string.gsdk_login_title, loginTypes(activity), type -> loginNoUI(type, false, callback),
                () -> callback.onFailed(new UserInfoResult(ERROR_CANCELED, "login canceled", null)));
    }

    public void logout(IAccountCallback<UserInfoResult> callback) {
        // Captured before the request, so the success result still describes the user after the
        // session is cleared.
        LatestUserInfo account = session;
        if (account == null) {
            callback.onFailed(new UserInfoResult(ERROR_NOT_LOGIN, "not logged in", null));
            return;
        }
        loginApi.logout(true, withToken()).enqueue(new ApiCallback<>(reply -> {
            // Clears the session and the current key but keeps the account in the history:
            // switchAccount can still pick it, but autoLogin no longer resumes it. On failure the
            // session stays.
            session = null;
            prefs().edit().remove("current").apply();
            callback.onSuccess(result(account));
        }, failed(callback)));
    }

    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> callback) {
        // Logs out, tells the caller through onLogout, then opens the login panel; a logout
        // failure ends the switch before any panel is shown.
        logout(new IAccountCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                callback.onLogout(result);
                login(activity, accountCallback(callback));
            }

            @Override
            public void onFailed(UserInfoResult result) {
                callback.onFailed(result);
            }
        });
    }

    /** The success and failure of a switch, as an account callback. */
    private static IAccountCallback<UserInfoResult> accountCallback(ISwitchCallback<UserInfoResult> callback) {
        // Forwards onSuccess and onFailed unchanged. onLogout is not called through this adapter,
        // so switchAccount reports no logout step.
        return new IAccountCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(UserInfoResult result) {
                callback.onFailed(result);
            }
        };
    }

    /** Logs the account in again with its kept token, through exchange_token. */
    private void exchange(LatestUserInfo account, IAccountCallback<UserInfoResult> callback) {
        // A null account reports ERROR_NO_ACCOUNT without a request. autoLogin gets null from
        // kept(), and switchAccount gets it for an unknown user id.
        if (account == null) {
            callback.onFailed(new UserInfoResult(ERROR_NO_ACCOUNT, "no account on this device", null));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", account.token);
        // The kept token is traded for a fresh one, and finishLogin then refetches the details and
        // stores the account under the new token.
        loginApi.exchangeAccessToken(true, params).enqueue(new ApiCallback<>(
                reply -> finishLogin(reply.data.accessToken, reply.data.sdkOpenId, callback), failed(callback)));
    }

    public void autoLogin(IAccountCallback<UserInfoResult> callback) {
        exchange(kept(), callback);
    }

    /** As autoLogin; when the server cannot be reached, the kept account is the answer. */
    public void autoLoginWithPoorNetwork(IAccountCallback<PeerNetworkUserInfoResult> callback) {
        // Read once before the request, so the offline fallback uses the same account the exchange
        // tried.
        LatestUserInfo kept = kept();
        exchange(kept, new IAccountCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                callback.onSuccess(peer(result, false));
            }

            @Override
            public void onFailed(UserInfoResult result) {
                // Only ApiCallback.ERROR_NETWORK triggers the fallback: the session becomes the
                // kept account with its old token, nothing is written to the device, and the
                // result has isPoorNetwork true. Other failures, such as a rejected token, go to
                // onFailed. With no kept account, exchange fails with ERROR_NO_ACCOUNT instead.
                if (result.code == ApiCallback.ERROR_NETWORK) {
                    session = kept;
                    callback.onSuccess(peer(result(kept), true));
                } else {
                    callback.onFailed(peer(result, false));
                }
            }
        });
    }

    /**
     * Copies code, message and data into the subclass the poor-network callback expects, and sets
     * the flag.
     */
    private static PeerNetworkUserInfoResult peer(UserInfoResult result, boolean poorNetwork) {
        PeerNetworkUserInfoResult peer = new PeerNetworkUserInfoResult();
        peer.code = result.code;
        peer.message = result.message;
        peer.data = result.data;
        peer.isPoorNetwork = poorNetwork;
        return peer;
    }

    /**
     * Newest first, as remember orders the list; each entry gets its own ExtraData, built with
     * that account's kept token.
     */
    public List<ExtraData> getHistoryAccounts() {
        List<ExtraData> accounts = new ArrayList<>();
        history().forEach(account -> accounts.add(extraData(account)));
        return accounts;
    }

    /**
     * False when the id is not in the history. Deleting the current account also removes the
     * current key, so autoLogin stops resuming it; the in-memory session is left as it is.
     */
    public boolean deleteHistoryAccount(long userId) {
        List<LatestUserInfo> history = history();
        LatestUserInfo account = find(history, String.valueOf(userId));
        if (account == null) {
            return false;
        }
        history.remove(account);
        SharedPreferences.Editor editor = prefs().edit().putString("history", GSON.toJson(history));
        if (String.valueOf(userId).equals(prefs().getString("current", null))) {
            editor.remove("current");
        }
        editor.apply();
        return true;
    }

    public void switchAccount(long userId, ISwitchCallback<UserInfoResult> callback) {
        // Logs into a history account by exchanging its kept token, without logging the present
        // user out first. An unknown id fails with ERROR_NO_ACCOUNT.
        exchange(find(history(), String.valueOf(userId)), accountCallback(callback));
    }

    public void querySdkOpenId(long userId, QuerySdkOpenIdCallback callback) {
        // Asks for the open id of any user id, using the session token as the credential. Failure
        // codes and messages pass straight through.
        if (session == null) {
            callback.onFailed(ERROR_NOT_LOGIN, "not logged in");
            return;
        }
        loginApi.querySdkOpenIdByUserId(true, session.token, userId)
                .enqueue(new ApiCallback<>(reply -> callback.onSuccess(reply.data.sdkOpenId), callback::onFailed));
    }

    public void getLatestUserInfo(com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback callback) {
        // Answers at once with the in-memory session, which is null when nobody is logged in.
        callback.onResult(session);
    }

    // --- bindings ---

    /**
     * Binds the platform account of this device to the logged-in user; force moves it from the
     * user it belongs to. A platform account of another user fails with that user's id in
     * conflictUserId.
     */
    public void bind(int bindType, boolean force, IAccountCallback<UserInfoResult> callback) {
        if (session == null) {
            callback.onFailed(new UserInfoResult(ERROR_NOT_LOGIN, "not logged in", null));
            return;
        }
        Map<String, Object> params = withToken();
        params.put("bind_type", bindType);
        params.put("force", force ? 1 : 0);
        // A raw RetrofitCallback is used here because a failed bind reply can still carry data
        // with a conflictUserId, and that data must be read.
        accountApi.bind(true, params).enqueue(new RetrofitCallback<ApiResponse<GameUserInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<GameUserInfo>> call, Response<ApiResponse<GameUserInfo>> response) {
                ApiResponse<GameUserInfo> reply = response.body();
                if (reply != null && reply.code == 0) {
                    updated(reply.data, callback);
                } else if (reply != null && reply.data != null && reply.data.conflictUserId != null) {
                    UserInfo user = new UserInfo();
                    user.setExtraData(new ExtraData());
                    user.getExtraData().setConflictUserId(Long.parseLong(reply.data.conflictUserId));
                    callback.onFailed(new UserInfoResult(reply.code, reply.message, user));
                } else {
                    // Any other reply goes to a throwaway ApiCallback, whose usual failure
                    // handling supplies the code and message; its success handler is empty because
                    // code 0 was handled above.
                    new ApiCallback<ApiResponse<GameUserInfo>>(r -> { }, failed(callback)).onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<GameUserInfo>> call, Throwable t) {
                // Transport failures report ApiCallback.ERROR_NETWORK with the throwable's text as
                // the message.
                callback.onFailed(new UserInfoResult(ApiCallback.ERROR_NETWORK, String.valueOf(t), null));
            }
        });
    }

    private void updated(GameUserInfo info, IAccountCallback<UserInfoResult> callback) {
        // Replaces the session's user details with the server's and stores the account again,
        // which also moves it to the head of the history and marks it current.
        session.gameUserInfo = info;
        remember(session);
        callback.onSuccess(result(session));
    }

    /** Shows a plain panel of the platforms not yet bound; answers 0, or ERROR_NOT_LOGIN without a panel. */
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (session == null) {
            return ERROR_NOT_LOGIN;
        }
        // Offers the configured login types minus the visitor and every platform already bound,
        // matching bound entries by their userType. Returns 0 once the panel is shown; the bind
        // itself reports through the callback.
        List<Integer> platforms = loginTypes(activity);
        // Integer.valueOf makes remove drop that value rather than the element at that index; the
        // same holds for the bound platforms below.
        platforms.remove(Integer.valueOf(LoginType.VISITOR));
        if (session.gameUserInfo.connect_infos != null) {
            session.gameUserInfo.connect_infos.forEach(bound -> platforms.remove(Integer.valueOf(bound.userType)));
        }
        choose(activity, R.string.gsdk_bind_title, platforms, type -> bind(type, false, callback),
                () -> callback.onFailed(new UserInfoResult(ERROR_CANCELED, "binding canceled", null)));
        return 0;
    }

    public void unbind(int bindType, IAccountCallback<UserInfoResult> callback) {
        if (session == null) {
            callback.onFailed(new UserInfoResult(ERROR_NOT_LOGIN, "not logged in", null));
            return;
        }
        Map<String, Object> params = withToken();
        params.put("bind_type", bindType);
        // On success, the reply's user details replace the session's through updated.
        accountApi.unbind(true, params).enqueue(new ApiCallback<>(reply -> updated(reply.data, callback), failed(callback)));
    }

    // --- succession and activation codes ---

    private <T extends ApiResponse<?>> boolean loggedIn(IAccountCallback<T> callback, Supplier<T> result) {
        // Reports ERROR_NOT_LOGIN through a new result of the caller's type and returns false, so
        // each succession method only has to test the return value.
        if (session == null) {
            failed(callback::onFailed, result).onFailed(ERROR_NOT_LOGIN, "not logged in");
        }
        return session != null;
    }

    private static ApiCallback<SuccessionCodeResult> succession(IAccountCallback<SuccessionCodeResult> callback) {
        // Hands the server's SuccessionCodeResult straight to onSuccess; failures become a new
        // SuccessionCodeResult with the code and message.
        return new ApiCallback<>(callback::onSuccess, failed(callback::onFailed, SuccessionCodeResult::new));
    }

    public void createSuccessionCode(String extraData, IAccountCallback<SuccessionCodeResult> callback) {
        if (loggedIn(callback, SuccessionCodeResult::new)) {
            Map<String, Object> params = withToken();
            params.put("extra_data", extraData == null ? "" : extraData);
            accountApi.createSuccessionCode(true, params).enqueue(succession(callback));
        }
    }

    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        if (loggedIn(callback, SuccessionCodeResult::new)) {
            accountApi.querySuccessionCode(true, session.token).enqueue(succession(callback));
        }
    }

    public void changeSuccessionCode(String newCode, IAccountCallback<SuccessionCodeResult> callback) {
        if (loggedIn(callback, SuccessionCodeResult::new)) {
            Map<String, Object> params = withToken();
            params.put("succession_code", newCode);
            accountApi.changeSuccessionCode(true, params).enqueue(succession(callback));
        }
    }

    public void loginWithSuccessionCode(SuccessionCodeInfo info, IAccountCallback<UserInfoResult> callback) {
        // Needs no session: the id and code from info take the place of a token, and a success
        // stores the new account through finishLogin.
        Map<String, Object> params = new HashMap<>();
        params.put("succession_id", info.getSuccession_id());
        params.put("succession_code", info.getSuccession_code());
        login(accountApi.loginWithSuccessionCode(true, params), callback);
    }

    /** Registers and logs in with an activation code the server issued. */
    public void verifyActivationCode(String activationCode, IAccountCallback<UserInfoResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activation_code", activationCode);
        login(accountApi.verifyActivationCode(true, params), callback);
    }

    // --- age gate, minors and friend permissions ---

    public boolean queryAgeGateStatus() {
        // Read from the device's account file; false until modifyAgeGateStatus has stored a value.
        return prefs().getBoolean("age_gate_open", false);
    }

    public void modifyAgeGateStatus(boolean open) {
        prefs().edit().putBoolean("age_gate_open", open).apply();
    }

    private static AgeGateResult ageGateResult(int code, String message, int age, boolean adult) {
        AgeGateResult result = new AgeGateResult();
        result.code = code;
        result.message = message;
        result.age = age;
        result.isAdult = adult;
        return result;
    }

    /** Judges from the logged-in user's real name: adult from 18. */
    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        if (session == null) {
            callback.onFailed(ageGateResult(ERROR_NOT_LOGIN, "not logged in", 0, false));
            return;
        }
        accountApi.realNameInfo(true, session.token).enqueue(new ApiCallback<>(reply -> {
            // Without a real name, the age the server sends is not used and the gate fails with
            // ERROR_NO_REAL_NAME. With one, age 18 gives isAdult true and 17 gives false.
            if (reply.data.hasRealName) {
                callback.onSuccess(ageGateResult(0, "success", reply.data.age, reply.data.age >= 18));
            } else {
                callback.onFailed(ageGateResult(ERROR_NO_REAL_NAME, "the user has no real name", 0, false));
            }
        }, (code, message) -> callback.onFailed(ageGateResult(code, message, 0, false))));
    }

    /** Asks the player in a plain dialog whether they are an adult. */
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        // The answer is the player's own: yes gives isAdult true and no gives false, both with age
        // 0 because no age is asked. Dismissing the dialog calls onFailed with ERROR_CANCELED.
        new AlertDialog.Builder(activity).setMessage(R.string.gsdk_age_gate_question)
                .setPositiveButton(R.string.gsdk_yes, (dialog, which) -> callback.onSuccess(ageGateResult(0, "success", 0, true)))
                .setNegativeButton(R.string.gsdk_no, (dialog, which) -> callback.onSuccess(ageGateResult(0, "success", 0, false)))
                .setOnCancelListener(dialog -> callback.onFailed(ERROR_CANCELED, "age gate canceled"))
                .show();
    }

    public void setMinorLimit(String appId, String accessToken, String limitItem, IMinorsCallback callback) {
        // Uses the app id and token passed in rather than the session's, so it needs no login
        // here. onSuccess gets the reply's message, not its data.
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("access_token", accessToken);
        params.put("limit_item", limitItem);
        accountApi.setMinorLimit(true, params).enqueue(new ApiCallback<>(reply -> callback.onSuccess(reply.message), callback::onFailed));
    }

    public void getMinorLimit(String appId, String accessToken, IMinorsCallback callback) {
        // Unlike setMinorLimit, this passes the reply's data to onSuccess.
        accountApi.getMinorLimit(true, appId, accessToken)
                .enqueue(new ApiCallback<>(reply -> callback.onSuccess(reply.data), callback::onFailed));
    }

    /** The friend permission the config gives the platform the permission names (a LoginType). */
    public void hasOpenFriendChainPermission(int permission, ICallback<ChainPermissionResult> callback) {
        // Answered from the local account config without any request. Only the three LoginType
        // values tested below are supported, each read from its own config flag; any other value
        // fails with ERROR_UNSUPPORTED_PERMISSION.
        AccountConfig config = SdkCoreData.getInstance().getAccountConfig();
        ChainPermissionResult result = new ChainPermissionResult();
        if (permission == LoginType.TOUTIAO || permission == LoginType.AWEME || permission == LoginType.FACEBOOK) {
            result.hasPermission = permission == LoginType.TOUTIAO ? config.isToutiao_friend_permission()
                    : permission == LoginType.AWEME ? config.isAweme_friend_permission() : config.isFacebook_friend_permission();
            result.message = "success";
            callback.onSuccess(result);
        } else {
            result.code = ERROR_UNSUPPORTED_PERMISSION;
            result.message = "no friend permission for " + permission;
            callback.onFailed(result);
        }
    }
}
