package com.bytedance.ttgame.module.godzilla.impl.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import game_sdk.packers.rocket_sdk.R

/**
 * Tells the player the device is low on storage; closes with the dialog.
 */
class LowStorageTipDialogActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setTitle(R.string.gsdk_low_storage_title)
            .setMessage(R.string.gsdk_low_storage_tip)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
