/*
 * Wraps an already connected HttpURLConnection. isSuccessful accepts any 2xx code, getErrorMessage
 * builds text from the URL, status and error body when the request failed, openStream gives the
 * body, and close disconnects.
 */
package network;

import logging.Log2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Implementation of {@link Response2} that gives the input stream as the response body.
 */
public class HttpUrlResponse implements Response2 {

    public final HttpURLConnection connection;

    public HttpUrlResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public String getErrorMessage() {
        try {
            // On success this returns null. For a 404 it returns "Unable to fetch <url>. Failed
            // with 404", a newline, then the error body.
            return isSuccessful() ? null : "Unable to fetch " + connection.getURL()
                        + ". Failed with " + connection.getResponseCode() + "\n"
                                + readErrorBody(connection);
        } catch (IOException e) {
            // If reading the code or the body throws an IOException, that exception's message is
            // returned instead of the built text.
            Log2.d("get error failed ",e);
      return e.getMessage();
    }
  }

    public final String readErrorBody(HttpURLConnection connection) throws IOException {
        // getErrorStream can return null, for example when the server sent no error body; an empty
        // body is then returned.
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        BufferedReader br = new BufferedReader(new InputStreamReader((errorStream)));
        StringBuilder res = new StringBuilder();

        try {
            String line;
            // readLine drops line endings, so each line gets a '\n' back; a body "x" becomes
            // "x\n".
            while ((line = br.readLine()) != null) {
                res.append(line).append('\n');
            }
        } finally {
            // Errors on close are ignored, so they cannot hide the body already read or an
            // exception from the read loop.
            try {
                br.close();
            } catch (Exception ignored) {
            }
        }

        return res.toString();
    }

    @Override
    public InputStream openStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    @Override
    public String contentType() {
        return connection.getContentType();
    }

    @Override
    public boolean isSuccessful() {
        try {
            // Integer division maps 200–299 to 2: 204/100 = 2, but 302/100 = 3. An IOException
            // counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
        }
        return false;
    }
}
