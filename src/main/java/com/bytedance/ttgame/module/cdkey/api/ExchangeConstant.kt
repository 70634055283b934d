/*
 * Declares the activity and process parameter keys and negative error codes, most paired with a
 * Chinese message string.
 */
package com.bytedance.ttgame.module.cdkey.api

const val ACTIVITY_ID = "activity_id"
const val PROCESS_ID = "process_id"

//--参数缺失
const val FIELD_DEFICIENCY = -20000
/**
 * Both missing-id messages share the single code FIELD_DEFICIENCY.
 */
const val DEFICIENCY_ACTIVITY_ID = "缺失activity_id"
const val DEFICIENCY_PROCESS_ID = "缺失process_id"
const val DEFICIENCY_ACCESSTOKEN = -20001
const val DEFICIENCY_ACCESSTOKEN_MSG = "缺失 access_token"
const val RESPONSE_EXCEPTION = -20002
const val RESPONSE_EXCEPTION_MSG = "服务端返回数据异常"
/**
 * NET_ERROR has no message constant here.
 */
const val NET_ERROR = -20003
const val NOT_ACTIVITY = -20004
const val NOT_ACTIVITY_MSG = "当前无活动"
