// Stand-in for an SDK internal type (obfuscated name h5, kept): a type only.
package com.applovin.impl;

public class h5 {
}
