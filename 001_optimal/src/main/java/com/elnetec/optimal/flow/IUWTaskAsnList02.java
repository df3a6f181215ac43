/*
 * Adds a string identifier setter to IUWFilterList02.
 */
package com.elnetec.optimal.flow;

interface IUWTaskAsnList02 extends IUWFilterList02 {
	public void setIdentifier(String anIdentifier) throws WorkflowException;
}
