// Stand-in for a renamed Moloco SDK suspend lambda in package unnamed: kind 22 stores the ILRD
// session's event count on the repository's events (kept as text).
package unnamed

import com.moloco.sdk.internal.ilrd.IlrdEventsRepository

class SessionSyncBlock(
    private val session: IlrdEventsRepository.Session,
    private val repository: IlrdEventsRepository,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        repository.i0.add("session:" + session.b())
        return Unit
    }
}
