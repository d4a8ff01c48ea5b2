/*
 * Contract between WebContainer and its message handlers: an observer receives each parsed page
 * message through messageFromWeb and gets a WebContainerCallback through setWebContainerCallback
 * to talk back. The callback's many default methods are aliases; every send-style one reaches
 * sendMessageToWeb, loadUrl reaches loadUrl2, and dispatchEvent feeds a message into the native
 * handler path instead of the page.
 */
package app.webview;

import org.json.JSONObject;

public interface WebObserver {


    /**
     * Handles message from web
     */
    void messageFromWeb(JSONObject message);

    /**
     * WebContainer calls this with null when the observer is removed.
     */
    void setWebContainerCallback(WebContainerCallback webContainerCallback);

    interface WebContainerCallback {

        /**
         * 交给App发送消息
         */
        void sendMessageToWeb(String message);

        /**
         * 处理HTML返回的消息
         */
        void onMessageFromWeb(String message);



        void loadUrl2(String url);

        /**
         * 发送消息给收银台
         */
        void sendToCashier(String message);

        /**
         * 获取当前的链接
         */
        String getURL();

        default void loadUrl(String url) {
            loadUrl2(url);
        }

        default void sendMessage(String message) {
            sendMessageToWeb(message);
        }

        default void sendToWeb(String message) {
            sendMessageToWeb(message);
        }

        default void sendEvent(String message) {
            sendMessageToWeb(message);
        }

        default void postMessage(String message) {
            sendMessageToWeb(message);
        }

        default void postToWeb(String message) {
            sendMessageToWeb(message);
        }

        default void postMessageToWeb(String message) {
            sendMessageToWeb(message);
        }

        default void sendCcbEvent(String message) {
            sendMessageToWeb(message);
        }

        default void broadcastMessage(String message) {
            sendMessageToWeb(message);
        }

        /**
         * Hands an event to the native handlers as if the page had sent it
         */
        default void dispatchEvent(String message) {
            // Going through onMessageFromWeb means the message is parsed, sent to every observer,
            // the calling one included, and logged.
            onMessageFromWeb(message);
        }
    }
}
