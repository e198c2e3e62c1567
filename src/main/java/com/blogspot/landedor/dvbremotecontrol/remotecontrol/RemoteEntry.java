/*
 * Holds a display name, a numeric id and a code string, set only by the constructor and read
 * through getters.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

class RemoteEntry {

	private int id;
	private String code, name;
	
	RemoteEntry(String name, int id, String code)
	{
		this.name = name;
		this.id = id;
		this.code = code;
	}
	
	String getName()
	{
		return this.name;
	}
	
	int getId()
	{
		return this.id;
	}
	
	String getCode()
	{
		return this.code;
	}
}
