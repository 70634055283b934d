/*
 * Exercises four SDK modules through the Rocket facade under Robolectric: notices fetched from
 * TestEnv.SERVER, a file upload and the fields the server receives, the floating view, and the
 * low-storage dialog. Each test first runs TestEnv.init. Each asynchronous call becomes a plain
 * return value: its callback answer goes into an array slot, and TestEnv.await pumps the main
 * looper until that slot is filled. SERVER is static and shared by every test, so a test that
 * switches it off switches it back.
 */
package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteFullException;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.fileupload.api.IFileUploadService;
import com.bytedance.ttgame.module.floating.api.IFloatingService;
import com.bytedance.ttgame.module.godzilla.impl.ui.LowStorageTipDialogActivity;
import com.bytedance.ttgame.module.notice.NoticeService;
import com.bytedance.ttgame.module.notice.api.INoticeService;
import com.bytedance.ttgame.module.notice.api.NoticeFetchError;
import com.bytedance.ttgame.module.notice.api.ResponseData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import game_sdk.packers.rocket_sdk.R;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts the SDK and fails the test unless init reports success; every helper below goes
        // through that started Rocket instance.
        TestEnv.init();
    }

    /**
     * Returns either the ResponseData or the NoticeFetchError the service answered, so callers
     * cast to what they expect and a wrong cast fails with a ClassCastException.
     */
    private Object fetch(String language, String region, String scene) {
        Object[] outcome = new Object[1];
        // Map.of gives an immutable map, so it is copied into a HashMap before being handed to
        // fetchNotices.
        Map<String, String> params = new HashMap<>(Map.of("game_language", language, "game_region", region, "scene", scene));
        TestEnv.rocket().getComponent(INoticeService.class).fetchNotices(app, params, new INoticeService.FetchNoticesCallback() {
            @Override
            public void onSuccess(ResponseData data) {
                outcome[0] = data;
            }

            @Override
            public void onFail(NoticeFetchError error) {
                outcome[0] = error;
            }
        });
        // Fails with "timed out" after ten seconds if neither callback fires; a callback answering
        // null would end the same way.
        TestEnv.await(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void noticesForLanguageRegionAndScene() {
        TestEnv.SERVER.putNotice("en", "us", "lobby", "Maintenance", "Servers restart at 10:00.");
        assertEquals("Maintenance", ((ResponseData) fetch("en", "us", "lobby")).getList().get(0).getTitle());
        // An empty scene gives ERROR_PARAM; NoticeFetchError is compared with equals, so both the
        // code and the localized message must match.
        assertEquals(new NoticeFetchError(NoticeService.ERROR_PARAM, app.getString(R.string.gsdk_notice_param_error)),
                fetch("en", "us", ""));
        // A region with nothing registered comes back as a failure carrying the server's code
        // 10020 rather than an SDK constant.
        assertEquals(10020, ((NoticeFetchError) fetch("en", "mars", "lobby")).getCode());
        // While the server is unreachable the same request fails with ERROR_NETWORK; the finally
        // block restores reachability for later tests.
        TestEnv.SERVER.setReachable(false);
        try {
            assertEquals(new NoticeFetchError(NoticeService.ERROR_NETWORK, app.getString(R.string.gsdk_notice_notwork_unavailable)),
                    fetch("en", "us", "lobby"));
        } finally {
            TestEnv.SERVER.setReachable(true);
        }
    }

    /**
     * The Boolean slot stays null until the callback reports true or false, which is what await
     * polls.
     */
    private Boolean upload(String path) {
        Boolean[] result = new Boolean[1];
        TestEnv.rocket().getComponent(IFileUploadService.class)
                .uploadFileAtPath(null, "crash", Map.of("level", "3"), path, succ -> result[0] = succ);
        TestEnv.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void fileUploadSendsTheFileToTheServer() throws Exception {
        File log = new File(app.getFilesDir(), "game.log");
        Files.write(log.toPath(), "frame 42 stalled".getBytes());
        // The server keeps every upload in a list, so the newest entry is read.
        assertEquals(true, upload(log.getPath()));
        Map<String, String> received = TestEnv.SERVER.uploads.get(TestEnv.SERVER.uploads.size() - 1);
        assertEquals("frame 42 stalled", received.get("file"));
        assertEquals("gameLogFile", received.get("file_type"));
        assertEquals(AppLogContext.getInstance().getServerDeviceId(), received.get("device_id"));
        // The extra params arrive as one JSON string in the params field, so it is parsed to read
        // level.
        assertEquals("3", new JSONObject(received.get("params")).getString("level"));
        // A path with no file behind it reports false through the same callback.
        assertEquals(false, upload(new File(app.getFilesDir(), "missing.log").getPath()));
    }

    @Test
    public void floatingViewShowsOnceAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IFloatingService floating = TestEnv.rocket().getComponent(IFloatingService.class);
        // Shown twice, the view must still be added once: a plain Activity's content starts empty
        // and holds exactly one child afterwards.
        floating.showFloatingView(activity);
        floating.showFloatingView(activity);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNotNull(activity.findViewById(R.id.gsdk_floating_view));
        floating.hideFloatingView(activity);
        assertNull(activity.findViewById(R.id.gsdk_floating_view));
    }

    @Test
    public void aStorageErrorOpensTheLowStorageTip() throws Exception {
        // The thread dies with an uncaught RuntimeException whose cause is a SQLiteFullException;
        // the SDK started in setUp is expected to react to that cause by starting
        // LowStorageTipDialogActivity.
        Thread game = new Thread(() -> {
            throw new RuntimeException(new SQLiteFullException("disk full"));
        });
        game.start();
        // Joining waits until the thread, and its uncaught-exception handling, has ended before
        // the started intent is read.
        game.join();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LowStorageTipDialogActivity.class.getName(), started.getComponent().getClassName());
        // Setting up the activity from that intent must show an alert dialog with the low-storage
        // text.
        Robolectric.buildActivity(LowStorageTipDialogActivity.class, started).setup();
        assertEquals(app.getString(R.string.gsdk_low_storage_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
