package com.elnetec.optimal.flow;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p>Title: OPTIMAL CORE API</p>
 *
 * <p>Description: API to the OPTIMAL processing modules (worker/server/scheduler)</p>
 */


public class WorkflowException extends Exception {
  /**
   * This constructor bundles another exception object and contains it in this
   * parent error.  So at any point where such a nested error is printed this
   * other error looses none of its information.
   * <br>Some errors in this package have no meaning without the old one and
   * this solves that problem.
   * @param exception       Reference to the other error.
   * @param message         Message that is to referr to this package.
   */
  public WorkflowException(Exception exception, String message) {
    super(""+
          ((message==null)?"":(message+": "))+
          exception.getClass()+": "+
          exception.getMessage()
    );
    this.exception = exception;
  }

  /**
   * <p>Creates a <code>WorkflowException</code> exception
   * that contains the specified exception
   *
   * @param exception exception to include.
   */
  public WorkflowException ( Exception exception) {
    this (exception, null);
  }

  /**
   * <p>Creates a <code>WorkflowException</code> exception
   * with the specified detail message.
   *
   * @param message the detail message
   */
  public WorkflowException (String message) {
     super (message);
  }

  /**
   * <p>Creates a <code>WorkflowException</code> exception
   * with no detail message.
   *
   */
  public WorkflowException () {
    }

  /**
   * <p>Methods relaying the request to its included exception.
   *
   * @param p outputstream, inproper usage will break the stream!
   */
  public void printStackTrace(
    final PrintStream p
    ) {
    if ( exception!=null) {
      p.println("Compound exception: " +  this.toString()+": "+
                exception.toString()
                );
      exception.printStackTrace(p);
      p.println("Embedded in:");
    }
    super.printStackTrace(p);
}

  /**
   * <p>Methods relaying the request to its included exception.
   *
   * @param p Write stream, inproper usage will break the stream!
   */
  public void printStackTrace(final PrintWriter p) {
    if ( exception!=null) {
      p.println("Compound exception: " + this.toString()+": "+
                exception.toString()
                );
      exception.printStackTrace(p);
      p.println("Embedded in:");
    }
    super.printStackTrace(p);
}
  Exception exception = null;
}
