/*
 * A single shared instance flattens a push message's data map into a Bundle of strings, adding a
 * default notificationType where the message lacks one. It also supplies the channel name.
 */
package dortatix;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Turns a push message of the Dortatix channel into the extras the app's message handlers read.
 * The channel's messages are the marketing ("iol") kind, so a message that names no type gets
 * that one.
 */
public final class DortatixMessages {

    private static final String CHANNEL_NAME = "DORTATIX";
    private static final String NOTIFICATION_TYPE = "notificationType";
    private static final String MARKETING_TYPE = "iol";

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final DortatixMessages INSTANCE = new DortatixMessages();

    private DortatixMessages() {
    }

    public static DortatixMessages getInstance() {
        return INSTANCE;
    }

    /** Every data entry of the message, plus the type when the message gives none. */
    public Bundle toBundle(RemoteMessage message) {
        Bundle bundle = new Bundle();
        // Every data entry is copied as a string under its own key. Keys are unique because they
        // come from a map.
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // The default is added only when the key is missing. A message that already carries
        // notificationType keeps its own value; one with only other keys also gets
        // notificationType set to the marketing type.
        if (bundle.getString(NOTIFICATION_TYPE) == null) {
            bundle.putString(NOTIFICATION_TYPE, MARKETING_TYPE);
        }
        return bundle;
    }

    /** The channel name the notification log records for these messages. */
    public String getChannelName() {
        return CHANNEL_NAME;
    }
}
