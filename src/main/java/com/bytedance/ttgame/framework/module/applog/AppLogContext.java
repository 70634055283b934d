/*
 * Lazily created singleton that forwards each call to an auc implementation obtained from
 * aud.Fy().q(auc.class). The implementation is cached once the lookup returns a non-null result,
 * but a null result is not stored, so later calls try the lookup again. Every forwarding method
 * checks the delegate first. With no delegate, the string getters and addCommonParams return null,
 * getPangoLinkChannel returns an empty string, and the void methods do nothing.
 */
package com.bytedance.ttgame.framework.module.applog;

import android.content.Context;

import g.main.auc;
import g.main.aud;

import java.util.Map;

public class AppLogContext implements auc {

    private static AppLogContext instance;

    private auc delegate;

    /**
     * Tries the lookup at construction; if it finds nothing, getDelegate tries again on each later
     * call.
     */
    private AppLogContext(){
        getDelegate();
    }

    private auc getDelegate(){
        if (null == delegate){
            delegate = aud.Fy().q(auc.class);
        }

        return delegate;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static AppLogContext getInstance(){
        if (null == instance){
            synchronized (AppLogContext.class){
                if (null == instance){
                    instance = new AppLogContext();
                }
            }
        }

        return instance;
    }

    @Override
    public String getServerDeviceId() {
        // getDelegate is called twice; the second call reads the cached field unless the first
        // call found nothing.
        return null != getDelegate() ? getDelegate().getServerDeviceId() : null;
    }

    public String getInstallId() {
        return null != getDelegate() ? getDelegate().getInstallId() : null;
    }

    /**
     * The delegate fills the caller's map in place, and with no delegate the map is left as it
     * was.
     */
    public void getSSIDs(Map<String, String> ssids) {
        if (null != getDelegate()){
            getDelegate().getSSIDs(ssids);
        }
    }

    public void tryWaitDeviceInit() {
        if (null != getDelegate()){
            getDelegate().tryWaitDeviceInit();
        }
    }

    /**
     * With no delegate this returns null rather than the input url, so callers must handle a null
     * result.
     */
    public String addCommonParams(String url, boolean post) {
        String result = null;

        if (null != getDelegate()){
            result = getDelegate().addCommonParams(url, post);
        }

        return result;
    }

    public void addCustomHeaders() {
        if (null != getDelegate()){
            getDelegate().addCustomHeaders();
        }
    }

    @Override
    public String getPangoLinkChannel(Context context) {
        // Starts as an empty string, so a missing delegate gives "" here instead of null, although
        // a delegate may still return null.
        String channel = "";

        if (null != getDelegate()){
            channel = getDelegate().getPangoLinkChannel(context);
        }

        return channel;
    }
}
