/*
 * Robolectric tests of the CD-key, game-info and network-diagnosis components, each fetched from
 * Rocket with getComponent. Helper methods turn every asynchronous callback into one returned
 * Object after TestEnv.await sees it set: the success value, or else an error code, a message or
 * an error object. Tests tell the cases apart by casting or by equality with the expected codes.
 * Some checks depend on earlier calls in the same test, such as how many times a key or gift has
 * been redeemed.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.ttgame.module.cdkey.api.CDKeyInfo;
import com.bytedance.ttgame.module.cdkey.api.CDkeyExchangeResult;
import com.bytedance.ttgame.module.cdkey.api.ExchangeConstantKt;
import com.bytedance.ttgame.module.cdkey.api.GMGiftExchangeResult;
import com.bytedance.ttgame.module.cdkey.api.GMUserInfo;
import com.bytedance.ttgame.module.cdkey.api.ICDKeyService;
import com.bytedance.ttgame.module.gameinfo.api.GameInfoError;
import com.bytedance.ttgame.module.gameinfo.api.IGameInfoService;
import com.bytedance.ttgame.module.gameinfo.api.ModelsKt;
import com.bytedance.ttgame.module.gameinfo.api.ServerInfo;
import com.bytedance.ttgame.module.gameinfo.api.ServerList;
import com.bytedance.ttgame.module.gameinfo.api.ServerRoleList;
import com.bytedance.ttgame.module.netdiagnose.api.INetDiagnoseService;
import com.bytedance.ttgame.module.netdiagnose.api.data.DownloadSpeedResult;
import com.bytedance.ttgame.module.netdiagnose.api.data.PingIPResult;
import com.bytedance.ttgame.rocketapi.account.LoginType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameModulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.init();
    }

    /**
     * Redeems a key with the fixed CDKeyInfo values "r9" and "s1" and returns the
     * CDkeyExchangeResult on success, or only its Integer code on failure, so callers can compare
     * a failure directly with an int.
     */
    private static Object cdkey(String key) {
        Object[] outcome = new Object[1];
        TestEnv.rocket().getComponent(ICDKeyService.class).cdkeyExchange(new CDKeyInfo(key, "r9", "s1"),
                new ICDKeyService.CDKeyExchangeCallback() {
                    @Override
                    public void onSuccess(CDkeyExchangeResult cdkey) {
                        outcome[0] = cdkey;
                    }

                    @Override
                    public void onFail(CDkeyExchangeResult error) {
                        outcome[0] = error.getCode();
                    }
                });
        TestEnv.await(() -> outcome[0] != null);
        return outcome[0];
    }

    /**
     * Exchanges a gift for the given activity and process with role id "r9", returning the
     * DataBean on success or "code message" as one String on failure, which callers compare with
     * the expected constants joined by a space.
     */
    private static Object gift(String activityId, String processId) {
        Object[] outcome = new Object[1];
        GMUserInfo user = new GMUserInfo(activityId, processId, false);
        user.setRoleID("r9");
        TestEnv.rocket().getComponent(ICDKeyService.class).gmGiftExchange(user, new ICDKeyService.ExchangeCallback() {
            @Override
            public void onSuccess(GMGiftExchangeResult.DataBean data) {
                outcome[0] = data;
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                outcome[0] = code + " " + errorMsg;
            }
        });
        TestEnv.await(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void cdKeysAndGifts() {
        // Before any login, the exchange fails with DEFICIENCY_ACCESSTOKEN.
        assertEquals(ExchangeConstantKt.DEFICIENCY_ACCESSTOKEN, cdkey("VIP888"));
        TestEnv.login(LoginType.GOOGLE);
        // After login the same key succeeds once and then fails with 40001 on reuse, and an
        // unknown key fails with 40002.
        assertEquals(0, ((CDkeyExchangeResult) cdkey("VIP888")).getCode());
        assertEquals(40001, cdkey("VIP888"));
        assertEquals(40002, cdkey("NOPE"));

        // An empty activity id and a null process id are each rejected as missing fields, and an
        // unknown activity name gives NOT_ACTIVITY.
        assertEquals(ExchangeConstantKt.FIELD_DEFICIENCY + " " + ExchangeConstantKt.DEFICIENCY_ACTIVITY_ID, gift("", "p1"));
        assertEquals(ExchangeConstantKt.FIELD_DEFICIENCY + " " + ExchangeConstantKt.DEFICIENCY_PROCESS_ID, gift("spring_festival", null));
        assertEquals(ExchangeConstantKt.NOT_ACTIVITY + " " + ExchangeConstantKt.NOT_ACTIVITY_MSG, gift("winter", "p1"));
        // Three exchanges of the same activity and process bring the progress to 3; only the third
        // result is kept, and its rewards start with the "gem" item.
        gift("spring_festival", "p1");
        gift("spring_festival", "p1");
        GMGiftExchangeResult.DataBean done = (GMGiftExchangeResult.DataBean) gift("spring_festival", "p1");
        assertEquals(3, done.getProcess().getProgress().getCurrent());
        assertEquals("gem", done.getRewards().getItems().get(0).getId());
    }

    /**
     * Applies the same pattern to IGameInfoService: the consumer starts the call with a callback
     * that stores either the result or the GameInfoError.
     */
    private static <T> Object gameInfo(java.util.function.Consumer<IGameInfoService.GetGameInfoCallback<T>> call) {
        Object[] outcome = new Object[1];
        call.accept(new IGameInfoService.GetGameInfoCallback<T>() {
            @Override
            public void onSuccess(T gameInfo) {
                outcome[0] = gameInfo;
            }

            @Override
            public void onFail(GameInfoError error) {
                outcome[0] = error;
            }
        });
        TestEnv.await(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void serverAndRoleListsAndPings() {
        IGameInfoService games = TestEnv.rocket().getComponent(IGameInfoService.class);
        // Version "1.1" yields zones where the first has two servers and the second is empty,
        // while an empty version fails with code 30001.
        ServerList servers = (ServerList) GameModulesTest.<ServerList>gameInfo(callback -> games.getServerList("1.1", callback));
        assertEquals(2, servers.getZoneList().get(0).getServerList().size());
        assertTrue(servers.getZoneList().get(1).getServerList().isEmpty());
        assertEquals(Integer.valueOf(30001), ((GameInfoError) GameModulesTest.<ServerList>gameInfo(callback -> games.getServerList("", callback))).getCode());
        TestEnv.login(LoginType.VISITOR);
        // A key is redeemed after the visitor login and before the role query, and the role list
        // then starts with "r9", the same value the cdkey helper passes.
        cdkey("WELCOME2026");
        ServerRoleList both = (ServerRoleList) GameModulesTest.<ServerRoleList>gameInfo(callback -> games.getServerAndRoleList("1.0", callback));
        assertEquals("r9", both.getRoleList().get(0).getRoleId());
        // The two zones of this list hold two servers in total.
        assertEquals(2, both.getServerList().get(1).getServerList().size() + both.getServerList().get(0).getServerList().size());

        List<Object[]> pings = new ArrayList<>();
        // Pinging one listed server and a blank ServerInfo gives two callbacks: the real server
        // reports error code 0 and a time of at least 0, and the blank one reports
        // ERROR_PING_IP_EMPTY with finish true.
        games.pingServerList(Arrays.asList(servers.getZoneList().get(0).getServerList().get(0), new ServerInfo()),
                (server, error, finish) -> pings.add(new Object[]{server.getTime(), error.getCode(), finish}));
        TestEnv.await(() -> pings.size() == 2);
        assertEquals(0, pings.get(0)[1]);
        assertTrue((Integer) pings.get(0)[0] >= 0);
        // Arrays.asList over the stored Object[] gives [time, code, finish], and subList(1, 3)
        // keeps code and finish.
        assertEquals(Arrays.asList(ModelsKt.ERROR_PING_IP_EMPTY, true), Arrays.asList(pings.get(1)).subList(1, 3));
        assertTrue(games.pingMethod("127.0.0.1", 1, 1).contains("1 received"));
    }

    @Test
    public void networkDiagnosis() {
        INetDiagnoseService diagnose = TestEnv.rocket().getComponent(INetDiagnoseService.class);
        assertTrue(diagnose.getNetworkType(app) >= 0);
        // Both pings to localhost are received with no loss, and the max delay is never below the
        // min.
        PingIPResult ping = diagnose.pingMethod(app, "localhost", 2);
        assertEquals(2, ping.getReceivedPacket());
        assertEquals(0f, ping.getPacketLoss(), 0);
        assertTrue(ping.getMaxDelay() >= ping.getMinDelay());
        assertTrue(Arrays.asList(diagnose.resolveHostName("localhost")).contains("127.0.0.1"));

        List<DownloadSpeedResult> downloads = new ArrayList<>();
        // Both downloads run at once and may finish in either order, so the successful one is
        // found by isDownloadSuccess rather than by position; its size matches the 65536
        // requested, and the invalid URL fails.
        diagnose.downloadSpeed(app, TestEnv.SERVER.url() + "gsdk/misc/download?size=65536", downloads::add);
        diagnose.downloadSpeed(app, "not a url", downloads::add);
        TestEnv.await(() -> downloads.size() == 2);
        DownloadSpeedResult good = downloads.get(0).isDownloadSuccess() ? downloads.get(0) : downloads.get(1);
        assertEquals(65536, good.getFileSize());
        assertFalse((downloads.get(0) == good ? downloads.get(1) : downloads.get(0)).isDownloadSuccess());
        // These three calls are run without checking their results, so the test only needs them to
        // return without throwing.
        diagnose.getIPAddress(app);
        diagnose.getDnsList(app);
        diagnose.getGatewayAddress(app);
    }
}
