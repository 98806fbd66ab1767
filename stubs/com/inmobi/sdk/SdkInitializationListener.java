// Stand-in for InMobi's SDK initialization listener (a type only).
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
