/*
 * Answers network diagnostics synchronously, except downloadSpeed, which downloads on its own
 * thread and posts the result to the main looper. Network type, gateway and DNS come from the
 * ConnectivityManager's active network. IP addresses come from the JDK's list of network
 * interfaces, and ping figures from parsing the system ping output through PingUtils.
 */
package com.bytedance.ttgame.module.netdiagnose.impl

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.bytedance.ttgame.module.netdiagnose.api.INetDiagnoseService
import com.bytedance.ttgame.module.netdiagnose.api.data.DnsAddressResult
import com.bytedance.ttgame.module.netdiagnose.api.data.DownloadSpeedResult
import com.bytedance.ttgame.module.netdiagnose.api.data.DownloadSpeedResultCallback
import com.bytedance.ttgame.module.netdiagnose.api.data.IpAddressResult
import com.bytedance.ttgame.module.netdiagnose.api.data.PingIPResult
import com.bytedance.ttgame.sdk.module.utils.PingUtils
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL

/**
 * Network diagnosis from Android's connectivity service, the JDK's network interfaces and the
 * system's ping.
 */
class NetDiagnoseService : INetDiagnoseService {

    /**
     * A null context gives a null manager, which getNetworkType, getGatewayAddress and getDnsList
     * each turn into their empty answer.
     */
    private fun connectivity(context: Context?) =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    /** ConnectivityManager's TYPE_ of the active network, or -1 without one. */
    @Suppress("DEPRECATION")
    override fun getNetworkType(context: Context?): Int = connectivity(context)?.activeNetworkInfo?.type ?: -1

    override fun getIPAddress(context: Context?): IpAddressResult {
        val result = IpAddressResult()
        // Takes interfaces that are up and not loopback, in the order the JDK lists them, and
        // keeps the first IPv4 and the first IPv6 address seen, since each field is written only
        // while still empty.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.forEach {
                if (it is Inet4Address && result.ipv4Address.isEmpty()) result.ipv4Address = it.hostAddress ?: ""
                if (it is Inet6Address && result.ipv6Address.isEmpty()) result.ipv6Address = it.hostAddress ?: ""
            }
        return result
    }

    /** The gateway of the active network's default route, or "" when there is none. */
    override fun getGatewayAddress(context: Context?): String {
        // A null context or a missing connectivity service returns "" before any lookup; among
        // several default routes, only the first that has a gateway counts.
        val manager = connectivity(context) ?: return ""
        return manager.getLinkProperties(manager.activeNetwork)?.routes
            ?.firstOrNull { it.isDefaultRoute && it.gateway != null }?.gateway?.hostAddress ?: ""
    }

    override fun getDnsList(context: Context?): DnsAddressResult {
        val result = DnsAddressResult()
        val manager = connectivity(context) ?: return result
        // Missing link properties, for example with no active network, leave both lists empty.
        val servers = manager.getLinkProperties(manager.activeNetwork)?.dnsServers.orEmpty()
        // Servers are split by address family, and any without a host string is dropped.
        result.ipv4Dns = servers.filterIsInstance<Inet4Address>().mapNotNull { it.hostAddress }
        result.ipv6Dns = servers.filterIsInstance<Inet6Address>().mapNotNull { it.hostAddress }
        return result
    }

    override fun pingMethod(context: Context?, domain: String?, connectTimes: Int): PingIPResult {
        val result = PingIPResult()
        // A null or empty domain, or a count of zero or less, returns the fresh result untouched
        // without pinging.
        if (domain.isNullOrEmpty() || connectTimes <= 0) return result
        // The timeout is the same 2 that GameInfoService names PING_TIMEOUT_SECONDS.
        val output = PingUtils.ping(domain, connectTimes, 2)
        // Reads the summary line, e.g. "4 packets transmitted, 3 received" gives the groups 4 and
        // 3; the optional "packets " also matches "3 packets received".
        val counts = Regex("(\\d+) packets transmitted, (\\d+) (packets )?received").find(output)?.groupValues
        // Without a summary line, the requested count is taken as sent and none as received, so
        // the loss comes out as 1.
        result.totalPacket = counts?.get(1)?.toInt() ?: connectTimes
        result.receivedPacket = counts?.get(2)?.toInt() ?: 0
        // Loss is a fraction: 4 sent and 3 received give 1 - 0.75 = 0.25.
        result.packetLoss = 1f - result.receivedPacket.toFloat() / result.totalPacket
        // The four rtt figures are stored as min, avg, max and stddev, in that order; without
        // them, the delay fields keep their initial values.
        PingUtils.rtt(output)?.let {
            result.minDelay = it[0]
            result.avgDelay = it[1]
            result.maxDelay = it[2]
            result.stddev = it[3]
        }
        return result
    }

    /** Downloads the file on a worker thread; the result comes on the main thread. */
    override fun downloadSpeed(context: Context?, fileUrl: String?, callback: DownloadSpeedResultCallback?) {
        // The Handler is bound to the main looper rather than the caller's, so this can be called
        // from any thread, even one without a looper.
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = DownloadSpeedResult()
            // A null URL is recorded as "" but still passed to URL(), which throws, so the result
            // is a failure with size zero.
            result.fileUrl = fileUrl ?: ""
            val start = System.currentTimeMillis()
            try {
                // Counts the bytes read in 8 KB chunks without keeping them; read returns -1 at
                // end of stream, which ends the loop, and use closes the stream.
                URL(fileUrl).openStream().use { input ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read >= 0) {
                        result.fileSize += read
                        read = input.read(buffer)
                    }
                }
                result.isDownloadSuccess = true
            } catch (e: Exception) {
                // Any exception, including one partway through reading, marks the download failed,
                // while fileSize keeps the bytes counted so far.
                result.isDownloadSuccess = false
            }
            // The time is in milliseconds, covers connecting and reading, and is set whether or
            // not the download succeeded.
            result.downloadTime = System.currentTimeMillis() - start
            main.post { callback?.onFinish(result) }
        }.start()
    }

    /**
     * A null host name resolves to the loopback address under the JDK's rules; an unknown host or
     * any other exception gives an empty array.
     */
    override fun resolveHostName(hostName: String?): Array<String> = try {
        InetAddress.getAllByName(hostName).mapNotNull { it.hostAddress }.toTypedArray()
    } catch (e: Exception) {
        emptyArray()
    }
}
