package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/** A list of WorkFlow Recurrence occurrences in the current session.
 */
public class RecurrenceList {

    private String recurrenceID;
    private static final String entityName = "RecurrenceList";
    private IUWRecurList02 recurrenceList;


    private static Category cat = 
        Category.getInstance(RecurrenceList.class.getName()); 

    protected WorkflowConnector owner = null;


    // -----          recurrence list constructors             -----

    public RecurrenceList(WorkflowConnector connector) throws WorkflowException {
        cat.debug("RecurrenceList()");
        this.owner = connector;
        recurrenceList = getUNIFACERecurrenceList();
    }


    // -----         get methods/properties                    -----

    public static String getEntityName() {
        return entityName;
    }


    // -----         list functionality                        -----

    /**
     * Returns all recurrences of the list.
     */
    public SortedSet getAll() throws WorkflowException {
        SortedSet workFlowItems = null;
        String sItems = recurrenceList.getTop();                                //returned as a Uniface list string
        workFlowItems = getSortedSet(sItems, owner);
        return workFlowItems;
    }

    /**
     * Impose a new filter on the list.
     * @param recFilter    [in]     filter on Recurrence
     */
    public  void setFilter ( RecurrenceFilter recFilter ) throws WorkflowException {
        recurrenceList.setFilter(recFilter.toUnifaceList().toString());
    }

  /**
   * Generate <I>SortedSet</I> of <i>Recurrence</i> types.
   *
   * @param itemsString     [in]     Uniface list of recurrence strings
   * @param owner           [in]     workflow connection
   */
    protected SortedSet getSortedSet(String itemsString, WorkflowConnector owner) throws WorkflowException {
        Comparator[] sortCriteria = new Comparator[0] ;                                   // EMPTY
        return getSortedSet(itemsString, sortCriteria, owner) ;
    }


  /**
   *  Generate <I>SortedSet</I> of <i>Recurrence</i> types.
   * Note: Parameter "sortCriteria" is effectively "final"
   */
  private SortedSet getSortedSet( String itemsString, Comparator[] sortCriteria,
          WorkflowConnector owner ) throws WorkflowException {
    
    cat.debug("getSortedSet()");
    
    UnifaceList uItemList = new UnifaceList( itemsString );
    final Comparator[] criteria = sortCriteria;
    Comparator comparator = new Comparator() {
      public int compare( Object o1, Object o2 ) {
        int cmp = 0;
        for (int i=0; i<criteria.length; i++) {
          cmp = criteria[i].compare( o1, o2 );
          if (cmp != 0)
            return cmp;
        }
        // if cmp is still zero, sort on natural ordering
        return ((Comparable)o1).compareTo( o2 );
      }
    };
    SortedSet items = new TreeSet(comparator);

    // iterating over the list, create each item based on its definition ...
    Iterator itemIterator = uItemList.getIterator();
    while (itemIterator.hasNext()) {
      String uItem = (String) (itemIterator.next());
      cat.debug("...Add item: [Recurrence:" + new UnifaceList(uItem).getItemID("identifier") + "]");
      Recurrence item = new Recurrence( owner, uItem );
      items.add( item );
    }
    cat.debug("...# items in SortedSet: " + items.size());

    return items;
    
  }

    private IUWRecurList02 getUNIFACERecurrenceList() throws WorkflowException {
        String connectionCfg = owner.connectionCfg;    // get the connection cfg just once
    
        if (connectionCfg.toLowerCase().startsWith("corba"))
            this.recurrenceList = new UWRecurList02Corba(owner);
        else if (connectionCfg.toLowerCase().startsWith("unet"))
            this.recurrenceList = new UWRecurList02UNet(owner);
        else throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
        
        return this.recurrenceList;
  }

}
