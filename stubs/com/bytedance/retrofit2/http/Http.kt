/*
 * Stand-in for the annotations of the outside Retrofit-style HTTP library; com.bytedance.retrofit2.Retrofit
 * reads them when it builds a request.
 */
package com.bytedance.retrofit2.http

/** A GET to this path, resolved against the base URL. */
annotation class GET(val value: String = "")

annotation class POST(val value: String = "")

/** The parameter is the whole URL, replacing the path. */
annotation class Url

annotation class Query(val value: String)

/** Each entry becomes a query parameter; with encode true the values are sent as given, already encoded. */
annotation class QueryMap(val encode: Boolean = false)

annotation class FieldMap

/** The FieldMap entries go out as an application/x-www-form-urlencoded body. */
annotation class FormUrlEncoded

/** The request body: an ang as its bytes, anything else as Gson JSON. */
annotation class Body

/** Fixed headers, each "Name:value". */
annotation class Headers(vararg val value: String)

/** A List<amr> of headers. */
annotation class HeaderList

/** Extra information for interceptors; the stand-in has none, so it is not sent. */
annotation class ExtraInfo

/** When the parameter is true, the app-log common params are added to the URL. */
annotation class AddCommonParam
