/*
 * Remote object type for UWActorAsnList02, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActorAsnList02 extends UWActorAsnList02Operations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
