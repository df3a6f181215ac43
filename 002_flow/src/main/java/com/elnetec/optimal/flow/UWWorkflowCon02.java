/*
 * CORBA reference type combining the UWWorkflowCon02 operations with standard object behaviour.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWWorkflowCon02 extends UWWorkflowCon02Operations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
