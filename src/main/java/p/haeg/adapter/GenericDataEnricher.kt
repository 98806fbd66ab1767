package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The enricher for networks with no enrichment of their own: it keeps the ad's JSON content as it is. */
class GenericDataEnricher(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) :
    DataEnricherTask(coroutineDispatcher), AdHolder {

    override fun enrichData(params: AdDataTypeSetter, dataEnricherCallback: DataEnricherCallback) {
        enrich(params, dataEnricherCallback, DataEnricherKey.CONTENT to { params.getJsonData() })
    }
}
