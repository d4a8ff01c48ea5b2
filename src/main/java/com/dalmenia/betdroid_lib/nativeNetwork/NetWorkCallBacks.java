/*
 * Generic callback split into response and failure; onFailure takes an Object, so handlers must
 * check its type.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import retrofit2.Response;

/** Result of a NetWorkService call: every HTTP response, or the failure (a message or an exception). */
public interface NetWorkCallBacks<T> {
    void onSuccess(Response<T> response);

    void onFailure(Object error);
}
