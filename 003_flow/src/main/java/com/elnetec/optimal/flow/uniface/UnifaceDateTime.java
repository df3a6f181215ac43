package com.elnetec.optimal.flow.uniface;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.WorkflowException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UnifaceDateTime implements Serializable {

  private int year = 0;
  private int month = 0;
  private int date = 0;
  private int hour = 0;
  private int minute = 0;
  private int second = 0;
  private int tick = 0;

  private static Category cat = Category.getInstance(UnifaceDateTime.class.getName());

  /**
   * Constructor for UnifaceDateTime
   *
   * @param UCal Calendar
   * @exception WorkflowException Thrown if a number format exception occurs.
   */
  public UnifaceDateTime(Calendar UCal) throws WorkflowException {

    super();

    if(UCal != null) {
      try {
        year = UCal.get(Calendar.YEAR);
        month = UCal.get(Calendar.MONTH) + 1 + UCal.getMinimum(Calendar.MONTH);
        date = UCal.get(Calendar.DATE);

        hour = UCal.get(Calendar.HOUR_OF_DAY);
        minute = UCal.get(Calendar.MINUTE);
        second = UCal.get(Calendar.SECOND);
        tick = UCal.get(Calendar.MILLISECOND) / 10;
      }
      catch(NumberFormatException e) {
        throw new WorkflowException(e, "UnifaceDateTime");
      }
    }
    else {
      tick = 0;
      second = 0;
      minute = 0;
      hour = 0;
      date = 0;
      month = 0;
      year = 0;
    }

    return;
  }

  public UnifaceDateTime(Date date) throws WorkflowException {
    this(convertDateToCalendar(date));
  }

  /**
   * Constructor for UnifaceDateTime
   *
   * @param UDate Date.
   * @param UTime Time
   * @exception WorkflowException Thrown if a literal contains invalid values.
   */
  public UnifaceDateTime(String UDate, String UTime) throws WorkflowException {

    super();

    if(UDate != null) {
      while(UDate.length() < 8) {
        UDate = "0" + UDate;
      }
      try {
        year = Integer.parseInt(UDate.substring(0, 4));
        month = Integer.parseInt(UDate.substring(4, 6));
        date = Integer.parseInt(UDate.substring(6, 8));
      }
      catch(NumberFormatException e) {
        throw new WorkflowException("UnifaceDateTime: " + e.getMessage());
      }
    }
    else {
      date = 0;
      month = 0;
      year = 0;
    }

    if(UTime != null) {
      while(UTime.length() < 8) {
        UTime = UTime + "0";
      }
      try {
        hour = Integer.parseInt(UTime.substring(0, 2));
        minute = Integer.parseInt(UTime.substring(2, 4));
        second = Integer.parseInt(UTime.substring(4, 6));
        tick = Integer.parseInt(UTime.substring(6, 8));
      }
      catch(NumberFormatException e) {
        throw new WorkflowException(e, "UnifaceDateTime");
      }
    }
    else {
      tick = 0;
      second = 0;
      minute = 0;
      hour = 0;
    }

    return;
  }

  /**
   * Constructor for UnifaceDateTime
   *
   * @param dateTime Complete date/time string
   * @exception WorkflowException Thrown if a number format exception occurs.
   */
  public UnifaceDateTime(String dateTime) throws WorkflowException {
    this(dateTime.substring(0, 8), dateTime.substring(8));
  }

  /**
   * Constructor for setting initial values for a UnifaceDateTime
   *
   * @exception WorkflowException Thrown if a number format exception occurs.
   */
  public UnifaceDateTime() throws WorkflowException {
    this(new GregorianCalendar());
  }

  /**
   * Get the hour value in 24-hour format (0-23)
   *
   * @return The hour's value for this UnifaceDateTime
   */
  public int getHours() {
    return hour;
  }

  /**
   * Get the minutes value (0-59)
   *
   * @return The minute's value for this UnifaceDateTime
   */
  public int getMinutes() {
    return minute;
  }

  /**
   * Get the seconds value (0-59)
   *
   * @return The second's value for this UnifaceDateTime
   */
  public int getSeconds() {
    return second;
  }

  /**
   * Get the tick or centi-second value (0-99)
   *
   * @return The tick's value for this UnifaceDateTime
   */
  public int getTicks() {
    return tick;
  }

  /**
   * Get the year (YYYY) value
   *
   * @return The year's value for this UnifaceDateTime
   */
  public int getYear() {
    return year;
  }

  /**
   * Get the month (1 - 12) value
   *
   * @return The month's value for this UnifaceDateTime
   */
  public int getMonth() {
    return month;
  }

  /**
   * Get the date, i.e. day of the month (1 - 31)
   *
   * @return the date's value for this UnifaceDateTime
   */
  public int getDate() {
    return date;
  }

  /**
   * Returns a String formatted with the date value, i.e., YYYYMMDD.
   *
   * @return a C date String value for this UnifaceDateTime
   */
  public String dateString() {
    StringBuffer s = new StringBuffer("");
    if(year < 1000)
      s.append("0");
    if(year < 100)
      s.append("0");
    if(year < 10)
      s.append("0");
    s.append(year);
    if(month < 10)
      s.append("0");
    s.append(month);
    if(date < 10)
      s.append("0");
    s.append(date);
    return s.toString();
  }

  /**
   * Returns a String formatted with the date/time value, i.e., YYYYMMDDhhmmssTT.
   *
   * @return a combined date/time String value for this UnifaceDateTime
   */
  public String dateTimeString() {
    return dateString() + timeString();
  }

  /**
   * Returns a String formatted with the time value, i.e., hhmmssTT.
   *
   * @return a C time String value for this UnifaceDateTime
   */
  public String timeString() {
    StringBuffer s = new StringBuffer("");
    if(hour < 10)
      s.append("0");
    s.append(hour);
    if(minute < 10)
      s.append("0");
    s.append(minute);
    if(second < 10)
      s.append("0");
    s.append(second);
    if(tick < 10)
      s.append("0");
    s.append(tick);
    return s.toString();
  }

  public String toString() {
    return "UnifaceDateTime(" + dateTimeString() + ")";
  }

  /**
   * Get a Calendar object for this Unified Date/Time
   *
   * @return A Calendar object for this day and time
   */
  public Calendar toCalendar() {
    Calendar c = Calendar.getInstance();
    if(year == 0 && month == 0 && date == 0) {
      c.set(Calendar.YEAR, 1970);
      c.set(Calendar.MONTH, Calendar.JANUARY);
      c.set(Calendar.DATE, 1);
    }
    else {
      c.set(Calendar.YEAR, year);
      c.set(Calendar.MONTH, ((month - 1) + c.getMinimum(Calendar.MONTH)));
      c.set(Calendar.DATE, date);
    }
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, second);
    c.set(Calendar.MILLISECOND, tick * 10);
    return c;
  }

  public Date toDate() {
    return toCalendar().getTime();
  }

  private static Calendar convertDateToCalendar(Date time) {
    if(time == null)
      return null;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);
    return calendar;
  }
}
