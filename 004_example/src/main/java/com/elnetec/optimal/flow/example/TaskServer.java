package com.elnetec.optimal.flow.example;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Category;
import org.apache.log4j.Hierarchy;
import org.apache.log4j.PropertyConfigurator;

/**
 * This class is a server application that automatically executes scheduled activities of the type "TaskBatch". 
 * <p>
 * From the Unicenter Advanced Workflow Administrator, it is possible to define java classes 
 * that executes batch tasks on the server when the task is to be started. These batch tasks 
 * are defined as activity definitions of type "TaskBatch", and the java classes to be executed
 * are defined under the activity definition's "CS Component" (CS = Client/Server) property.
 * <p>
 * When an activity of a "TaskBatch" type is made Active, TaskServer will execute the java class 
 * defined under the activity definition's "CS Component" property, passing over the activity
 * parameters to the class method.
 */
public class TaskServer extends Thread {

    /** Connection configuration. Change to match a Workflow Connection Manager defined for your system. */
    static protected final String    connectionCfg = 
        "UNET:localhost+14000|userver|userver|unet";

    /** Logging category */
    private static Category cat = Category.getInstance(TaskServer.class.getName());
    
    /** Workflow connection */ 
    private WorkflowConnector connector;

/**
 * Entry point.
 */
public static void main(String[] args) {

    // Create command executor
    TaskServer ts = new TaskServer();
    
    // Run
    ts.start();
}

/**
 * Main thread logic.
 */
public void run() {
    
    // Configure Log4j
    configureLogging();
    
    try {
        
        // Connect
        cat.info("Logging on to the workflow system.");
        connector = new WorkflowConnector(
                connectionCfg,                              // Connection configuration
                "TaskServer",                               // User name
                "_");                                       // Password

        // Poll for scheduled batch tasks
        while (true) {
            mainLoop();
            Thread.sleep(6000); 
        }
        
    }
    catch (WorkflowException e) {
        cat.info("Error: Failed to run the main loop. " + e);
    }
    catch (InterruptedException e) {
        cat.info("Interrupt from another thread.");            
    }
    finally {
       
        // Disconnect from Unicenter Workflow Content Manager and Event server
        try {
            if (connector != null) {
                connector.close();
            }
        }
        catch (WorkflowException e) {
            cat.info("Abnormal termination.");            
        }
    }
}

/**
 * Check the system for scheduled activities of type "TaskBatch" and execute them.
 */
public void mainLoop() throws WorkflowException {

    try {
        
        // Get all running "TaskBatch" activities
        cat.info("Checking for scheduled batch tasks ...");
        ActivityList activityList = new ActivityList(connector);
        ActivityFilter activityFilter = new ActivityFilter("");
        activityFilter.add(Activity.EXTENDED_TYPE, Operator.TOKEN_EQUALS_STRING, "TaskBatch");
        activityFilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS_STRING, "Running");
        activityList.setFilter(activityFilter);
        List activities = activityList.getTop();
        cat.debug("Nr of running batch tasks found: " + activities.size());
        
        // For every task
        Iterator actIterator = activities.iterator();
        while (actIterator.hasNext()) {
           
            Activity activity = (Activity) actIterator.next();
            
            if (!activity.getState().equals("Scheduled")) {
                continue;
            }
            
            // Prepare the task for execution
            cat.debug("Handling scheduled batch task : " + activity.getName());
            TaskDefList taskDefList = new TaskDefList(connector);
            TaskDef taskDef = (TaskDef)taskDefList.getItemFromID(activity.getDefinitionID());
            Map compSpec = taskDef.getCSComponent();
            cat.debug("...Comp spec. : " + compSpec);                            
            cat.debug("...Parameters : " + activity.getParameters());                            
            String methodName = (String) compSpec.get("operation");
            String className = (String) compSpec.get("component");
            Task task = (Task)activity;
            
            try {
                
                // Execute task and complete it
                ParameterData parameters = activity.getParameters();
                cat.debug("...Executing task : " + task.getName());
                task.begin();                            
                ParameterData newParameters = executeBatchTask(className,methodName,parameters);
                cat.debug("...Execution result: " + newParameters);                            
                cat.debug("...Completing task : " + task.getName());
                task.complete(newParameters);
                
            }
            catch (WorkflowException wfe) {
                
                // Fail the task
                task.fail(wfe.toString());                            
                cat.info("Failed to execute batch task :" + wfe);
                
            }
            
        }
        
    }
    catch (WorkflowException wfe) {
        
        // Error during fetching of scheduled batch tasks
        throw new WorkflowException();
    }
    
}

/**
 * Execute the batch job for an individual task.
 * @param className Name of the class to execute
 * @param methodName Name of the method to execute
 * @param flowParameters Flow parameters to be used for the batch method call
 */
private ParameterData executeBatchTask(String className, String methodName, ParameterData flowParameters) 
    throws WorkflowException {
    
    try {
        
        // Get Java reflection info
        Class taskClass = Class.forName(className);
        Set inParams = flowParameters.getInputs();
        cat.debug("Input parameters :" + inParams.toString());
        Class[] parameterTypes = new Class[inParams.size()];
        Object[] parameterValues = new Object[inParams.size()];
        Iterator inIterator = inParams.iterator();
        int count = 0;
        while (inIterator.hasNext()) {
            String paramName= (String) inIterator.next();
            Class paramTypeClass = flowParameters.getType(paramName);
            if (paramTypeClass.isAssignableFrom(Class.forName("java.lang.Boolean"))) {
                parameterTypes[count] = boolean.class;
            }
            else if (paramTypeClass.isAssignableFrom(Class.forName("java.lang.Double"))) {
                parameterTypes[count] = double.class;
            }
            else {
                parameterTypes[count] = paramTypeClass;                    
            }
            parameterValues[count] = flowParameters.getValue(paramName);
            cat.info("...Input parameter # " + count + ", type : " + parameterTypes[count] +  
                ", value : " + parameterValues[count]);
            count++;
        }
        
        // Create an instance of the class and invoke the method
        cat.debug("Creating an instance of class: " + className);
        Object obj = taskClass.newInstance();
        Method method = taskClass.getMethod(methodName,parameterTypes);
        cat.debug("Invoking method: " + method.toString());
        Object outParamValue = method.invoke(obj,parameterValues);
        Set outParamNames = flowParameters.getOutputs();
        Iterator outIterator = outParamNames.iterator();
        if (outIterator.hasNext()) {
            String outParamName= (String) outIterator.next();
            flowParameters.put(outParamName,outParamValue);
        }
        
        // Return the resulting flow parameters including the result of the method call
        return flowParameters;
    }
    catch (InvocationTargetException e) {
        throw new WorkflowException("Error executing: " + className + "." + methodName + ":" + e.getTargetException());
    }
    catch (Exception e) {
        throw new WorkflowException("Error executing: " + className + "." + methodName + ":" + e);
    }
}

/**
 * Initializes the Log4j environment.
 */
private static void configureLogging()
{
    // Add date information to the log
    Date now = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    String date = formatter.format(now);

    // Define logging options
    Properties configLog4j = new Properties();


    // Define root category and set the default end point for logged events
    configLog4j.setProperty("log4j.rootCategory", "INFO, A1");    

    // Define the appender for console output
    configLog4j.setProperty("log4j.appender.A1", "org.apache.log4j.ConsoleAppender");
    configLog4j.setProperty("log4j.appender.A1.layout", "org.apache.log4j.PatternLayout");
    configLog4j.setProperty("log4j.appender.A1.layout.ConversionPattern", "%-4r [%t] %-5p %c %x - %m%n");
    
    // Load the properties and configure Logging
    PropertyConfigurator.configure(configLog4j);

    // Write welcome message
    cat.info("\n\n\n");
    cat.info("Test application initializing. ");
    cat.info(date);

    // Define other parameters
    Hierarchy defaultHierarchy = (Hierarchy) Category.getDefaultHierarchy();
    
    // Logging level
    String log="debug";
    if (log != null) {
        if (log.equalsIgnoreCase("debug")) {
            cat.debug("Log priority: debug.");
        }
        else if (log.equalsIgnoreCase("info")) {
            cat.debug("Log priority: info.");
            defaultHierarchy.setThreshold("info");
        }
        else {
            cat.error("log parameter has an illegal value: " + log + ".");
        }
    }
    else {
        defaultHierarchy.setThreshold("info");
    }

}
}
