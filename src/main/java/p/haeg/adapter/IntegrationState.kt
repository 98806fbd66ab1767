/*
 * Maps an integration status to display text, where the fixed states carry string resources and
 * Other wraps a free-form string. The of factory turns a boolean into Enabled or Disabled and
 * never returns Integrated.
 */
package p.haeg.adapter

import com.mibefen.sdk.R

sealed class IntegrationState(val value: TextSource) {

    companion object {
        fun of(enabled: Boolean): IntegrationState {
            return when (enabled) {
                true -> Enabled
                else -> Disabled
            }
        }
    }

    object Enabled : IntegrationState(TextSource.StringResource(R.string.ah_enabled))

    object Disabled : IntegrationState(TextSource.StringResource(R.string.ah_disabled))

    object Integrated : IntegrationState(TextSource.StringResource(R.string.ah_integrated))

    data class Other(private val other: String) : IntegrationState(TextSource.DynamicString(other))
}
