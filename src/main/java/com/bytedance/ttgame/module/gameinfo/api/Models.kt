/*
 * Defines ping failure codes and their messages for timeouts and servers without an IP.
 */
package com.bytedance.ttgame.module.gameinfo.api

const val ERROR_PING_TIMEOUT = 111
const val ERROR_PING_IP_EMPTY = 112

const val ERROR_DEFAULT_MESSAGE = "ping timeout"

const val ERROR_IP_EMPTY_MESSAGE = "ip is empty"
