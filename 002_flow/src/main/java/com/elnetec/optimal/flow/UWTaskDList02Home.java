/*
 * CORBA object type exposing the methods declared in UWTaskDList02HomeOperations.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.IDLEntity;

public interface UWTaskDList02Home extends UWTaskDList02HomeOperations, org.omg.CORBA.Object, IDLEntity {
}
