/*
 * Fetches one media item from the repository and hands either the loaded value or an error to the
 * callback. Kind 0 requests an image bitmap, and any other kind requests a video URI. In both
 * paths a missing value becomes an Error built from the result's exception, or from
 * a.a(repository) when the result holds none.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.internal.repository.a
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.MediaSource

/** Loads an image (kind 0) or a video (other kinds) and reports the outcome to [callback]. */
class MediaLoadContinuation(
    private val repository: io.bidmachine.rendering.internal.repository.a,
    private val source: MediaSource,
    private val payload: Any?,
    private val callback: Repository.ResultCallback,
    private val kind: Int
) {
    suspend fun run() {
        if (kind == 0) {
            val result = repository.getImage(source, payload)
            val bitmap: Bitmap? = result.getOrNull()
            if (bitmap != null) {
                a.a(repository, callback, bitmap)
            } else {
                // A success that holds null also lands here, with exceptionOrNull giving null.
                a.a(repository, callback, Error.create(result.exceptionOrNull() ?: a.a(repository)))
            }
        } else {
            val result = repository.getVideo(source, payload)
            val uri: Uri? = result.getOrNull()
            if (uri != null) {
                a.a(repository, callback, uri)
            } else {
                a.a(repository, callback, Error.create(result.exceptionOrNull() ?: a.a(repository)))
            }
        }
    }
}
