/*
 * Tests individual ProcessDef objects fetched by exact name through a filtered ProcessDefList. The
 * tests cover basic fields, the SVG diagram text, and compareTo between two definitions. Each test
 * repeats the same steps: new filter, new list, add a NAME equality condition, set the filter,
 * call getTop and take the first element. The named definitions must therefore exist in the
 * backend that connection.cfg points to. A fresh WorkflowConnector is opened in setUp and closed
 * in tearDown for every test.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefFilter;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ProcessDefTest extends TestCase {

  private static Category cat = Category.getInstance(ProcessDefTest.class.getName());

  private String connectionCfg = null;
  private String user_one = "testuser";
  private String password_one = "PASSWORD";
  @SuppressWarnings("unchecked")
private List processdefs;
  @SuppressWarnings("unchecked")
private Iterator processdefiterator;

  private WorkflowConnector w;
  private ProcessDefList processdeflist;
  private ProcessDefFilter processdeffilter;
  private ProcessDef processdefx; 
  private ProcessDef processdefy; 
/**
 * Creates a new test.
 */
  public ProcessDefTest(String name) {
    super(name);
    assertNotNull ("The System property connection.cfg could not be read",
                    System.getProperty("connection.cfg"));
    this.connectionCfg = System.getProperty("connection.cfg");
  }

/**
 * @param args The arguments.
 */
  public static void main(String[] args) {
    junit.textui.TestRunner.run(ProcessDefTest.class);
  }

 
  /**
 * Setup method for this test: creates a <code>WorkflowConnector</code>
 */
  protected void setUp() throws WorkflowException {
    try {
      w = new WorkflowConnector(connectionCfg,user_one,password_one);
    } catch (WorkflowException e) {
        e.printStackTrace(System.out);
       System.out.println(e);
    }
  }
  
  /*
   * Checks the basic fields of a retrieved process definition.
   */
  public void testgetBasicFields() throws WorkflowException {
    try {
      processdeffilter = new ProcessDefFilter();
      processdeflist = new ProcessDefList(w);
      processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_Xa" );
      processdeflist.setFilter( processdeffilter);
      processdefs = processdeflist.getTop();
      processdefiterator = processdefs.iterator();
      // The cast expects getTop to return ProcessDef elements; an empty result makes next() throw
      // NoSuchElementException, which is not caught here.
      processdefx = (ProcessDef) processdefiterator.next();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }
    assertNotNull(processdefx);
    // getEntityName is expected to return the simple type name ProcessDef.
    assertEquals("EntityName" , "ProcessDef" , ((EntityDefinition)processdefx).getEntityName());
    assertEquals("Description of ProcessDef_X" , ((ActivityDef)processdefx).getDescription());
    // Owner ID and release ID are both expected to equal the same stored identifier string.
    assertEquals("38606914538607018930374", ((ActivityDef)processdefx).getOwnerID());
    assertEquals("38606914538607018930374", processdefx.getReleaseID());
    // The comments are compared through toString, and the stored text keeps CRLF breaks between
    // its three lines.
    assertEquals( "ProcessDef_Xa comments\r\nhas 3 lines\r\nlast line.",((ActivityDef)processdefx).getComments().toString());
  }

  /*
   * Test method for 'com.elnetec.optimal.flow.ProcessDef.getSVGDiagram()'
   */
  public void testgetSVGDiagram() throws WorkflowException {
    try {
      processdeffilter = new ProcessDefFilter();
      processdeflist = new ProcessDefList(w);
      processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_Aa" );
      processdeflist.setFilter( processdeffilter);
      processdefs = processdeflist.getTop();
      processdefiterator = processdefs.iterator();
      processdefx = (ProcessDef) processdefiterator.next();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }
    // The first 60 characters cover the SVG 1.0 doctype up to its public identifier (46
    // characters), a CRLF (2), two spaces (2) and the first 10 characters of the quoted system
    // identifier: 46 + 2 + 2 + 10 = 60.
    assertEquals("testgetSVGDiagram; check beginning of String returned for ID of process","<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww",
    				 (processdefx.getSVGDiagram(((EntityDefinition)processdefx).getID()).substring(0,60))); 
    
    // The diagram is generated again for this check; a length above 500 shows that content follows
    // the doctype header.
    assertEquals("testgetSVGDiagram; check length larger than 500 for returned String of process",
    					 true,
    					 processdefx.getSVGDiagram(((EntityDefinition)processdefx).getID()).length() > 500);
    // The no-argument getSVGDiagram is expected to give the same leading text as passing the
    // definition's own ID.
    assertEquals("testgetSVGDiagram; check beginning of String returned for ID of process","<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww",
    				 (processdefx.getSVGDiagram().substring(0,60))); 

    assertEquals("testgetSVGDiagram; check length larger than 500 for returned String of process",
    					 true,
    					 processdefx.getSVGDiagram().length() > 500);
    			
  }

  /*
   * Test method for 'com.elnetec.optimal.flow.ProcessDef.compareTo(Object)'
   */
  public void testcompareTo() throws WorkflowException {
    try {
      processdeffilter = new ProcessDefFilter();
      processdeflist = new ProcessDefList(w);
      processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_Xa" );
      processdeflist.setFilter( processdeffilter);
      processdefs = processdeflist.getTop();
      processdefiterator = processdefs.iterator();
      processdefx = (ProcessDef) processdefiterator.next();
      // A new filter and list are built for the second name, so the Xb lookup does not carry the
      // Xa condition.
      processdeffilter = new ProcessDefFilter();
      processdeflist = new ProcessDefList(w);
      processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_Xb" );
      processdeflist.setFilter( processdeffilter);
      processdefs = processdeflist.getTop();
      processdefiterator = processdefs.iterator();
      processdefy = (ProcessDef) processdefiterator.next();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }
    // The test expects exactly -1, not just any negative value, when ProcessDef_Xa is compared
    // with ProcessDef_Xb.
    assertEquals(-1, processdefx.compareTo( processdefy ));
  }

/**
 * Destroys the <code>WorkflowConnector</code> instance.
 */
  protected void tearDown() {   
    try {
      // close runs after every test; its exceptions are only printed, so they do not replace the
      // test's own outcome.
      w.close();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }
}
