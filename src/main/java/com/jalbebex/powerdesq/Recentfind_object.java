/*
 * Holds one stored property search as strings: row and member ids, keyword, rent or sales choice,
 * property type, location or project, bedroom count, price bounds, an update flag and the find
 * time. Each field is set only in the constructor and read through getters, since there are no
 * setters.
 */
package com.jalbebex.powerdesq;

public class Recentfind_object {
	private String RowID;
	private String MemberID;
	private String SearchCreteria;
	private String RentOrSales;
	private String SearchType;
	private String LocaitonOrProject;
	private String NoOfBedRooms;
	private String PriceFrom;
	private String PriceTo;
	private String Update;
	private String FindTime;
	
	/**
	 * Arguments are assigned by position, so callers must pass them in this exact order. The
	 * update flag stays a string, and the list screen later turns it into a Boolean.
	 */
	public Recentfind_object(String _RowID,String _MemeberID,
			String _SearchCreteria,String _RentOrSales,
			String _SearchType,String _LocationOrProject,
			String _NoOfBeds,
			String _PriceFrom,String _PriceTo,String _Update,String _FindTime)
	{
		RowID=_RowID;
		MemberID=_MemeberID;
		SearchCreteria=_SearchCreteria;
		RentOrSales=_RentOrSales;
		SearchType=_SearchType;
		LocaitonOrProject=_LocationOrProject;
		NoOfBedRooms=_NoOfBeds;
		PriceFrom=_PriceFrom;
		PriceTo=_PriceTo;
		Update=_Update;
		FindTime=_FindTime;
	}
	
	public String getRowID() {
	    return RowID;
	  }
	public String getMemberID() {
	    return MemberID;
	  }
	public String GetSearchCreteria() {
	    return SearchCreteria;
	  }
	public String GetRentOrSales() {
	    return RentOrSales;
	  }
	public String GetSearchType() {
	    return SearchType;
	  }
	public String GetLocationOrProject() {
	    return LocaitonOrProject;
	  }
	public String GetNoOfBeds() {
	    return NoOfBedRooms;
	  }
	public String GetPriceFrom() {
	    return PriceFrom;
	  }
	public String GetPriceTo() {
	    return PriceTo;
	  }
	public String GetUpdate() {
	    return Update;
	  }
	public String GetFindTime() {
	    return FindTime;
	  }
}
