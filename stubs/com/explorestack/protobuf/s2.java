// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// no extensions are registered.
package com.explorestack.protobuf;

/** The extension registry of full messages; f is the empty one. */
public class s2 extends t2 {
    public static final s2 f = new s2();
}
