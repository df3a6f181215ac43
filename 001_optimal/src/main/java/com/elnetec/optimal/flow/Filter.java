/*
 * Builds a set of constraints on the fields of a FilterDefinition, and converts between that set
 * and a UnifaceList. Every constructor ends in add(UnifaceList), which parses each field-code
 * entry into a field, an operator and a typed value, then adds a Constraint through
 * add(FieldDefinition, Operator, Object) and add(Constraint). Both of those reject fields that are
 * not in the definition. toUnifaceList goes the other way, writing one keyed item per constraint.
 * Copying a filter uses this serialised form as the bridge between the two filters.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public abstract class Filter {

  private String name;
  /**
   * Holds Constraint objects. add(UnifaceList) creates it, and every constructor reaches that
   * method, so after construction it is never null.
   */
  private List constraints;

  public static final String WILDCARD = new String(new byte[]{0x10});
  public static final String IS_EMPTY = new String(new byte[]{0x12});
  public static final String IS_NOT_EMPTY = new String(new byte[]{0x15, 0x12});

  protected final FilterDefinition definition;

  private static Category cat = Category.getInstance(Filter.class.getName());

  /**
   * All constructors chain to this one. Calling add(flt) is what creates the constraint list, so a
   * filter built without a list still gets an empty one.
   */
  protected Filter(FilterDefinition definition, String name, UnifaceList flt) throws WorkflowException {
    cat.debug("Filter(): Uniface list: '" + flt + "'");
    this.definition = definition;
    this.name = name;
    this.add(flt);
  }

  protected Filter(FilterDefinition definition, UnifaceList flt) throws WorkflowException {
    this(definition, (String) null, flt);
  }

  /**
   * Serialises the other filter and parses it back against this definition. Each field of the
   * other filter must therefore be known to this definition, or the constructor throws
   * WorkflowException.
   */
  protected Filter(FilterDefinition definition, String name, Filter flt) throws WorkflowException {
    this(definition, name, flt.toUnifaceList());
  }

  protected Filter(FilterDefinition definition, Filter flt) throws WorkflowException{
    this(definition, flt.getName(), flt);
  }

  protected Filter(FilterDefinition definition, String name) throws WorkflowException {
    this(definition, name, new UnifaceList());
  }

  protected Filter(FilterDefinition definition) throws WorkflowException {
    this(definition, (String) null);
  }

  public void add(Constraint constraint) throws WorkflowException {
    FieldDefinition field = constraint.getField();
    if(!definition.contains(field))
      throw new WorkflowException("Invalid field: " + field);
    constraints.add(constraint);
  }

  public void add(FieldDefinition field, Operator operator, Object value) throws WorkflowException {
    if(!definition.contains(field))
      throw new WorkflowException("Invalid field: " + field);
    Constraint constraint = new Constraint(field, operator, value);
    this.add(constraint);
  }

  /**
   * Replaces the existing constraints rather than adding to them. Each map entry maps a field code
   * to a list whose first item is itself a list with "operator" and "value" keys. An unknown code
   * makes getFieldDefinition throw.
   */
  public void add(UnifaceList flt) throws WorkflowException {
    this.constraints = new Vector();
    Map filter = flt.extractAsMap();
    Iterator constraints = filter.keySet().iterator();
    while(constraints.hasNext()) {
      String fieldCode = (String) constraints.next();
      cat.debug("...Constraint: fieldCode: '" + fieldCode + "'");
      String tmpBuffer = (String) filter.get(fieldCode);

      String constraintRepresentation = new UnifaceList(tmpBuffer).getItem(0);
      cat.debug("...Constraint: '" + constraintRepresentation + "'");
      Map constraintDefinition = new UnifaceList(constraintRepresentation).extractAsMap();
      String operationName = (String) constraintDefinition.get("operator");
      cat.debug("...Constraint: operationName: '" + operationName + "'");

      String codedValue = (String) constraintDefinition.get("value");
      cat.debug("...Constraint: value: '" + codedValue + "'");
      FieldDefinition field = definition.getFieldDefinition(fieldCode);
      cat.debug("...Constraint: field: '" + field + "'");

      Class fieldType = field.getType();
      Class valueType = fieldType;
      Object value;
      // A Token field takes a set of tokens, one per item in the coded value. The operator is then
      // looked up with Set as the value type, while the field type stays Token.
      if(fieldType == Token.class) {
        valueType = Set.class;
        UnifaceList elements = new UnifaceList(codedValue);
        Set tokens = new HashSet();
        Iterator i = elements.getIterator();
        while(i.hasNext())
          tokens.add(new Token((String) i.next()));
        value = tokens;
      } else {
        // Use UnifaceList.convert(String, Class) to convert string-type values
        value = UnifaceList.convert(codedValue, valueType);
      }
      // Each constraint's operator is chosen by its name together with the field type and the
      // value type.
      Operator operator = Operator.getOperator(operationName, field.getType(), valueType);

      this.add(field, operator, value);
    }
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Copes with a null constraint list, although the constructors always create one. Items are
   * separated by commas, with each on its own indented line.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("\nFilter");
    if(name != null)
      buffer.append(" '" + name + "'");
    buffer.append(" {");
    if(constraints == null) {
      buffer.append("}\n");
      return buffer.toString();
    }
    Iterator iterator = constraints.iterator();
    while(iterator.hasNext()) {
      buffer.append("\n  ");
      buffer.append(((Constraint) iterator.next()).toString());
      if(iterator.hasNext())
        buffer.append(",");
    }
    buffer.append("\n}");
    return buffer.toString();
  }

  /**
   * Writes each constraint as one "code=..." item, keyed by its field's code, with the
   * constraint's own UnifaceList form as the value.
   */
  public static UnifaceList toUnifaceList(List css) throws WorkflowException {
    UnifaceList buffer = new UnifaceList();
    Iterator iterator = css.iterator();
    while(iterator.hasNext()) {
      Constraint constraint = (Constraint) iterator.next();
      String key = constraint.getField().getCode();
      String value = constraint.toUnifaceList().toString();
      buffer.appendItem("" + key + "=" + value);
    }
    return buffer;
  }

  /**
   * Wraps a single constraint in a list so that it goes through the same serialisation.
   */
  public static UnifaceList toUnifaceList(Constraint cs) throws WorkflowException {
    List css = new Vector();
    css.add(cs);
    return toUnifaceList(css);
  }

  public UnifaceList toUnifaceList() throws WorkflowException {
    return toUnifaceList(constraints);
  }
}
