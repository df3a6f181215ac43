/*
 * Remote object type for UWActivityList02Home, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActivityList02Home extends UWActivityList02HomeOperations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
