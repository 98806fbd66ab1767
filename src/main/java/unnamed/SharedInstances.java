package unnamed;

public interface SharedInstances
{
    /**
     * One factory is created when the interface initializes and shared by every user.
     */
    public static final AudioTrackFactory defaultFactory = new AudioTrackFactory();
}
