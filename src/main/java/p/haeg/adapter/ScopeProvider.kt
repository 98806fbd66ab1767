/*
 * Builds coroutine scopes from SupervisorJobFactory, DefaultDispatcherRef and JsonFieldReader
 * contexts. sharedScope is made once on first use, while scope and newScope build a fresh scope on
 * each read.
 */
package p.haeg.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import unnamed.CoroutineContextJoiner
import unnamed.SupervisorJobFactory
import unnamed.DefaultDispatcherRef

object ScopeProvider {
    internal val sharedScope by lazy { createScope() }

    val scope: CoroutineScope get() = createScope()

    val newScope: CoroutineScope get() = createScope()

    val sharedScopeValue: CoroutineScope
        get() = sharedScope

    private fun createScope(): CoroutineScope =
        CoroutineScope(CoroutineContextJoiner.V(SupervisorJobFactory.a(), DefaultDispatcherRef.a) + JsonFieldReader.coroutineContext())

    /**
     * Null or inactive scopes are left alone.
     */
    fun cancelScope(scope: CoroutineScope?) {
        if (scope?.isActive == true) {
            scope.cancel()
        }
    }
}
