package unnamed;

/** Lets a WebMessageListener answer the page that posted the message. */
public class ReplyProxy {
}
