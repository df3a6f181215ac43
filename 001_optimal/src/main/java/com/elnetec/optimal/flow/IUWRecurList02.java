/*
 * Declares its own setFilter instead of extending IUWFilterList02, and getTop returns a string.
 */
package com.elnetec.optimal.flow;

interface IUWRecurList02 {
	public String getTop() throws WorkflowException;

	public void setFilter(String aFilter) throws WorkflowException;
}
