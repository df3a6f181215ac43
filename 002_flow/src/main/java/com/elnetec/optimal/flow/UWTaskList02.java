/*
 * CORBA object type carrying the methods of UWTaskList02Operations.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskList02 extends UWTaskList02Operations, org.omg.CORBA.Object, IDLEntity  {
}
