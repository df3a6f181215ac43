/*
 * Remote object type for UWActorList02Home, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActorList02Home extends UWActorList02HomeOperations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
