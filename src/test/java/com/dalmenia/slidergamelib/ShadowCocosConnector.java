/*
 * Lets tests run CocosConnector without native code: every message it would send to the engine is
 * handed unchanged to Cocos2dxEngine.receive, and the tests read it back through received().
 */
package com.dalmenia.slidergamelib;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes CocosConnector's native messageToCocos to the engine stand-in, as no native game library
 * is loaded here.
 */
@Implements(className = "com.dalmenia.slidergamelib.CocosConnector", isInAndroidSdk = false)
public class ShadowCocosConnector {

    @Implementation
    protected static void messageToCocos(String msg) {
        Cocos2dxEngine.receive(msg);
    }
}
