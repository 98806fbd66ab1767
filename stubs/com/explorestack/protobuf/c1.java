// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// builds the nested message d1 from the fields merged into it.
package com.explorestack.protobuf;

/** Builder of d1: merges the fields of messages, then builds. */
public final class c1 extends f3 {
    public final f5 fields = h5.b();

    public c1() {
    }

    public c1(g3 parent) {
        super(parent);
    }

    public c1 g(d1 other) {
        fields.mergeFrom(other.unknownFields);
        onChanged();
        return this;
    }

    public d1 buildPartial() {
        return new d1(fields.build());
    }
}
