package g.main;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import java.util.Map;

/**
 * The app-log service: the device registration and the common params of the SDK's requests.
 * AppLogContext forwards to the implementation that aud finds.
 */
public interface auc extends IService {
    String getServerDeviceId();

    String getInstallId();

    /**
     * Fills the map the caller passes and returns nothing, so the map must be mutable.
     */
    void getSSIDs(Map<String, String> ssids);

    void tryWaitDeviceInit();

    String addCommonParams(String url, boolean post);

    void addCustomHeaders();

    String getPangoLinkChannel(Context context);
}
