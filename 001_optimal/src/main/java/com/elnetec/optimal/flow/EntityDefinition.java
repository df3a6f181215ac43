/*
 * Defines the base of the workflow entities, which read typed field values lazily from a raw
 * attribute list. Subclasses register their FieldDefinitions per entity class in codeMap and
 * register themselves under a classification key in subClassMap; getInstance parses a raw string,
 * picks the registered class by its "classification" item and hands it the data through setData.
 * getField turns the raw attributes into a map on first use, converts each requested value to the
 * field's type and caches it in objectFields, so each field is parsed at most once per object.
 * Natural ordering and the comparators from getComparator sort entities by field values.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class EntityDefinition implements Comparable {

  /**
   * Comparators applied in turn by compareTo; it holds only the ID comparator, so natural order is
   * by identifier.
   */
  private static final Comparator[] defaultSortOrder;
  /**
   * Maps each entity Class to a TreeMap from field code to FieldDefinition, filled by register.
   */
  private static Map codeMap = new HashMap();
  /**
   * Maps a classification key to the Class that getInstance instantiates for it.
   */
  private static Map subClassMap = new HashMap();
  private String entityName = "";
  
  static Category
    cat = Category.getInstance(EntityDefinition.class.getName());

  protected static FieldDefinition
	CLASSIFICATION = new FieldDefinition(EntityDefinition.class, 
										 "classification",
										 Token.class);
  public static final FieldDefinition
    ID = new FieldDefinition(EntityDefinition.class, "identifier", String.class);
  public static final FieldDefinition
    NAME = new FieldDefinition(EntityDefinition.class, "name", String.class);

  /**
   * Raw attribute strings keyed by field code; built once from uObjectDetails on the first
   * getField miss.
   */
  protected Map objectDetails;
  /**
   * Cache of converted values per field code; holds the undefined marker for fields known to be
   * absent.
   */
  protected Map objectFields = new HashMap();
  /**
   * Marker for "looked up but absent", distinct from a missing cache entry, which means "not
   * looked up yet".
   */
  protected static final Object undefined = new Object();
  /**
   * Raw attribute list that must be set before the first getField, or fetchAttributes throws.
   */
  protected UnifaceList uObjectDetails;

  static {
    // A failure here is rethrown as RuntimeException, so the class fails to initialise instead of
    // running without a sort order.
    try {
      cat.debug("Static code block of class EntityDefinition");
      defaultSortOrder = new Comparator[]{
        getComparator(ID)
        };
    }
    catch (Exception exc) {
      cat.error("Exception in static block");
      cat.debug(exc.getClass().getName());
      java.io.StringWriter stackTraceStringWriter = new java.io.StringWriter();
      PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
      exc.printStackTrace(stackTracePrintWriter);
      stackTracePrintWriter.flush();
      String stackTrace = stackTraceStringWriter.toString();
      cat.debug(exc.getMessage() + "\n" + stackTrace);
      RuntimeException e =  new RuntimeException(exc.toString());
      throw e;
    }
  }

  protected EntityDefinition() {
  }

  /**
   * The first comparator giving a non-zero result decides; if all tie, the objects are equal.
   */
  public int compareTo(Object o){
	cat.debug("Applying default sort order.");
    for (int i = 0; i < defaultSortOrder.length; i++) {
      int cmp = defaultSortOrder[i].compare(this, o);
      if (cmp != 0) {
        return cmp;
      }
    }
    return 0;
  }

  public static ReversibleComparator getComparator(final FieldDefinition fieldDefinition) {
    // For a String field, case is ignored first and used only to break ties: "apple" vs "Apple"
    // compare equal ignoring case, then compareTo gives 'a'(97) - 'A'(65) = 32, so "Apple" sorts
    // first.
    final FieldDefinition
      finalFieldDefinition = fieldDefinition;
    
    if (fieldDefinition.getType() == java.lang.String.class) {
      cat.debug("returning String comparator for: " + fieldDefinition.getName());
      return new ReversibleComparator(){
        public int compare(Object o1, Object o2){
          EntityDefinition t1 = (EntityDefinition)o1;
          EntityDefinition t2 = (EntityDefinition)o2;
          try {
            // use ignore case sort, but use compareTo to differentiate
            // the same words with different case
            String p1 = (String)t1.getField(finalFieldDefinition);
            String p2 = (String)t2.getField(finalFieldDefinition);
            int cmp = p1.compareToIgnoreCase(p2);
            if ( cmp != 0 )
                return cmp;
            else
                return p1.compareTo(p2);
          } catch (WorkflowException e) {
            return 0;
          }
        }
      };
    } else {
      cat.debug("returning non-String comparator for: " + fieldDefinition.getName());
      return new ReversibleComparator(){
        public int compare(Object o1, Object o2){
          EntityDefinition t1 = (EntityDefinition)o1;
          EntityDefinition t2 = (EntityDefinition)o2;
          try {
            // Non-String field types must implement Comparable, or the cast throws
            // ClassCastException.
            Comparable p1 = (Comparable)t1.getField(finalFieldDefinition);
            Comparable p2 = (Comparable)t2.getField(finalFieldDefinition);
            return p1.compareTo(p2);
          } catch (WorkflowException e) {
            return 0;
          }
        }
      };
    }
  }
  
  abstract void setData(WorkflowConnector wfc, UnifaceList uData) throws WorkflowException;

  //compare by CLASSIFICATION
  protected int compare(Object o1, Object o2) throws java.lang.ClassCastException {
	  cat.debug("Applying CLASSIFICATION sort order: " + o1.getClass().getName() + " to : " + o2.getClass().getName());
	  int i;
	  int cmp;
	  if(o1 instanceof EntityDefinition && o2 instanceof EntityDefinition) {
		  Comparator[] defaultSortOrder = new Comparator[]{
			  getComparator(CLASSIFICATION)
        };
      
        for (i = 0; i < defaultSortOrder.length; i++) {
            cmp = defaultSortOrder[i].compare(o1, o2);
            if (cmp != 0) {
                return cmp;
            }
        }
	  }
	  else {
		  cat.debug("Trying to compare : " + o1.getClass().getName() + " to : " + o2.getClass().getName());
		  throw new java.lang.ClassCastException();
	  }
	  return 0;
  }
  
  // get the WorkflowObjectDetails value for the specified field
  public Object getField(FieldDefinition fieldDefinition) throws WorkflowException {
    // The field must belong to this class or a superclass, so base fields such as ID apply to
    // every subclass.
    if (! fieldDefinition.getEntity().isAssignableFrom(this.getClass()))
      throw new WorkflowException("Entity mismatch: '" + getName(this.getClass()) +
        "': '" + fieldDefinition.getEntity() + "'");
    
    String fieldName = fieldDefinition.getCode();
    Object value = objectFields.get(fieldName);
    
    if (value == null) 
    {
      cat.debug("getField: '" + fieldDefinition + "'");
      if (objectDetails == null)
      {
        // Subclasses may override fetchAttributes to supply uObjectDetails before the map is
        // built.
        fetchAttributes();
        objectDetails = uObjectDetails.extractAsLowerCaseMap();
        if (objectDetails == null)
          objectDetails = new HashMap();
      }

      // Marked absent before the type check and conversion, so if either of them throws, later
      // calls fail quickly with "not found".
      objectFields.put(fieldName, undefined);
      
      java.lang.Class fieldType = fieldDefinition.getType();
      if (fieldType == null)
        throw new WorkflowException("Object property not defined: '" + fieldName + "'");
      value = objectDetails.get(fieldName);
      if (value == null)
      {
        value = undefined;
      }
      else
      {
        // Raw values are strings and are converted to the field's declared type once; the result
        // is cached below.
        value = UnifaceList.
          convert((String) value, fieldType);
      }
      objectFields.put(fieldName, value);
    }

    // Absent fields throw on every call, so a normal return is never the undefined marker.
    if (value == undefined)
    {
      cat.debug("...Object property not found: '" + fieldDefinition + "'");
      throw new WorkflowException("Object property not found: '" + fieldDefinition + "'");
    }
    
    return value;
  }
  
  /**
   * Returns null for absent fields; the second lookup hits the objectFields cache filled by
   * hasField.
   */
  public Object getFieldOrNull(FieldDefinition fieldDefinition) {
    if (!hasField(fieldDefinition))
      return null;
    try {
      Object fieldValue = getField(fieldDefinition);
      return fieldValue;
    } catch (WorkflowException e) {
      throw new RuntimeException("getField throwed WorkflowException " +
        "after hasField returned true for field: '" + fieldDefinition + "'");
    }    
  }

  public String getID() throws WorkflowException{
    return (String)getField(ID);
  }

  public String getName() throws WorkflowException {
    return (String)getField(NAME);
  }

  /**
   * Calls a no-argument getEntityName reflectively with a null target, so only a static method
   * succeeds; the instance method declared here throws, and any failure yields the plain class
   * name.
   */
  public static String getName(Class entity)
  {
    codeMap.get(entity);

    String result;
    try
    {
      Class[] parameterTypes = {};
      java.lang.reflect.Method method =
        entity.getMethod("getEntityName", parameterTypes);
      Object[] parameters = {};
      result = (String) method.invoke(null, parameters);
    }
    catch (Exception exc)
    {
      result = entity.getName();
    }

    return result;
  }
  
  /**
   * True only when getField returns normally; any WorkflowException, including an entity mismatch,
   * gives false.
   */
  public boolean hasField(FieldDefinition fieldDefinition) {
    boolean result = false;
    try {
      Object value = getField(fieldDefinition);
      if (value != undefined)
        result = true;
    }
    catch (WorkflowException exc) {
    }
    return result;
  }

  public static Iterator iterator(Class entity) {
    return new FieldIterator(entity);
  }
  
  protected void fetchAttributes() throws WorkflowException
  {
    if (uObjectDetails == null)
    {
      // Can be overridden by a subclass that uses some
      // other method to set this.
      throw new WorkflowException("Attributes of " + getName(this.getClass()) +
        " object should have been initialized by constructor");
    }
  }

  /**
   * Throws when either the entity has no registered fields or the code is unknown for it.
   */
  protected static FieldDefinition getFieldDefinition(Class entity, String code)
  throws WorkflowException {
    SortedMap entityMap = (SortedMap) codeMap.get(entity);
    if (entityMap == null)
      throw new WorkflowException("Entity not found: " + entity);
    FieldDefinition field = (FieldDefinition) entityMap.get(code);
    if (field == null)
      throw new WorkflowException("Field not found: " +
        entity + "." + code);
    return field;
  }

  protected static boolean hasFieldDefinition(Class entity, String code) {
    if (codeMap.containsKey(entity)) {
      SortedMap entityMap = (SortedMap) codeMap.get(entity);
      return entityMap.containsKey(code);
    }
    return false;
  }

  /**
   * Creates the entity's TreeMap on first use; registering the same code again replaces the
   * earlier definition.
   */
  protected static void register(FieldDefinition field) {
    String code = field.getCode();
    Class entity = field.getEntity();
    SortedMap entityMap = null;
    if (codeMap.containsKey(entity)) {
      entityMap = (SortedMap) codeMap.get(entity);
    }
    else {
      entityMap = new TreeMap();
      codeMap.put(entity, entityMap);
    }
    entityMap.put(code, field);
  }

  /**
   * The first class registered for a key wins; later ones with the same key are ignored.
   */
  protected static void registerSubClass(String classKey, Class myClass) {
    if (!subClassMap.containsKey(classKey))
      subClassMap.put(classKey, myClass);
  }

  protected void setEntityName(String entName) {
    entityName = entName;
  }

  public String getEntityName()
  {
    return entityName;
  }
  
  /**
   * If no class is registered for the classification key, instantiation fails and is reported as a
   * WorkflowException naming the key.
   */
  protected static EntityDefinition getInstance(WorkflowConnector wfc, String uStringData )
	throws WorkflowException
  {
  	UnifaceList uData = new UnifaceList(uStringData);
    String classKey = uData.getItemID("classification");
    cat.debug("getInstance(): obtaining an instance of: " + classKey);
    java.lang.Class flowType =
      (java.lang.Class)
      			subClassMap.get(classKey);
    if (flowType != null) 
      cat.debug("...found class: " + flowType.getName());
    else
      cat.debug("...class not found.");
    try
    {
      EntityDefinition result =
        (EntityDefinition) flowType.newInstance();
      cat.debug("...instance created.");
      // setData runs after the no-argument constructor, so subclasses receive their data here
      // rather than at construction.
      result.setData(wfc, uData);
      
      return result;
    }
    catch (Exception exc)
    {
      throw new WorkflowException("Failed to create instance of: " +
        (flowType == null ? classKey : flowType.getName()) + ";" + exc.toString());
    }
  }
  
  /**
   * Walks an entity's registered FieldDefinitions in ascending code order; the entity must have at
   * least one registered field, or the constructor fails on a null map.
   */
  static class FieldIterator implements Iterator {
    Iterator codeMapIterator = null;
    SortedMap entityMap = null;
    protected FieldIterator(Class entity){
      entityMap = (SortedMap) codeMap.get(entity);
      codeMapIterator = entityMap.keySet().iterator();
    }
    public boolean hasNext(){
      return codeMapIterator.hasNext();
    }
    public Object next(){
      Object key = codeMapIterator.next();
      return entityMap.get(key);
    }
    
    /**
     * The registry is read-only through this iterator.
     */
    public void remove(){
      throw new UnsupportedOperationException();
    }
  };
}
