/*
 * Holds DNS server addresses, split into IPv4 and IPv6 lists.
 */
package com.bytedance.ttgame.module.netdiagnose.api.data

class DnsAddressResult {
    var ipv4Dns: List<String> = ArrayList()
    var ipv6Dns: List<String> = ArrayList()
}
