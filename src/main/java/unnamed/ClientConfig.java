package unnamed;

/** A client's configuration, as the client-config key names its type. */
public class ClientConfig {
}
