package com.elnetec.optimal.flow.uniface;

import com.elnetec.optimal.flow.Category;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * UnifaceList implements a homogenous list of items (strings).
 * Any object can be stored in a UnifaceList by converting it to its
 * string representation.
 * This UnifaceList is based on the intrinsic list properties in the
 * Uniface language.
 * This implementation uses long string notation; short notation
 * is not supported!
 * Uniface notation: <code>$listformat=long<br/>
 * $listformatch="="</code>
 * <br/>
 */

public class UnifaceList
  {
  private static final byte UNIFACE_ITEM_SEPARATOR = 0x1b;
  private static final byte UNIFACE_SUBLIST_SEPARATOR = 0x15;
  private static final byte VALREP_SEPARATOR = 0x3d;

  private StringBuffer list = new StringBuffer();
  private Map map = null;

  private static Category cat = Category.getInstance(UnifaceList.class.getName());

  /**
   * Create an object from a string representation of a Uniface-list
   * @param value the string representing a Uniface-list, see toString
   */
  public UnifaceList(String value)
    {
    if (value == null)
      {
      this.list = new StringBuffer();
      }
    else
      {
      // The string is taken as already encoded, with nested separators escaped. appendItem, by
      // contrast, escapes its argument.
      this.list = new StringBuffer(value);
      }
    }


  /**
   * Create an empty list
   */
  public UnifaceList()
  {
    this((String)null);
    }

  /**
   * Create a UnifaceList from a java object array
   * @param values objects to be put in this list
   */
  public UnifaceList(Object[] values)
    {
    this();
    if (values != null)
      {
      for (int i = 0; i < values.length; i++)
        {
        this.appendItem(values[i].toString());
        }
      }
    }

  /**
   * Create a UnifaceList from a Map
   * @param m map to be converted to this list. both the key values and the values
   * are converted to strings
   */
  public UnifaceList(Map m)
    {
    this();
    if (m != null)
      {
      Set s = m.keySet();
      Iterator i = s.iterator();
      while (i.hasNext())
        {
        Object key_object = i.next();
        String key = key_object.toString();
        String value = m.get(key_object).toString();
        // putItemID replaces keys that are equal ignoring case, so such keys collapse into one
        // item. A key containing "=" throws IllegalArgumentException.
        this.putItemID(key, value);
        }
      }
    }


  /**
   * Appends an item to this list.
   * The specified item is added to the end of the list.
   *
   * @param item the item to add.
   */
  public void appendItem(String item)
    {
    if (this.list.length() > 0)
      this.list.append((char)UNIFACE_ITEM_SEPARATOR);
    // handle nested lists
    String s = this.increaseNestingDepth(item);
    // store item
    this.list.append(s);
    }

  /**
   * <p>Converts a string to the object of the specified type. A static
   * fromUniface(String) method of the type is tried first; otherwise some
   * generic types are checked.<p>
   * @param value a string representing the object in question
   * @param type the class of the requested object
   * @return an object filled in with the correct value or the string itself
   */
  public static Object convert(String value, Class type)
    {
    Object result;

    // try object specific conversion first
    try
      {
      // Class objects are looked up once and cached in the static fields. classForName turns a
      // failed lookup into an unchecked error.
      Class[] convertParameterTypes = {stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
      Method convert = type.getMethod("fromUniface", convertParameterTypes);
      Object[] convertParameters = {value};
      // Any static fromUniface(String) on the target type wins. If it is missing, inaccessible,
      // throws, or returns null, the generic types below are tried.
      result = convert.invoke((Object)null, convertParameters);
      }
    catch (NoSuchMethodException ex)
      {
      result = null;
      }
    catch (IllegalAccessException ex)
      {
      result = null;
      }
    catch (InvocationTargetException ex)
      {
      result = null;
      }

    // check generic types
    if (result == null)
      {
      if (type == (stringClass == null ? stringClass = classForName("java.lang.String") : stringClass))
        {
        result = value;
        }
      else if (type == (doubleClass == null ? doubleClass = classForName("java.lang.Double") : doubleClass))
        {
        try
          {
          // An empty or unparsable number yields 0 rather than an exception, and the method
          // returns at once.
          if (value.equals(""))
            {
            result = new Double(0d);
            }
          else
            {
            result = Double.valueOf(value);
            }
          }
        catch (NumberFormatException ex)
          {
          cat.debug("Not a number: '" + value + "'");
          result = new Double(0d);
          }
        return result;
        }
      else if (type == (booleanClass == null ? booleanClass = classForName("java.lang.Boolean") : booleanClass))
        {
        // first check Uniface booleans (NOT english)
        if (value.length() == 1)
          {
          // A single character counts as true only for 1, Y, T or J in either case. Longer strings
          // follow Boolean parsing, which is true only for "true" ignoring case. The empty string
          // goes that way too and gives false.
          result = Boolean.FALSE;
          switch (value.charAt(0))
            {
            case '1':
            case 'Y':
            case 'y':
            case 'T':
            case 't':
            case 'J':
            case 'j':
              result = Boolean.TRUE;
              break;
            default :
            }
          }
        else
          {
          // then Java booleans
          result = new Boolean(value);
          }
        }
      else if (type == (mapClass == null ? mapClass = classForName("java.util.Map") : mapClass))
        {
        result = new UnifaceList(value);
        }
      else if (type == (calendarClass == null ? calendarClass = classForName("java.util.Calendar") : calendarClass))
        {
        try
          {
          result = new UnifaceDateTime(value).toCalendar();
          }
        catch (Exception ex)
          {
          throw new RuntimeException(ex.getMessage());
          }
        }
      else if (type == (dateClass == null ? dateClass = classForName("java.util.Date") : dateClass))
        {
        // An empty date returns null directly and skips the "Conversion failed" exception below.
        if (value.length() == 0)
          {
          return result;
          }
        try
          {
          result = new UnifaceDateTime(value).toDate();
          }
        catch (Exception ex)
          {
          throw new RuntimeException(ex.getMessage());
          }
        }
      else if (type == (integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass))
        {
        try
          {
          if (value.equals(""))
            {
            result = new Integer(0);
            }
          else
            {
            result = Integer.valueOf(value);
            }
          }
        catch (NumberFormatException ex)
          {
          cat.debug("Not an integer: '" + value + "'");
          result = new Integer(0);
          }
        return result;
        }
      }
    // This is reached for any type not listed above, and when a conversion produced null.
    if (result == null)
      {
      throw new RuntimeException("Conversion failed: '" + value + "': '" + type + "'");
      }
    return result;
    }

  /**
   * Convert java boolean types (true of false) into Uniface boolean style which is
   * usually 0 for false and 1 for true.
   * @param sVal a string containing either "true" or "false"
   * @return a string with Uniface representation of boolean
   */
  public static String convBoolean2U(String sVal)
    {
    // convert string boolean into (short) Uniface boolean format
    String uVal = "0";
    // Only the first character is looked at, so "true", "yes" and "1" all give "1", and an empty
    // string gives "0".
    if (sVal.length() > 0)
      {
      switch (sVal.charAt(0))
        {
        case '1':
        case 'Y':
        case 'y':
        case 'T':
        case 't':
        case 'J':
        case 'j':
          uVal = "1";
          break;
        default :
        }
      }
    cat.debug("Converting string boolean value :" + sVal + " to Uniface boolean value :" + uVal);
    return uVal;

    }

  /**
   * Delete one item from the list
   * @param index 1-based position of the item to be deleted from the list
   */
  public void delItem(int index)
    {
    UnifaceListIterator i = this.getIterator();
    // index is 1-based: one next() per position, then remove the item last returned. An index of 0
    // throws IllegalStateException from remove(). An index past the end throws
    // NoSuchElementException.
    for (int c = 0; c < index; c++)
      {
      i.next();
      }
    i.remove();
    }


  /**
   * Decode an item or key into the key and corresponding value. The item will look
   * like this: "key=value" If the value is omitted the item is assumed to
   * be a pure value.
   * @param field the key-value pair
   * @return a two element array with the first entry being the key and the
   * second the value. If no key was part of the field, the field is both key and value.
   */
  public static String[] decodePair(String field)
    {
    String[] result = new String[2];
    // The split is at the first "=", so "a=b=c" gives key "a" and value "b=c", and an empty field
    // gives two empty strings.
    int pos = field.indexOf((char)VALREP_SEPARATOR);
    if (pos >= 0)
      {
      result[0] = field.substring(0, pos);
      result[1] = field.substring(pos + 1);
      }
    else
      {
      result[0] = field;
      result[1] = field;
      }
    return result;
    }

  /**
   * Retrieve data from list as a Map
   * @return a map containing both the key and the "corresponding" value.
   * A corresponding value is any string that is not paired with a key  in the list.
   */
  public Map extractAsMap()
    {
    // Keys are case sensitive and sorted here. A later item with the same key overwrites an
    // earlier one, whereas getItemID returns the first match.
    Map map = new TreeMap();
    UnifaceListIterator i = this.getIterator();
    while (i.hasNext())
      {
      String field = (String)i.next();
      String[] pair = decodePair(field);
      map.put(pair[0], pair[1]);
      }
    return map;
    }

  /**
   * Retrieve data from list as a lowercase-Map
   * @return a map containing both the key and the value. unpaired items stay with keyword=itself
   * This version of the Map uses lowercase keywords
   */
  public Map extractAsLowerCaseMap()
    {
    Map map = new TreeMap();
    UnifaceListIterator i = this.getIterator();
    while (i.hasNext())
      {
      String field = (String)i.next();
      String[] pair = decodePair(field);
      // Keys that differ only in case collapse into one entry; the last item wins.
      map.put(pair[0].toLowerCase(), pair[1]);
      }
    return map;
    }

  /**
   * Extract a Set from this list
   * @return a set containing all the items of this list
   */
  public Set extractAsSet()
    {
    // The set is sorted, and duplicate items appear once.
    Set set = new TreeSet();
    UnifaceListIterator i = this.getIterator();
    while (i.hasNext())
      {
      set.add(i.next());
      }
    return set;
    }

  /**
   * Retrieve one item from the list
   * @param index 0-based item to be fetched
   * @return the item at position index
   * @throws IndexOutOfBoundsException if index is negative
   * @throws NoSuchElementException if index is beyond the end of the list
   */
  public String getItem(int index)
    {
    if (index < 0)
      {
      throw new IndexOutOfBoundsException();
      }
    UnifaceListIterator i = this.getIterator();
    for (int c = 0; c < index; c++)
      {
      i.next();
      }
    return (String)i.next();
    }

  /**
   * Retrieve the item addressed by id. This is the string left of the key=value pair.
   * If no "=" is present in the item, the match is made against the string itself and
   * returned unchanged !
   * @param key the key (ID)
   * @return the remainder or an empty string if the argument was not found
   */
  public String getItemID(String key)
    {
    try
      {
      // The loop ends either on a match, ignoring case and taking the first one, or when next()
      // throws at the end. A missing key therefore returns "", which looks the same as an empty
      // value. Use hasKey to tell them apart.
      UnifaceListIterator i = this.getIterator();
      // runs until the key is found or next() throws at the end of the list
      do
      {
        String[] p = decodePair((String)i.next());
        if (p[0].equalsIgnoreCase(key))
          {
          return p[1];
          }
        }
        while (true);
      }
	  catch (Exception ex)
	    {
      cat.debug("getItemID('" + key + "') failed :" + ex.toString());
	    return "";
	    }
	  }
	
  /**
   * Provide an iterator for the list.
   * The iterator is positioned at the top
   * of the list.
   * @return an iterator
   */
  public UnifaceListIterator getIterator()
    {
    return this.new UnifaceListIterator();
    }

  /**
   * Checks if a 1 based index points to an item within the bounds of the list
   * @param index 1-based index into the list
   * @return true if the list has more than index items. false if the list is
   * undefined or has index items or fewer.
   */
  public boolean hasIndex(int index)
    {
    if (index < 1)
      {
      return false;
      }
    // This returns true only when the list has more than index items. For example, a two-item list
    // gives true for 1 and false for 2.
    UnifaceListIterator i = this.getIterator();
    for (int c = 0; c < index; c++)
      {
      if (!i.hasNext())
        {
        return false;
        }
      i.next();
      }
    if (!i.hasNext())
      {
      return false;
      }
    return true;
    }

  /**
   * Checks if the list contains entries for a certain key.
   * @param key the keyword to check
   * @return true if the list has an entry for key in any case spelling. false if the list is
   * undefined or has no entry with the specified key.
   */
  public boolean hasKey(String key)
    {
    UnifaceListIterator i = this.getIterator();
    while (i.hasNext())
      {
      if (!i.hasNext())
        return false;
      String p = (String)i.next();
      String[] pair = decodePair(p);
      if (pair[0].equalsIgnoreCase(key))
        {
        return true;
        }
      }
    return false;
    }

  /**
   * Check if the full list is a string only (no item separators)
   * @return true= a single string only; false= more than one item
   */
  public boolean isString()
    {
    // Escaped separators count too, so a single item holding a nested list returns false. An empty
    // list returns true.
    for (int i = 0; i < this.list.length(); i++)
      {
      if (this.list.charAt(i) == (char)UNIFACE_ITEM_SEPARATOR)
        {
        return false;
        }
      }
    return true;
    }

  /**
   * Count number of items in this list
   * @return the actual number of items in this list
   */
  public int length()
    {
    // Every call walks the whole buffer; getItem, hasIndex and delItem scan from the start as
    // well.
    UnifaceListIterator i = this.getIterator();
    int length = 0;
    while (i.hasNext())
      {
      i.next();
      length++;
      }
    return length;
    }

  /**
   * Store a value under a key. An existing item with the same key (in any case
   * spelling) is replaced.
   * @param key the key; must not contain "=" or the item separator
   * @param value the value; if it equals the key, only the value is stored
   * @throws IllegalArgumentException if the key contains an illegal character
   */
  public void putItemID(String key, String value)
    {
    // decodePair splits at the first "=", so a key containing one could not be found again. Values
    // may contain "=".
    if ((key.indexOf((char)VALREP_SEPARATOR) >= 0) || (key.indexOf((char)UNIFACE_ITEM_SEPARATOR) >= 0))
      throw new IllegalArgumentException("Illegal character in key");
    StringBuffer newPair = new StringBuffer();
    // if key is the same as the value store value only, otherwise store "key=value"
    if (value.equalsIgnoreCase(key))
      {
      // decodePair returns an item without "=" as both key and value, so lookups by key still find
      // it.
      newPair.append(value);
      }
    else
      {
      newPair.append(key);
      newPair.append((char)VALREP_SEPARATOR);
      newPair.append(value);
      }

    // search key in this list
    UnifaceListIterator i = this.getIterator();
    // Only the first item whose key matches (ignoring case) is replaced, in its old position. If
    // no item matches, the iterator is at the end and insert() appends.
    while (i.hasNext())
      {
      String[] pair = decodePair((String)i.next());
      if (pair[0].equalsIgnoreCase(key))
        {
        i.remove();
        break;
        }
      }
    // insert new item
    i.insert(newPair.toString());

    }

  /**
   * Display the contents of this list (a Uniface notation string)
   * @return a string representation of this list; separators will
   * be the Uniface defaults (i.e. 1b for items and "=" for key-value)
   */
  public String toString()
    {
    return this.list.toString();
    }

  /**
   * UnifaceListIterator implements an iterator for UnifaceLists
   */
  class UnifaceListIterator implements java.util.Iterator
    {
    /*
	    This iterator is based on the fact that *field* and *index* are at top-of-the-loop stage
	    not at bottom-of-the-loop stage as is most commonly used.
	
	    next() finds and extracts the field at *field* and advances *index*
	    hasNext() relies on the mechanism of *index* already pointing at the new field.
	    remove() assumes Object position is at *index*; it will delete the Object prior to this.
    */

    int previous_index = -1;
    int index = 0; // marks the place in the UnifaceList the next Object can be found or the end of the list

    /**
     * tests if there is another object to be fetched by next()
     * @return true- next() can be called; false- end of list reached
     */
    public boolean hasNext()
      {
      return index < UnifaceList.this.list.length();
      }

    /** Returns the next object if there is such, o.w.exception
     * @return the string representation of the next object
     */
    public Object next()
      {
      if (!hasNext())
        {
        previous_index = -1;
        throw new NoSuchElementException();
        }
      // define field boundaries
      previous_index = index;
      int i = index;
      // An item ends at the first 0x1b that does not come right after a 0x15. Escaped nested
      // separators therefore stay inside the item.
      while ((i < UnifaceList.this.list.length()) &&
      (
      (UnifaceList.this.list.charAt(i) != (char)UNIFACE_ITEM_SEPARATOR) ||
      (
      (i >= 1) &&
      (UnifaceList.this.list.charAt(i - 1) == (char)UNIFACE_SUBLIST_SEPARATOR)
      )
      )
      )
        {
        i++;
        }
      // fetch field
      String field = UnifaceList.this.decreaseNestingDepth(UnifaceList.this.list.substring(index, i));
      index = i;
      // step to next object
      if (index < UnifaceList.this.list.length())
        {
        // The separator is consumed here, so index points at the start of the next item. A buffer
        // ending in a separator yields no trailing empty item.
        index++;
        }
      return field;
      }

	  /** removes the object last returned by next()
	   */
	  public void remove()
	    {
	    // Only one remove is allowed per next(); a second call throws because previous_index is
	    // reset below.
	    if (previous_index < 0 )
	      {
	      throw new IllegalStateException();
	      }
	    if (index == previous_index)
	      {
	      return;
	      }
	    int start = previous_index;
	    // A middle item is deleted together with its trailing separator. The last item has no
	    // trailing separator, so the separator before it goes instead. For example, removing "b"
	    // from "a" 0x1b "b" leaves "a".
	    if ((index == UnifaceList.this.list.length()) && (start > 0) &&
	      !((UnifaceList.this.list.charAt(index - 1) == (char)UNIFACE_ITEM_SEPARATOR) &&
	      !((index >= 2) && (UnifaceList.this.list.charAt(index - 2) == (char)UNIFACE_SUBLIST_SEPARATOR))))
	      {
	      start--; // the last item also takes the separator before it
	      }
	    UnifaceList.this.list.delete(start, index); // inclusive lower; exclusive upper !
	    index = start;
	    previous_index = -1;
	    }

	  /**
	   * Inserts a new item at the current position; the iterator is advanced past it.
	   * @param item field to be added to the list
	   */
	  public void insert(String item)
	    {
	    // After remove() the index sits where the removed item was, so the new item takes its
	    // place. At the end of the list, appendItem adds the separator only if the list is not
	    // empty.
	    if (index >= UnifaceList.this.list.length())
	      {// append to end
	      UnifaceList.this.appendItem(item);
	      index = UnifaceList.this.list.length();
	      }
	    else
	      {// insert new item
	      // handle nested lists
	      String s = UnifaceList.this.increaseNestingDepth(item);
	      s += ((char)UNIFACE_ITEM_SEPARATOR);
	      UnifaceList.this.list.insert(index, s);
	      index += s.length();
	      }
	    }
	  }
	
	
	
	/**
	 * Convert sublists into a long string
	 * @param s a Uniface list in long notation
	 * @return a list which can be interpreted by StringTokenizer
	 */
	private String decreaseNestingDepth(String s)
	  {
	  // This undoes increaseNestingDepth. A 0x15 followed by 0x1b turns back into a single 0x1b.
	  // An item separator without a 0x15 before it is dropped.
	  StringBuffer l = new StringBuffer();
	  for (int i = 0; i < s.length(); i++ )
	    {
	    if (s.charAt(i) == (char)UNIFACE_ITEM_SEPARATOR)
	      {
	      if ((i > 0) && (s.charAt(i - 1) == (char)UNIFACE_SUBLIST_SEPARATOR))
	        {
	        l.setCharAt(l.length() - 1, (char)UNIFACE_ITEM_SEPARATOR);
	        }
	      }
	    else
	      {
	      l.append(s.charAt(i));
	      }
	    }
	  return l.toString();
	  }
	
	/**
	 * Convert nested sublists into a shadowed representation
	 * @param s a Uniface list in long notation
	 * @return a list which can be interpreted by the UnifaceList
	 */
	private String increaseNestingDepth(String s)
	  {
	  // Each item separator inside an item gets a 0x15 in front of it, so next() does not split
	  // there. For example, appending "x" 0x1b "y" to the list "a" stores "a" 0x1b "x" 0x15 0x1b
	  // "y", and iterating still returns two items.
	  StringBuffer l = new StringBuffer();
	  for (int i = 0; i < s.length(); i++ )
	    {
	    if (s.charAt(i) == (char)UNIFACE_ITEM_SEPARATOR)
	      {
	      l.append((char)UNIFACE_SUBLIST_SEPARATOR);
	      }
	    l.append(s.charAt(i));
	    }
	  return l.toString();
	  }

	static Class stringClass;
	static Class doubleClass;
	static Class booleanClass;
	static Class mapClass;
	static Class calendarClass;
	static Class dateClass;
	static Class integerClass;
	
	
	static Class classForName(String className)
	  {
	  try
	    {
	    return Class.forName(className);
	    }
	  catch (ClassNotFoundException ex)
	    {
	    throw new NoClassDefFoundError(ex.getMessage());
	    }
	  }
	}
