package unnamed

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/** The ad's ExoPlayer 2 player that the muter looks for (served exoplayer-core 2.19.1). */
typealias VideoPlayer = ExoPlayer

/** A listener on that player; [p.haeg.adapter.createPlayerListener] makes one. */
typealias PlayerListener = Player.Listener
