// Stand-in for an InMobi SDK internal type (obfuscated name Ao, kept): a type only.
package com.inmobi.media;

public class Ao {
}
