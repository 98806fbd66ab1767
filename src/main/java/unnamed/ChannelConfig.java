package unnamed;

/** The notification channel settings that NotificationHelper shares between its instances. */
public final class ChannelConfig {
}
