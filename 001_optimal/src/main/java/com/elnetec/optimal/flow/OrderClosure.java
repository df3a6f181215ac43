/*
 * Package-private class with no fields whose only constructor just calls Object's constructor.
 */
package com.elnetec.optimal.flow;

class OrderClosure {

	OrderClosure() {
		super();
	}
}
