/*
 * Records which fields a filter may constrain, both as a set and as a lookup from field code to
 * field. The constructor builds both from the given array. The set is then wrapped read-only, and
 * contains, containsAll, equals and iterator all use that set. getFieldDefinition uses the code
 * lookup and throws on codes that are not present.
 */
package com.elnetec.optimal.flow;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilterDefinition {

  private final Set fields;
  private final Map codeMap;

  public FilterDefinition(FieldDefinition[] filterableFields) {
    Set fieldSet = new HashSet();
    Map fieldCodes = new HashMap();
    for(int i = 0; i < filterableFields.length; i++) {
      FieldDefinition field = filterableFields[i];
      fieldSet.add(field);
      // If two fields share a code, the later one wins in this lookup, but both stay in the set.
      fieldCodes.put(field.getCode(), field);
    }
    fields = Collections.unmodifiableSet(fieldSet);
    codeMap = fieldCodes;
  }

  public boolean contains(FieldDefinition field) {
    return fields.contains(field);
  }

  public boolean containsAll(Collection fields) {
    return this.fields.containsAll(fields);
  }

  /**
   * Two definitions are equal when their field sets are equal; the code lookup is not compared.
   */
  public boolean equals(Object other) {
    boolean result = false;
    if(FilterDefinition.class.isInstance(other))
      result = fields.equals(((FilterDefinition) other).fields);
    return result;
  }

  public FieldDefinition getFieldDefinition(String code) throws WorkflowException {
    FieldDefinition result = (FieldDefinition) codeMap.get(code);
    if(result == null)
      throw new WorkflowException("Unknown field: '" + code + "'");
    return result;
  }

  /**
   * The set is read-only, so calling remove on this iterator throws UnsupportedOperationException.
   */
  public Iterator iterator() {
    return fields.iterator();
  }
}
