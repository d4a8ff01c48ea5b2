/*
 * Base for web observers that stores the callback WebContainer hands over on add and clears on
 * remove; messageFromWeb is left to subclasses.
 */
package app.webview;

/**
 * Useful dumb class for developers
 */
public abstract class WebMessageHandler implements WebObserver {

    private WebContainerCallback webContainerCallback;

    public WebContainerCallback getWebContainerCallback() {
        return webContainerCallback;
    }

    @Override
    public void setWebContainerCallback(WebContainerCallback webContainerCallback) {
        this.webContainerCallback = webContainerCallback;
    }
}
