package unnamed

/** The operation of a running fold: the next accumulation from the last one and a new value. */
fun interface AccumulatorFunction {
    suspend operator fun invoke(accumulator: Any?, value: Any?): Any?
}
