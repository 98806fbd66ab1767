// Stand-in for the Bidon SDK's errors.
package org.bidon.sdk.config

sealed class BidonError(message: String? = null) : Throwable(message) {
    class Unspecified(val cause0: Throwable? = null) : BidonError()
    object NoFill : BidonError()
    object NoBid : BidonError()
    object NoRoundResults : BidonError()
    object NoAuctionResults : BidonError()
    object NoAppropriateAdUnitId : BidonError()
    object InternalServerSdkError : BidonError()
    object AdFormatIsNotSupported : BidonError()
    object Expired : BidonError()
    object AuctionInProgress : BidonError()
    object AuctionCancelled : BidonError()
    object NetworkError : BidonError()
    object FillTimedOut : BidonError()
    object BidTimedOut : BidonError()
    object AdNotReady : BidonError()
    object IncorrectAdUnit : BidonError()
    object NoContextFound : BidonError()
    object AppKeyIsInvalid : BidonError()
    object SdkNotInitialized : BidonError()
}
