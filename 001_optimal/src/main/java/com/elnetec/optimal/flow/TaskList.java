/*
 * Binds a task list to a workflow connection. Loading the class registers Task under the name
 * "Task" with EntityDefinition; any failure there is logged with its stack trace and rethrown
 * unchecked, so the class cannot initialise. The constructor chooses a CORBA or UNet task-list
 * stub from the owner's connection configuration and passes it to setStub. Filter reads then come
 * back from that stub as TaskFilter objects.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TaskList extends EntityFilterListDefinition {
    private String taskID;
    private final static String entityName = "TaskList";
    private IUWTaskList02 taskList;

    private static Category cat = Category.getInstance(TaskList.class.getName());


/* static */
    static {
      try
        {
        cat.debug( "Static code block of class TaskList" );
        EntityDefinition.registerSubClass( "Task", Task.class );
        }
      catch ( Exception e )
        {
        cat.error( "Exception in static block" );
        cat.debug( e.getClass().getName() );
        StringWriter stackTrace = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTrace);
        e.printStackTrace (printWriter);
        printWriter.flush();
        cat.debug( e.getMessage() + "\n" + stackTrace.toString() );
        // An unchecked exception leaving a static initializer makes class initialisation fail, so
        // later uses of TaskList fail as well.
        final RuntimeException exception = new RuntimeException( e.toString() );
        throw exception;
        }
    }   // static


    public TaskList(WorkflowConnector owner) throws WorkflowException {
        cat.debug( "TaskList()" );
        // owner must be stored before the stub is built, because getUNIFACETaskList reads
        // owner.connectionCfg.
        this.owner = owner;
        taskList = getUNIFACETaskList();
        setStub(taskList);
    }


public static String getEntityName () {
    return entityName;
}
// getEntityName()

    public TaskFilter getFilter() throws WorkflowException {
        // The cast throws ClassCastException if the stub yields any other filter type.
        TaskFilter tf = (TaskFilter)getFilterFromStub();
        return tf;
    }


    public void setFilter(TaskFilter f) throws WorkflowException {
        super.setFilter(f);
    }


private WorkflowException getException (String s, long lInt) {
    // For example, s = "setFilter" and lInt = -5 give the message "setFilter: -5".
    String exceptionText = s + ": " + lInt;
    return new WorkflowException(exceptionText);
}
// getException()

    protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
        TaskFilter tf = new TaskFilter(uFilter);
        return tf;
    }


    /**
     * Creates the Uniface task list stub matching the connection type (CORBA or UNET).
     */
    private IUWTaskList02 getUNIFACETaskList() throws WorkflowException {
        String connectionCfg = owner.connectionCfg;
        // Prefixes are compared in lower case, so a configuration starting "UNET:" selects the
        // UNet branch. corba is tested first, anything else throws, and a null configuration
        // throws NullPointerException here.
        if ( connectionCfg.toLowerCase().startsWith("corba") )
          {
          taskList = new UWTaskList02Corba( owner );
          }
        else if ( connectionCfg.toLowerCase().startsWith("unet") )
          {
          taskList = new UWTaskList02UNet( owner );
          }
        else
          {
          throw new WorkflowException( "Connection configuration is wrong: " + connectionCfg );
          }
        return taskList;
    } // getUNIFACETaskList

} // class TaskList
