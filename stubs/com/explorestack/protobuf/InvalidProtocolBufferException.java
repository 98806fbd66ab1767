// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// thrown where protobuf-javalite finds the input malformed.
package com.explorestack.protobuf;

import java.io.IOException;

/** The input was not a valid message; the part read so far can be attached. */
public class InvalidProtocolBufferException extends IOException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(MessageLite message) {
        this.unfinishedMessage = message;
        return this;
    }
}
