package app.webview;

import org.json.JSONObject;

public interface WebObserver {


    /**
     * Handles message from web
     */
    void messageFromWeb(JSONObject message);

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
    }
}
