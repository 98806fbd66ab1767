package p.haeg.adapter

/** The parts of an [AdDataTypeSetter] that an enricher can fill. */
enum class DataEnricherKey {
    CONTENT,
    CREATIVE_ID,
    HTML,
    TAG
}
