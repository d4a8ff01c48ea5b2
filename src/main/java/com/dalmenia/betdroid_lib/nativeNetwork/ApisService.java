/*
 * Builds Retrofit service proxies whose base URL and certificate pins come from the shared
 * SingleInitConfig state. createService calls getRetrofitClinet, which takes the URL and key
 * hashes from getUrlAndPublicHashKeysPair and hands them to getOkHttpClinet to build the HTTP
 * client. The static isLocatorApiCall flag decides which URL is used; only the two-argument
 * createService writes it. A new Retrofit, OkHttpClient and cookie store are built on every call,
 * so separately created services share no cookies.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import android.util.Pair;

import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;

import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.logging.AppLogger;

public class ApisService {
    /**
     * The flag stays at the last value given to the two-argument createService, so it also decides
     * the base URL for every later one-argument call.
     */
    private static boolean isLocatorApiCall = false;


    public static <S> S createService(Class<S> serviceClass, boolean isLocatorApiCall) {
        ApisService.isLocatorApiCall = isLocatorApiCall;
        return getRetrofitClinet().create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofitClinet().create(serviceClass);
    }

    public static CertificatePinner getCertificatePiner(String hostName, String publicKeyHash) {

        return new CertificatePinner.Builder()
                .add(hostName, publicKeyHash)
                .build();
    }

    public static OkHttpClient getOkHttpClinet(Pair<String, ArrayList<String>> urlPair) throws MalformedURLException {

        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // Pins are keyed by host name, so the base URL is parsed first; a URL that cannot be
        // parsed throws MalformedURLException, which getRetrofitClinet catches.
        URL parsedUrl = new URL(urlPair.first);
        String hostname = parsedUrl.getHost();

        // With a null or empty hash list, no pins are added for the host.
        if (urlPair.second != null && urlPair.second.size() > 0) {
            Iterator<String> iterator = urlPair.second.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                certificatePinnerBuilder.add(hostname, key);
                AppLogger.log("pinning", urlPair.first + "  " + hostname + " " + key);
            }
        }

        CookieManager cookieManager = new CookieManager();

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(80, TimeUnit.SECONDS)
                .connectTimeout(80, TimeUnit.SECONDS);
        okHttpClientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));

        // Pins are collected even when pinning is off; they only reach the client when this config
        // flag is true.
        boolean enablePinning = SingleInitConfig.getInstance().getFinalStadiumStateConfig().getEnablePublicPinning();
        if(enablePinning){
            okHttpClientBuilder.certificatePinner(certificatePinnerBuilder.build());
        }


        return okHttpClientBuilder.build();
    }

    public static Retrofit getRetrofitClinet() {
        Pair<String, ArrayList<String>> urlAndPublicHashKeysPair = null;
        try {
            urlAndPublicHashKeysPair = getUrlAndPublicHashKeysPair();

            return new Retrofit.Builder()
                    .baseUrl(urlAndPublicHashKeysPair.first)
                    .client(getOkHttpClinet(urlAndPublicHashKeysPair))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Reached only when the base URL could not be parsed.
        return null;
    }

    /**
     * Both branches append "/" because Retrofit needs a base URL ending in a slash, and both use
     * the same key hash list. Locator calls use the launch API URL; all other calls use the mobile
     * service URL from the locator response.
     */
    private static Pair<String, ArrayList<String>> getUrlAndPublicHashKeysPair() {
        if (isLocatorApiCall) {
            String url = SingleInitConfig.getInstance().getFinalStadiumStateConfig().getLaunchApiUrl() + "/";
            ArrayList<String> hashKeys = SingleInitConfig.getInstance().getFinalStadiumStateConfig().getAndroidPublicKeyHash();
            return new Pair<String, ArrayList<String>>(url, hashKeys);
        } else {
            String url = SingleInitConfig.instance().getLocatorApiResponse().getMobileServiceUrl() + "/";
            ArrayList<String> hashKeys = SingleInitConfig.getInstance().getFinalStadiumStateConfig().getAndroidPublicKeyHash();
            return new Pair<String, ArrayList<String>>(url, hashKeys);
        }
    }
}
