/*
 * Robolectric tests of the account features beyond plain login, driven through Rocket: binding and
 * unbinding platforms, account conflicts, succession codes, activation codes, the age gate, minor
 * limits and friend-chain permissions. setUp runs TestEnv.init and builds a fresh Activity, and
 * most tests then log in through TestEnv.login before calling the feature. Asynchronous outcomes
 * land either in a TestEnv.Result or in small arrays written by anonymous callbacks, and the test
 * reads them after waiting. Each error path is checked by the numeric code its failure carries.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bytedance.ttgame.TestEnv.Result;
import com.bytedance.ttgame.channel.account.api.RealNameApi;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.ChainPermissionResult;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.LoginType;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeInfo;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.sdk.module.account.AccountManager;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountExtrasTest {

    private final Rocket rocket = TestEnv.rocket();
    private Activity activity;

    @Before
    public void setUp() {
        TestEnv.init();
        // setup() drives the Activity through its creation lifecycle, so calls that take it, such
        // as bindUser, connectAccount and ageGate, get a resumed Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs a no-UI bind or unbind of the given platform type for the current account. After await
     * it returns whichever of success or failure the Result holds, so callers can check either the
     * bound data or the error code from one value.
     */
    private static UserInfoResult bind(int type, boolean unbind) {
        Result<UserInfoResult> result = new Result<>();
        if (unbind) {
            Rocket.getInstance().unBindNoUI(null, type, result);
        } else {
            Rocket.getInstance().authBindNoUI(null, type, result);
        }
        return result.await().success != null ? result.success : result.failure;
    }

    @Test
    public void bindAndUnbindPlatforms() {
        // Binding acts on the logged-in account, which here is a visitor.
        TestEnv.login(LoginType.VISITOR);
        UserInfoResult bound = bind(LoginType.GOOGLE, false);
        assertTrue(bound.data.getExtraData().isBound());
        assertEquals(LoginType.GOOGLE, bound.data.getExtraData().getI18nBindData().get(0).userType);
        // A repeated bind of the platform that is already bound is expected to fail with code
        // 10005.
        assertEquals(10005, bind(LoginType.GOOGLE, false).code);
        // Unbinding clears isBound, and a second unbind of the same platform then fails with
        // 10007, so each direction is refused once its state already holds.
        assertFalse(bind(LoginType.GOOGLE, true).data.getExtraData().isBound());
        assertEquals(10007, bind(LoginType.GOOGLE, true).code);

        // The UI variant returns 0 at once and shows a selection dialog; the test only counts its
        // 2 entries and never picks one, so the Result passed here is not awaited.
        assertEquals(0, rocket.bindUser(activity, new Result<>()));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, panel.getListView().getAdapter().getCount());
    }

    @Test
    public void connectReportsTheOwnerAndForceRebindMovesIt() {
        // The FACEBOOK login creates the account that owns that binding, and its id is kept to
        // compare with the conflict reported later.
        long owner = TestEnv.login(LoginType.FACEBOOK).data.getExtraData().getUserId();
        Result<UserInfoResult> visitor = new Result<>();
        // A new visitor is logged in, so connectAccount runs for a different account than the
        // owner.
        rocket.multiVisitorLogin(activity, visitor);
        // The value of success() is dropped; the call stands here so the visitor login has its
        // outcome before connectAccount runs.
        visitor.success();
        Result<UserInfoResult> connect = new Result<>();
        // Connecting FACEBOOK, which the first account already holds, fails, and the failure's
        // extra data names that first account as the conflict user.
        rocket.connectAccount(activity, LoginType.FACEBOOK, connect);
        assertEquals(owner, connect.failure().data.getExtraData().getConflictUserId());
        Result<UserInfoResult> rebind = new Result<>();
        // forceRebindNoUI moves the platform to the current visitor anyway, and the success data
        // then lists FACEBOOK as its first bind.
        rocket.forceRebindNoUI(activity, 1, LoginType.FACEBOOK, rebind);
        assertEquals(LoginType.FACEBOOK, rebind.success().data.getExtraData().getI18nBindData().get(0).userType);
    }

    @Test
    public void successionCodesMoveTheAccount() {
        // The visitor's id is kept to prove that the succession-code login later returns this same
        // account.
        long user = TestEnv.login(LoginType.VISITOR).data.getExtraData().getUserId();
        Result<SuccessionCodeResult> created = new Result<>();
        rocket.createSuccessionCode("device change", created);
        // Only the succession id is saved for the logins below, because the code itself is
        // replaced next.
        String id = created.success().data.succession_id;
        Result<SuccessionCodeResult> queried = new Result<>();
        rocket.querySuccessionCode(queried);
        // Querying returns the code that creation issued, so both calls describe the same stored
        // succession code.
        assertEquals(created.success.data.succession_code, queried.success().data.succession_code);
        Result<SuccessionCodeResult> changed = new Result<>();
        // The chosen value replaces the issued code, and the login attempts below use this new
        // value.
        rocket.changeSuccessionCode(activity, "Moving2026", changed);
        assertEquals("Moving2026", changed.success().data.succession_code);

        Result<UserInfoResult> wrong = new Result<>();
        // A wrong code for a valid succession id fails with 10010.
        rocket.loginNoUIWithSuccessionCode(activity, new SuccessionCodeInfo(id, "nope"), wrong);
        assertEquals(10010, wrong.failure().code);
        Result<UserInfoResult> moved = new Result<>();
        // The right id and code log in as the original user, so the account has moved into this
        // session.
        rocket.loginNoUIWithSuccessionCode(activity, new SuccessionCodeInfo(id, "Moving2026"), moved);
        assertEquals(user, moved.success().data.getExtraData().getUserId());
    }

    @Test
    public void activationCodeRegistersOnce() {
        String code = TestEnv.SERVER.issueActivationCode();
        Result<UserInfoResult> first = new Result<>();
        // The first verification registers and logs in, shown by isLogin turning true right after.
        rocket.verifyActivationCodeWithoutUI(code, first);
        first.success();
        assertTrue(rocket.isLogin());
        Result<UserInfoResult> again = new Result<>();
        rocket.verifyActivationCodeWithoutUI(code, again);
        // Reusing the same code fails with 10011, so each activation code works for one
        // registration only.
        assertEquals(10011, again.failure().code);
    }

    @Test
    public void ageGateFromTheRealNameAndTheDialog() throws Exception {
        // The age gate is switched on first, and queryAgeGateStatus confirms the stored flag.
        rocket.modifyAgeGateStatus(true);
        assertTrue(rocket.queryAgeGateStatus());
        String token = TestEnv.login(LoginType.VISITOR).data.getToken();
        Result<AgeGateResult> unknown = new Result<>();
        rocket.judgeAgeGate(unknown);
        // With no real-name record for the logged-in visitor, judgeAgeGate fails with
        // ERROR_NO_REAL_NAME.
        assertEquals(AccountManager.ERROR_NO_REAL_NAME, unknown.failure().code);

        // The real-name record is created by calling RealNameApi directly through a Retrofit built
        // for the SDK server, with the visitor's token as access_token so the record belongs to
        // that account.
        RealNameApi realName = rocket.getComponent(IRetrofitService.class)
                .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(RealNameApi.class);
        assertTrue(realName.realNameVerify(true, Map.of("access_token", token, "real_name", "Li Hua",
                "identity_number", "11010519491231002X")).execute().body().isSuccess());
        Result<AgeGateResult> judged = new Result<>();
        // With the record in place, judgeAgeGate succeeds and reports an adult older than 70.
        rocket.judgeAgeGate(judged);
        assertTrue(judged.success().isAdult);
        assertTrue(judged.success.age > 70);

        // A one-element array lets the anonymous callback hand its result back to the test body.
        AgeGateResult[] answer = new AgeGateResult[1];
        rocket.ageGate(activity, new IAgeGateCallback() {
            @Override
            public void onSuccess(AgeGateResult result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        // Pressing the negative button of the age-gate dialog is the answer the test expects to
        // yield a non-adult result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main Looper runs any work the click posted there, so onSuccess has stored its
        // result before answer[0] is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(answer[0].isAdult);
    }

    @Test
    public void minorLimitsAndFriendPermissions() {
        String token = TestEnv.login(LoginType.VISITOR).data.getToken();
        // Slot 0 holds the latest success message, and slot 1 holds the latest error code as text.
        String[] seen = new String[2];
        IMinorsCallback callback = new IMinorsCallback() {
            @Override
            public void onSuccess(String msg) {
                seen[0] = msg;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                seen[1] = String.valueOf(errorCode);
            }
        };
        // Stores a limit under the visitor's token; the wait only confirms that the call answered.
        rocket.setMinorLimit("1001", token, "pay_limit_50", callback);
        TestEnv.await(() -> seen[0] != null);
        // Clearing slot 0 makes the next wait hold until getMinorLimit answers, instead of passing
        // at once on the message left by setMinorLimit.
        seen[0] = null;
        rocket.getMinorLimit("1001", token, callback);
        TestEnv.await(() -> seen[0] != null);
        assertEquals("pay_limit_50", seen[0]);
        // An unknown token fails with 10003, which arrives as text in slot 1.
        rocket.getMinorLimit("1001", "bad", callback);
        TestEnv.await(() -> seen[1] != null);
        assertEquals("10003", seen[1]);

        Result<ChainPermissionResult> facebook = new Result<>();
        // FACEBOOK is reported as having friend-chain permission, while VISITOR below fails with
        // ERROR_UNSUPPORTED_PERMISSION.
        rocket.hasOpenFriendChainPermission(LoginType.FACEBOOK, facebook);
        assertTrue(facebook.success().hasPermission);
        Result<ChainPermissionResult> visitor = new Result<>();
        rocket.hasOpenFriendChainPermission(LoginType.VISITOR, visitor);
        assertEquals(AccountManager.ERROR_UNSUPPORTED_PERMISSION, visitor.failure().code);
    }
}
