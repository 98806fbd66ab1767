/*
 * Reads whether an Android Notification.Action permits generated replies; the call needs API level
 * 24 or later.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {

  public static boolean allowsGeneratedReplies(Notification.Action action) {
    return action.getAllowGeneratedReplies();
  }
}
