package com.bytedance.ttgame.module.notice.api

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.IService

interface INoticeService : IService {

    /**
     * params must hold game_language, game_region and scene; the outcome reaches the callback.
     */
    fun fetchNotices(context: Context, map: MutableMap<String, String>, callback: FetchNoticesCallback)

    /**
     * Failures come as a NoticeFetchError holding a code and a message that may be null.
     */
    interface FetchNoticesCallback {
        fun onSuccess(data: ResponseData)
        fun onFail(error: NoticeFetchError)
    }
}
