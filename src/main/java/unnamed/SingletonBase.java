package unnamed;

/** Base of classes that keep fixed shared instances. */
public abstract class SingletonBase {
}
