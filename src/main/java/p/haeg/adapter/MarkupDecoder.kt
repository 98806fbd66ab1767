package p.haeg.adapter

/** Unpacks an ad's markup by the encoding its response names: "base64", "gzip" (Base64 of gzip) or none. */
object MarkupDecoder {
    fun decode(encoding: String?, markup: String): String? = when (encoding?.lowercase()) {
        "base64" -> ClassChecker.decodeRaw(markup)
        "gzip" -> ClassChecker.decode(markup)
        else -> markup
    }
}
