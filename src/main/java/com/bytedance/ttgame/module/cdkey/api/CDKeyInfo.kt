/*
 * Carries a CD key with role and server ids; server_id defaults to empty.
 */
package com.bytedance.ttgame.module.cdkey.api

data class CDKeyInfo(
    val cdkey: String?,
    val role_id: String?,
    val server_id: String? = ""
)
