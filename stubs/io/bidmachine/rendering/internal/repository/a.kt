// Stand-in for BidMachine rendering's media repository (obfuscated name a, kept): it reads an image
// or a video from the source's local file, or an image from base64 data, and reports to the callback
// (the a(...) helpers); c gives its media file cache manager, if it has one, b its executor (a
// dispatcher, b()); a(source) the cached file of a URL source (a file: URL only, no download).
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.MediaSource

class a {
    @JvmField var cacheManager: io.bidmachine.util.cache.MediaFileCacheManager? = null

    suspend fun getImage(source: MediaSource, payload: Any?): Result<Bitmap> = runCatching {
        BitmapFactory.decodeFile(source.file.path) ?: throw IllegalStateException("Not an image: " + source.file)
    }

    suspend fun getVideo(source: MediaSource, payload: Any?): Result<Uri> = runCatching {
        check(source.file.isFile) { "No video file: " + source.file }
        Uri.fromFile(source.file)
    }

    suspend fun a(source: io.bidmachine.rendering.model.UrlMediaSource): Result<java.io.File> = runCatching {
        java.io.File(java.net.URI(source.url)).also { check(it.isFile) { "No cached file: " + source.url } }
    }

    class Executor {
        fun b(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    }

    /** Decodes an image given as base64 data; null when it is no image. */
    fun a(base64: String, options: BitmapFactory.Options): Bitmap? {
        val bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    companion object {
        private val executor = Executor()

        @JvmStatic
        fun b(repository: a): Executor = executor

        @JvmStatic
        fun c(repository: a): io.bidmachine.util.cache.MediaFileCacheManager? = repository.cacheManager

        fun a(repository: a, callback: Repository.ResultCallback, bitmap: Bitmap) = callback.onSuccess(bitmap)

        fun a(repository: a, callback: Repository.ResultCallback, uri: Uri) = callback.onSuccess(uri)

        fun a(repository: a, callback: Repository.ResultCallback, error: Error) = callback.onError(error)

        /** The error of a failed load that carries no exception of its own. */
        fun a(repository: a): Throwable = IllegalStateException("Media load failed")
    }
}
