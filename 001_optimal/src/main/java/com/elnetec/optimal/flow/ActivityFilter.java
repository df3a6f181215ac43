package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Filter implementation for Activity fields.
 */
public class ActivityFilter extends Filter {
  
  // fields an activity filter supports
  static final FilterDefinition filterDefinition;

  static {
    FieldDefinition[] fields = {
      Activity.ACTIVITY_STATE,
      Activity.EXTENDED_TYPE,
      Activity.EXTENDED_STATE,
      Activity.CREATION_TIME,
      EntityDefinition.ID,
      EntityDefinition.NAME,
      Activity.PROCESS_ID,
      Activity.RELEASE_ID
    };
    filterDefinition = new FilterDefinition(fields);
  }
  
  /**
   * Constructs an ActivityFilter for a single condition (one FieldDefinition, one Operator, one Value). 
   */
  public ActivityFilter(FieldDefinition Field, Operator Op, Object Value) throws WorkflowException {
    super(filterDefinition);
    
    super.add(Field, Op, Value);
  }
  /**
   * Constructs a named ActivityFilter from the given Uniface list.
   */
  public ActivityFilter(String FilterName, UnifaceList list) throws WorkflowException {
    super(filterDefinition, FilterName, list);
  }
  /**
   * Constructs an anonymous ActivityFilter from the given Uniface list.
   */
  public ActivityFilter(UnifaceList list) throws WorkflowException {
    super(filterDefinition, list);
  }
  /**
   * Copy constructor that gives the copy the given name.
   */
  public ActivityFilter(String FilterName, Filter filter) throws WorkflowException {
    super(filterDefinition, FilterName, filter);
  }
  /**
   * Copy constructor; the copy will be an anonymous Filter.
   */
  public ActivityFilter(Filter filter) throws WorkflowException {
    super(filterDefinition, filter);
  }
  /**
   * Constructs a named ActivityFilter supporting the activity fields.
   */
  public ActivityFilter(String FilterName) throws WorkflowException {
    super(filterDefinition, FilterName);
  }
  /**
   * Constructs an anonymous ActivityFilter supporting the activity fields.
   */
  public ActivityFilter() throws WorkflowException {
    super(filterDefinition);
  }
  
}
