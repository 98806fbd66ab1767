package p.haeg.adapter

/** Called once the enrichers have filled an ad's data. */
fun interface DataEnricherCallback {
    fun onDataEnriched(params: AdDataTypeSetter)
}
