/*
 * Forwards each value accepted as a ResultCallback to the wrapped function.
 */
package p.haeg.adapter

class CallbackWrapper(private val function: (Any?) -> Unit) : ResultCallback<Any?> {
    override fun accept(o: Any?) {
        function(o)
    }
}
