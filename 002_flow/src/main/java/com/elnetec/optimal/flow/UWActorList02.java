/*
 * Remote object type for UWActorList02, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActorList02 extends UWActorList02Operations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
