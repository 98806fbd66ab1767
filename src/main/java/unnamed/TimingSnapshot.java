/*
 * Plain mutable holder for an active flag, several timestamps and a scale.
 */
package unnamed;

public final class TimingSnapshot {
    public boolean active;
    public long endTime;
    public long lastTime;
    public float scale;
    public long startTime;
    public long timeSinceRemovedMs;
}
