// Stand-in for BidMachine's bundled copy of media3's Clock (only passed on by the project).
package io.bidmachine.media3.common.util;

public interface Clock {
}
