/*
 * A generic callback; T is whatever data type the producer delivers.
 */
package com.dalmenia.betdroid_lib.data;

/**
 * Told when new data of type T has arrived.
 */
public interface UpdateDataListener<T> {

    void onDataReceived(T data);
}
