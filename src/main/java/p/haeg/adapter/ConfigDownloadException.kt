package p.haeg.adapter

/** A remote config could not be fetched or was rejected. */
class ConfigDownloadException(message: String) : Exception(message)
