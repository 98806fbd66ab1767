package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdStateResult

/** One block-list entry found in an ad's data: the app or domain, why it matched and the action. */
data class AdMatch(
    val blockReason: AdBlockReason?,
    private val action: MatchAction,
    val userDefineApp: String? = null,
    val userDefineDomain: String? = null
) {
    /** A block leaves the ad BLOCKED; a report-only match still counts as verified. */
    val adState: AdStateResult
        get() = if (action == MatchAction.BLOCK_AND_SEND) AdStateResult.BLOCKED else AdStateResult.VERIFIED

    /** With [reportOnly] a block is only reported. */
    fun getAction(reportOnly: Boolean): MatchAction =
        if (reportOnly && action == MatchAction.BLOCK_AND_SEND) MatchAction.REPORT_AND_SEND else action
}
