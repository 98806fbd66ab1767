// Stand-in for an SDK internal type (obfuscated name I, kept): a type only.
package com.ironsource;

public class I {
}
