package com.dalmenia.betdroid_lib.util.collection;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates a list endlessly, wrapping from the last index back to 0; hasNext stays true while the
 * list has any element.
 */
public class CyclicListIterator<E> implements Iterator<E> {
	private List<E> iterable;
	private int position;
	private int lastPosition;
	
	public CyclicListIterator(List<E> elementsArray, int currentIndex) {
		this.iterable = elementsArray;
		// Stored one before the start so the first next() returns the element at currentIndex;
		// e.g. currentIndex 0 gives position -1, then next() reads index 0.
		this.position = currentIndex - 1;
		this.lastPosition = position;
	}

	@Override
	public boolean hasNext() {
		return !iterable.isEmpty();
	}

	@Override
	public E next() {
		try {
			// Past the end wraps to 0: with size 3 and position 2, the next index is 0.
			int cyclicPosition = position + 1 >= iterable.size() ? 0 : position + 1;
			E element = iterable.get(cyclicPosition);
			position = cyclicPosition;
			lastPosition = cyclicPosition;
			return element;
		}
		catch (IndexOutOfBoundsException ex) {
			// The documented behavior of iterator.next() is to throw 
			//  this exception when the iterator reaches the end of the list, 
			//  NOT when the list gets modified
			throw new NoSuchElementException();
		}
	}

	@Override
	public void remove() {
		if (lastPosition == -1) {
			throw new IllegalStateException();
		}
		try {
			iterable.remove(lastPosition);
		}
		catch (IndexOutOfBoundsException ex) {
			// If the list gets modified, 
			//  the behavior of remove is undefined
			//  so any kind of exception base reporting is fine.
			throw new ConcurrentModificationException();
		}
		
		// Steps back so the following next() returns the element that shifted into the removed
		// slot.
		position--;
		// Blocks a second remove() until next() is called again.
		lastPosition = -1;
	}
}
