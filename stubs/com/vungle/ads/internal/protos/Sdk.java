// Stand-in for an SDK type (Vungle's SDK protobuf messages: the reason of an SDK error): a type only.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
