/*
 * Delegates AdHolder enrichment to its own GenericDataEnricher, passing params and callback
 * through unchanged.
 */
package p.haeg.adapter

class DataEnricherHolder: AdHolder {
    private val dataEnricher = GenericDataEnricher()

    override fun enrichData(
        params: AdDataTypeSetter,
        dataEnricherCallback: DataEnricherCallback,
    ) {
        dataEnricher.enrichData(params, dataEnricherCallback)
    }
}
