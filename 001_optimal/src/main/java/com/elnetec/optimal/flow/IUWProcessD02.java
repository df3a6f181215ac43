/*
 * Extends IUWList02 with one identifier setter that can throw WorkflowException.
 */
package com.elnetec.optimal.flow;

interface IUWProcessD02 extends IUWList02 {
  void setIdentifier(String anIdentifier) throws WorkflowException;
}
