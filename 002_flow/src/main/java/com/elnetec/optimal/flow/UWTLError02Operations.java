/*
 * Operations on a UWTLError02. GETMESSAGETEXT returns an int and fills messageText.value for the
 * given messageId.
 */
package com.elnetec.optimal.flow;

public interface UWTLError02Operations 
{
  int SETIDENTITY (String identityValue1, String identityValue2);
  int SETSESSIONID (String sessionId);
  int GETMESSAGETEXT (int messageId, org.omg.CORBA.StringHolder messageText);
  void remove ();
} // interface UWTLError02Operations
