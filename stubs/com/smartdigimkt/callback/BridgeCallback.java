// Stand-in for an SDK's bridge callback (a type only).
package com.smartdigimkt.callback;

public interface BridgeCallback {
}
