/*
 * Passes each markDirty call on to the stored parent's onChanged.
 */
package unnamed;

public final class ParentDirtyMarker implements com.explorestack.protobuf.g3 {

    public final com.explorestack.protobuf.f3 parent;

    public ParentDirtyMarker( com.explorestack.protobuf.f3 parent ) {
        this.parent = parent;
    }

    @Override
    public void markDirty() {
        parent.onChanged();
    }
}
