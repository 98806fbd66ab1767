// Stand-in for IronSource's impression data listener (a type only).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
