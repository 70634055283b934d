/*
 * Holds an optional numeric code and message for a failed game-info request.
 */
package com.bytedance.ttgame.module.gameinfo.api

data class GameInfoError(val code: Int?, val message: String?)
