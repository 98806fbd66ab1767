package p.haeg.adapter

/**
 * Each holder owns a separate DataEnricher and passes enrich calls straight to it.
 */
class DataEnricherHolder: AdHolder {
    private val dataEnricher = DataEnricher()

    override fun enrich(
        params: FeatureNames,
        dataEnricherCallback: DataEnricherCallback,
    ) {
        dataEnricher.enrich(params, dataEnricherCallback)
    }
}
