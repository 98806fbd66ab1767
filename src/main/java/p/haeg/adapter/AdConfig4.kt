package p.haeg.adapter

/**
 * The timing values of an ad format's config: timeout, interval and greatest count. Configs name
 * them either way; each name reaches the other.
 */
interface AdConfig4 {
    fun getTimeout(): Int = primaryValue()

    fun getInterval(): Int = secondaryValue()

    fun getMaxCount(): Int = tertiaryValue()

    fun primaryValue(): Int = getTimeout()

    fun secondaryValue(): Int = getInterval()

    fun tertiaryValue(): Int = getMaxCount()
}
