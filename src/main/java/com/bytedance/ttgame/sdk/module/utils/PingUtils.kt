package com.bytedance.ttgame.sdk.module.utils

import java.util.concurrent.TimeUnit

object PingUtils {

    /**
     * Runs the system's ping and returns what it printed; timeout is in seconds for each reply.
     */
    @JvmStatic
    fun ping(domain: String, count: Int, timeout: Int): String {
        val process = ProcessBuilder("ping", "-c", count.toString(), "-W", timeout.toString(), domain)
            .redirectErrorStream(true).start()
        // The output is read to the end before waiting, so ping never blocks on a full pipe.
        val output = process.inputStream.bufferedReader().readText()
        // Example: count 4 and timeout 2 wait at most (4 + 1) * 2 + 5 = 15 seconds.
        process.waitFor((count + 1L) * timeout + 5, TimeUnit.SECONDS)
        return output
    }

    /** min/avg/max/mdev in milliseconds from ping's last line, or null when nothing came back. */
    @JvmStatic
    fun rtt(output: String): List<Float>? =
        Regex("= ([\\d.]+)/([\\d.]+)/([\\d.]+)/([\\d.]+) ms").find(output)?.groupValues?.drop(1)?.map { it.toFloat() }
}
