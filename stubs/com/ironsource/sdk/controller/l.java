// Stand-in for an IronSource SDK internal type (obfuscated name l, kept); only its nested callback
// interface a is used.
package com.ironsource.sdk.controller;

public class l {
    public interface a {
        void a(f.a result);
    }
}
