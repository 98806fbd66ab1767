/*
 * Pairs a VAST reflection id with an MRAID one that defaults to UNCACHEABLE. Equality and hashing
 * use both ids, and toString prints them under the BigoRefIdParams label.
 */
package p.haeg.adapter

class RefIdParams(
    val vastRefId: ReflectionId,
    val mraidRefId: ReflectionId = ReflectionId.UNCACHEABLE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefIdParams) return false

        if (vastRefId != other.vastRefId) return false
        return mraidRefId == other.mraidRefId
    }

    override fun hashCode(): Int {
        var result = vastRefId.hashCode()
        result = 31 * result + mraidRefId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BigoRefIdParams(vastRefId=$vastRefId, mraidRefId=$mraidRefId)"
    }
}
