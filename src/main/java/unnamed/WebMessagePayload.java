package unnamed;

/** A message that a page posts to the app through a WebMessageListener. */
public class WebMessagePayload {
}
