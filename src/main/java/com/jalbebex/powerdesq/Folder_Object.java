/*
 * Holds either one folder row (member, ID, name) or one saved listing key, depending on which
 * constructor built it; fields the other constructor would set stay null.
 */
package com.jalbebex.powerdesq;

public class Folder_Object {

	private String MemeberID;
	private String FolderID;
	private String FolderName;
	private String PropPKey;
	
	public Folder_Object(String _MemberID,String _FolderID,String _FolderName){
		
	MemeberID = _MemberID;	
	FolderID = _FolderID;
	FolderName = _FolderName;
	}

	public Folder_Object(String _PropPkeyID) {
		
		PropPKey =   _PropPkeyID;
	}

	public String GetPropPKey(){
		return PropPKey;
	}
	
	public String GetMemeberID() {
		return MemeberID;
	}
	public String GetFolderID() {
		return FolderID;
	}
	public String GetFolderName() {
		return FolderName;
	}
	
}
