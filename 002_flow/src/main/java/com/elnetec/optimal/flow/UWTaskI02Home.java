/*
 * CORBA object type exposing UWTaskI02HomeOperations as a remote reference.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskI02Home extends UWTaskI02HomeOperations, org.omg.CORBA.Object, IDLEntity  {
}
