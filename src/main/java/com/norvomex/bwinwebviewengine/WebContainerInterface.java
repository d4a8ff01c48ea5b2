/*
 * Base for listeners that stores the container callback set by addObserver, so subclasses can
 * reply through getWebContainerCallback.
 */
package com.norvomex.bwinwebviewengine;

public abstract class WebContainerInterface implements WebViewEventListener{

    private WebContainerCallback webContainerCallback;

    @Override
    public void setWebContainerCallback(WebContainerCallback webContainerCallback){
        this.webContainerCallback = webContainerCallback;
    }

    @Override
    public WebContainerCallback getWebContainerCallback(){
        return webContainerCallback;
    }
}
