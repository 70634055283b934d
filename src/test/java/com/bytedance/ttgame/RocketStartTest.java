/*
 * Checks starting the SDK through Rocket.getInstance. The tests cover what init answers, the
 * config and basic data it loads, and a second init refused while one runs. They also cover the
 * app-log ids and URL params, and how services handed to init or cached behave around onDestroy.
 * There is no setUp, so each test starts the SDK itself, through TestEnv.init or init with its own
 * callback, and waits with TestEnv.await.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.floating.FloatingService;
import com.bytedance.ttgame.module.floating.api.IFloatingService;
import com.bytedance.ttgame.module.notice.api.INoticeService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.sdk.constants.ErrorCodeConstants;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RocketStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initReadsTheConfigAndAnswersTheDeviceId() throws Exception {
        // TestEnv.init fails the test unless onSuccess fired; the result's did must equal the
        // device id Rocket reports afterwards.
        InitResult result = TestEnv.init();
        assertEquals(0, result.code);
        assertEquals(Rocket.getInstance().getDeviceID(app), result.did);
        // The loaded config has app_id 1001, and the account config's sort list holds 6 at index
        // 1.
        assertEquals("1001", SdkCoreData.getInstance().getConfig().rawConfig.getString("app_id"));
        assertEquals("6", SdkCoreData.getInstance().getAccountConfig().getSort().get(1));
        // Basic data repeats app_id, the channel_op bsdkintl and the same device id.
        Map<String, String> basic = Rocket.getInstance().getBasicData(app);
        assertEquals("1001", basic.get("app_id"));
        assertEquals("bsdkintl", basic.get("channel_op"));
        assertEquals(result.did, basic.get("device_id"));
    }

    @Test
    public void aSecondInitWhileOneRunsFails() {
        // Slot 0 receives a failure code and slot 1 becomes 1 on success; both inits share this
        // callback.
        int[] code = new int[2];
        InitCallback second = new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                code[1] = 1;
            }

            @Override
            public void onFailed(int failure, String message) {
                code[0] = failure;
            }
        };
        // The first init, with client id cid-1, is still running when the second starts, so the
        // second is refused with ERROR_INIT_DOING. The check follows without any wait, so that
        // refusal must arrive during the second call.
        Rocket.getInstance().init(app, "cid-1", second);
        Rocket.getInstance().init(app, second);
        assertEquals(ErrorCodeConstants.ERROR_INIT_DOING, code[0]);
        // The first init still completes, and its cid shows up as device_or_cid in the basic data.
        TestEnv.await(() -> code[1] == 1);
        assertEquals("cid-1", Rocket.getInstance().getBasicData(app).get("device_or_cid"));
    }

    @Test
    public void appLogGivesStableIdsAndCommonParams() {
        TestEnv.init();
        Rocket.getInstance().initOnHomeActivity(app);
        AppLogContext appLog = AppLogContext.getInstance();
        // Two calls must give the same install id, and getSSIDs fills the map passed in with the
        // server device id under device_id.
        assertEquals(appLog.getInstallId(), appLog.getInstallId());
        Map<String, String> ssids = new HashMap<>();
        appLog.getSSIDs(ssids);
        assertEquals(appLog.getServerDeviceId(), ssids.get("device_id"));
        // The existing query a=1 must survive while device_id and aid=1001 are added; the URL is
        // the assertion message, so a failure shows it.
        String url = appLog.addCommonParams("http://127.0.0.1/x?a=1", false);
        assertTrue(url, url.contains("a=1") && url.contains("device_id=" + appLog.getServerDeviceId()) && url.contains("aid=1001"));
        assertEquals("GooglePlay", appLog.getPangoLinkChannel(app));
    }

    @Test
    public void servicesTheGameHandsInAndOnDestroy() {
        // The FloatingService instance the test passes to init must be the one getComponent
        // returns.
        FloatingService own = new FloatingService();
        int[] done = new int[1];
        Rocket.getInstance().init(app, new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                done[0] = 1;
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }, own);
        TestEnv.await(() -> done[0] == 1);
        assertSame(own, Rocket.getInstance().getComponent(IFloatingService.class));
        INoticeService notices = Rocket.getInstance().getComponent(INoticeService.class);
        assertNotNull(notices);
        // Two lookups of INoticeService give one instance. After onDestroy both lookups give new
        // instances, including one in place of the service the test handed in.
        assertSame(notices, Rocket.getInstance().getComponent(INoticeService.class));
        Rocket.getInstance().onDestroy();
        assertNotSame(notices, Rocket.getInstance().getComponent(INoticeService.class));
        assertNotSame(own, Rocket.getInstance().getComponent(IFloatingService.class));
    }
}
