/*
 * Seven load states, Idle through Expired, with no behavior attached.
 */
package unnamed;

public enum LoadState {
   Idle,
   Requesting,
   Loading,
   Success,
   Failed,
   Destroyed,
   Expired;
}
