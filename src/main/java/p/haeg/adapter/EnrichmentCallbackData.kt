/*
 * Groups an ad data setter, its enrichment callback and the enricher keys, and exposes each one
 * through a getter.
 */
package p.haeg.adapter

data class EnrichmentCallbackData(
    private val params: AdDataTypeSetter,
    private val callback: DataEnricherCallback,
    private val enricherKeys: List<DataEnricherKey>
) {

    fun getCallback(): DataEnricherCallback = callback

    fun getEnricherKeys(): List<DataEnricherKey> = enricherKeys

    fun getParams(): AdDataTypeSetter = params

}
