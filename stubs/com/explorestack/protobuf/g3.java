// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// the wire format itself is protobuf-javalite's.
package com.explorestack.protobuf;

/** The parent of a nested builder, told when a child changes. */
public interface g3 {
    void markDirty();
}
