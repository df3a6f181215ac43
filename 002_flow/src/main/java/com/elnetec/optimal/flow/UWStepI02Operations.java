/*
 * Operations on a UWStepI02. Each one except remove returns an int, and SETIDENTITY takes a key
 * together with its value.
 */
package com.elnetec.optimal.flow;

public interface UWStepI02Operations 
{
  int ABORTTOPPROCESS ();
  int ACTIVATEOUTFLOWS ();
  int RESCHEDULE ();
  int ABORT ();
  int SETIDENTIFIER (String identifier);
  int SETIDENTITY (String identityKey, String identityValue);
  int SETSESSIONID (String sessionId);
  void remove ();
} // interface UWStepI02Operations
