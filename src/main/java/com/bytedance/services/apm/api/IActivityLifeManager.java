/*
 * Service contract for checking whether the app is in the foreground and for adding or removing
 * arr listeners.
 */
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import g.main.arr;

public interface IActivityLifeManager extends IService {
    boolean isForeground();

    void register(arr listener);

    void unregister(arr listener);
}
