package com.elnetec.optimal.flow;

/**
 * Remote CORBA object type whose operations are declared in UWRecur02Operations.
 */
public interface UWRecur02 extends com.elnetec.optimal.flow.UWRecur02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
