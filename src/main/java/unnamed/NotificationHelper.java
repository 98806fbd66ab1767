/*
 * Pairs a Context with the NotificationManager looked up from it at construction. Alongside them
 * is class-wide state: a channel configuration and id with channelLock, and a set of created
 * channels with creationLock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {

    public static final Object channelLock = new Object();
    public static ChannelConfig channelConfig;
    public static String channelId;

    public static final Object creationLock = new Object();
    public static HashSet createdChannels = new HashSet<>();

    public final Context context;
    public final NotificationManager notificationManager;


    public NotificationHelper(Context mContext) {
        context = mContext;
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
