// Stand-in for an SDK internal type (obfuscated name C, kept): a type only.
package com.ironsource;

public class C {
}
