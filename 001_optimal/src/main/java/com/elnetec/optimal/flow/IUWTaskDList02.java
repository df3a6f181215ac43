/*
 * Adds getICType to IUWFilterList02; it returns a string for a given identifier.
 */
package com.elnetec.optimal.flow;

interface IUWTaskDList02 extends IUWFilterList02 {
	public String getICType(String identifier) throws WorkflowException;
}
