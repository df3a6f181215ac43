package com.elnetec.optimal.flow;

/**
 * IUW Java API exception class for user problems
 * 
 */
public class LoginFailure extends WorkflowException {

  /**
   * Creates an LoginFailure with no error message.
   */
  public LoginFailure() {
  }

  /**
   * Creates an LoginFailure with an error message.
   *
   * @param str  message describing the exception
   */
  public LoginFailure(String str) {
    super(str);
  }
}
