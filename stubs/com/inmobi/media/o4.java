// Stand-in for an obfuscated InMobi internal value.
package com.inmobi.media;

public class o4 {
}
