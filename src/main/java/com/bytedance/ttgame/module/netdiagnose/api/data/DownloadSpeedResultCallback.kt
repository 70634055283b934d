/*
 * Receives the finished result of a download-speed test.
 */
package com.bytedance.ttgame.module.netdiagnose.api.data

interface DownloadSpeedResultCallback {
    fun onFinish(result: DownloadSpeedResult)
}
