/*
 * Checks the client's send pipeline and its plugin registry. A test client records each phase it
 * passes through, and its engine phase turns the request's body into a call. A sender fed that
 * client should run the phases in their fixed order, cancel each previous call, and refuse the
 * twenty-first send. Registering one plugin twice chains both configure blocks and installs the
 * plugin once, when the client is built.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * A request sent through the client's send pipeline runs its phases in order; a plugin registered
 * in the client's configuration is installed on the client with the data its blocks prepared.
 */
class ClientPipelineTest {

    /**
     * Each interceptor only records its phase's name, except the engine one, which replaces the
     * subject with a call naming the body's size.
     */
    private fun recordingClient(order: MutableList<String>): Client {
        val pipeline = PipelineStage(3)
        // Installed out of order: the pipeline's phase order decides.
        for (phase in listOf(PipelineStage.receiveEngine, PipelineStage.engine, PipelineStage.beforeMonitor, PipelineStage.monitoring, PipelineStage.stateMonitor)) {
            pipeline.intercept(phase) { subject ->
                order.add(phase.name)
                if (phase === PipelineStage.engine) {
                    // A body of 3 bytes gives the response "sent 3".
                    proceedWith(ClientCall(block as RequestBuilder, "sent " + (subject as ByteArray).size))
                }
            }
        }
        return Client(pipeline)
    }

    @Test
    fun requestRunsThroughTheSendPhasesInOrder() = runBlocking {
        val order = ArrayList<String>()
        val request = RequestBuilder().apply { body = ByteArray(3) }
        val call = SendPipelineInterceptor(recordingClient(order)).send(request)
        // Expected order is Before, State, Monitoring, Engine and Receive, as set by the pipeline,
        // not by the install order.
        assertEquals(listOf("Before", "State", "Monitoring", "Engine", "Receive"), order)
        assertSame(request, call.request)
        assertEquals("sent 3", call.response)
        // The send phase is not among the phases this pipeline accepts.
        assertThrows(IllegalArgumentException::class.java) {
            PipelineStage(3).intercept(PipelineStage.send) {}
        }
        // Makes the lambda, and so runBlocking, return Unit, since the last expression would
        // otherwise be the caught exception.
        Unit
    }

    @Test
    fun eachSendCancelsThePreviousCallAndTheTwentyFirstFails() = runBlocking {
        val sender = SendPipelineInterceptor(recordingClient(ArrayList()))
        val first = sender.send(RequestBuilder())
        // The second send cancels the first call's job.
        sender.send(RequestBuilder())
        assertFalse(first.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
        // These 18 bring the total to 20 sends; the next, the twenty-first, fails.
        repeat(18) { sender.send(RequestBuilder()) }
        val error = runCatching { sender.send(RequestBuilder()) }.exceptionOrNull()
        // The exact class is compared, not a subclass.
        assertEquals(SendLimitException::class.java, error!!.javaClass)
        Unit
    }

    @Test
    fun registeredPluginIsInstalledWithItsChainedConfiguration() {
        val installedOn = ArrayList<Client>()
        val plugin = object : HttpPlugin {
            override val key = PluginKey("Recording", BodyTypeInfo(MutableList::class, null))

            override fun prepare(configure: Function1<*, *>): Any {
                val settings = ArrayList<String>()
                @Suppress("UNCHECKED_CAST")
                (configure as (Any?) -> Any?).invoke(settings)
                return settings
            }

            override fun install(data: Any, client: Client) {
                installedOn.add(client)
            }
        }
        val registry = PluginRegistry()
        @Suppress("UNCHECKED_CAST")
        registry.install(plugin) { (it as MutableList<String>).add("first") }
        @Suppress("UNCHECKED_CAST")
        registry.install(plugin) { (it as MutableList<String>).add("second") }
        // A second install under the same key joins the first rather than adding an installer.
        assertEquals(1, registry.installers.size)

        val client = Client(PipelineStage(3), registry)
        // Building the client installs the plugin exactly once, on that client.
        assertEquals(listOf(client), installedOn)
        val installed = client.attributes[PluginKeys.installedPlugins] as AttributeStore
        // Both blocks ran, in registration order, on the one prepared list.
        assertEquals(listOf("first", "second"), installed[plugin.key])
    }
}
