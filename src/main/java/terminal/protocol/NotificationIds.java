/*
 * Holds one notification id; the constants are the values for pin entry and double tab.
 */
package terminal.protocol;

public final class NotificationIds {

    public static final int NOTIFICATION_ID_DOUBLE_TAB = 2;
    public static final int NOTIFICATION_ID_PIN_ENTRY = 1;
    public int notificationId;


    public NotificationIds() {
    }
}
