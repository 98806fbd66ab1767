// Stand-in for an IronSource SDK internal callback (obfuscated name N2, kept): makes an L2 from a flag.
package com.ironsource;

public interface N2 {
    L2 a(boolean value);
}
