package com.elnetec.optimal.flow;

/**
 * This object provides the method for creating process lists.
 */
public interface UWProcessList02Home extends com.elnetec.optimal.flow.UWProcessList02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
