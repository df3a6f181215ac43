/*
 * Holds an ordered list of sort keys, each a field with a direction, and writes them out as text
 * or as a Uniface list. The constructor adds the first key through add, so that key gets the same
 * check as any later one. A field the filter definition does not contain makes add throw a
 * WorkflowException. Keys keep the order in which add is called. toUnifaceList maps each field
 * code to "ascending" or "descending".
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class Order {

	private List orderItems;

	private static Category cat = Category.getInstance("Order");

	protected final FilterDefinition definition;

	private class OrderItem {

		private FieldDefinition field;

		private boolean ascending;

		private OrderItem(FieldDefinition field, boolean isAscending) {
			this.field = field;
			this.ascending = isAscending;
		}

		public String toString() {
			StringBuffer buffer = new StringBuffer();

			buffer.append(this.field.toString());
			buffer.append(":");
			buffer.append(this.getOrdering());

			return buffer.toString();
		}

		public String getFieldCode() {
			return this.field.getCode();
		}

		public String getOrdering() {
			if (this.ascending) {
				return "ascending";
			} else {
				return "descending";
			}
		}
	}

	protected Order(FilterDefinition orderDefinition, FieldDefinition field, boolean ascending) throws WorkflowException {
		super();
		this.definition = orderDefinition;
		// The list must exist before add runs, because add appends to it.
		this.orderItems = new Vector();

		this.add(field, ascending);
	}

	public void add(FieldDefinition field, boolean ascending) throws WorkflowException {
		// Duplicates are not checked, so the same field can be added twice.
		if (!this.definition.contains(field)) {
			throw new WorkflowException("Invalid field: " + field);
		} else {
			OrderItem orderItem = new OrderItem(field, ascending);
			this.orderItems.add(orderItem);
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("\nOrder");
		buffer.append(" {");

		if (this.orderItems == null) {
			buffer.append("}\n");
			return buffer.toString();
		}

		Iterator iterator = this.orderItems.iterator();

		while (iterator.hasNext()) {
			buffer.append("\n  ");
			buffer.append(((OrderItem) iterator.next()).toString());

			// Commas go between items, with none after the last.
			if (iterator.hasNext()) {
				buffer.append(",");
			}
		}

		buffer.append("\n}");

		return buffer.toString();
	}

	/**
	 * Builds a Uniface list mapping each field code to its ordering.
	 */
	public UnifaceList toUnifaceList() throws WorkflowException {
		UnifaceList buffer = new UnifaceList();

		Iterator iterator = this.orderItems.iterator();

		while (iterator.hasNext()) {
			OrderItem orderItem = (OrderItem) iterator.next();
			String key = orderItem.getFieldCode();
			String value = orderItem.getOrdering();
			buffer.putItemID(key, value);
		}
		return buffer;
	}
}
