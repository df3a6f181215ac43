package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public abstract class EntityListDefinition {

  private static EntityDefinition entityDefinition;
  static Category cat = Category.getInstance(EntityListDefinition.class.getName());
  /**
   * Every list operation dereferences this stub, so setStub must be called before any of them.
   */
  protected IUWList02 uStub = null;
  protected WorkflowConnector owner = null;

  /**
   * Sets the stub.
   * @param stub The stub to set
   */
  protected void setStub(IUWList02 stub) {
    this.uStub = stub;
  }

  /**
   * Returns the stub.
   * @return IUWList02
   */
  protected IUWList02 getStub() {
    return uStub;
  }

  public long getReturnValue() {
    return uStub.getReturnValue();
  }

  /**
   * All the items in the current list are retrieved.
   * Sortcriterias can be specified. The stepsize and order are reset for the retrieval;
   * afterwards the position is restored to its initial state.
   **/
  public SortedSet getAll() throws WorkflowException {
    // An empty array sorts by natural order alone.
    Comparator[] sortCriteria = {};
    return getAll(sortCriteria);
  }

  /**
   * All the items in the current list are retrieved for the sortcriterium specified.
   * The stepsize and order are reset for the retrieval;
   * afterwards the position is restored to its initial state.
   **/
  public SortedSet getAll(Comparator sortCriterion) throws WorkflowException {
    Comparator[] sortCriteria = {sortCriterion};
    return getAll(sortCriteria);
  }

  /**
   * All the items in the current list are retrieved for the sortcriterias specified.
   * The stepsize and order are reset for the retrieval;
   * afterwards the position is restored to its initial state.
   **/
  public SortedSet getAll(Comparator[] sortCriteria) throws WorkflowException {
    SortedSet workFlowItems = null;
    // The position is saved before the reset so that later getNext and getPrevious calls carry on
    // from where the caller was.
    String savPosition = uStub.getPosition();
    // Step size 0 and an empty order make getTop return the whole list rather than one page. Only
    // the position is put back afterwards; step size and order stay at these values.
    uStub.setStepSize(0);
    uStub.setOrder("");
    String sItems = uStub.getTop();
    workFlowItems = getSortedSet(sItems, sortCriteria, owner);
    uStub.setPosition(savPosition);

    return workFlowItems;
  }

  /**
   * Get the top items of the current list.
   **/
  public List getTop() throws WorkflowException {
    List workFlowItems = null;
    String sItems = uStub.getTop();
    workFlowItems = getList(sItems, owner);

    return workFlowItems;
  }

  /**
   * Get the bottom items of the current list.
   **/
  public List getBottom() throws WorkflowException {
    List workFlowItems = null;
    String sItems = uStub.getBottom();
    workFlowItems = getList(sItems, owner);

    return workFlowItems;
  }

  /**
   * Get the current items of the current list.
   **/
  public List getCurrent() throws WorkflowException {
    List workFlowItems = null;
    String sItems = uStub.getCurrent();
    workFlowItems = getList(sItems, owner);

    return workFlowItems;
  }

  /**
   * Get the next items of the current list.
   **/
  public List getNext() throws WorkflowException {
    List workFlowItems = null;
    String sItems = uStub.getNext();
    workFlowItems = getList(sItems, owner);

    return workFlowItems;
  }

  /**
   * Get the previous items of the current list.
   **/
  public List getPrevious() throws WorkflowException {
    List workFlowItems = null;
    String sItems = uStub.getPrevious();
    workFlowItems = getList(sItems, owner);

    return workFlowItems;
  }

  /**
   * Set order the current list
   */
  public void setOrder(Order order) throws WorkflowException {
    // The order is passed to the stub as its UnifaceList string form.
    uStub.setOrder(order.toUnifaceList().toString());
  }

  /**
   * Set StepSize for items in current list
   */
  public void setStepSize(int stepsize) throws WorkflowException {
    uStub.setStepSize(stepsize);
  }

  /**
   * Get position from current list.
   **/
  public Position getPosition() throws WorkflowException {
    String sPosition = uStub.getPosition();
    Position result = new Position(sPosition);

    return result;
  }

  /**
   * Set position into current list.
   **/
  public void setPosition(Position position) throws WorkflowException {
    // The position is sent back as the string form of the Position that getPosition built from the
    // stub's value.
    uStub.setPosition(position.toString());
  }

  /**
   * Get number of items in current list.
   **/
  public int getNumber() throws WorkflowException {
    return uStub.getNumber();
  }

  /**
   * Get number of items after the current items of the list.
   **/
  public int getNextNumber() throws WorkflowException {
    return uStub.getNextNumber();
  }

  /**
   * Get number of items before the current items of the list.
   **/
  public int getPreviousNumber() throws WorkflowException {
    return uStub.getPreviousNumber();
  }

  private SortedSet getSortedSet(String itemsString,
                                 final Comparator[] criteria,
                                 WorkflowConnector owner)
                                   throws WorkflowException {
    cat.debug("getSortedSet()");
    Comparator comparator = new Comparator() {
    public int compare(Object o1, Object o2) {
        int cmp = 0;
        for (int i = 0; i < criteria.length; i++) {
          cmp = criteria[i].compare(o1, o2);
          if (cmp != 0)
            return cmp;
        }
        // Criteria are tried in the order given, and the first non-zero result decides. If all of
        // them tie, or none were given, the items' natural order decides, so every item must be
        // Comparable or this throws ClassCastException.
        return ((Comparable) o1).compareTo(o2);
      }
    };

    UnifaceList uItemList = new UnifaceList(itemsString);
    // TreeSet treats items that compare as 0 as duplicates and keeps only the first one added.
    // Items with equal natural order therefore collapse into one.
    SortedSet items = new TreeSet(comparator);

    Iterator itemIterator = uItemList.getIterator();
    while (itemIterator.hasNext()) {
      String uItem = (String) itemIterator.next();
      cat.debug("...Add item: ["
                + new UnifaceList(uItem).getItemID("classification")
                + ":"
                + new UnifaceList(uItem).getItemID("identifier")
                + "]");
      // Each raw item string is handed to EntityDefinition together with the owning connector.
      Object item = EntityDefinition.getInstance(owner, uItem);
      items.add(item);
    }
    cat.debug("...# items in SortedSet: " + items.size());
    return items;
  }

  // copy of getSortedSet function above, but returns list
  protected List getList(String itemsString,
                         WorkflowConnector owner)
                                   throws WorkflowException {
    cat.debug("getList()");
    UnifaceList uItemList = new UnifaceList(itemsString);

    // Unlike getSortedSet, this keeps duplicates and the order in which the stub returned the
    // items.
    List items = new Vector();
    Iterator itemIterator = uItemList.getIterator();
    while (itemIterator.hasNext()) {
      String uItem = (String) itemIterator.next();
      cat.debug("...Add item: ["
                + new UnifaceList(uItem).getItemID("classification")
                + ":"
                + new UnifaceList(uItem).getItemID("identifier")
                + "]");
      Object item = EntityDefinition.getInstance(owner, uItem);
      items.add(item);
    }
    cat.debug("...# items in List: " + items.size());

    return items;
  }
}
