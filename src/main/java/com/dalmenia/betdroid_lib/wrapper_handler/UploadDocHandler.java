/*
 * Opens a document uploader when the web layer posts an UPLOAD_DOC message. The message's URL
 * carries the accepted document types, the upload source and whether a comment field is shown. The
 * handler builds a description-to-id map from these and shows the DocumentUploader.
 * DocUploaderCallback then uploads the chosen file through PosManager on a background thread. It
 * returns to the main thread to either reload the web page with a status query parameter or keep
 * the dialog open with a toast.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralvetro.uploader.DocumentUploader;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.common_lib.Logger;

import app.webview.WebObserver;
import app.webview.WebMessageHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDocHandler extends WebMessageHandler {
    private static final String TAG = UploadDocHandler.class.getSimpleName();

    private HomeActivity mHomeActivity;
    
    public UploadDocHandler(HomeActivity activity) {
        mHomeActivity = activity;
    }

    /**
     * A missing or non-string eventName makes getString throw; the exception is caught and the
     * result is false.
     */
    private boolean isUploadDocEvent(JSONObject data){
    	boolean result = false;
        try {
            String event = data.getString("eventName");
            if (event.equalsIgnoreCase("UPLOAD_DOC")){
            	result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return result;
    }

    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {
        if (!isUploadDocEvent(data)) {
            return;
        }

        Uri uri;
        try {
            // Nothing opens unless parameters hold a string "URL" and a web container callback is
            // available, since the callback is needed later to reload the page after upload.
            JSONObject parameters = data.getJSONObject("parameters");
            uri = Uri.parse(parameters.getString("URL"));
            WebObserver.WebContainerCallback webContainerCallback = getWebContainerCallback();
            if (uri != null && webContainerCallback != null) {
                onInterceptDocRequirement(webContainerCallback, uri);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onInterceptDocRequirement(final WebObserver.WebContainerCallback webContainerCallback, final Uri uri) {
        final PosManager mgr = PosManager.instance();
        // Without a PosManager instance, the request is ignored.
        if (mgr != null) {

            try {
                Map<String, String> reqTypes;

                final String documentTypeKey = "document_type";
                final String documentSourceKey = "source";
                final String docShowCommentKey = "showComment";
                String[] uriParams = new String[] { documentTypeKey, documentSourceKey, docShowCommentKey };
                String[] uriParamValues = new String[uriParams.length];
                for (int i = 0; i < uriParams.length; i++) {
                    uriParamValues[i] = uri.getQueryParameter(uriParams[i]);
                }

                // document_type is parsed as a JSON array of objects with id and description. For
                // example, [{"id":"7","description":"Passport"}] yields {"Passport"→"7"}. A
                // repeated description keeps the last id. Without document_type, no uploader is
                // shown.
                if (uriParamValues[0] != null) {
                    reqTypes = new HashMap<>();
                    JSONArray reqArray = new JSONArray(uriParamValues[0]);
                    for (int i = 0; i < reqArray.length(); i++) {
                        JSONObject reqItem = reqArray.getJSONObject(i);
                        String item = reqItem.getString("id");
                        String description = reqItem.getString("description");
                        reqTypes.put(description, item);
                    }

                    // parseBoolean gives true only for "true" in any case; a missing showComment
                    // parameter gives false.
                    boolean showComment = Boolean.parseBoolean(uriParamValues[2]);
                    // The source query value, which may be null, is carried into the callback and
                    // sent with each upload.
                    final DocumentUploader uploader = new DocumentUploader(mHomeActivity, reqTypes,
                            new DocUploaderCallback(mHomeActivity, uriParamValues[1], webContainerCallback), showComment);

                    // The maximum size is fetched from PosManager on a separate thread, so the
                    // uploader is shown below without waiting for it.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            uploader.setMaxSizeKb(PosManager.instance().getDocumentMaxSize());
                        }
                    });

                    uploader.show2();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Bridges uploader actions to PosManager and reports the outcome back to the web page through
     * the container callback given at construction.
     */
    public static class DocUploaderCallback implements DocumentUploader.DocumentCallback {

        private static final String TAG = DocUploaderCallback.class.getCanonicalName();

        private Context mContext;

        private final String source;
        private final WebObserver.WebContainerCallback webContainerCallback;

        public DocUploaderCallback(Context context, String source, @NonNull WebObserver.WebContainerCallback webContainerCallback) {
            this.mContext = context;
            this.source = source;
            this.webContainerCallback = webContainerCallback;
        }

        @Override
        public void doUpload(final File file, final String type, final String comment, final DocumentUploader uploader) {
            // The page URL is read on the calling thread before the upload starts, and the status
            // parameters are later appended to that captured URL.
            final String url = webContainerCallback.getURL();

            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The upload runs on its own single-thread executor so the blocking call stays
                    // off the main thread.
                    final String response = PosManager.instance().uploadFile(file, type, source, comment);

                    // The uploader calls, toasts and page reload are posted to the main looper
                    // because they touch UI.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // appendQueryParameter adds to any query already on the URL rather
                            // than replacing it.
                            Uri.Builder builder = Uri.parse(url).buildUpon();
                            // "success" closes the uploader and reloads with
                            // doc_upload_status=success. The three known failure strings keep the
                            // dialog open for a retry and only show a toast. Any other response
                            // closes the dialog and reloads with status failed, passing the
                            // response text as doc_upload_error.
                            switch (response) {
                                case "success":
                                    uploader.dismiss();
                                    builder.appendQueryParameter("doc_upload_status", "success");
                                    webContainerCallback.loadUrl(builder.build().toString());
                                    break;
                                case "failed":
                                    uploader.stopLoading();
                                    Toast.makeText(mContext, "Operation failed! Try again later", Toast.LENGTH_LONG).show();
                                    break;
                                case "no_connection":
                                    uploader.stopLoading();
                                    Toast.makeText(mContext, "Operation failed! No connection", Toast.LENGTH_LONG).show();
                                    break;
                                case "file_not_found":
                                    uploader.stopLoading();
                                    Toast.makeText(mContext, "Operation failed! Image file not found", Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    uploader.dismiss();
                                    builder.appendQueryParameter("doc_upload_status", "failed")
                                            .appendQueryParameter("doc_upload_error", response);
                                    webContainerCallback.loadUrl(builder.build().toString());
                                    break;
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onOpen() {
            // Open and close only log; they hold no state.
            Logger.i(Logger.Type.Web, TAG + ".onOpen()");
        }

        @Override
        public void onClose() {
            Logger.i(Logger.Type.Web, TAG + ".onClose()");
        }
    }
}
