package com.dalmenia.betdroid_lib.util;

/*
  * Object that carries a tag.
  *
  * @param <T> type of tg field.
  */
public interface Tagable<T> {
    /*
     *@see returns reference to tg
     */
    public T getTag();

    /*
     *@see sets reference to tg
     */
    public void setTag(T tg);
}
