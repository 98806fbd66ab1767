package p.haeg.adapter

import android.content.Context
import android.content.SharedPreferences
import com.mibefen.sdk.engine.MibeFen
import java.io.File

/**
 * The SDK's own storage: values in its SharedPreferences, fetched config files in its folder
 * of the app's files. A stored file is read only while its existence flag is set.
 */
class SdkPreferences private constructor(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("ad_quality_sdk", Context.MODE_PRIVATE)
    private val folder = File(context.filesDir, "ad_quality_sdk")

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun getFloat(key: String, default: Float): Float = preferences.getFloat(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putDouble(key: String, value: Double) = preferences.edit().putLong(key, value.toRawBits()).apply()

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun save(key: String, value: String) = putString(key, value)

    fun remove(key: String) = preferences.edit().remove(key).apply()

    fun writeFile(fileName: String, data: String) {
        folder.mkdirs()
        File(folder, fileName).writeText(data)
    }

    /** The stored file; "" when it or its existence flag is missing. */
    fun readFile(fileName: String, existenceKey: String): String {
        val file = File(folder, fileName)
        if (!getBoolean(existenceKey, false) || !file.isFile) return ""
        return file.readText()
    }

    fun getRawData(fileName: String, existenceKey: String): String = readFile(fileName, existenceKey)

    fun getStoredData(fileName: String, existenceKey: String): String = readFile(fileName, existenceKey)

    companion object {
        @Volatile
        private var instance: SdkPreferences? = null

        /** The storage of the context given to [MibeFen]. */
        @JvmStatic
        fun getInstance(): SdkPreferences = instance ?: synchronized(this) {
            instance ?: SdkPreferences(checkNotNull(MibeFen.getContext()) { "MibeFen is not initialized" }).also { instance = it }
        }

        @JvmStatic
        fun reuse(): SdkPreferences = getInstance()
    }
}

/** The same storage under the names other files use. */
typealias AppStorage = SdkPreferences
typealias ConfigPrefs = SdkPreferences
