// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// the wire format itself is protobuf-javalite's.
package com.explorestack.protobuf;

/** A message with a builder. */
public interface Message extends MessageLite, MessageOrBuilder {
    Builder newBuilderForType();

    Builder toBuilder();

    /** Builds a message. */
    interface Builder {
    }
}
