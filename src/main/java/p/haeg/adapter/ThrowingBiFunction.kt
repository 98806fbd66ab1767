package p.haeg.adapter

/** Reads one element of a container (such as JSONArray::getString); it may throw JSONException. */
fun interface ThrowingBiFunction<T, U, R> {
    fun apply(container: T, index: U): R
}
