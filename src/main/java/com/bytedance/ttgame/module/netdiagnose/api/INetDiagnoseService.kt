/*
 * Declares the network diagnosis service, which reports connection type, local and gateway
 * addresses, DNS servers, ping statistics, a download-speed test and host name resolution.
 */
package com.bytedance.ttgame.module.netdiagnose.api

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.IService
import com.bytedance.ttgame.module.netdiagnose.api.data.DnsAddressResult
import com.bytedance.ttgame.module.netdiagnose.api.data.DownloadSpeedResultCallback
import com.bytedance.ttgame.module.netdiagnose.api.data.IpAddressResult
import com.bytedance.ttgame.module.netdiagnose.api.data.PingIPResult

interface INetDiagnoseService : IService {
    fun getNetworkType(context: Context?): Int
    fun getIPAddress(context: Context?): IpAddressResult
    fun getGatewayAddress(context: Context?): String
    fun getDnsList(context: Context?): DnsAddressResult
    fun pingMethod(context: Context?, domain: String?, connectTimes: Int): PingIPResult
    /**
     * This method returns nothing, so the outcome reaches the caller only through the callback's
     * onFinish.
     */
    fun downloadSpeed(context: Context?, fileUrl: String?, callback: DownloadSpeedResultCallback?)
    fun resolveHostName(hostName: String?): Array<String>
}
