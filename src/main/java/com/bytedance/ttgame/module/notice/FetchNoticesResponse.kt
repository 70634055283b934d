/*
 * Response envelope for the announcement list, with a status code, message and payload.
 */
package com.bytedance.ttgame.module.notice

import com.bytedance.ttgame.module.notice.api.ResponseData

data class FetchNoticesResponse (
    val code: Int,
    val message: String,
    val data: ResponseData
)
