/*
 * Builds a fixed table of comparison operators. Each operator has a display form, a lookup code,
 * and a left and a right operand class, and callers fetch one by code and the exact operand
 * classes. The public constants are created first during class initialisation and fill the cached
 * Class fields through classForName as they go. The static block then registers each constant into
 * a three-level map keyed by code, left class and right class, and getOperator walks that map,
 * turning any miss into a WorkflowException. Lookup uses the code, not the display form, so the
 * three "in" operators sit under "==" next to the equality operators.
 */
package com.elnetec.optimal.flow;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class Operator {

	/**
	 * The constants are built in textual order before the static block runs. Each ternary loads a
	 * Class only when its cache field is still null, then stores it there for later constants.
	 */
	public static final Operator BOOLEAN_DIFFERS = new Operator("<>", "!=",
			(Operator.booleanClass == null) ? (Operator.booleanClass = classForName("java.lang.Boolean")) : Operator.booleanClass);

	public static final Operator BOOLEAN_DIFFERS_FROM_STRING = new Operator("<>",
			"!=", (Operator.booleanClass == null) ? (Operator.booleanClass = classForName("java.lang.Boolean")) : Operator.booleanClass,
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator BOOLEAN_EQUALS = new Operator("=", "==",
			(Operator.booleanClass == null) ? (Operator.booleanClass = classForName("java.lang.Boolean")) : Operator.booleanClass);

	public static final Operator BOOLEAN_EQUALS_STRING = new Operator("=", "==",
			(Operator.booleanClass == null) ? (Operator.booleanClass = classForName("java.lang.Boolean")) : Operator.booleanClass,
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator DATE_DIFFERS = new Operator("<>", "!=",
			(Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	public static final Operator DATE_EQUALS = new Operator("=", "==", (Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	public static final Operator DATE_GE = new Operator(">=", ">=", (Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	public static final Operator DATE_GT = new Operator(">", ">",
			(Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	public static final Operator DATE_LE = new Operator("<=", "<=", (Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	public static final Operator DATE_LT = new Operator("<", "<",
			(Operator.dateClass == null) ? (Operator.dateClass = classForName("java.util.Date")) : Operator.dateClass);

	/**
	 * Object operators use java.lang.Object on both sides. A lookup matches them only when it
	 * passes Object.class exactly.
	 */
	public static final Operator OBJECT_DIFFERS = new Operator("<>", "!=");

	public static final Operator OBJECT_EQUALS = new Operator("=", "==");

	/**
	 * Registered under code "==" with the pair (Object, Set), so getOperator("==", Object.class,
	 * Set.class) returns this constant. toString shows "(java.lang.Object) in (java.util.Set)".
	 */
	public static final Operator OBJECT_IN = new Operator("in", "==",
			(Operator.objectClass == null) ? (Operator.objectClass = classForName("java.lang.Object")) : Operator.objectClass,
			(Operator.setClass == null) ? (Operator.setClass = classForName("java.util.Set")) : Operator.setClass);

	public static final Operator STRING_DIFFERS = new Operator("<>", "!=",
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator STRING_EQUALS = new Operator("=", "==",
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator STRING_IN = new Operator("in", "==",
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass,
			(Operator.setClass == null) ? (Operator.setClass = classForName("java.util.Set")) : Operator.setClass);

	public static final Operator TOKEN_DIFFERS = new Operator("<>", "!=",
			(Operator.tokenClass == null) ? (Operator.tokenClass = classForName("com.elnetec.optimal.flow.Token")) : Operator.tokenClass);

	public static final Operator TOKEN_DIFFERS_FROM_STRING = new Operator("<>",
			"!=", (Operator.tokenClass == null) ? (Operator.tokenClass = classForName("com.elnetec.optimal.flow.Token")) : Operator.tokenClass,
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator TOKEN_EQUALS = new Operator("=", "==",
			(Operator.tokenClass == null) ? (Operator.tokenClass = classForName("com.elnetec.optimal.flow.Token")) : Operator.tokenClass);

	public static final Operator TOKEN_EQUALS_STRING = new Operator("=", "==",
			(Operator.tokenClass == null) ? (Operator.tokenClass = classForName("com.elnetec.optimal.flow.Token")) : Operator.tokenClass,
			(Operator.stringClass == null) ? (Operator.stringClass = classForName("java.lang.String")) : Operator.stringClass);

	public static final Operator TOKEN_IN = new Operator("in", "==",
			(Operator.tokenClass == null) ? (Operator.tokenClass = classForName("com.elnetec.optimal.flow.Token")) : Operator.tokenClass,
			(Operator.setClass == null) ? (Operator.setClass = classForName("java.util.Set")) : Operator.setClass);

	/**
	 * Registered operators, keyed by code, then left operand type, then right
	 * operand type.
	 */
	private static Map definedOperators;

	/**
	 * Key used by register and getOperator; several operators share one code and differ only in
	 * their operand classes.
	 */
	private String code;

	private Class leftOperandType;

	/**
	 * Text shown by toString, for example "<>" for an operator whose code is "!=".
	 */
	private String representation;

	private Class rightOperandType;

	/**
	 * Initialised after the constants, so the constructors cannot use it; the static block, which
	 * comes later, can. The logger is fetched under FieldDefinition's class name, not Operator's.
	 */
	private static Category cat = Category.getInstance(((Operator.fieldDefinitionClass == null) ? (Operator.fieldDefinitionClass = classForName("com.elnetec.optimal.flow.FieldDefinition"))
			: Operator.fieldDefinitionClass).getName());

	/**
	 * These Class caches are filled as a side effect of building the constants. They have no
	 * initialisers here, so the values set earlier survive.
	 */
	static Class booleanClass;

	static Class stringClass;

	static Class dateClass;

	static Class objectClass;

	static Class setClass;

	static Class tokenClass;

	static Class fieldDefinitionClass;

	static {
		try {
			// The map is created at the top of the block so it exists before the first register
			// call.
			Operator.definedOperators = new HashMap();
			Operator.register(BOOLEAN_DIFFERS);
			Operator.register(BOOLEAN_DIFFERS_FROM_STRING);
			Operator.register(BOOLEAN_EQUALS);
			Operator.register(BOOLEAN_EQUALS_STRING);
			Operator.register(DATE_DIFFERS);
			Operator.register(DATE_EQUALS);
			Operator.register(DATE_GE);
			Operator.register(DATE_GT);
			Operator.register(DATE_LE);
			Operator.register(DATE_LT);
			Operator.register(OBJECT_DIFFERS);
			Operator.register(OBJECT_EQUALS);
			Operator.register(OBJECT_IN);
			Operator.register(STRING_DIFFERS);
			Operator.register(STRING_EQUALS);
			Operator.register(STRING_IN);
			Operator.register(TOKEN_DIFFERS);
			Operator.register(TOKEN_DIFFERS_FROM_STRING);
			Operator.register(TOKEN_EQUALS);
			Operator.register(TOKEN_EQUALS_STRING);
			Operator.register(TOKEN_IN);
		} catch (Exception exc) {
			Operator.cat.error("Exception in static block");
			Operator.cat.debug(exc.getClass().getName());
			StringWriter stackTraceStringWriter = new StringWriter();
			PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();
			Operator.cat.debug(exc.getMessage() + "\n" + stackTrace);
		}
	}

	private Operator(String representation, String code, Class leftOperandType, Class rightOperandType) {
		this.code = code;
		this.leftOperandType = leftOperandType;
		this.representation = representation;
		this.rightOperandType = rightOperandType;
	}

	/**
	 * Uses the same class on both sides; for example, DATE_GT compares a Date with a Date.
	 */
	private Operator(String representation, String code, Class operandType) {
		this(representation, code, operandType, operandType);
	}

	private Operator(String representation, String code) {
		this(representation, code, (Operator.objectClass == null) ? (Operator.objectClass = classForName("java.lang.Object")) : Operator.objectClass,
				(Operator.objectClass == null) ? (Operator.objectClass = classForName("java.lang.Object")) : Operator.objectClass);
	}

	/**
	 * The representation is also used as the lookup code.
	 */
	private Operator(String representation, Class leftOperandType, Class rightOperandType) {
		this(representation, representation, leftOperandType, rightOperandType);
	}

	private Operator(String representation, Class operandType) {
		this(representation, operandType, operandType);
	}

	private Operator(String representation) {
		this(representation, (Operator.objectClass == null) ? (Operator.objectClass = classForName("java.lang.Object")) : Operator.objectClass,
				(Operator.objectClass == null) ? (Operator.objectClass = classForName("java.lang.Object")) : Operator.objectClass);
	}

	/**
	 * Walks the map by code, then left class, then right class. Keys are exact Class objects with
	 * no supertype fallback, so ("==", Integer.class, Integer.class) fails even though
	 * OBJECT_EQUALS exists for Object. The STRING_IN constant is found with ("==", String.class,
	 * Set.class).
	 */
	public static Operator getOperator(String code, Class leftType, Class rightType) throws WorkflowException {
		try {
			// A missing code or left class yields a null map, and the next get throws
			// NullPointerException. A missing right class is turned into the same exception by the
			// explicit throw below, so every miss ends in one catch.
			Map entry = (Map) Operator.definedOperators.get(code);
			entry = (Map) entry.get(leftType);
			Object result = entry.get(rightType);
			if (result == null) {
				throw new NullPointerException();
			} else {
				return (Operator) result;
			}
		} catch (NullPointerException ex) {
			// Class.toString produces messages such as "Operator not found: ==(class
			// java.lang.String,class java.util.Date)".
			throw new WorkflowException("Operator not found: " + code + "(" + leftType + "," + rightType + ")");
		}
	}

	public String getCode() {
		return this.code;
	}

	public Class getLeftOperandType() {
		return this.leftOperandType;
	}

	public String getRepresentation() {
		return this.representation;
	}

	public Class getRightOperandType() {
		return this.rightOperandType;
	}

	/**
	 * For STRING_IN this gives "(java.lang.String) in (java.util.Set)".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("(" + this.leftOperandType.getName() + ")");
		buffer.append(" " + this.representation + " ");
		buffer.append("(" + this.rightOperandType.getName() + ")");

		return buffer.toString();
	}

	/**
	 * Adds the operator to the lookup table; an operator whose code and operand
	 * types are already registered is ignored.
	 */
	private static void register(Operator operator) {
		String code = operator.getCode();
		Class leftType = operator.getLeftOperandType();
		Class rightType = operator.getRightOperandType();

		// The three branches create whichever map levels are missing before storing the operator
		// under its right class.
		if (!Operator.definedOperators.containsKey(code)) {
			Map entry = new HashMap();
			Map subEntry = new HashMap();
			subEntry.put(rightType, operator);
			entry.put(leftType, subEntry);
			Operator.definedOperators.put(code, entry);
		} else {
			Map entry = (Map) Operator.definedOperators.get(code);
			if (!entry.containsKey(leftType)) {
				Map subEntry = new HashMap();
				subEntry.put(rightType, operator);
				entry.put(leftType, subEntry);
			} else {
				Map subEntry = (Map) entry.get(leftType);
				if (!subEntry.containsKey(rightType)) {
					subEntry.put(rightType, operator);
				}
			}
		}
	}

	/**
	 * Loads a class by name for the cached class fields above.
	 */
	static Class classForName(String className) {
		// Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
		// Error raised from the constants' field initialisers, nothing here catches it, and it
		// aborts class initialisation.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
