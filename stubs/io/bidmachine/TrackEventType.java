// Stand-in for BidMachine's tracked event types: only those the code names.
package io.bidmachine;

public enum TrackEventType {
    AdUnitExpired,
    AdUnitShown,
    AdUnitPaidEvent,
    AdUnitLoadFinish,
    AdUnitLoss,
    AdUnitWin,
    AdUnitCheapestDequeued,
    Show
}
