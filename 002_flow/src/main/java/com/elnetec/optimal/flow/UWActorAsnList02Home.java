/*
 * Remote object type for UWActorAsnList02Home, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActorAsnList02Home extends UWActorAsnList02HomeOperations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
