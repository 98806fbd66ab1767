// Stand-in for the Amazon Publisher Services SDK's bid response: the type the SDK looks for inside a
// MAX ad; it holds nothing of its own.
package com.amazon.device.ads;

public class DTBAdResponse {
}
