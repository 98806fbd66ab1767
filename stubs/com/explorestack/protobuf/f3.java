// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// the wire format itself is protobuf-javalite's.
package com.explorestack.protobuf;

/** A message builder; a change is passed on to the parent builder, where there is one. */
public abstract class f3 implements Message.Builder {
    public final g3 parent;

    public f3() {
        this(null);
    }

    public f3(g3 parent) {
        this.parent = parent;
    }

    public void onChanged() {
        if (parent != null) {
            parent.markDirty();
        }
    }
}
