package com.elnetec.optimal.flow;

/**
 * A description of a field attached to an entity.
 */
public class FieldDefinition {

  private String code;
  private static final boolean debug = true;
  private Class entity;
  private String name;
  private Class type;
  private static Category cat = Category.getInstance(FieldDefinition.class.getName());

  /**
   * Construct a new field definition using an arbitrary code, name and type.
   * The Java class type will be used when converting WorkFlow field values to
   * Java objects (and back again) as well as when comparing them.
   * The code and name will be used to identify the field in the flow system.
   * @param entity The class this field belongs to (always a subclass of EntityDefinition).
   * @param name The field name to be used in the flow system.
   * @param type The class of field values.
   * @param code The field code to be used in the flow system.
   */
  protected FieldDefinition(Class entity, String name, Class type, String code) {
    cat.debug("Entity: " + entity.getName() + ", Field: " + name);
    if(!EntityDefinition.class.isAssignableFrom(entity)) {
      throw new IllegalArgumentException("Parameter entity must be subclass of EntityDefinition");
    }

    this.entity = entity;
    if (name == null) {
      System.err.println("Warning: FieldDefinition: name is null");
      this.name = "";
    } else {
      this.name = name;
    }
    if (code == null) {
      System.err.println("Warning: FieldDefinition: code is null");
      this.code = "";
    } else {
      this.code = code;
    }
    if (type == null) {
      System.err.println("Warning: FieldDefinition: type is null");
      this.type = Object.class;
    } else {
      this.type = type;
    }
  }

  /**
   * Construct a new field definition using an arbitrary name and type.
   * The Java class type will be used when converting WorkFlow field values to
   * Java objects (and back again) as well as when comparing them.
   * The name will serve to identify the field to the OPTIMAL flow system.
   * @param entity The class this field belongs to (always a subclass of EntityDefinition).
   * @param name The field name to be used in the flow system.
   * @param type The class of field values.
   */
  protected FieldDefinition(Class entity, String name, Class type) {
    this(entity, name, type, name);
  }

  /**
   * Construct a new field definition using an arbitrary name.
   * Fields defined using this constructor will be assumed to represent
   * instances of Object in the flow system.
   * The same name will be used to identify the field to the flow system.
   * @param entity The class this field belongs to (always a subclass of EntityDefinition).
   * @param name The field name to be used in the flow system.
   */
  protected FieldDefinition(Class entity, String name) {
    this(entity, name, Object.class, name);
  }

  /**
   * Returns the code by which the flow system will identify this field.
   * @return A (hopefully) unique identifier for this field.
   */
  public String getCode() {
    return code;
  }

  /**
   * Returns the entity class this field belongs to.
   * @return The actual entity class.
   */
  public Class getEntity() {
    return entity;
  }

  /**
   * Returns the name by which the flow system will identify this field.
   * @return A descriptive name for this field.
   */
  public String getName() {
    return name;
  }

  public String toString() {
    String className = EntityDefinition.getName(entity);
    return className + "." + name;
  }

  /**
   * Returns the field type (a class such as String.class, or Integer.class).
   * @return The class of field values.
   */
  public Class getType() {
    return type;
  }
}
