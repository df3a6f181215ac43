package com.elnetec.optimal.flow;

/**
 * CORBA object type that takes its operations from UWRecurList02Operations.
 */
public interface UWRecurList02 extends com.elnetec.optimal.flow.UWRecurList02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
