package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface UWTaskDList02Operations {

	/**
	* @request
	* This operation is called to clean up the list.
	*
	* @return Status of the invocation.
	*/
	public int CLEANUP();

	/**
	* @request
	* This operation is called to get the current position in the collection
	*
	* Get the current position in the collection.
	* @param Current position holder.
	* @return Status of the invocation.
	*/
	public int GETCURRENT(StringHolder current);

	/**
	* @request
	* This operation is called to get bottom or last position of the collection
	*
	* Get last position in the collection.
	* @param Last position holder.
	* @return Status of the invocation.
	*/
	public int GETBOTTOM(StringHolder bottom);

	/**
	* @request
	* This operation is called to clear position of the collection
	*
	* Clear position in the collection.
	* @return Status of the invocation.
	*/
	public int CLEARPOSITION();

	/**
	* @request
	* This operation is called to get attribute list.
	*
	* Get attribute list.
	* @param Attribute list holder.
	* @return Status of the invocation.
	*/
	public int GETATTRIBUTELIST(StringHolder attributeList);

	/**
	* @request
	* This operation is called to get order list.
	*
	* Get order list.
	* @param Order list holder.
	* @return Status of the invocation.
	*/
	public int GETORDERLIST(StringHolder orderList);

	/**
	* @request
	* This operation is called to get filter.
	*
	* Get filter.
	* @param Filter holder.
	* @return Status of the invocation.
	*/
	public int GETFILTER(StringHolder filter);

	/**
	* @request
	* This operation is called to get filter list.
	*
	* Get filter list.
	* @param Filter list holder.
	* @return Status of the invocation.
	*/
	public int GETFILTERLIST(StringHolder filterList);

	/**
	* @request
	* This operation is called to get the top or first position in the collection
	*
	* Get first position in the collection.
	* @param First position holder.
	* @return Status of the invocation.
	*/
	public int GETTOP(StringHolder top);

	/**
	* @request
	* This operation is called to get the previous number in the collection
	*
	* Get previous number in the collection.
	* @param Previous number holder.
	* @return Status of the invocation.
	*/
	public int GETPREVIOUSNUMBER(IntHolder previousNumber);

	/**
	* @request
	* This operation is called to get the previous position of current position in the collection
	*
	* Get previous position in the collection.
	* @param Previous position holder.
	* @return Status of the invocation.
	*/
	public int GETPREVIOUS(StringHolder previous);

	/**
	* @request
	* This operation is called to get the next number in the collection
	*
	* Get next number in the collection.
	* @param Next number holder.
	* @return Status of the invocation.
	*/
	public int GETNEXTNUMBER(IntHolder nextNumber);

	/**
	* @request
	* This operation is called to get the next position of current position in the collection
	*
	* Get next position in the collection.
	* @param Next position holder.
	* @return Status of the invocation.
	*/
	public int GETNEXT(StringHolder next);

	/**
	* @request
	* This operation is called to get position in the collection
	*
	* Get position in the collection.
	* @param Position holder.
	* @return Status of the invocation.
	*/
	public int GETPOSITION(StringHolder position);

	/**
	* @request
	* This operation is called to get item count
	*
	* Get item count.
	* @param Item count holder.
	* @return Status of the invocation.
	*/
	public int GETNUMBER(IntHolder number);

	/**
	* @request
	* This operation is called to set identity.
	*
	* Set identity for this object.
	* @param Identity name.
	* @param Identity value.
	* @return Status of the invocation.
	*/
	public int SETIDENTITY(String identityName, String identityValue);

	/**
	* @request
	* This operation is called to set order of the collection
	*
	* Set order of the collection.
	* @param Order.
	* @return Status of the invocation.
	*/
	public int SETORDER(String order);

	/**
	* @request
	* This operation is called to set filter of the collection
	*
	* Set filter of the collection.
	* @param Filter.
	* @return Status of the invocation.
	*/
	public int SETFILTER(String filter);

	/**
	* @request
	* This operation is called to set session identifier.
	*
	* Set session identifier.
	* @param Session identifier.
	* @return Status of the invocation.
	*/
	public int SETSESSIONID(String sessionId);

	/**
	* @request
	* This operation is called to set step size
	*
	* Set step size.
	* @param Step size.
	* @return Status of the invocation.
	*/
	public int SETSTEPSIZE(int stepSize);

	/**
	* @request
	* This operation is called to set position in the collection
	*
	* Set position in the collection
	* @param Position.
	* @return Status of the invocation.
	*/
	public int SETPOSITION(String position);

	/**
	* @request
	* This operation is called to remove this object.
	*/
	public void remove();


}
