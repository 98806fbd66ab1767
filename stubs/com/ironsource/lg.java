// Stand-in for an IronSource SDK internal class (obfuscated name lg, kept): a type only.
package com.ironsource;

public class lg {
}
