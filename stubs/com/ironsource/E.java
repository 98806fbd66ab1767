// Stand-in for an IronSource SDK internal callback (obfuscated name E, kept): makes a B from a C and an I.
package com.ironsource;

public interface E {
    B a(C c, I i);
}
