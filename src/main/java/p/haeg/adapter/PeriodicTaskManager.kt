package p.haeg.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Sends the SDK's stored reports (UAN, abnormal ads, LTV, ANR) once an hour while the app runs. */
class PeriodicTaskManager private constructor() {
    private var job: Job? = null

    /** A second call leaves the running loop as it is. */
    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = ScopeProvider.sharedScope.launch(Dispatchers.IO) {
            while (isActive) {
                UanManager.sendUan()
                AbnormalAdManager.sendData(Dispatchers.IO)
                LtvEventRequest.sendData(Dispatchers.IO)
                AnrReporter.sendPendingReports(Dispatchers.IO)
                delay(3_600_000L)
            }
        }
    }

    companion object {
        private val shared by lazy { PeriodicTaskManager() }

        @JvmStatic
        fun getInstance(): PeriodicTaskManager = shared
    }
}
