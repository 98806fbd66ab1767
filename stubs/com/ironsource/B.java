// Stand-in for an SDK internal type (obfuscated name B, kept): a type only.
package com.ironsource;

public class B {
}
