/*
 * CORBA reference type for the factory that creates UWTaskList02 objects.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskList02Home extends UWTaskList02HomeOperations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
