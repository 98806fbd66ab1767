package unnamed

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.Channel

/** Signals on a channel each time the observed setting changes. */
class SettingObserver(@JvmField val channel: Channel<Any?>, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
