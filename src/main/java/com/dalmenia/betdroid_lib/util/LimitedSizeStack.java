/*
 * Stack that keeps at most sizeLimit elements and drops the oldest when full; pop returns null on
 * an empty stack instead of throwing.
 */
package com.dalmenia.betdroid_lib.util;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class LimitedSizeStack<T> {

    private Deque<T> deque = new LinkedList<>();

    private int sizeLimit;

    public LimitedSizeStack(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public void push(T element) {
        // Example with limit 3: pushing a, b, c, d drops a, and the pops then give d, c, b.
        if (deque.size() >= sizeLimit) {
            deque.removeLast();
        }
        deque.push(element);
    }

    public void push(List<T> elements) {
        for (int i = 0; i < elements.size(); i++) {
            push(elements.get(i));
        }
    }

    public void clear() {
        deque.clear();
    }

    public T pop() {
        return deque.isEmpty() ? null : deque.pop();
    }
}
