package com.elnetec.optimal.flow;

/**
 * This list object represents a particular list of processes. There are operations 
 * for positioning, ordering and filtering the list and for reading the processes in it.
 */
public interface UWProcessList02 extends com.elnetec.optimal.flow.UWProcessList02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
