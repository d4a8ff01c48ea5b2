/*
 * One-method contract: given a url string, return a Response2 or throw IOException.
 */
package network;

import java.io.IOException;

/**
 * Opens a url and gives back its response; HttpUrlFetcher is the HttpUrlConnection one.
 */
public interface Fetcher {
    Response2 open(String url) throws IOException;
}
