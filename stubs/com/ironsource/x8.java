// Stand-in for an SDK internal class (obfuscated name x8, kept): a type only.
package com.ironsource;

public class x8 {

}
