/*
 * Holds a group of string properties, each written by its own setter and read back unchanged by
 * the matching getter. Only the activity icon is checked before it is stored, against a fixed list
 * of names. Every property starts as null except the icon, which starts as an empty string.
 */
package com.elnetec.optimal.flow.junittests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SvgDiagramActivity {
	private String uniqueID = null;
	private String classification = null;
	private String definitionID = null;
	private String activityID = null;
	/**
	 * Starts empty rather than null, so getActivityIcon returns "" until a listed name is set.
	 */
	private String activityIcon = "";
	private String iconFolder = null;
	private String xlinkIcon = null;
	private String nrOfInstances = null;
	
	public SvgDiagramActivity() {
		// default constructor
	}
	
	public void setUniqueID(String UniqueID) {
		this.uniqueID = UniqueID;
	}
	
	public void setClassification(String Classification) {
		this.classification = Classification;
	}
	
	public void setDefinitionID(String DefinitionID) {
		this.definitionID = DefinitionID;
	}
	
	public void setActivityID(String ActivityID) {
		this.activityID = ActivityID;
	}
	
	/**
	 * Stores the value only on an exact, case-sensitive match with a listed name. For example,
	 * "Running" is kept, but "running" or null throws ActivityIconException and leaves the earlier
	 * value in place.
	 */
	public void setActivityIcon(String ActivityIcon) throws ActivityIconException  {
		String[] possibleicons =  {"Definition",
				   "Scheduled",
				   "Aborted",
				   "Completed",
				   "ComplICTask",
				   "ConFalsified",
				   "ConVerified",
				   "Executing",
				   "Failed",
				   "Initializing",
				   "Processed",
				   "Reserved",
				   "Restarted",
				   "Running",
				   "Scheduled",
				   "WaitAndJoin",
				   "WaitContin",
				   "Alert",
				   "OverDue" };
		// The check is only for membership, so a name listed twice changes nothing.
		List allowedicons = new ArrayList(Arrays.asList(possibleicons));
		if (!allowedicons.contains(ActivityIcon)) {
			throw new ActivityIconException("Illegal value for activityIcon property");
		} else {
			this.activityIcon = ActivityIcon;
		}
	}
	
	public void setIconFolder(String IconFolder) {
		this.iconFolder = IconFolder;
	}
	
	public void setXlinkIcon (String XlinkIcon) {
		this.xlinkIcon = XlinkIcon;
	}
	
	public void setNrOfInstances(String NrOfInstances) {
		this.nrOfInstances = NrOfInstances;
	}
	
	public String getUniqueID() {
		return uniqueID;
	}
	
	public String getClassification() {
		return classification;
	}
	
	public String getDefinitionID() {
		return definitionID;
	}
	
	public String getActivityID() {
		return activityID;
	}
	
	public String getActivityIcon() {
		return activityIcon;
	}
	
	public String getIconFolder() {
		return iconFolder;
	}
	
	public String getXlinkIcon() {
		return xlinkIcon;
	}
	
	public String getNrOfInstances() {
		return nrOfInstances;
	}
}
