// Stand-in for an SDK internal class (obfuscated name kb, kept): a type only.
package com.inmobi.media;

public class kb {

}
