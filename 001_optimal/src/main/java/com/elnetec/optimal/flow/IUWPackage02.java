/*
 * List contract, without filter methods, that takes a string identifier.
 */
package com.elnetec.optimal.flow;

interface IUWPackage02 extends IUWList02 {
  void setIdentifier(String id) throws WorkflowException;
}
