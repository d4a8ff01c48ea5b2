package com.dalmenia.betdroid_lib.minigame;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes the minigame CocosConnector's native messageToCosos to the engine stand-in, as no native
 * game library is loaded here.
 */
@Implements(className = "com.dalmenia.betdroid_lib.minigame.CocosConnector", isInAndroidSdk = false)
public class ShadowMinigameCocosConnector {

    @Implementation
    protected static void messageToCosos(String msg) {
        Cocos2dxEngine.receive(msg);
    }
}
