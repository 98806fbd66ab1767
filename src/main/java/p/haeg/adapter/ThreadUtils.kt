package p.haeg.adapter

import android.os.Looper

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/** Runs work meant for a background thread; the block itself checks where it runs. */
inline fun runOnBackground(block: () -> Unit) = block()

/** Runs a player-state reaction; what it throws is logged instead of reaching the player. */
fun runWhenReady(block: () -> Unit) = JsonFieldReader.execute(block)
