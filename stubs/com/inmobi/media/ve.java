// Stand-in for an SDK internal class (obfuscated name ve, kept): a type only.
package com.inmobi.media;

public class ve {

}
