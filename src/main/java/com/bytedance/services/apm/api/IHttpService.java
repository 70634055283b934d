/*
 * Service contract with three HTTP operations, each returning an arq and allowed to throw any
 * exception: a POST of raw bytes with headers, a GET with request parameters, and a multi-file
 * upload.
 */
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import g.main.arq;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IHttpService extends IService {
    arq doPost(String url, byte[] data, Map<String, String> headers) throws Exception;

    arq doGet(String url, Map<String, String> requestParams) throws Exception;

    arq uploadFiles(String url, List<File> files, Map<String, String> extraParams) throws Exception;
}
