package p.haeg.adapter

/** Decodes the Base64 payload of a VAST CDATA section as text. */
object ContentDecoder {
    /** Null when the payload isn't Base64. */
    fun decode(base64: String): String? = ClassChecker.decodeRaw(base64)
}
