package com.bytedance.ttgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.notice.api.INoticeService;
import com.bytedance.ttgame.rocketapi.Rocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RocketStartTest {

    @Test
    public void initReadsTheConfigAndRegistersTheModules() {
        assertNotNull(TestEnv.SERVER);
        assertEquals(0, TestEnv.init().code);
        assertNotNull(Rocket.getInstance().getComponent(INoticeService.class));
        assertTrue(Rocket.getInstance().getBasicData(org.robolectric.RuntimeEnvironment.getApplication()).containsValue("1001"));
    }
}
