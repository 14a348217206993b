/*
 * Holds one remember-me value as an int; ShowSetting treats any value above zero as on.
 */
package com.jalbebex.powerdesq;

public class Setting_Object {
	private int RemmeberMe;
	
	public Setting_Object() {
	    
	}
	
	public Setting_Object(int _RemmeberMe) {
		this.RemmeberMe = _RemmeberMe;
	}
	
	public int GetRemmeberMe()
	{
		return RemmeberMe;
	}
	
	public void SetRemmeberMe(int data)
	{
		RemmeberMe = data;
	}
}
