package unnamed;

/** The callback that receives the result of an SDK task (a type only; the tasks hand it on). */
public interface ResultCallback {
}
