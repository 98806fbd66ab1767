// Stand-ins for BidMachine's media cache metadata: what is known of a cached media file, and the
// manager that keeps it in memory and in a JSON file beside the media file; usageFrequency counts its uses.
package io.bidmachine.util.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject

data class MediaFileMetadata(
    val file: File,
    val mimeType: String,
    val size: Long,
    val bitrate: Long,
    val duration: Duration,
    val playedDuration: Duration,
    val createdAt: Date,
    val lastUsedAt: Date,
    val extras: JSONObject?,
    val usageFrequency: Long = 0L
)

class MediaFileMetadataManager {
    @JvmField val logger = Logger()

    /** Writes debug lines, made only when they are written. */
    class Logger {
        fun d(tag: String, message: () -> String) {
            android.util.Log.d(tag, message())
        }
    }

    /** The metadata of file, read as the SDK's own metadata lambda does (kind 1). */
    suspend fun getMediaFileMetadata(file: File): MediaFileMetadata? =
        (unnamed.MultiStateSuspendLambda(file, this, null, 1) as suspend (Any?) -> Any?)(null) as MediaFileMetadata?

    val mediaFileMetadataMapLock = Any()
    val mediaFileMetadataMap = HashMap<String, MediaFileMetadata>()

    fun mediaMetadataFile(file: File): File = File(file.parentFile, file.name + ".meta")

    fun toJSONObject(metadata: MediaFileMetadata): JSONObject = JSONObject()
        .put("mimeType", metadata.mimeType)
        .put("size", metadata.size)
        .put("bitrate", metadata.bitrate)
        .put("duration", metadata.duration.inWholeMilliseconds)
        .put("playedDuration", metadata.playedDuration.inWholeMilliseconds)
        .put("createdAt", metadata.createdAt.time)
        .put("lastUsedAt", metadata.lastUsedAt.time)
        .putOpt("extras", metadata.extras)

    /** The stored metadata of file, or null when there is none or it can't be read. */
    fun loadMediaFileMetadata(file: File): MediaFileMetadata? = runCatching {
        val json = JSONObject(mediaMetadataFile(file).readText())
        MediaFileMetadata(
            file, json.getString("mimeType"), json.getLong("size"), json.getLong("bitrate"),
            json.getLong("duration").milliseconds, json.getLong("playedDuration").milliseconds,
            Date(json.getLong("createdAt")), Date(json.getLong("lastUsedAt")), json.optJSONObject("extras")
        )
    }.getOrNull()

    fun saveMediaFileMetadata(metadata: MediaFileMetadata) {
        synchronized(mediaFileMetadataMapLock) {
            mediaFileMetadataMap[metadata.file.name] = metadata
        }
        runCatching { mediaMetadataFile(metadata.file).writeText(toJSONObject(metadata).toString(2)) }
    }
}
