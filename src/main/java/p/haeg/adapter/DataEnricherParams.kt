/*
 * Pairs a DataEnricherKey with a no-argument function that produces a value of type T.
 */
package p.haeg.adapter

data class DataEnricherParams<T>(
    val type: DataEnricherKey,
    val function: () -> T
)
