package p.haeg.adapter

/** Receives what an SDK lookup found. */
fun interface ResultCallback<T> {
    fun accept(o: T)
}
