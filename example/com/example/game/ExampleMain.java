/*
 * Runs the example under Robolectric: starts StandInServer, sets gsdk.server.url to its address,
 * takes ExampleActivity through setup() and prints the text once init has answered.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Runs the example game under Robolectric (the host) against the stand-in server, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer();
        System.setProperty("gsdk.server.url", server.url());
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // At most 1000 rounds, 10 ms apart; each idles the main looper so posted callbacks run,
        // and the loop ends once the text no longer starts with "starting".
        for (int i = 0; i < 1000 && activity.status.getText().toString().startsWith("starting"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Example screen: " + activity.status.getText());
        server.stop();
    }
}
