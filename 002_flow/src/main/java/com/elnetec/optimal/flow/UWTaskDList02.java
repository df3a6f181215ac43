/*
 * CORBA object type whose callable methods come from UWTaskDList02Operations.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskDList02 extends UWTaskDList02Operations, org.omg.CORBA.Object, IDLEntity {
}
