// Stand-in for an SDK internal class (obfuscated name Ff, kept): a type only.
package com.inmobi.media;

public class Ff {

}
