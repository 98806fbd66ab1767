package unnamed;

/**
 * Callback contract with start, per-event and stop notifications.
 */
public interface Listener {

	void onStart();

	void onEvent(Object event);

	void onStop();
}
