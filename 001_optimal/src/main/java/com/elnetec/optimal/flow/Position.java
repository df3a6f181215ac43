package com.elnetec.optimal.flow;

/**
 * A position in a list, as the UNIFACE list returns it
 * (see EntityListDefinition.getPosition / setPosition).
 */
public class Position {

  private String position;

  public Position(String position) {
    this.position = position;
  }

  public String toString() {
    return position;
  }

}
