/*
 * Holds a device's IPv4 and IPv6 addresses and trims the IPv6 zone suffix when the address is
 * assigned.
 */
package com.bytedance.ttgame.module.netdiagnose.api.data

data class IpAddressResult(
    var ipv4Address: String = ""
) {

    /**
     * This property is declared in the body, so the data-class equals, hashCode and toString
     * ignore it.
     */
    var ipv6Address: String = ""
        set(value) {
            field = processIpv6Address(value)
        }

    /**
     * Cuts at the last '%', so "fe80::1%wlan0" becomes "fe80::1".
     */
    private fun processIpv6Address(ipv6Address: String): String {
        return if (ipv6Address.contains("%")) {
            ipv6Address.substring(0, ipv6Address.lastIndexOf("%"))
        } else {
            ipv6Address
        }
    }
}
