/*
 * Plain holder for one pairing of two connectors, filled field by field through its setters by
 * ConnectorStore.load. The two index fields give each end's position in ConnectorStore's connector
 * list.
 */
package com.alsato;

/**
 * An adapter pair built by ConnectorStore.load: the two connectors' ids, their ends' names and pin
 * names, and each connector's index in the connector list.
 */
public class PinoutItem
{
	private int connector1Id;
	private int connector2Id;
	private String connectorName1;
	private String connectorName2;
	private String pinName1;
	private String pinName2;
	/**
	 * Both default to 0. ConnectorStoreTest shows that an end missing from the loaded list keeps
	 * index 0, so 0 can mean either the first connector or not found.
	 */
	private int typeIndex1 = 0;
	private int typeIndex2 = 0;
	
	
	public int getConnector1Id()
	{
		return connector1Id;
	}
	public void setConnector1Id( int connector1Id)
	{
		this.connector1Id = connector1Id;
	}
	public int getConnector2Id()
	{
		return connector2Id;
	}
	public void setConnector2Id( int connector2Id)
	{
		this.connector2Id = connector2Id;
	}
	public void setConnectorName1(String connectorName1)
	{
		this.connectorName1 = connectorName1;
	}
	public void setConnectorName2(String connectorName2)
	{
		this.connectorName2 = connectorName2;
	}
	public void setPinName1(String pinName1)
	{
		this.pinName1 = pinName1;
	}
	public void setPinName2(String pinName2)
	{
		this.pinName2 = pinName2;
	}
	public int getTypeIndex1()
	{
		return typeIndex1;
	}
	public void setTypeIndex1( int typeIndex1)
	{
		this.typeIndex1 = typeIndex1;
	}
	public int getTypeIndex2()
	{
		return typeIndex2;
	}
	public void setTypeIndex2( int typeIndex2)
	{
		this.typeIndex2 = typeIndex2;
	}
}
