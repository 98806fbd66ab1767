// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// the wire format itself is protobuf-javalite's.
package com.explorestack.protobuf;

/** What a message and its builder both answer. */
public interface MessageOrBuilder {
    Message getDefaultInstanceForType();
}
