package com.mibefen.sdk.engine

/** The outcome of checking one ad: its state and the reasons it was blocked or reported for. */
class AdResult(private var adState: AdStateResult) {
    /** A match without a reason is kept as null. */
    val blockReasons: MutableSet<AdBlockReason?> = LinkedHashSet()
    val reportReasons: MutableSet<AdBlockReason> = LinkedHashSet()
    var userDefineApp: String? = null
    var userDefineDomain: String? = null

    fun getAdState(): AdStateResult = adState

    /** Moves the state forward only: a settled state is never taken back to a lesser one. */
    fun changeAdStateIfNeeded(state: AdStateResult) {
        if (state.ordinal > adState.ordinal) adState = state
    }

    /** Takes over another result's state (if further on), its reasons and its user-defined values. */
    fun merge(other: AdResult) {
        changeAdStateIfNeeded(other.adState)
        blockReasons.addAll(other.blockReasons)
        reportReasons.addAll(other.reportReasons)
        other.userDefineApp?.let { userDefineApp = it }
        other.userDefineDomain?.let { userDefineDomain = it }
    }

    fun releaseResources() {
        blockReasons.clear()
        reportReasons.clear()
    }

    override fun toString(): String = "AdResult(adState=$adState, blockReasons=$blockReasons, reportReasons=$reportReasons)"
}
