// Stand-in for com.google.android.gms.tagmanager.TagManager of Google Tag Manager (play-services-tagmanager, not
// served); not the real thing. Only what the app calls: the data layer, and loading a container, which here is
// always the default container shipped as a raw resource (no network container is fetched).
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public final class TagManager {
    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer();
    /**
     * Only the container-load log line reads this flag in this stub; in the real library it turns
     * on verbose logging across Tag Manager.
     */
    private boolean verboseLogging;

    private TagManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context);
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLogging = enabled;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /** Loads the default container from defaultContainerResourceId; the result is ready at once. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        String json = null;
        Status status = Status.RESULT_SUCCESS;
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            status = Status.RESULT_INTERNAL_ERROR;
        }
        if (verboseLogging) {
            Log.v("TagManager", "container " + containerId + " loaded from defaults: " + status.isSuccess());
        }
        return new Ready(new ContainerHolder(status, new Container(containerId, json)));
    }

    private static final class Ready extends PendingResult<ContainerHolder> {
        private final ContainerHolder result;
        private boolean canceled;

        Ready(ContainerHolder result) {
            this.result = result;
        }

        @Override
        public ContainerHolder await() {
            return result;
        }

        @Override
        public ContainerHolder await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super ContainerHolder> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!canceled) {
                    callback.onResult(result);
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
            // The timeout is ignored because the result already exists. In the real API, a timed
            // callback can instead report a timeout status.
            setResultCallback(callback);
        }
    }
}
