// Stand-in for the slider game's native Cocos2d-x engine (the game library the runtime loads), not the real thing; it
// is not rebuilt. The app's connectors reach it through their native methods (slidergamelib CocosConnector's
// messageToCocos, minigame CocosConnector's messageToCosos); where no native library is loaded, those calls are
// routed here (under Robolectric by a shadow of the connector). It keeps every message, in order, for a reader.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxEngine {

    private static final List<String> received = new ArrayList<>();

    private Cocos2dxEngine() {
    }

    public static synchronized void receive(String message) {
        received.add(message);
    }

    /** The messages received so far, oldest first. */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }
}
