package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.atom.FeedType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.xml.bind.JAXBElement;

/**
 * Iterates (once) over the resources held by the entries of an Atom feed.
 *
 * @param <T> type of the resources
 */
public class FeedIterator<T> implements Iterator<T>, Iterable<T> {

	private final List<Object> values = new ArrayList<Object>();
	private int index;

	/**
	 * @param feed the feed; <code>null</code> gives an empty iterator
	 */
	public FeedIterator(FeedType feed) {
		if (feed != null) {
			for (FeedType.Entry entry : feed.getEntries()) {
				Object value = entry.getValue();
				// An entry can hold its resource wrapped in a JAXBElement, as unmarshalled roots
				// are. The wrapper is dropped so that callers get the resource itself.
				if (value instanceof JAXBElement) {
					value = ((JAXBElement<?>) value).getValue();
				}
				// Entries without a value are skipped, so getSize() counts exactly what next()
				// will return.
				if (value != null) {
					values.add(value);
				}
			}
		}
	}

	/**
	 * @return the number of resources in the feed
	 */
	public int getSize() {
		return values.size();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasNext() {
		return index < values.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return (T) values.get(index++);
	}

	/**
	 * {@inheritDoc}
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @return this iterator
	 */
	public Iterator<T> iterator() {
		// This returns the iterator itself, not a fresh one, so a for-each loop over it runs only
		// once.
		return this;
	}
}
