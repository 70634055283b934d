/*
 * Starts an upload by giving a new hw instance the app id, the server device id, a defaulted file
 * type and scene, the path as a one-item list, the params as JSON and an UploadListener. The
 * listener turns onSuccess into callback.onResult(true) and if__2 into onResult(false), and posts
 * both to the main looper.
 */
package com.bytedance.ttgame.module.fileupload.impl

import android.os.Handler
import android.os.Looper
import com.bytedance.ttgame.framework.module.applog.AppLogContext
import com.bytedance.ttgame.module.fileupload.api.Callback
import com.bytedance.ttgame.module.fileupload.api.IFileUploadService
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData
import g.main.art
import g.main.hw
import org.json.JSONObject

class FileUploadService : IFileUploadService {

    override fun uploadFileAtPath(
        type: String?,
        scene: String?,
        params: Map<String, String>,
        path: String,
        callback: Callback
    ) {

        // A null or empty type falls back to "gameLogFile", while a value such as "crash" passes
        // through unchanged.
        val fileTypeTemp = if (type.isNullOrEmpty()) "gameLogFile" else type

        // The same rule applies to scene, with "gameLog" as the default.
        val sceneTemp = if (scene.isNullOrEmpty()) "gameLog" else scene


        val instance = hw()

        instance.ao(true)

        instance.a(
            SdkCoreData.getInstance().config.appId
            , AppLogContext.getInstance().serverDeviceId
            , fileTypeTemp
            , listOf(path)
            , sceneTemp
            , JSONObject(params)
            , UploadListener(fileTypeTemp, path, sceneTemp, params, callback)
        )
    }

    /**
     * The fileName parameter receives the resolved file type.
     */
    private class UploadListener(
        private val fileName: String,
        private val path: String,
        private val scene: String,
        private val params: Map<String, String>,
        private val callback: Callback
    ) : art {

        /**
         * dispatch the result to the main thread
         */
        override fun onSuccess() {
            // Posting defers the callback even when onSuccess already runs on the main thread.
            Handler(Looper.getMainLooper()).post {
                callback.onResult(true)
            }
        }

        /**
         * The msg text is not passed on, so the caller only sees false.
         */
        override fun if__2(msg: String?) {
            Handler(Looper.getMainLooper()).post {
                callback.onResult(false)
            }
        }
    }
}
