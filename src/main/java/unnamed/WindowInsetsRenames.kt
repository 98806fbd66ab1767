package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Renamed androidx.core WindowCompat: o sets whether the decor view fits the system windows. */
object b05 {
    fun o(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

/** Renamed androidx.core SoftwareKeyboardControllerCompat: the view the insets controller acts on. */
class cf4(@JvmField val view: View)

/**
 * Renamed androidx.core WindowInsetsControllerCompat: h hides the given inset types, m lets a swipe
 * show the bars for a while. j is the Compose node updater's set, which hands a value on to a node.
 */
abstract class qr4(window: Window, keyboard: cf4) {
    private val controller = WindowInsetsControllerCompat(window, keyboard.view)

    fun h(types: Int) = controller.hide(types)

    fun m() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    companion object {
        @JvmStatic
        fun j(composer: ci0, value: Any?, setter: Any?) {}
    }
}

/** The API 30 controller of qr4. */
class ww5(window: Window, keyboard: cf4) : qr4(window, keyboard)

/** The API 26 controller of qr4. */
class vw5(window: Window, keyboard: cf4) : qr4(window, keyboard)

/** The API 20 controller of qr4. */
class uw5(window: Window, keyboard: cf4) : qr4(window, keyboard)
