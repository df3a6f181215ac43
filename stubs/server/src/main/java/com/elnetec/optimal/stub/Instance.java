/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * One component instance, as gethandle hands it out.
 */
package com.elnetec.optimal.stub;

public interface Instance {

    /**
     * Runs an operation.
     * @param op the operation name in lower case
     * @param params the in-params, params[0] at position 1 ("" where not given)
     */
    Reply call(String op, String[] params) throws Exception;
}
