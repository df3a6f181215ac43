/*
 * Filterable list contract that also accepts a string identifier.
 */
package com.elnetec.optimal.flow;

interface IUWActorAsnList02 extends IUWFilterList02 {
  void setIdentifier(String id) throws WorkflowException;
}
