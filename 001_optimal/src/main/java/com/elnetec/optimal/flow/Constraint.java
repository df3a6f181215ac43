/*
 * Holds a checked triple of field, operator and value, and renders it as readable text or as a
 * Uniface list. The constructor rejects any triple whose types do not fit the operator, so the
 * getters and both renderings can trust them. toString and toUnifaceList hand the value to the
 * private converters, which recurse into sets. Strings, tokens, dates, sets and null are handled
 * by both converters; booleans only by the Uniface one.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceDateTime;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public class Constraint {
	
  private Operator comparison;
  private FieldDefinition field;
  private Object value;
  
  private static Category
    cat = Category.getInstance(Constraint.class.getName());

  public Constraint(FieldDefinition field, Operator comparison, Object value)
  throws WorkflowException {
    if (field == null)
      throw new WorkflowException("FieldDefinition is null");
    if (comparison == null)
      throw new WorkflowException("Operator is null");
    // The operator's left operand type must be the field's type or a supertype of it, so a field
    // whose type is broader than the operator expects is refused.
    if (! comparison.getLeftOperandType().isAssignableFrom(field.getType()))
      throw new WorkflowException("Type error in constraint");
    // isInstance returns false for null, so a null value is always refused here.
    if (! comparison.getRightOperandType().isInstance(value))
      throw new WorkflowException("Type error in constraint");
    this.field = field;
    this.comparison = comparison;
    this.value = value;
  }

  public Operator getComparison() {
    return this.comparison;
  }

  public FieldDefinition getField() {
    return this.field;
  }

  public Object getValue() {
    return this.value;
  }
  
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(field.toString());
    buffer.append(" ");
    buffer.append(comparison.getRepresentation());
    buffer.append(" ");
    buffer.append(getStringFromObject(value));
    return buffer.toString();
  }
  
  public UnifaceList toUnifaceList() throws WorkflowException {
    UnifaceList buffer = new UnifaceList();
    UnifaceList outBuffer = new UnifaceList();
    // The value is flattened to its own Uniface list and then stored as a string under the "value"
    // key.
    buffer.putItemID("operator", comparison.getCode());
    buffer.putItemID("value", getUnifaceListFromObject(value).toString());
    // The operator and value pair becomes a single item of an outer list, so the result holds
    // exactly one constraint.
    outBuffer.appendItem(buffer.toString());
    return outBuffer;
  }
  
  private static String getStringFromObject(Object object) {
    cat.debug("getStringFromObject: " + (object == null ? null : object.getClass()) + ": '" +
      object + "'");
    if (String.class.isInstance(object)) {
      return "'" + object + "'";
    }
    else if (Token.class.isInstance(object)) {
      return "[" + object + "]";
    }
    else if (Date.class.isInstance(object)) {
      // The parentheses and the bar are literal characters, so the output is the date and the
      // time, separated by a bar and wrapped in parentheses.
      SimpleDateFormat formatter = new SimpleDateFormat("(yyyy-MM-dd|HH:mm:ss)");
      return formatter.format((Date) object);
    }
    else if (Set.class.isInstance(object)) {
      Iterator iterator = ((Set) object).iterator();
      StringBuffer buffer = new StringBuffer();
      buffer.append("{ ");
      while (iterator.hasNext()) {
        buffer.append(getStringFromObject(iterator.next()));
        // A separator follows every element, including the last. A one-element set gives "{ 'a',
        // }" and an empty set gives "{ }".
        buffer.append(", ");
      }
      buffer.append("}");
      return buffer.toString();
    }
    else if (object == null) {
      return "null";
    }
    else {
      // Types with no branch here, such as Boolean, print as UNKNOWN even though the Uniface
      // converter accepts them.
      return "UNKNOWN";
    }
  }

  private static UnifaceList getUnifaceListFromObject(Object object)
  throws WorkflowException {
    if (String.class.isInstance(object) ||
      Token.class.isInstance(object)) {
      // Strings and tokens both use their own toString text as the single list content.
      return new UnifaceList(object.toString());
    }
    else if (Boolean.class.isInstance(object)) {
      if (((Boolean)object).booleanValue())
        return new UnifaceList("T");
      else
        return new UnifaceList("F");
    }
    else if (Set.class.isInstance(object)) {
      Iterator iterator = ((Set) object).iterator();
      UnifaceList buffer = new UnifaceList();
      while (iterator.hasNext()) {
        // Each element becomes one item, so a nested set is packed as a list string inside one
        // item of the outer list.
        buffer.appendItem(getUnifaceListFromObject(iterator.next()).toString());
      }
      return buffer;
    }
    else if (Date.class.isInstance(object)) {
      return new UnifaceList(new UnifaceDateTime((Date)object).dateTimeString());
    }
    else if (object == null) {
      return new UnifaceList("");
    }
    else {
      // Any other type, such as an Integer, fails the whole toUnifaceList call.
      throw new WorkflowException(object.getClass().getName() +
        ": Not convertible to a Uniface List");
    }
  }

}
