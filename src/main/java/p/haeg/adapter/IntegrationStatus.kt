/*
 * Nine states cross three stages (init, impression and time limit) with three outcomes (waiting,
 * success and failure). Each property maps them to drawable or string resources by matching one of
 * these axes. Every when covers all nine constants, so a new constant must be added to each.
 */
package p.haeg.adapter

import com.mibefen.sdk.R

enum class IntegrationStatus {

    WAITING_INIT, WAITING_IMPRESSION, WAITING_TIME_LIMIT, SUCCESS_INIT, SUCCESS_IMPRESSION, SUCCESS_TIME_LIMIT, FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT;

    val iconRes: Int
        get() = when (this) {
            WAITING_INIT, WAITING_IMPRESSION, WAITING_TIME_LIMIT -> R.drawable.ah_ic_warning
            SUCCESS_INIT, SUCCESS_IMPRESSION, SUCCESS_TIME_LIMIT -> R.drawable.ah_ic_check
            FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT -> R.drawable.ah_ic_error
        }

    val statusText: TextSource
        get() = TextSource.StringResource(
            when (this) {
                WAITING_INIT, SUCCESS_INIT, FAILURE_INIT -> R.string.ah_integration_status
                WAITING_IMPRESSION, SUCCESS_IMPRESSION, FAILURE_IMPRESSION -> R.string.ah_impression_recorded
                WAITING_TIME_LIMIT, SUCCESS_TIME_LIMIT, FAILURE_TIME_LIMIT -> R.string.ah_time_limit_status
            }
        )

    /**
     * Unlike iconRes, waiting states get a stage-specific text, while success and failure share
     * one text across stages.
     */
    val label: TextSource
        get() = TextSource.StringResource(
            when (this) {
                WAITING_INIT -> R.string.ah_waiting_for_ad_load
                WAITING_IMPRESSION -> R.string.ah_waiting_for_an_impression
                WAITING_TIME_LIMIT -> R.string.ah_waiting_for_display
                SUCCESS_INIT, SUCCESS_IMPRESSION, SUCCESS_TIME_LIMIT -> R.string.ah_successful
                FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT -> R.string.ah_failure
            }
        )
}
