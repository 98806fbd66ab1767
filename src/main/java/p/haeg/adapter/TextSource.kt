/*
 * Holds text as a string resource id or a literal; resolve reads resources through a Context, and
 * hasText counts any resource as present but an empty literal as missing.
 */
package p.haeg.adapter

import android.content.Context

sealed class TextSource {
    data class StringResource(val stringRes: Int) : TextSource()
    data class DynamicString(val value: String) : TextSource()

    fun resolve(context: Context): String {
        return when (this) {
            is StringResource -> context.getString(stringRes)
            is DynamicString -> value
        }
    }

    fun hasText(): Boolean {
        return when (this) {
            is StringResource -> true
            is DynamicString -> value.isNotEmpty()
        }
    }
}
