/*
 * Contract for stepping through a list whose entries come back as strings. A caller sets the order
 * and step size, then moves with top, bottom, next and previous, reading the current entry and its
 * position. getReturnValue is the only method that cannot throw WorkflowException.
 */
package com.elnetec.optimal.flow;

interface IUWList02 {
  long getReturnValue();
  String getAttributeList() throws WorkflowException;
  String getFilterList() throws WorkflowException;
  String getOrderList() throws WorkflowException;
  void setOrder(String uOrder) throws WorkflowException;
  void setStepSize(int size) throws WorkflowException;
  String getNext() throws WorkflowException;
  String getTop() throws WorkflowException;
  String getBottom() throws WorkflowException;
  String getPrevious() throws WorkflowException;
  String getCurrent() throws WorkflowException;
  String getPosition() throws WorkflowException;
  int getNumber() throws WorkflowException;
  int getNextNumber() throws WorkflowException;
  int getPreviousNumber() throws WorkflowException;
  void setPosition(String position) throws WorkflowException;

  void remove() throws WorkflowException;
}
