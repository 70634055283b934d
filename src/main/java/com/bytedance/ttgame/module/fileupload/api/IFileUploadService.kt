/*
 * Service contract for uploading one file by path, with nullable type and scene plus extra string
 * params.
 */
package com.bytedance.ttgame.module.fileupload.api

import com.bytedance.ttgame.framework.module.spi.IService

interface IFileUploadService : IService {

    fun uploadFileAtPath(
        type: String?,
        scene: String?,
        params: Map<String, String>,
        path: String,
        callback: Callback
    )
}
