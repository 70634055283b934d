/*
 * Generic response holding a nullable code, a message and a payload of type T.
 */
package com.bytedance.ttgame.module.gameinfo

data class GameInfoResponse<T>(
    val code: Int?,
    val message: String?,
    val data: T?
)
