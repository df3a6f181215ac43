package com.elnetec.optimal.flow;

/**
 * Thrown when a requested preference cannot be found.
 */

public class PreferenceNotFound extends WorkflowException {

	/**
	 * Create the PreferenceNotFound.
	 */
	public PreferenceNotFound()
	{
		
	}

	/**
	 * Create the PreferenceNotFound.
	 */
	public PreferenceNotFound(String message)
	{
		super(message);
	}
}
