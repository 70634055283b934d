/*
 * Holds ping statistics: packets sent and received, loss, and the minimum, maximum, average and
 * standard-deviation delay.
 */
package com.bytedance.ttgame.module.netdiagnose.api.data

class PingIPResult {
    var totalPacket: Int = 0
    var receivedPacket: Int = 0
    /**
     * Defaults to 1, while every other field starts at 0.
     */
    var packetLoss: Float = 1f
    var minDelay: Float = 0f
    var maxDelay: Float = 0f
    var avgDelay: Float = 0f
    var stddev: Float = 0f

    override fun toString(): String {
        return "PingIPResult{" + "totalPacket=" + totalPacket +
                ", receivedPacket=" + receivedPacket +
                ", packetLoss=" + packetLoss +
                ", minDelay=" + minDelay +
                ", maxDelay=" + maxDelay +
                ", avgDelay=" + avgDelay +
                ", stddev=" + stddev + '}'
    }
}
