package p.haeg.adapter

import android.content.pm.PackageManager
import com.mibefen.sdk.engine.MibeFen

/**
 * The host app as the SDK sees it: its app key, its version (and whether that changed since the
 * last start), and the time initialisation took.
 */
object AppInfo {
    @Volatile
    private var appKey: String = ""
    var initStartedAt = 0L
        private set
    private var initDuration = -1L

    fun getAppKey(): String = appKey

    val sessionUuid get() = GlobalParamsConfig.sessionUuid

    fun setAppKey(key: String) {
        appKey = key
    }

    /** The classes the engine needs at run time in the host app. */
    fun getRequiredClasses(): List<String> = listOf("kotlinx.coroutines.CoroutineScope", "org.json.JSONObject")

    fun onInitializationStarted() {
        initStartedAt = System.currentTimeMillis()
    }

    fun onInitializationFinished() {
        if (initStartedAt > 0) initDuration = System.currentTimeMillis() - initStartedAt
    }

    /** Milliseconds from the start of initialisation to its first result; -1 before that. */
    fun getInitDuration(): Long = initDuration

    /** The host app's package name, version name and version code. */
    val bundleId: String? get() = MibeFen.getContext()?.packageName

    val version: String? get() = appVersion()

    val build: Long?
        get() {
            val context = MibeFen.getContext() ?: return null
            return try {
                androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

    /** Whether the app's version differs from the one stored at the last call; stores the current one. */
    fun hasChanged(): Boolean {
        val version = appVersion() ?: return false
        val preferences = SdkPreferences.getInstance()
        val changed = preferences.getString("app_ver", null) != version
        if (changed) preferences.putString("app_ver", version)
        return changed
    }

    private fun appVersion(): String? {
        val context = MibeFen.getContext() ?: return null
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
