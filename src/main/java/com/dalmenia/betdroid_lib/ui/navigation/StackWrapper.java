/*
 * Wraps a java.util.Stack and keeps a count of elements per exact runtime class, telling an
 * optional listener when a class's count reaches 1 or drops to 0. Every mutating method here
 * changes the wrapped stack and the counts together: add, remove, push, pop, clear and the
 * iterator's remove. Elements already in the stack passed to the constructor are not counted. A
 * listener set later gets no callbacks for classes that are already counted.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class StackWrapper<T> {
    /**
     * Keyed by getClass(), so a subclass is counted apart from its parent. Entries stay in the map
     * at zero or below until clear.
     */
    private Map<Class<?>, Integer> classInstanceCounters;
    private OnStackChangeListener listener;

    private Stack<T> stack;

    public boolean add(T e) {
        incInstanceCount(e.getClass());
        return stack.add(e);
    }

    public boolean remove(Object e) {
        decInstanceCount(e.getClass());
        return stack.remove(e);
    }

    public void add(int index, T element) {
        incInstanceCount(element.getClass());
        stack.add(index, element);
    }

    public T remove(int index) {
        // The element is looked up first, so a bad index throws before any count changes.
        decInstanceCount(stack.get(index).getClass());
        return stack.remove(index);
    }

    public StackWrapper(Stack<T> stack) {
        this.stack = stack;

        classInstanceCounters = new HashMap<>();
    }

    /**
     * A class with no entry goes to -1 and no callback fires, because only a drop to exactly 0
     * notifies. For example, counts of 2 go to 1 and then to 0, firing once at 0.
     */
    private void decInstanceCount(Class<?> clazz) {
        Integer counter = classInstanceCounters.get(clazz);
        if (counter == null) {
            counter = -1;
        } else {
            counter--;
        }
        classInstanceCounters.put(clazz, counter);
        if ((listener != null) && (counter.equals(0))) {
            listener.onClassDisappearenceFromStack(clazz);
        }
    }

    /**
     * Notifies only when a count reaches exactly 1; pushing A, A, then B fires once for A and once
     * for B.
     */
    private void incInstanceCount(Class<?> clazz) {
        Integer counter = classInstanceCounters.get(clazz);
        if (counter == null) {
            counter = 1;
        } else {
            counter++;
        }
        classInstanceCounters.put(clazz, counter);
        if ((listener != null) && (counter.equals(1))) {
            listener.onClassAppearenceInStack(clazz);
        }
    }

    /**
     * Fires a disappearance for every key still in the map, including classes whose count already
     * reached 0 and were reported, and then forgets all counts.
     */
    private void resetInstanceCount() {
        if (listener != null) {
            for (Class<?> clazz : classInstanceCounters.keySet()) {
                listener.onClassDisappearenceFromStack(clazz);
            }
        }
        classInstanceCounters.clear();
    }

    /* ================================================================================================
     * Stack interface
     * ================================================================================================
     */

    public void clear() {
        resetInstanceCount();
        stack.clear();
    }

    public boolean empty() {
        return stack.empty();
    }

    public T get(int index) {
        return stack.get(index);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private Iterator<T> wrappedIterator = stack.iterator();
            private T currentItem;

            @Override
            public boolean hasNext() {
                return wrappedIterator.hasNext();
            }

            @Override
            public T next() {
                currentItem = wrappedIterator.next();
                return currentItem;
            }

            @Override
            public void remove() {
                // Uses the item returned by the latest next(), so this must follow a next() call.
                decInstanceCount(currentItem.getClass());
                wrappedIterator.remove();
            }
        };
    }

    public T peek() {
        return stack.peek();
    }

    public T pop() {
        // Pops first, so an empty stack throws before any count changes.
        T e = stack.pop();
        decInstanceCount(e.getClass());
        return e;
    }

    public T push(T item) {
        item = stack.push(item);
        incInstanceCount(item.getClass());
        return item;
    }

    public void setListener(OnStackChangeListener listener) {
        this.listener = listener;
    }

    public int size() {
        return stack.size();
    }

    public interface OnStackChangeListener {
        void onClassAppearenceInStack(Class<?> clazz);
        void onClassDisappearenceFromStack(Class<?> clazz);
    }
}
