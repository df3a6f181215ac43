package com.elnetec.optimal.flow;

/**
 * CORBA object type that takes its operations from UWRecurList02HomeOperations.
 */
public interface UWRecurList02Home extends com.elnetec.optimal.flow.UWRecurList02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
