package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceDateTime;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class RecurrenceComponent {

  public final static String FIRST = "first".intern();

  public final static String SECOND = "second".intern();

  public final static String THIRD = "third".intern();

  public final static String FOURTH = "fourth".intern();

  public final static String LAST = "last".intern();

  public final static String HANDLEBACKLOG_ALL = "all".intern();

  public final static String HANDLEBACKLOG_LATEST = "latest".intern();

  private static final String entityName = "RecurrenceComponent";

  private int day = 0;

  private String dayOfMonth = "";

  private Date endRange = null;

  private String handleBacklog = "";

  private Set initiationTimesAsString = null;

  private Set initiationTimes = null;

  private int month = 0;

  private Date scheduledTime = null;

  private boolean startsOnDayOfMonth = false;

  private boolean startsOnWeekDays = false;

  private Date startRange = null;

  private Set weekDaysAsString = null;

  private Set weekDays = null;

  private UnifaceList lList = null;

  private UnifaceDateTime unifacedatetime = null;

  private String value = "";

  private Iterator iterator = null;

  protected RecurrenceComponent(UnifaceList item) throws WorkflowException {
    super();

    startsOnDayOfMonth = ((item.getItemID("StartsOnDayOfMonth")).equals("T"));
    startsOnWeekDays = (item.getItemID("StartsOnWeekDays").equals("T"));
    if (startsOnDayOfMonth == true) {
      /**
       * Uniface day values are 0 based; they are shifted into the range 1..7
       */
      value = (item.getItemID("Day"));
      day = (Integer.parseInt(value) % 7) + 1;
    }

    if (startsOnDayOfMonth != false) {
      dayOfMonth = (item.getItemID("dayOfMonth")).intern();
    }

    value = (item.getItemID("EndRange"));
    endRange = (new UnifaceDateTime(value)).toDate();

    handleBacklog = (item.getItemID("HandleBacklog")).intern();

    lList = new UnifaceList(item.getItemID("InitiationTimes"));
    initiationTimesAsString = lList.extractAsSet();
    initiationTimes = new TreeSet();
    for (iterator = initiationTimesAsString.iterator(); iterator.hasNext();) {
      value = (String) iterator.next();
      unifacedatetime = (new UnifaceDateTime(value));
      initiationTimes.add(unifacedatetime.toDate());

    }
    initiationTimesAsString = null;

    if (startsOnDayOfMonth != false) {
      value = (item.getItemID("Month"));
      /**
       * Uniface month values are 1..12 Java month values are 0..11
       */
      month = Integer.parseInt(value) - 1;
    }

    value = (item.getItemID("ScheduledTime"));
    scheduledTime = (new UnifaceDateTime(value)).toDate();

    value = (item.getItemID("StartRange"));
    startRange = (new UnifaceDateTime(value)).toDate();

    if (startsOnWeekDays == true) {

      lList = new UnifaceList(item.getItemID("WeekDays"));
      weekDaysAsString = lList.extractAsSet();
      weekDays = new HashSet();
      for (iterator = weekDaysAsString.iterator(); iterator.hasNext();) {
        int theDay = Integer.parseInt((String) iterator.next());
        weekDays.add(new Integer((theDay % 7) + 1));
      } // end of for ()
    } // end of if ()

  }

  /**
   * How this schedule repeats. If value of startsOnDayOfMonth is true than this field is mandatory.
   * Throws a WorkflowException when startsOnDayOfMonth is false.
   */
  public int getDay() throws WorkflowException {
    if (startsOnDayOfMonth == false) {
      throw new WorkflowException("illegal method call when getStartsOnDayOfMonth is false");
    }
    return (day);
  }

  /**
   * This specifies which day of the month the batch job will be scheduled on. If startsOnDayOfmonth
   * is false, this field is optional. If specified without startsOnWeekDays then the value can least
   * be one or higher. If specified in combination with startsOnWeekDays, the value 0 will
   * correspond to the first occurring weekdays within a month (after the scheduled TimeOfDay), a
   * value of 1 will correspond with the second of the selected month. 2nd and 3rd will correspond
   * with third fourth or fifth 4th and 5th value in UI will correspond with 5th occurrance of
   * weekday, when available within a month. First will be interpreted as 0, second as 1, ...
   */
  public String getDayOfMonth() throws WorkflowException {
    if (startsOnDayOfMonth == false) {
      throw new WorkflowException("illegal method call when getStartsOnDayOfMonth is false");
    }

    return (dayOfMonth);
  }

  public Date getEndRange() {
    return (endRange);
  }

  public String getHandleBacklog() {
    return (handleBacklog);
  }

  /**
   * This method returns a Set containing a sequence of java Date objects.
   * 
   * @return a Set representing the setOfInitationTimes.
   */
  public Set getInitiationTimes() {
    return (initiationTimes);
  }

  /**
   * Native value is 0 based (0..11)
   */
  public int getMonth() throws WorkflowException {
    if (startsOnDayOfMonth == false) {
      throw new WorkflowException("illegal method call when getStartsOnDayOfMonth is false");
    }

    return (month);
  }

  public Date getScheduledTime() {
    return (scheduledTime);
  }

  public Date getStartRange() {
    return (startRange);
  }

  public boolean getStartsOnDayOfMonth() {
    return (startsOnDayOfMonth);
  }

  public boolean getStartsOnWeekDays() {
    return (startsOnWeekDays);
  }

  /**
   * This method returns a Set containing values representing days of the week. The original
   * Uniface values are taken modulo 7 and 1 is added to each of them.
   */
  public Set getWeekDays() throws WorkflowException {
    if (startsOnWeekDays == false) {
      throw new WorkflowException("illegal method call when getStartsOnWeekDays is false");
    }
    return (weekDays);
  }
}
