// Stand-in for an obfuscated IronSource internal.
package com.ironsource;

public class Q8 {
}
