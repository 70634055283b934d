/*
 * Failure of a notice fetch: a code and an optional message.
 */
package com.bytedance.ttgame.module.notice.api

data class NoticeFetchError(val code: Int, val message: String?)
