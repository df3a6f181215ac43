package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.ActivityOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.FlowControlDef;
import com.elnetec.optimal.flow.FlowControlDefList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.WorkflowConnector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

/**
 * This test class first determines the correct setup with at least one
 * defined process with non-empty SVG diagram
 *
 */
public class SvgDiagramTest extends TestCase {

	private static Category cat = Category.getInstance(SvgDiagramTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private com.elnetec.optimal.flow.ActivityList activitylist;
	private com.elnetec.optimal.flow.ActivityFilter activityfilter;
	private com.elnetec.optimal.flow.Process process;
	private com.elnetec.optimal.flow.Process dprocess;
	private com.elnetec.optimal.flow.Activity activity;
	private com.elnetec.optimal.flow.ProcessList processlist;
	private com.elnetec.optimal.flow.ProcessList dprocesslist;
	private com.elnetec.optimal.flow.ProcessFilter processfilter;
	private com.elnetec.optimal.flow.ActorList actorlist;
	private com.elnetec.optimal.flow.ProcessDefList processdeflist;
	private com.elnetec.optimal.flow.TaskDefList taskdeflist;
	private com.elnetec.optimal.flow.FlowControlDefList flowcontroldeflist;
	private List activities;
	private List processes;
	private List dprocesses;
	private Iterator activityiterator;
	private Iterator processiterator;
	private Iterator dprocessiterator;

	private APT_SetUp apt_SetUp = new APT_SetUp();

	private java.util.HashMap diagramMap;
	private java.util.HashMap fileMap;
	private java.io.File file;
	private java.io.File filesub;

	public SvgDiagramTest(String name) {
		super(name);
		// The test cannot connect without the connection.cfg system property, so construction
		// fails when it is absent.
		this.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}


	public static void main(String args[]) {
		junit.textui.TestRunner.run(SvgDiagramTest.class);
	}

	
	protected void setUp() throws com.elnetec.optimal.flow.WorkflowException {		

		try {
				// Create the setup for testing
				if (!apt_SetUp.apt_setUp()){
					fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
					return;
				}
				w = new com.elnetec.optimal.flow.WorkflowConnector(connectionCfg, user_one, password_one);
			} //try
			catch (com.elnetec.optimal.flow.WorkflowException e) {
				e.printStackTrace(System.out);
				this.fail("No exception expected");
			}
	}


	/**
	 * Read in the icon directories which are used for drawing the images in SVG,
	 * then analyze and check the SVG diagram of every defined process.
	 * The analyzed images are put in diagramMap.
	 */
	public void testSVGDiagram() throws com.elnetec.optimal.flow.WorkflowException {
		
		// Get the contents of the directory with the icons
        file = new java.io.File(System.getProperty("cimimage.dir"));
        System.out.println("images taken from " + file);
        // because file is a directory, the method list returns an array of strings
        String[] files = file.list();
        // Maps every entry of the image directory to the file names it contains, or to null for a
        // plain file. State icons are looked up by folder name, and definition icons by their own
        // name at the top level.
        fileMap = new HashMap();
        
        //Search for directories in the filenames
        for (int i = 0; i < files.length; i++) {
            filesub = new java.io.File(file, files[i]);
            if (filesub.isDirectory()) {
              fileMap.put(files[i], new ArrayList(Arrays.asList(filesub.list())));
            } else {
              fileMap.put(files[i], null);
            }
        }
		    
		//Get all processes from the QM
		try {

			//Take all the defined processes
			dprocesslist = new ProcessList(w);
			dprocesses = ((EntityListDefinition) dprocesslist).getTop();
			dprocessiterator = dprocesses.iterator();
			diagramMap = new HashMap();
			while (dprocessiterator.hasNext()) {
				dprocess = (com.elnetec.optimal.flow.Process) dprocessiterator.next();
				//Clear the map				
				diagramMap.clear();
				try {
					// Take the SVG Diagram of this defined process
					String svgdiagram = dprocess.getSVGDiagram(((Activity)dprocess).getID());
					if (!svgdiagram.equals("")){
						System.out.println(">>>>>Analyze and check SVG Diagram of process " + dprocess.getName());
						this.analyzeSVGDiagram(svgdiagram);
						this.checkSVGDiagram(dprocess);
					}
					else{
						this.fail("Empty SVGDiagram found for process " + dprocess.getName());
					}
				}
				//An exception with the text getSVGDiagram: -1 means No SVG Diagram found, in any other case we stop
				catch (com.elnetec.optimal.flow.WorkflowException e) {
					// The connector reports a process without a diagram only through this exact
					// message. That case is logged and skipped, while an empty string fails.
					if (e.getMessage().equals("getSVGDiagram: -1")){
						System.out.println("  No SVGDiagram found for process " + dprocess.getName());
					}
					else{
						e.printStackTrace(System.out);
						this.fail("This exception is not expected");
					}
				}
			}//while iterator
		}//try outer
		catch(com.elnetec.optimal.flow.WorkflowException e){
			e.printStackTrace(System.out);
			this.fail("No exception expected");;
		}
	};//Test

	private void analyzeSVGDiagram(String diagram){
		
		SvgDiagramActivity act;
		// Each image starts with this tag, and its href, ActivityIcon class and onclick parameters
		// are read in that order. Only images with a non-empty icon are stored in diagramMap under
		// their uniqueID.
		int pos = diagram.indexOf("<image activityDefID=");
		int end = 0;
		int cursor = 0;
		String xlink;
		String paramlist;

		// After every image, continue searching for the next one from cursor
		for (; pos > 0; pos = diagram.indexOf("<image activityDefID=", cursor)){

			  act = new SvgDiagramActivity();
			  
			  end = diagram.indexOf("xlink:href=\"./images/", pos);		  
			  // 21 is the length of "xlink:href=\"./images/", so cursor lands on the first
			  // character of the icon path after the images folder.
			  cursor = end + 21;
			  end = diagram.indexOf("\"", cursor);
			  xlink = diagram.substring(cursor, end);
			  // The icon path may carry one folder, as in "Running/task.gif", which gives folder
			  // "Running" and icon "task.gif". Without a slash, indexOf gives -1 and the whole
			  // path is the icon. A slash at index 0 is treated the same way.
			  cursor = xlink.indexOf("/");
			  //iconFolder can be empty
			  if (cursor > 0){
				  act.setIconFolder(xlink.substring(0, cursor));
				  // adjust the cursor for copying
				  cursor += 1;
				  act.setXlinkIcon(xlink.substring(cursor));
			  }
			  else{
				  act.setIconFolder("");
				  act.setXlinkIcon(xlink);
			  }

			  //if no icon put, do not analyze this activity
			  if (act.getXlinkIcon().equals("empty.gif")){
				  // An image drawn with empty.gif is not stored in diagramMap, and the next search
				  // starts after its href.
				  cursor = end;
			  }
			  else {

		    	// activityIcon
		    	pos = diagram.indexOf("class='ActivityIcon ", end);
		    	if (pos < 0){
		    		this.fail("No - class='ActivityIcon - string found, analyzing of this image stopped");
		    	}
		    	else{
		    		// 20 is the length of "class='ActivityIcon " including the trailing space, so
		    		// pos lands on the icon state value that ends at the next quote.
		    		pos = pos + 20;
		    		end = diagram.indexOf("'", pos);
		    		try{
		    			act.setActivityIcon(diagram.substring(pos,end));
		    		}
		    		catch(ActivityIconException e){
		    			this.fail("Failed to set activityIcon " + e.getMessage());
		    			break;
		    		}

		    		// params
		    		cursor = diagram.indexOf("onclick='onClick(evt, \"", end) + 23;
		    		end = diagram.indexOf("\")'", cursor);
		    		paramlist = diagram.substring(cursor,end);
		    		
		    		// Classification is mandatory
		    		pos = paramlist.indexOf("Classification=");
		    		if (pos < 0){
			    		this.fail("No - Classification - string found in the paramlist, " +
			    				  "analyzing of this image stopped");
		    		}
		    		else{
		    			// Each offset below is the length of its key including "=":
		    			// Classification= is 15, TaskID= is 7, FlowControlID= is 14, ProcessID= is
		    			// 10, ActivityID= is 11 and NrOfInstances= is 14.
		    			pos = pos + 15;
		    			end = paramlist.indexOf(";", pos);
		    			act.setClassification(paramlist.substring(pos,end));
		    			
		    			// DefinitionID
		    			// when classification = Task --> TaskID mandatory, FlowControl --> FlowControlID mandatory,
		    			// Process --> ProcessID mandatory
		    			if (act.getClassification().equals("Task")){
		    				pos = paramlist.indexOf("TaskID=");
		    				if (pos < 0){
		    					this.fail("No - TaskID - string found in the paramlist " +
		    							"for classification Task, analyzing of this image stopped");
		    					break;
		    				}
		    				else{
		    					pos = pos + 7;
		    					end = paramlist.indexOf(";", pos);
		    					// The last parameter has no trailing semicolon, so a missing ";"
		    					// means the value runs to the end of the list.
		    					if (end < 0){
		    						act.setDefinitionID(paramlist.substring(pos));
		    					}
		    					else{
		    						act.setDefinitionID(paramlist.substring(pos,end));
		    					}
		    				}
		    			}
		    			if (act.getClassification().equals("FlowControl")){
		    				pos = paramlist.indexOf("FlowControlID=");
		    				if (pos < 0){
		    					this.fail("No - FlowControlID - string found in the paramlist " +
		    							"for classification FlowControl, analyzing of this image stopped");
		    					break;
		    				}
		    				else{
		    					pos = pos + 14;
		    					end = paramlist.indexOf(";", pos);
		    					if (end < 0){
		    						act.setDefinitionID(paramlist.substring(pos));
		    					}
		    					else{
		    						act.setDefinitionID(paramlist.substring(pos,end));
		    					}
		    				}
		    			}
		    			if (act.getClassification().equals("Process")){
		    				pos = paramlist.indexOf("ProcessID=");
		    				if (pos < 0){
		    					this.fail("No - ProcessID - string found in the paramlist " +
		    							"for classification Process, analyzing of this image stopped");
		    					break;
		    				}
		    				else{
		    					pos = pos + 10;
		    					end = paramlist.indexOf(";", pos);
		    					if (end < 0){
		    						act.setDefinitionID(paramlist.substring(pos));
		    					}
		    					else{
		    						act.setDefinitionID(paramlist.substring(pos,end));
		    					}
		    				}
		    			}

		    			//ActivityID is NOT mandatory if activityIcon == Definition
		    			//Then uniqueID = definitionID
		    			//Otherwise uniqueID = activityID
		    			if (!act.getActivityIcon().equals("Definition")){
			    			pos = paramlist.indexOf("ActivityID=");
			    			if (pos < 0){
			    				this.fail("No - ActivityID - string found in the paramlist " +
			    				"for activityIcon being NotEqual Definition, analyzing of this image stopped");
			    				break;
			    			}
			    			else{
			    				pos = pos + 11;
			    				end = paramlist.indexOf(";", pos);
			    				if (end < 0){
			    					act.setActivityID(paramlist.substring(pos));
			    				}
			    				else{
			    					act.setActivityID(paramlist.substring(pos,end));
			    				}
			    			}
		    			}//if activityIcon != Definition

		    			//NrOfInstances NOT mandatory if activityIcon == Definition
		    			if (!act.getActivityIcon().equals("Definition")){
			    			pos = paramlist.indexOf("NrOfInstances=");
			    			if (pos < 0){
			    				this.fail("No - NrOfInstances - string found in the paramlist " +
			    				"for activityIcon being NotEqual Definition, analyzing of this image stopped");
			    				break;
			    			}
			    			else{
			    				pos = pos + 14;
			    				end = paramlist.indexOf(";", pos);
			    				if (end < 0){
			    					act.setNrOfInstances(paramlist.substring(pos));
			    				}
			    				else{
			    					act.setNrOfInstances(paramlist.substring(pos,end));
			    				}
			    			}
		    			}//if activityIcon != Definition
	
		    			//Now set uniqueID
		    			if (act.getActivityIcon().equals("Definition")){
		    				act.setUniqueID(act.getDefinitionID());
		    			}
		    			else{
		    				act.setUniqueID(act.getActivityID());		    				
		    			}
		    			//DEBUG
		    			System.out.println("  act.getUniqueID() = " + act.getUniqueID());
	    				
		    			//Now put the analized image in memory
		    			diagramMap.put(act.getUniqueID(),act);

		    			//Look for the next image, starting with the position after previous found image 
		    			pos = diagram.indexOf("<image activityDefID=", cursor);
		    		}//params
		    	}//activityIcon
			  }//if (act.getXlinkIcon().equals("empty.gif"))
		}//main loop	
	}//void analyze
	
		
	/**
	 * Compares each activity of the process, and each definition-only image, against what
	 * analyzeSVGDiagram stored in diagramMap. It also needs fileMap to be filled.
	 */
	private void checkSVGDiagram(com.elnetec.optimal.flow.Process process){
		SvgDiagramActivity svgdiagramactivity;
	
		// Take the activities belonging to this process
		try{
			activityfilter = new ActivityFilter(Activity.PROCESS_ID,Operator.STRING_EQUALS,((Activity)process).getID());
			activitylist = new ActivityList(w);
			activitylist.setFilter(activityfilter);
			activities = ((EntityListDefinition) activitylist).getTop();
			activityiterator = activities.iterator();
			
			//Search for the activity in the map
			while (activityiterator.hasNext()) {
				activity = (Activity) activityiterator.next();

				// Count all activities with this name
				// Take the activity with most recent processInstanceId				
				ActivityList actlist = new ActivityList(w);
				// Narrows the process filter to activities with the same name. The result size is
				// the expected NrOfInstances, and the first entry under the ID order is the one
				// compared.
				ActivityFilter actfilter = new ActivityFilter(activityfilter);
				((Filter)actfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, ((EntityDefinition)activity).getName());
				ActivityOrder actorder = new ActivityOrder(EntityDefinition.ID,false);
				actlist.setFilter(actfilter);
				((EntityListDefinition) actlist).setOrder(actorder);
				List acts = ((EntityListDefinition) actlist).getTop();
				Iterator actsi = acts.iterator();
				//get the first with the most recent processInstanceId 
				activity = (Activity) actsi.next();				
				System.out.println("  Checking activity name " + activity.getName());
				System.out.println("    activity state     = " + activity.getState());
				System.out.println("    nr of activities   = " + acts.size());
				System.out.println("    activity.getID()   = " + activity.getID());
				
				// Extract from the activity map an activity with given id
				svgdiagramactivity = (SvgDiagramActivity) diagramMap.get(activity.getID());
				
				//----------- activityID -------------
				//ID of activity may not be null
				this.assertNotNull("Check activityID", svgdiagramactivity.getActivityID());
				//ID of activity must be the same as in latest process
				this.assertEquals("Check activityID", activity.getID(), svgdiagramactivity.getActivityID());
				//----------- activityIcon -------------
				if (((EntityDefinition)activity).getEntityName().equals("FlowControl")){
					this.assertEquals("Check activityIcon", activity.getExtendedState().getValue(), svgdiagramactivity.getActivityIcon());
				}
				else{
					this.assertEquals("Check activityIcon", activity.getState().getValue(), svgdiagramactivity.getActivityIcon());	
				}
				//----------- iconFolder ---------------
				if (((EntityDefinition)activity).getEntityName().equals("FlowControl")){
					this.assertEquals("Check iconFolder", activity.getExtendedState().getValue(), svgdiagramactivity.getIconFolder());										
				}
				else{
					this.assertEquals("Check iconFolder", activity.getState().getValue(), svgdiagramactivity.getIconFolder());										
				}
				//----------- classification -----------
				this.assertEquals("Check classification", ((EntityDefinition)activity).getEntityName(), svgdiagramactivity.getClassification());
				//----------- definitionID -------------
				this.assertEquals("Check definitionID", activity.getDefinitionID(), svgdiagramactivity.getDefinitionID());
				//----------- xlinkImage ----------------
				// Check if xlinkIcon is allowed for the State of the activity
				// Note that a waiting activity with icon andjoin.gif is looked up
				// in WaitAndJoin, any other waiting activity in WaitContin
				//DEBUG
				System.out.println("    State of Activity  = " + activity.getState().getValue());
				System.out.println("    XlinkIcon searched = " + svgdiagramactivity.getXlinkIcon());
				// A waiting activity's icon lives in WaitAndJoin when it is andjoin.gif and in
				// WaitContin otherwise. Every other state uses the folder named after the state
				// value.
				if (activity.getState().getValue().equals("Waiting")){				
					if (svgdiagramactivity.getXlinkIcon().equals("andjoin.gif")){
						this.assertTrue("Check xlinkIcon",((ArrayList)fileMap.get("WaitAndJoin")).contains(svgdiagramactivity.getXlinkIcon()));
					}
					else{
						this.assertTrue("Check xlinkIcon",((ArrayList)fileMap.get("WaitContin")).contains(svgdiagramactivity.getXlinkIcon()));
					}
				}
				else{
					this.assertTrue("Check xlinkIcon",((ArrayList)fileMap.get(activity.getState().getValue())).contains(svgdiagramactivity.getXlinkIcon()));
				}
				//----------- nrOfInstances -------------
				this.assertEquals("Check nrOfInstances", String.valueOf(acts.size()), svgdiagramactivity.getNrOfInstances());
			}//while activities
			
		}//try	
		catch(com.elnetec.optimal.flow.WorkflowException e){
			e.printStackTrace(System.out);
			this.fail("No WorkflowException expected in method analyzeSVGDiagram");
		}
		
		try{
			// Prepare for definition searches
			processdeflist = new ProcessDefList(w);
			taskdeflist = new TaskDefList(w);
			flowcontroldeflist = new FlowControlDefList(w);
		
			// Find svg activities associated with definitions only
			// and check existence of definition
			java.util.Iterator it = diagramMap.values().iterator();
			while (it.hasNext()){
				svgdiagramactivity = (SvgDiagramActivity) it.next();
				if (svgdiagramactivity.getActivityIcon().equals("Definition")){
					this.assertEquals("check iconFolder", "", svgdiagramactivity.getIconFolder());
					this.assertTrue("check xlinkIcon", fileMap.containsKey(svgdiagramactivity.getXlinkIcon()));
					if (svgdiagramactivity.getClassification().equals("Process")){
						this.assertNotNull((ProcessDef) processdeflist.getItemFromID(svgdiagramactivity.getDefinitionID()));
					}
					else if (svgdiagramactivity.getClassification().equals("Task")){
						this.assertNotNull((TaskDef) taskdeflist.getItemFromID(svgdiagramactivity.getDefinitionID()));
					}
					else if (svgdiagramactivity.getClassification().equals("FlowControl")){
						this.assertNotNull((FlowControlDef) flowcontroldeflist.getItemFromID(svgdiagramactivity.getDefinitionID()));						
					}
					else{
						this.fail("invalid classification found");
					}
				}
			}//while
		}//try		
		catch(com.elnetec.optimal.flow.WorkflowException e){
			e.printStackTrace(System.out);
			this.fail("No WorkflowException expected in method checkSVGDiagram");
		}
		
	}//checkSVGDiagram

	
    protected void tearDown() {
        try {
        	// The connector is opened in setUp and closed here after every test. A failure on
        	// close is only printed.
        	w.close();
        } //try
        catch(com.elnetec.optimal.flow.WorkflowException e) {
        	e.printStackTrace(System.out);
        }
    }

}
