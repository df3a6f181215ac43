/*
 * Comparator whose reverse() lazily builds and caches one peer that negates each result; the
 * peer's reverse() returns the original, so reversing twice gives back the same object.
 */
package com.elnetec.optimal.flow;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {

	private ReversibleComparator peer = null;

	public abstract int compare(Object o1, Object o2);

	/**
	 * Equality is identity, so a comparator and its reversed peer are never equal.
	 */
	public boolean equals(Object other) {
		return this == other;
	}

	public ReversibleComparator reverse() {
		if (peer == null) {
			final ReversibleComparator originalComparator = this;
			peer = new ReversibleComparator() {
				public int compare(Object o1, Object o2) {
					return - originalComparator.compare(o1, o2);
				}
				public ReversibleComparator reverse() {
					return originalComparator;
				}
			};
		}
		return peer;
	}

}
