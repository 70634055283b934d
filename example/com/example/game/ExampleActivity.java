/*
 * Makes one TextView the whole screen and starts SDK init with the Application. The init callback
 * then overwrites that same view: on success with the device id and the basic data map, on failure
 * with the code and message.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;

/** A game's first screen: starts the SDK and shows what came back. */
public class ExampleActivity extends Activity {

    /**
     * Package-private so ExampleMain can read the outcome straight from it.
     */
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("starting the SDK...");
        setContentView(status);
        Rocket.getInstance().init(getApplication(), new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                status.setText("SDK started, device id " + initResult.did + "\n"
                        + Rocket.getInstance().getBasicData(ExampleActivity.this));
            }

            @Override
            public void onFailed(int code, String message) {
                status.setText("SDK init failed: " + code + " " + message);
            }
        });
    }
}
