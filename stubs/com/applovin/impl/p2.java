// Stand-in for an SDK internal type (obfuscated name p2, kept): a type only.
package com.applovin.impl;

public class p2 {
}
