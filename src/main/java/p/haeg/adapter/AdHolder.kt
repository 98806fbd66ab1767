package p.haeg.adapter

/** An enricher: completes an ad's extracted data and calls back when done. */
interface AdHolder {
    fun enrichData(params: AdDataTypeSetter, dataEnricherCallback: DataEnricherCallback)
}
