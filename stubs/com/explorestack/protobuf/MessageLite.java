// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// the wire format itself is protobuf-javalite's.
package com.explorestack.protobuf;

import java.io.IOException;

/** A message that writes itself in the protobuf wire format. */
public interface MessageLite {
    MessageLite getDefaultInstanceForType_2();

    int getSerializedSize();

    void writeTo(unnamed.MessageCodedOutput output) throws IOException;

    unnamed.AbstractMessageParser getParserForType();

    boolean isInitialized();
}
