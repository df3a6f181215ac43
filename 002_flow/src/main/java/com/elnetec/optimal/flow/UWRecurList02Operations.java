/*
 * Operations a UWRecurList02 object offers; every one except remove returns an int.
 */
package com.elnetec.optimal.flow;

public interface UWRecurList02Operations 
{
  int CLEANUP ();
  /**
   * rcArea is an out parameter, and the callee sets rcArea.value.
   */
  int GETTOP (org.omg.CORBA.StringHolder rcArea);
  int SETFILTER (String filterOperation);
  int SETIDENTITY (String identityValue1, String identityValue2);
  int SETSESSIONID (String sessionId);
  void remove ();
} // interface UWRecurList02Operations
