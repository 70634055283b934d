/*
 * Checks payment through the Rocket facade against TestEnv.SERVER: store outcomes of an unpaid and
 * a paid order, refusals for missing or visitor login and for a bad amount, preregister awards,
 * and goods and product queries. Each awaited call gets a new TestEnv.Result. Its success() or
 * failure() waits on the main looper and fails the test if the other callback fired. Its done flag
 * is never reset, so a Result cannot be awaited again for a second call.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.bytedance.ttgame.TestEnv.Result;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.LoginType;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Calling TestEnv.rocket loads TestEnv, whose static field starts the server and sets its URL
     * property before Rocket.getInstance is first reached.
     */
    private final Rocket rocket = TestEnv.rocket();

    @Before
    public void setUp() {
        TestEnv.init();
    }

    /**
     * Only productId and amount vary; currency USD, role r7 and server s1 are fixed.
     */
    private static RocketPayInfo payInfo(String productId, long amount) {
        RocketPayInfo info = new RocketPayInfo();
        info.setProductId(productId);
        info.setAmount(amount);
        info.setCurrency("USD");
        info.setRoleId("r7");
        info.setServerId("s1");
        return info;
    }

    /**
     * Starts a payment with a null first argument and waits until either callback fires; the
     * caller then picks success() or failure().
     */
    private Result<RocketPayResult> pay(RocketPayInfo info) {
        Result<RocketPayResult> result = new Result<>();
        rocket.pay(null, info, result);
        return result.await();
    }

    @Test
    public void payReportsTheStoreOutcome() {
        Result<RocketPayResult> extra = new Result<>();
        // The extra callback must receive the very same result objects as the per-call callback.
        rocket.registerExtraPayCallback(extra);
        TestEnv.login(LoginType.GOOGLE);
        // Orders stay unpaid unless the server was told to pay them, so this one fails with SDK
        // code 1 yet still carries the product id and a non-empty game order id.
        RocketPayResult unpaid = pay(payInfo("coin_60", 99)).failure();
        assertEquals(1, unpaid.getSdkCode());
        assertEquals("coin_60", unpaid.getGameProductId());
        assertFalse(unpaid.getGameOrderId().isEmpty());
        assertSame(unpaid, extra.failure);

        // From here orders of coin_300 are paid, so this purchase succeeds with code 0;
        // extra.failure still holds the first result, since Result never clears a field.
        TestEnv.SERVER.payOrdersOf("coin_300");
        RocketPayResult paid = pay(payInfo("coin_300", 499)).success();
        assertEquals(0, paid.getSdkCode());
        assertSame(paid, extra.success);
    }

    @Test
    public void refusedOrdersAndGuests() {
        // With no login in this test, the order is refused with ERROR_CREATE_ORDER.
        assertEquals(RocketPayResult.ERROR_CREATE_ORDER, pay(payInfo("coin_60", 99)).failure().getSdkCode());
        TestEnv.login(LoginType.VISITOR);
        // A visitor account is refused with ERROR_VISITOR_NOT_ALLOW_PAY.
        assertEquals(RocketPayResult.ERROR_VISITOR_NOT_ALLOW_PAY, pay(payInfo("coin_60", 99)).failure().getSdkCode());
        TestEnv.login(LoginType.GOOGLE);
        // Logged in with Google, an amount of 1 is still refused at order creation, whereas 99 for
        // the same product got past it and failed only at the store with code 1.
        assertEquals(RocketPayResult.ERROR_CREATE_ORDER, pay(payInfo("coin_60", 1)).failure().getSdkCode());
    }

    @Test
    public void preregisterAwards() {
        // Each receive call takes its own Result, because a Result stays done after its first
        // answer.
        Result<RocketPayResult> none = new Result<>();
        rocket.receivePreregisterAwards(RuntimeEnvironment.getApplication(), payInfo("month_card", 999), none);
        assertEquals(RocketPayResult.ERROR_NO_PREREGISTER_AWARD, none.failure().getSdkCode());
        // Once the server grants month_card, the same call succeeds and echoes the product id.
        TestEnv.SERVER.grantPreregisterAward("month_card");
        Result<RocketPayResult> granted = new Result<>();
        rocket.receivePreregisterAwards(RuntimeEnvironment.getApplication(), payInfo("month_card", 999), granted);
        assertEquals("month_card", granted.success().getGameProductId());
    }

    @Test
    public void goodsAndProducts() {
        QueryGoodsParams params = new QueryGoodsParams();
        // With roleId r7 the first goods entry carries the activity text; without a role the query
        // fails with code 20002.
        params.roleId = "r7";
        Result<RocketGoods> goods = new Result<>();
        rocket.queryGoods(RuntimeEnvironment.getApplication(), params, goods);
        assertEquals("first purchase doubled", goods.success().data.get(0).activity);
        Result<RocketGoods> noRole = new Result<>();
        rocket.queryGoods(RuntimeEnvironment.getApplication(), new QueryGoodsParams(), noRole);
        assertEquals(20002, noRole.failure().code);

        // Slot 0 takes the success list and slot 1 the error code, so the second wait is not ended
        // by the first answer.
        Object[] answer = new Object[2];
        IQueryProductsCallback callback = new IQueryProductsCallback() {
            @Override
            public void onSuccess(List<RocketProductInfo> succProducts) {
                answer[0] = succProducts;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                answer[1] = errorCode;
            }
        };
        // An unknown id next to coin_300 does not fail the query; the first entry's price is 4.99
        // USD.
        rocket.queryProducts(Arrays.asList("coin_300", "unknown"), callback);
        TestEnv.await(() -> answer[0] != null);
        assertEquals("4.99 USD", ((List<RocketProductInfo>) answer[0]).get(0).price);
        // An empty id list fails with error code 4, boxed as an Integer so assertEquals compares
        // it with 4 by equals.
        rocket.queryProducts(Collections.emptyList(), callback);
        TestEnv.await(() -> answer[1] != null);
        assertEquals(4, answer[1]);
    }
}
