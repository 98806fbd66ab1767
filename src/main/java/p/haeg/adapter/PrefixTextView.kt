package p.haeg.adapter

/** A model that writes itself as JSON. */
interface PrefixTextView {
    fun toJSON(): JsonBuilder
}
