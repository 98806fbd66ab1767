package unnamed;

/**
 * Paces one kind of playback ad. Only time counted by advance adds up (active playback), so a
 * pause or a stay in the background does not bring an ad closer. The first ad is due after period
 * seconds, each further one window seconds after the previous, count ads at most; the last delay
 * seconds before an ad are the warning countdown.
 */
public final class RateLimiter {
    public final int period;
    public final int delay;
    public final int count;
    public final int window;
    /** elapsedRealtime of the last advance; -1 after a reset, so the next advance counts nothing. */
    public long lastTime = -1L;
    /** True while the warning countdown for the next ad is on screen. */
    public boolean triggered;
    public long elapsedMs;
    public int shown;

    public RateLimiter(int period, int delay, int count, int window) {
        this.period = period;
        this.delay = delay;
        this.count = count;
        this.window = window;
    }

    /**
     * Adds the time since the last call when counting, and returns the whole seconds left before
     * the next ad is due: 0 when it is due, -1 when no more ads are allowed.
     */
    public int advance(long now, boolean counting) {
        if (counting && this.lastTime >= 0L) {
            this.elapsedMs += now - this.lastTime;
        }
        this.lastTime = now;
        if (this.shown >= this.count) {
            return -1;
        }
        long left = (this.shown == 0 ? this.period : this.window) * 1000L - this.elapsedMs;
        return left <= 0L ? 0 : (int) ((left + 999L) / 1000L);
    }

    /** An ad came due: the next one is a full window away. */
    public void onShown() {
        ++this.shown;
        this.elapsedMs = 0L;
        this.triggered = false;
    }

    /** The ad came due without a warning (none was ready): hold it back by one full countdown. */
    public void postpone() {
        long due = (this.shown == 0 ? this.period : this.window) * 1000L;
        this.elapsedMs = Math.max(0L, due - this.delay * 1000L);
    }
}
