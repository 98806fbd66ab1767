// Stand-in for an obfuscated InMobi internal.
package com.inmobi.media;

public class S5 {
}
