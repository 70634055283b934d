/*
 * Holds one download-speed test's outcome: the URL, total size, elapsed time and success flag.
 */
package com.bytedance.ttgame.module.netdiagnose.api.data

class DownloadSpeedResult {
    var fileUrl: String = ""

    /**
     * 总大小
     */
    var fileSize: Long = 0

    /**
     * 耗时
     */
    var downloadTime: Long = 0

    /**
     * 下载状态
     */
    var isDownloadSuccess: Boolean = false
}
