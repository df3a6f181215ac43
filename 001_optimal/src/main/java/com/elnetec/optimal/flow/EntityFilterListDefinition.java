/*
 * Narrows an entity list with a filter that is sent to the stub and also kept locally.
 * getItemFromID filters on ID equality and returns the first item of getTop.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.List;

public abstract class EntityFilterListDefinition
  extends EntityListDefinition {
  
  private Filter localFilter;

  static Category
  	cat = Category.getInstance(EntityFilterListDefinition.class.getName());

  protected abstract Filter getFilter(UnifaceList filterFieldList)
    throws WorkflowException;

  public void setFilter(Filter filter)
    throws WorkflowException {
	  cat.debug("Setting filter to :" + filter.toString());
	  // uStub must implement IUWFilterList02, otherwise the cast throws.
	  IUWFilterList02 uStubFilter = (IUWFilterList02) uStub;
	  uStubFilter.setFilter(filter.toUnifaceList().toString());
	  // The local copy is updated only after the stub accepts the filter, so a failing call leaves
	  // the previous filter in place.
	  localFilter = filter;
  }
  
  protected Filter getFilterFromStub() throws WorkflowException {
    return localFilter;
  }
  
  public Object getItemFromID(String identifier)
	throws WorkflowException {
	  Constraint cs = new Constraint(EntityDefinition.ID, 
									 Operator.STRING_EQUALS, 
									 identifier);
          setFilter(getFilter(Filter.toUnifaceList(cs)));
	  List items = getTop();
	  // If no entry matches, the method returns null instead of throwing.
	  if (items.size() != 0) {
	      Object result = items.get(0);
	      return result;
	  }
	  cat.debug("Workflow object with ID: " + identifier + " not found.");
	  return null;
  }

}
