// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not the real thing: the Unity runtime is not
// rebuilt here). It only keeps what the app sends to the game scene, so a test can read what Unity would have got.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** One UnitySendMessage call: the scene object, its method and the message text. */
    public static final class SentMessage {
        public final String gameObject;
        public final String method;
        public final String message;

        SentMessage(String gameObject, String method, String message) {
            this.gameObject = gameObject;
            this.method = method;
            this.message = message;
        }
    }

    private static final List<SentMessage> SENT = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (SENT) {
            SENT.add(new SentMessage(gameObject, method, message));
        }
    }

    /** The messages sent so far, oldest first. */
    public static List<SentMessage> sentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSentMessages() {
        synchronized (SENT) {
            SENT.clear();
        }
    }
}
