// Stand-in for BidMachine's signal masker (obfuscated name v, kept): a(bytes) gives the bytes as
// Base64 text.
package io.bidmachine.internal;

import java.util.Base64;

public class v {
    public String a(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
