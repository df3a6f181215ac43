/*
 * Adds setting and reading back a string filter to the list contract.
 */
package com.elnetec.optimal.flow;

interface IUWFilterList02 extends IUWList02 {
  void setFilter(String uFilter) throws WorkflowException;
  String getFilter() throws WorkflowException;
}
