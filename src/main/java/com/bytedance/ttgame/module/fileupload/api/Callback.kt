/*
 * Receives a true or false outcome for a requested file upload.
 */
package com.bytedance.ttgame.module.fileupload.api

interface Callback {

    fun onResult(succ: Boolean)
}
