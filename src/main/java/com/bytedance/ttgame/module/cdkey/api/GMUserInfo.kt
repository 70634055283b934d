/*
 * Holds the activity and process ids for a gift exchange, plus server, role and source fields.
 */
package com.bytedance.ttgame.module.cdkey.api

data class GMUserInfo(
    val activityId: String?,
    val processId: String?,
     val fromH5: Boolean? = false,
){
    /**
     * Declared in the body, these stay out of equals, hashCode, copy and toString.
     */
    var serverId: String? = ""
    var roleID: String? = ""
    var fromSource: String? = ""
}
