// Stand-in for the Bidon SDK's banner renderer: a follows the activity it shows in (from the one it
// had to the new one), e takes the position to place the banner at and the callback to call when
// it can't be placed.
package org.bidon.sdk.ads.banner.render

import android.app.Activity
import android.graphics.Point

class AdRendererImpl {
    @JvmField var activity: Activity? = null
    @JvmField var position: Point? = null

    companion object {
        @JvmStatic
        fun a(renderer: AdRendererImpl, previous: Activity, current: Activity): Any {
            if (renderer.activity == null || renderer.activity === previous) {
                renderer.activity = current
            }
            return Unit
        }

        @JvmStatic
        fun e(renderer: AdRendererImpl, onFailure: () -> Nothing, position: Point): Any {
            if (position.x < 0 || position.y < 0) {
                onFailure()
            }
            renderer.position = position
            return Unit
        }
    }
}
