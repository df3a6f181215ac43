/*
 * Holds a date and time as separate integer fields in the Uniface layout. Months are numbered from
 * one, and the fraction of a second is kept as hundredths ("ticks"). Values come in from a
 * Calendar, a Date, the current time, or eight-digit date and time strings, and go out as the same
 * digit strings or as a Calendar or Date. The Date, single-string and no-argument constructors
 * delegate to the Calendar or two-string constructor, and toDate builds on toCalendar, so each
 * conversion is written once. A null source leaves the fields it covers at zero.
 */
package com.elnetec.optimal.flow.uniface;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.WorkflowException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UnifaceDateTime implements Serializable
{

	private int year     = 0;
	private int month    = 0;
	private int date     = 0;
	private int hour     = 0;
	private int minute   = 0;
	private int second   = 0;
	/**
	 * Hundredths of a second: milliseconds are divided by ten on the way in, so 999 ms becomes 99,
	 * and multiplied back in toCalendar, giving 990 ms.
	 */
	private int tick     = 0;


    private static Category cat = Category.getInstance(UnifaceDateTime.class.getName());

	// Constructors

	public UnifaceDateTime(Calendar UCal)
	  throws WorkflowException
	{
		if (UCal != null) {
			try {
				this.year = UCal.get(Calendar.YEAR);
				// Calendar months start at getMinimum(MONTH), which is zero for January, so adding
				// one plus that minimum stores January as 1; toCalendar undoes this.
				this.month = UCal.get(Calendar.MONTH) + 1 + UCal.getMinimum(Calendar.MONTH);
				this.date = UCal.get(Calendar.DATE);
				this.hour = UCal.get(Calendar.HOUR_OF_DAY);
				this.minute = UCal.get(Calendar.MINUTE);
				this.second = UCal.get(Calendar.SECOND);
				this.tick = UCal.get(Calendar.MILLISECOND)/10;
            } catch (NumberFormatException e) {
				throw new WorkflowException(e, "UnifaceDateTime");
            }
		} else {
			this.year = this.month = this.date = this.hour = this.minute = this.second = this.tick = 0;
		}
	}

	public UnifaceDateTime(Date date)
	  throws WorkflowException
	{
		this(convertDateToCalendar(date));
	}

	public UnifaceDateTime(String UDate, String UTime)
		throws WorkflowException
	{

	// an Uniface Date is eight Characters long, "yyyymmdd";
	// a Uniface Time is eight Characters long, "hhmmssuu";

		if (UDate != null) {

		// the substring method fails if the string is not properly padded
		// when passed from Uniface
			while (UDate.length() < 8) UDate = "0" + UDate;

			// The date is padded on the left before slicing, so the leading zeros of a short year
			// are restored.
			try {
				this.year       = Integer.parseInt(UDate.substring(0,4));
				this.month      = Integer.parseInt(UDate.substring(4,6));
				this.date       = Integer.parseInt(UDate.substring(6,8));
			} catch(NumberFormatException e) {
				throw new WorkflowException("UnifaceDateTime: " + e.getMessage());
            }
        } else {
			this.year = this.month = this.date = 0;
        }
		if (UTime != null) {

		// the substring method fails if the string is not properly padded
		// when passed from Uniface
			while (UTime.length() < 8) UTime += "0";

			// The time is padded on the right instead, so "1230" becomes "12300000" and reads as
			// hour 12, minute 30, second 0, tick 0.
			try {
				this.hour     = Integer.parseInt(UTime.substring(0,2));
				this.minute   = Integer.parseInt(UTime.substring(2,4));
				this.second   = Integer.parseInt(UTime.substring(4,6));
				this.tick     = Integer.parseInt(UTime.substring(6,8));
            } catch (NumberFormatException e) {
					throw new WorkflowException(e, "UnifaceDateTime");
            }
        } else {
			this.hour = this.minute = this.second = this.tick = 0;
        }

	}

	public UnifaceDateTime(String dateTime)
		throws WorkflowException
	{
		// Expects the form produced by dateTimeString: the first eight characters are the date,
		// and the remainder is handed on as the time.
		this(dateTime.substring(0,8), dateTime.substring(8));
	}

	public UnifaceDateTime()
		throws WorkflowException
	{
		this(new GregorianCalendar());
	}

	public int getHours()
	{
		return this.hour;
	}

	public int getMinutes()
	{
		return this.minute;
	}

	public int getSeconds()
	{
		return this.second;
	}

	public int getTicks()
	{
		return this.tick;
	}

	public int getYear()
	{
		return this.year;
	}

	public int getMonth()
	{
		return this.month;
	}

	public int getDate()
	{
		return this.date;
	}

	public String dateString()
	{
		// Each field is zero-padded to a fixed width, four digits for the year and two for the
		// others, so year 5 gives "0005" and the result matches what the string constructor
		// slices.
		StringBuffer s = new StringBuffer("");
		if (this.year < 1000) s.append("0");
			if (this.year < 100) s.append("0");
				if (this.year < 10) s.append("0");
					s.append(this.year);
		if (this.month < 10) s.append("0");
			s.append(this.month);
		if (this.date < 10) s.append("0");
			s.append(this.date);
		return s.toString();
	}

	public String dateTimeString()
	{
			return dateString() + timeString();
	}

	public String timeString()
	{
		StringBuffer s = new StringBuffer("");
		if (this.hour < 10) s.append("0");
			s.append(this.hour);
		if (this.minute < 10) s.append("0");
			s.append(this.minute);
		if (this.second < 10) s.append("0");
			s.append(this.second);
		// Ticks take two digits, keeping the time at the eight characters the string constructor
		// reads.
		if (this.tick < 10) s.append("0");
			s.append(this.tick);
		return s.toString();
	}

	public String toString()
	{
			return "UnifaceDateTime(" + dateTimeString() + ")";
	}

	public Calendar toCalendar()
	{
		// getInstance starts from the current time and zone; each field set below then overwrites
		// it, with milliseconds rebuilt from ticks.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, this.year);
		c.set(Calendar.MONTH, this.month - 1 + c.getMinimum(Calendar.MONTH)); // remove that Uniface quirck
		c.set(Calendar.DATE, this.date);
		c.set(Calendar.HOUR_OF_DAY, this.hour);
		c.set(Calendar.MINUTE, this.minute);
		c.set(Calendar.SECOND, this.second);
		c.set(Calendar.MILLISECOND, this.tick * 10);
		return c;

    }

	public Date toDate()
	{
		return toCalendar().getTime();
	}

	private static Calendar convertDateToCalendar(Date time)
	{
		// A null Date passes through as null so the Calendar constructor produces the all-zero
		// value.
		if (time == null) {
			return null;
        }
		Calendar calendar = Calendar.getInstance();
		calendar.setTime (time);
		return calendar;
	}

}
