// Stand-in for the Pangle SDK's constants class; its presence tells the SDK's readers that Pangle is linked.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }
}
