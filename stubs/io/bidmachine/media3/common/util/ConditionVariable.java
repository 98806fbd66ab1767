// Stand-in for BidMachine's bundled copy of media3's ConditionVariable: the platform's condition variable.
package io.bidmachine.media3.common.util;

public class ConditionVariable extends android.os.ConditionVariable {
}
