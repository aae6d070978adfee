/*
 * Plain data holder for one pinout entry: an id, a name, a page number, a group number, a groups
 * string and a sort order, read and written through getters and setters.
 */
package com.alsato;

public class PinoutItem2
{
	private int id;
	private String name;
	private int page;
	private int extra = 0;
	/**
	 * Starts as an empty string, so getGroups returns non-null unless setGroups is given null.
	 */
	private String groups = "";
	private int order = 0;
	private int group = 0;
	
	
	public String getName()
	{
		return name;
	}
	public void setPage( int page)
	{
		this.page = page;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public int getPage()
	{
		return page;
	}
	public void setOrder(int order)
	{
		this.order = order;
	}
	public void setGroups( String groups)
	{
		this.groups = groups;
	}
	
	public int getOrder()
	{
		return order;
	}
	public void setGroup( int group)
	{
		this.group = group;
	}
	public String getGroups()
	{
		return groups;
	}
	public void setId( int id )
	{
		this.id = id;
	}
	public int getGroup()
	{
		return group;
	}
	public int getId()
	{
		return id;
	}
}
