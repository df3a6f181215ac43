package com.elnetec.optimal.flow;

/**
 * CORBA object type that takes its operations from UWRecur02HomeOperations.
 */
public interface UWRecur02Home extends com.elnetec.optimal.flow.UWRecur02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
