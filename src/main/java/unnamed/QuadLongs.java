/*
 * Immutable holder of four longs whose equality and hash go through ColorValues and SharedUtils
 * helpers instead of plain long comparison.
 */
package unnamed;

public final class QuadLongs {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    
    public QuadLongs(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        kotlin.jvm.internal.ReflectionFactory reflectionFactory = ReflectionHolder.factory;
        // The Kotlin class objects must match exactly; an object of any other type gives false
        // before the cast.
        if (!Intrinsics.areEqual(reflectionFactory.getOrCreateKotlinClass(QuadLongs.class), reflectionFactory.getOrCreateKotlinClass(obj.getClass()))) {
            return false;
        }
        QuadLongs quadLongs = (QuadLongs) obj;
        // Fields are compared with ColorValues.equalsPacked, not ==.
        return ColorValues.equalsPacked(this.first, quadLongs.first) && ColorValues.equalsPacked(this.second, quadLongs.second) && ColorValues.equalsPacked(this.third, quadLongs.third) && ColorValues.equalsPacked(this.fourth, quadLongs.fourth);
    }
    
    @Override
    public final int hashCode() {
        int unspecified = ColorValues.marker;
        long thirdValue = this.third;
        // The hash is built from first to fourth: the hash of first times 31 is combined with
        // second, then with third, and the hash of fourth is added last.
        return Long.hashCode(this.fourth) + SharedUtils.combineLongHash(thirdValue, SharedUtils.combineLongHash(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
