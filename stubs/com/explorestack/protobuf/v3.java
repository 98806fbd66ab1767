// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// fields are reached through the generated accessors, not by reflection.
package com.explorestack.protobuf;

/** The field accessor table of a message type: the message and builder classes it serves. */
public final class v3 {
    public Class messageClass;
    public Class builderClass;

    /** Records the classes once; returns this table. */
    public synchronized v3 c(Class messageClass, Class builderClass) {
        if (this.messageClass == null) {
            this.messageClass = messageClass;
            this.builderClass = builderClass;
        }
        return this;
    }
}
