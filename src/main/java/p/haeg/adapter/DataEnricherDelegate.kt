/*
 * Implements AdHolder by passing each enrichData call unchanged to its own GenericDataEnricher.
 */
package p.haeg.adapter

class DataEnricherDelegate : AdHolder {
    val delegate = GenericDataEnricher()

    override fun enrichData(params: AdDataTypeSetter, dataEnricherCallback: DataEnricherCallback) {
        delegate.enrichData(params, dataEnricherCallback)
    }
}
