// Stand-in for BidMachine's bitmap utility: decodes a file into a bitmap, null when it is none.
@file:JvmName("BitmapUtilsKt")
package io.bidmachine.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

fun File.decodeToBitmapSafely(options: BitmapFactory.Options): Bitmap? =
    runCatching { BitmapFactory.decodeFile(path, options) }.getOrNull()
