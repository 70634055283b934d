/*
 * Robolectric tests of login, logout, account switching, auto-login and account history through
 * Rocket. setUp runs TestEnv.init and builds a fresh Activity for the calls that take one. Results
 * come back through TestEnv.Result or through arrays written by callbacks. Many checks compare ids
 * from the userId helper to tell whether two logins reached the same account. One test makes
 * TestEnv.SERVER unreachable and restores it in a finally block.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.ttgame.TestEnv.Result;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.LoginType;
import com.bytedance.ttgame.rocketapi.account.PeerNetworkUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Rocket rocket = TestEnv.rocket();
    private Activity activity;

    @Before
    public void setUp() {
        TestEnv.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pulls the numeric user id out of a login result, which the tests compare to decide whether
     * two logins landed on the same account.
     */
    private static long userId(UserInfoResult result) {
        return result.data.getExtraData().getUserId();
    }

    @Test
    public void loginNoUiAsVisitorAndPlatform() {
        UserInfoResult visitor = TestEnv.login(LoginType.VISITOR);
        assertTrue(rocket.isLogin());
        assertTrue(visitor.data.getExtraData().isGuest());
        LatestUserInfo[] latest = new LatestUserInfo[1];
        // The lambda stores the info, and the asserts right after read latest[0] without waiting,
        // so the test needs getLatestUserInfo to answer before it returns.
        rocket.getLatestUserInfo(activity, info -> latest[0] = info);
        assertEquals(visitor.data.getToken(), latest[0].token);
        assertEquals(rocket.getSdkOpenId(activity), latest[0].sdkOpenId);
        // gameUserInfo.userId is a String, so the numeric id goes through String.valueOf before
        // the comparison.
        assertEquals(String.valueOf(userId(visitor)), latest[0].gameUserInfo.userId);
        // A repeated visitor login returns the same account, while multiVisitorLogin below creates
        // a new one.
        assertEquals(userId(visitor), userId(TestEnv.login(LoginType.VISITOR)));

        Result<UserInfoResult> fresh = new Result<>();
        rocket.multiVisitorLogin(activity, fresh);
        assertNotEquals(userId(visitor), userId(fresh.success()));

        UserInfoResult google = TestEnv.login(LoginType.GOOGLE);
        assertEquals(LoginType.GOOGLE, google.data.getExtraData().getUserType());
        assertFalse(google.data.getExtraData().isGuest());
        // Logins with these two other platform types give different user ids.
        assertNotEquals(userId(TestEnv.login(LoginType.WX)), userId(TestEnv.login(LoginType.AOLIGAME)));
    }

    @Test
    public void aRefusedLoginReachesOnFailed() {
        Result<UserInfoResult> refused = new Result<>();
        // Login type 2 is refused with code 10001 and leaves isLogin false.
        rocket.loginNoUI(activity, 2, refused);
        assertEquals(10001, refused.failure().code);
        assertFalse(rocket.isLogin());
    }

    @Test
    public void loginWithThePanelOfConfiguredTypes() {
        Result<UserInfoResult> login = new Result<>();
        // The UI login shows a panel of the configured types; the test expects 3 entries with
        // "Google" at position 1, and clicking that item completes the Result as a GOOGLE login.
        rocket.login(activity, login);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, panel.getListView().getAdapter().getCount());
        assertEquals("Google", panel.getListView().getAdapter().getItem(1));
        shadowOf(panel).clickOnItem(1);
        assertEquals(LoginType.GOOGLE, login.success().data.getExtraData().getUserType());
    }

    @Test
    public void logoutAndSwitch() {
        TestEnv.login(LoginType.VISITOR);
        Result<UserInfoResult> switched = new Result<>();
        // switchLogin first reports a logout through the Result's logout field and then shows the
        // login panel; the await holds until that logout has arrived.
        rocket.switchLogin(activity, switched);
        TestEnv.await(() -> switched.logout != null);
        assertFalse(rocket.isLogin());
        // Item 2 of the panel is the FACEBOOK entry, so clicking it finishes the switch as a
        // FACEBOOK login.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(LoginType.FACEBOOK, switched.success().data.getExtraData().getUserType());

        Result<UserInfoResult> logout = new Result<>();
        rocket.logout(activity, logout);
        logout.success();
        // After logout, isCanAutoLoginNoUI is false as well, so logout also drops whatever
        // auto-login would use.
        assertFalse(rocket.isLogin());
        assertFalse(rocket.isCanAutoLoginNoUI());
    }

    @Test
    public void autoLoginWithTheKeptToken() {
        // No account has logged in yet, so auto-login is not possible.
        assertFalse(rocket.isCanAutoLoginNoUI());
        long user = userId(TestEnv.login(LoginType.GOOGLE));
        // Running init again ends the session but keeps the GOOGLE login for auto-login, which is
        // why isLogin is false while isCanAutoLoginNoUI is true.
        TestEnv.init();
        assertFalse(rocket.isLogin());
        assertTrue(rocket.isCanAutoLoginNoUI());
        Result<UserInfoResult> auto = new Result<>();
        // autoLoginNoUI and lastAccountLogin both come back as the GOOGLE user that logged in
        // before init.
        rocket.autoLoginNoUI(auto);
        assertEquals(user, userId(auto.success()));
        Result<UserInfoResult> last = new Result<>();
        rocket.lastAccountLogin(last);
        assertEquals(user, userId(last.success()));

        // With the server unreachable, autoLoginWithPoorNetwork still succeeds, sets isPoorNetwork
        // and returns the kept user, while a plain loginNoUI fails with -1.
        TestEnv.SERVER.setReachable(false);
        try {
            Result<PeerNetworkUserInfoResult> poor = new Result<>();
            rocket.autoLoginWithPoorNetwork(activity, poor);
            assertTrue(poor.success().isPoorNetwork);
            assertEquals(user, userId(poor.success));
            Result<UserInfoResult> offline = new Result<>();
            rocket.loginNoUI(activity, LoginType.VISITOR, offline);
            assertEquals(-1, offline.failure().code);
        } finally {
            TestEnv.SERVER.setReachable(true);
        }
    }

    @Test
    public void historyAccounts() {
        long first = userId(TestEnv.login(LoginType.VISITOR));
        Result<UserInfoResult> second = new Result<>();
        // A second visitor gives the history two accounts.
        rocket.multiVisitorLogin(activity, second);
        second.success();
        Result<List<ExtraData>> history = new Result<>();
        rocket.getHistoryAccount(history);
        assertEquals(2, history.success().size());
        // The newest account comes first in the history list.
        assertEquals(userId(second.success), history.success.get(0).getUserId());

        Result<UserInfoResult> switched = new Result<>();
        // switchAccountNoUI takes a user id from the history and logs in as that account.
        rocket.switchAccountNoUI(first, switched);
        assertEquals(first, userId(switched.success()));

        Result<Boolean> deleted = new Result<>();
        // Deleting the first account succeeds and leaves one entry in the history.
        rocket.deleteHistoryAccount(first, deleted);
        assertTrue(deleted.success());
        Result<List<ExtraData>> after = new Result<>();
        rocket.getHistoryAccount(after);
        assertEquals(1, after.success().size());
    }

    @Test
    public void querySdkOpenIdByUserId() {
        long user = userId(TestEnv.login(LoginType.VISITOR));
        String[] openId = new String[1];
        int[] code = new int[1];
        QuerySdkOpenIdCallback callback = new QuerySdkOpenIdCallback() {
            @Override
            public void onSuccess(String sdkOpenId) {
                openId[0] = sdkOpenId;
            }

            @Override
            public void onFailed(int failure, String msg) {
                code[0] = failure;
            }
        };
        // A known user id answers onSuccess with the same open id that getSdkOpenId returns for
        // the current session.
        rocket.querySdkOpenIdWithUserId(user, callback);
        TestEnv.await(() -> openId[0] != null);
        assertEquals(rocket.getSdkOpenId(activity), openId[0]);
        // An unknown id such as 1 calls onFailed with 10004, so the await watches code[0], while
        // openId[0] keeps the value from the first query.
        rocket.querySdkOpenIdWithUserId(1, callback);
        TestEnv.await(() -> code[0] != 0);
        assertEquals(10004, code[0]);
        assertNotNull(openId[0]);
    }
}
