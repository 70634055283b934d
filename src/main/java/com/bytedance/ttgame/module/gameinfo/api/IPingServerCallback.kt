/*
 * Receives each server's ping result with its error, and finish marks the final update.
 */
package com.bytedance.ttgame.module.gameinfo.api

interface IPingServerCallback {
    fun onUpdatePing(serverInfo: ServerInfo, error: GameInfoError, finish: Boolean)
}
