// Stand-in for an Appodeal SDK internal task (R8 name s1) that a decoder thread runs.
package com.appodeal.ads;

public interface s1 {
    void invoke();
}
