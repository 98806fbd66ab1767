package unnamed;

/** A policy of two numbers, kept as given. */
public final class Policy {
    public final int first;
    public final int second;

    public Policy(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
