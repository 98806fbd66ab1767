// Stand-in for an IronSource SDK internal type (obfuscated name B8, kept): the target of one
// controller result (see Ob.f).
package com.ironsource;

public class B8 {
}
