package com.bytedance.ttgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server once, before the SDK reads its URL, and waits for callbacks. */
public final class TestEnv {

    /**
     * Set on class load, before any test reaches Rocket through TestEnv, because the SDK reads
     * gsdk.server.url when it starts.
     */
    public static final StandInServer SERVER = start();

    private static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            System.setProperty("gsdk.server.url", server.url());
            return server;
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions. A failure here surfaces as
            // ExceptionInInitializerError.
            throw new IllegalStateException(e);
        }
    }

    /** The SDK's facade, looked up only once the stand-in server runs. */
    public static Rocket rocket() {
        return Rocket.getInstance();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // done is tested before the deadline, so a condition that already holds returns even
            // after ten seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs tasks posted to the main looper, which is where enqueued HTTP callbacks arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause lets worker threads make progress between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the SDK as a game does and returns what init answered. */
    public static InitResult init() {
        Application app = RuntimeEnvironment.getApplication();
        // Holds either the InitResult or "code message", so a failed init shows its code in the
        // assertion text.
        AtomicReference<Object> result = new AtomicReference<>();
        Rocket.getInstance().init(app, new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                result.set(initResult);
            }

            @Override
            public void onFailed(int code, String message) {
                result.set(code + " " + message);
            }
        });
        await(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof InitResult);
        return (InitResult) result.get();
    }

    /** Logs in without UI as the given LoginType and returns the account. */
    public static UserInfoResult login(int loginType) {
        Result<UserInfoResult> login = new Result<>();
        Rocket.getInstance().loginNoUI(null, loginType, login);
        return login.success();
    }

    /** Records what an SDK callback answered. */
    public static final class Result<T> implements IAccountCallback<T>, ISwitchCallback<T>, IPayCallback<T>, ICallback<T> {
        /**
         * volatile because callbacks may run on a thread other than the one waiting.
         */
        public volatile T success;
        public volatile T failure;
        public volatile T logout;
        /**
         * Set after the value, so once done reads true the value is visible. onLogout leaves done
         * unset, so a logout alone never ends await.
         */
        private volatile boolean done;

        @Override
        public void onSuccess(T t) {
            success = t;
            done = true;
        }

        @Override
        public void onFailed(T t) {
            failure = t;
            done = true;
        }

        @Override
        public void onLogout(T t) {
            logout = t;
        }

        public Result<T> await() {
            TestEnv.await(() -> done);
            return this;
        }

        /** Waits and returns the success, failing the test on a failure. */
        public T success() {
            await();
            // The failure is printed as JSON so the message shows its fields.
            assertTrue("failed: " + new com.google.gson.Gson().toJson(failure), failure == null);
            return success;
        }

        public T failure() {
            await();
            // If onFailed received null, this returns null without failing.
            assertTrue("succeeded", success == null);
            return failure;
        }
    }
}
