/*
 * Robolectric tests of the SDK's network APIs and helper classes. setUp runs TestEnv.init and
 * builds one IRetrofit aimed at ChannelConstants.GSDK_SERVER_URL. Each API test creates its
 * interface from that IRetrofit, calls execute() synchronously and checks the parsed body. The
 * last test covers standalone helpers: AES round-trips, the client code format, integer parsing,
 * region and channel settings on SdkConfig, pay result codes and the network-change receiver.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bytedance.sdk.bridge.js.auth.ConfigRequestApi;
import com.bytedance.sdk.bridge.js.auth.NewAuthRequestApi;
import com.bytedance.ttgame.channel.account.api.RealNameApi;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.network.IRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.utils.ProcessUtils;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;
import com.bytedance.ttgame.sdk.module.location.model.LocationBean;
import com.bytedance.ttgame.sdk.module.location.api.LocationIpApi;
import com.bytedance.ttgame.sdk.module.utils.AesCbcUtils;
import com.bytedance.ttgame.sdk.module.utils.I18nUtils;
import com.bytedance.ttgame.sdk.module.utils.NetworkChangeReceiver;
import com.bytedance.ttgame.sdk.module.utils.NumberUtils;
import com.google.gson.JsonObject;

import g.main.amr;
import g.main.ang;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApisAndUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private IRetrofit retrofit;

    @Before
    public void setUp() {
        TestEnv.init();
        // Each test gets a new IRetrofit after init, taken from Rocket's IRetrofitService
        // component.
        retrofit = TestEnv.rocket().getComponent(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
    }

    @Test
    public void realNameVerification() throws Exception {
        RealNameApi api = retrofit.create(RealNameApi.class);
        // The two identity numbers differ only in their last character: the first passes
        // verification and the second does not.
        assertTrue(api.realNameVerify(true, Map.of("real_name", "Li Hua", "identity_number", "11010519491231002X"))
                .execute().body().isSuccess());
        assertFalse(api.realNameVerify(true, Map.of("real_name", "Li Hua", "identity_number", "110105194912310021"))
                .execute().body().isSuccess());
    }

    @Test
    public void locationByIp() throws Exception {
        // The lookup fills the country code, the city and the first subdivision, while the second
        // address comes back with code 10022 in the body instead.
        LocationBean bean = retrofit.create(LocationIpApi.class).getLocationByIp("en", "8.8.4.4", 1).execute().body().data;
        assertEquals("US", bean.getCountry().getCode());
        assertEquals("Mountain View", bean.getCity().getName());
        assertEquals("California", bean.getSubdivisions().get(0).getName());
        assertEquals(10022, retrofit.create(LocationIpApi.class).getLocationByIp("en", "10.0.0.1", 1).execute().body().code);
    }

    @Test
    public void jsBridgeAuth() throws Exception {
        // Both bridge endpoints echo a request field into their data object, partner_domain as
        // domain and package as package.
        String config = retrofit.create(ConfigRequestApi.class).getConfig(Map.of("partner_domain", "game.test")).execute().body();
        assertEquals("game.test", new JSONObject(config).getJSONObject("data").getString("domain"));
        JsonObject body = new JsonObject();
        body.addProperty("package", "com.example.game");
        String auth = retrofit.create(NewAuthRequestApi.class).requesAuthInfo(body).execute().body();
        assertEquals("com.example.game", new JSONObject(auth).getJSONObject("data").getString("package"));
    }

    @Test
    public void genericHttp() throws Exception {
        TTHttpApi api = retrofit.create(TTHttpApi.class);
        String url = ChannelConstants.GSDK_SERVER_URL + "echo/x";
        List<amr> headers = List.of(new amr("X-Trace", "t1"));
        // The value "a%20b" reaches the server as "a b", so get sends it without encoding it again
        // and the server decodes it once; the query also gains a device_id parameter.
        JSONObject get = new JSONObject(api.get(true, url, Map.of("q", "a%20b"), headers, null).execute().body());
        assertEquals("a b", get.getJSONObject("params").getString("q"));
        assertTrue(get.getString("query").contains("device_id="));
        // A form post comes back with each field decoded in params.
        JSONObject form = new JSONObject(api.doPost(url, headers, Map.of("name", "x y")).execute().body());
        assertEquals("x y", form.getJSONObject("params").getString("name"));
        ang typed = new ang("text/plain", "raw body".getBytes());
        // A typed body posted without the extra flag arrives unchanged and with no query at all,
        // while the four-argument doPost with true adds common parameters such as aid=1001.
        JSONObject plain = new JSONObject(api.doPost(url, headers, typed).execute().body());
        assertEquals("raw body", plain.getString("body"));
        assertFalse(plain.has("query"));
        JSONObject common = new JSONObject(api.doPost(url, headers, typed, true).execute().body());
        assertTrue(common.getString("query").contains("aid=1001"));
    }

    @Test
    public void utilities() throws Exception {
        // encrypt and decrypt must round-trip, and decrypt returns null for input it cannot
        // decrypt, such as "not ours".
        assertEquals("secret 1", AesCbcUtils.decrypt(AesCbcUtils.encrypt("secret 1")));
        assertNull(AesCbcUtils.decrypt("not ours"));
        String code = AesCbcUtils.getClientCode();
        // The client code must be 32 characters long and contain a lowercase letter, an uppercase
        // letter, a digit and one of the listed symbols; the code itself is the assertion message,
        // so a failure shows it.
        assertTrue(code, code.length() == 32 && code.matches(".*[a-z].*") && code.matches(".*[A-Z].*")
                && code.matches(".*\\d.*") && code.matches(".*[~;<@#:>%^].*"));
        // getInteger parses the string and falls back to the given default for text that is not a
        // number and for null.
        assertEquals(12, NumberUtils.getInteger("12", 0));
        assertEquals(7, NumberUtils.getInteger("x", 7));
        assertEquals(3, NumberUtils.getInteger(null, 3));
        assertTrue(ProcessUtils.isInMainProcess(app));

        SdkConfig config = SdkCoreData.getInstance().getConfig();
        assertFalse(I18nUtils.isAmerica());
        // I18nUtils sees the new serverRegion of 20 at once, so getConfig hands out the object the
        // SDK reads, and these writes change live settings.
        config.serverRegion = 20;
        assertTrue(I18nUtils.isAmerica());
        // Until channel and payChannel are set, both ops fall back to BSDK_CHANNEL_ID; after that
        // each returns its own field.
        assertEquals(SdkConfig.BSDK_CHANNEL_ID, config.getChannelOp());
        assertEquals(SdkConfig.BSDK_CHANNEL_ID, config.getPayChannelOp());
        config.channel = "other";
        config.payChannel = "store";
        assertEquals("other", config.getChannelOp());
        assertEquals("store", config.getPayChannelOp());

        // A rocket error of 5 gives sdk code -5, a channel error of -3 gives 3, and success gives
        // 0.
        assertEquals(-5, RocketPayResult.newRocketErrorPayResult(5, "x").getSdkCode());
        assertEquals(3, RocketPayResult.newChannelErrorPayResult(-3, "x").getSdkCode());
        assertEquals(0, RocketPayResult.newSuccessPayResult().getSdkCode());

        List<Boolean> heard = new ArrayList<>();
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(heard::add);
        // The first broadcast sees Robolectric's default active network and reports true; after
        // the active network is set to null, the second reports false.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of(true, false), heard);
    }
}
