package p.haeg.adapter

/** An extractor told when a banner's arity flow starts (the arity event came, or its fallback timer ran out). */
internal interface ArityAwareExtractor {
    fun onArityFlowStarted()
}
