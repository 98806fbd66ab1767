// Stand-in for BidMachine's ad format enum; the code names no constant of it.
package io.bidmachine;

public enum AdsFormat {
}
