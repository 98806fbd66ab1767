package p.haeg.adapter

/** What an ad's creative is: plain, HTML or video. */
enum class CreativeType2 {
    HTML,
    NORMAL,
    UNKNOWN,
    VIDEO
}

/** The same creative kinds under the name some files use. */
typealias CreativeType = CreativeType2

/** The same kinds, as the media type of an ad's extracted data. */
typealias AdMediaType = CreativeType2
