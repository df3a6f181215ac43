/*
 * Remote object type for UWActivityList02, joining its operations with CORBA object identity.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWActivityList02 extends UWActivityList02Operations, 
		org.omg.CORBA.Object, IDLEntity
{ 
}
