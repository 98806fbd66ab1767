package unnamed

/** The extra state a two-state function is made with. */
interface ExtraState

/** A collector of cache parameters and the action it collects them for. */
class CollectorHolder(@JvmField val action: Action) {
    class Action(@JvmField val actionValue: String)
}

/** Something that performs its action when asked. */
fun interface ActionHolder {
    fun perform()
}

/** An item waiting to be handled. */
interface PendingItem

/** A handler that completes an item. */
fun interface SlotHandler {
    fun complete(item: PendingItem)
}

/** A processor with one handler slot; items that find no handler wait in its queue. */
class ProcessorHolder {
    @JvmField val slots = arrayOfNulls<Any>(1)
    @JvmField val queue = java.util.ArrayDeque<PendingItem>()

    fun enqueue(item: PendingItem) {
        queue.add(item)
    }
}

/** Something known by its name. */
class NameHolder(@JvmField val name: String)

/** An identity set's storage: its first [size] [items]. */
class IdentityObjectArray(@JvmField val items: Array<Any?>, @JvmField val size: Int)

/** Records the values it is handed. */
fun interface ValueRecorder {
    fun record(value: Any)
}

/** The context a factory is invoked in. */
class InvocationContext

/** A factory of values from an invocation context and an argument. */
fun interface FactoryHolder {
    fun factory(context: InvocationContext, argument: Any?): Any?
}
