/*
 * CORBA object type whose methods are those of UWTaskI02Operations.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskI02 extends UWTaskI02Operations, org.omg.CORBA.Object, IDLEntity  {
}
