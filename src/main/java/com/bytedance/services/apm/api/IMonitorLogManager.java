/*
 * Service contract that returns recent UI action records as JSON objects, fetches legacy logs of
 * one type within a time range through an arw callback, and deletes them by ids.
 */
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import g.main.arw;

import java.util.List;

import org.json.JSONObject;

public interface IMonitorLogManager extends IService {
    List<JSONObject> getRecentUiActionRecords();

    void getLegacyLog(long startTime, long endTime, String type, arw callback);

    void deleteLegacyLogByIds(String type, String ids);
}
