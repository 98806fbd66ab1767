// Stand-in for the Appodeal SDK core's result helper: a value as a successful Result.
@file:JvmName("ResultExt")
package com.appodeal.ads.ext

fun <T> T.asSuccess(): Result<T> = Result.success(this)
