// Stand-in for an SDK internal type (obfuscated name L2, kept): a type only.
package com.ironsource;

public class L2 {
}
