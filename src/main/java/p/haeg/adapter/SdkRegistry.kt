package p.haeg.adapter

import java.util.concurrent.CopyOnWriteArrayList

/** The player muters created so far; each registers itself when it is created. */
class SdkRegistry private constructor() {
    private val players = CopyOnWriteArrayList<Any>()

    fun register(player: Any) {
        players.add(player)
    }

    companion object {
        val instance = SdkRegistry()
    }
}
