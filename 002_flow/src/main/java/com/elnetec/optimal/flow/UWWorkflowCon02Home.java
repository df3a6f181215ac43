/*
 * CORBA reference type for the factory that creates UWWorkflowCon02 objects.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWWorkflowCon02Home extends UWWorkflowCon02HomeOperations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
