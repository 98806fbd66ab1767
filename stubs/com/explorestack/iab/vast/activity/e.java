// Stand-in for an internal of the IAB VAST activity (obfuscated name e, kept): the activity part
// that an ad listener is made for.
package com.explorestack.iab.vast.activity;

public class e {
}
