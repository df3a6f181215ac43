/*
 * Calls a UWTaskI02 task object accepts: setters for its fields, lifecycle steps such as BEGIN,
 * EXECUTE, COMPLETE, FAIL and ABORT, and assignment calls; all but remove return an int.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.StringHolder;

public interface UWTaskI02Operations {

	/**
	 * attributes is a StringHolder, so the result string comes back in its value field.
	 */
	public int GETATTRIBUTES(StringHolder attributes);
	public int SETCOMMENTS(String comments);
	public int SETPRIORITY(String priority);
	public int SETIDENTIFIER(String identifier);
	public int SETSESSIONID(String sessionId);
	public int SETINPARAMETERS(String inParameters);
	public int ABORT();
	public int ACTIVATEOUTFLOWS();
	public int BEGIN(StringHolder inParameters);
	public int CANCEL();
	public int COMPLETE(String outputs);
	public int EXECUTE();
	public int FAIL(String reason);
	public int ASSIGN(String resource);

	public int UNASSIGN(String user);
	public int RELEASE();
	public int ABORTTOPPROCESS();
	public int OVERRIDECOMPONENT();
	public int REMATCH();
	public int RESCHEDULE();
	public int RESERVE();
	public void remove();
}
