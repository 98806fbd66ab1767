// Stand-in for an AppLovin SDK internal class (obfuscated name s3, kept): its value mapper b.
package com.applovin.impl;

public class s3 {
    public interface b {
        Object apply(Object value);
    }
}
