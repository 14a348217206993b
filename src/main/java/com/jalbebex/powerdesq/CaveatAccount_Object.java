/*
 * Holds one caveat account record as twenty String fields, together with the number, title, data
 * and type of a response. The constructor fills every field at once in a fixed order. Each field
 * then has a plain getter and setter that store and return the value without checks or conversion,
 * so the object is mutable and can be patched one field at a time.
 */
package com.jalbebex.powerdesq;

public class CaveatAccount_Object {

	/**
	 * Every value is a String, even those that read as times, balances, flags or numbers. Nothing
	 * here parses them, so any parsing or format check happens outside this class.
	 */
	private String CaveatType;
	private String Username;
	private String PdUsername;
	private String TimePlan;
	private String UsageSumm;
	private String LastLog;
	private String Exp;
	private String CavStat;
	private String TimeBal;
	private String TimeBalMobile;
	private String Package;
	private String cavTitle;
	private String backdate;
	private String browsecontrol;
	private String PassCode;
	private String IsActive;
	/**
	 * The last four fields describe a response rather than the account, yet they share this object
	 * and its constructor with the account fields.
	 */
	private String ResponseNo;
	private String ResponseTitle;
	private String ResponseData;
	private String ResponseType;

	/**
	 * Arguments come in the same order the fields are declared, and all twenty are String.
	 * Swapping two of them, say _TimeBal and _TimeBalMobile, still compiles and silently stores
	 * each value in the other's field.
	 */
	public CaveatAccount_Object(String _CaveatType,		String _Username,  String _PdUsername, 
								String _TimePlan, 		String _UsageSumm, String _LastLog, 
								String _Exp,			String _CavStat,   String _TimeBal,   
								String _TimeBalMobile, 	String _Package, 
								String _cavTitle, 		String _backdate,  String _browsecontrol, 
								String _PassCode, 		String _IsActive,  String _ResponseNo,
								String _ResponseTitle, 	String _ResponseData, String _ResponseType)
	{
		CaveatType 	 	= _CaveatType;
		Username 	    = _Username;
		PdUsername 		= _PdUsername;
		TimePlan			= _TimePlan;
		UsageSumm 		= _UsageSumm;
		LastLog 		= _LastLog;
		Exp 		    = _Exp;
		CavStat	 	    = _CavStat;
		TimeBal 		= _TimeBal;
		TimeBalMobile 	= _TimeBalMobile;
		Package 		= _Package;
		cavTitle 		= _cavTitle;
		backdate 		= _backdate;
		browsecontrol 	= _browsecontrol;
		PassCode 		= _PassCode;
		IsActive 		= _IsActive;
		ResponseNo 		= _ResponseNo;
		ResponseTitle 	= _ResponseTitle;
		ResponseData 	= _ResponseData;
		ResponseType 	= _ResponseType;
	}

	public String getCaveatType(){
		return CaveatType;
	}

	/**
	 * Like every setter here, this keeps the given reference as it is, so null is accepted and
	 * later returned by the getter.
	 */
	public void setCaveatType(String Text) {
		this.CaveatType = Text;
	}

	public String getUsername(){
		return Username;
	}

	public void setUsername(String Text) {
		this.Username = Text;
	}

	public String getPdUsername(){
		return PdUsername;
	}

	public void setPdUsername(String Text) {
		this.PdUsername = Text;
	}

	public String getTimePlan(){
		return TimePlan;
	}

	public void setTimePlan(String Text) {
		this.TimePlan = Text;
	}

	public String getUsageSumm(){
		return UsageSumm;
	}

	public void setUsageSumm(String Text) {
		this.UsageSumm = Text;
	}

	public String getLastLog(){
		return LastLog;
	}

	public void setLastLog(String Text) {
		this.LastLog = Text;
	}

	public String getExp(){
		return Exp;
	}

	public void setExp(String Text) {
		this.Exp = Text;
	}

	public String getCavStat(){
		return CavStat;
	}

	public void setCavStat(String Text) {
		this.CavStat = Text;
	}

	public String getTimeBal(){
		return TimeBal;
	}

	public void setTimeBal(String Text) {
		this.TimeBal = Text;
	}

	public String getTimeBalMobile(){
		return TimeBalMobile;
	}

	public void setTimeBalMobile(String Text) {
		this.TimeBalMobile = Text;
	}

	public String getPackage(){
		return Package;
	}

	public void setPackage(String Text) {
		this.Package = Text;
	}

	/**
	 * The accessors for cavTitle, backdate and browsecontrol keep the field's lower-case first
	 * letter, so callers use getcavTitle and setcavTitle, not getCavTitle.
	 */
	public String getcavTitle(){
		return cavTitle;
	}

	public void setcavTitle(String Text) {
		this.cavTitle = Text;
	}

	public String getbackdate(){
		return backdate;
	}

	public void setbackdate(String Text) {
		this.backdate = Text;
	}

	public String getbrowsecontrol(){
		return browsecontrol;
	}

	public void setbrowsecontrol(String Text) {
		this.browsecontrol = Text;
	}

	public String getPassCode(){
		return PassCode;
	}

	public void setPassCode(String Text) {
		this.PassCode = Text;
	}

	public String getIsActive(){
		return IsActive;
	}

	public void setIsActive(String Text) {
		this.IsActive = Text;
	}

	public String getResponseNo(){
		return ResponseNo;
	}

	public void setResponseNo(String Text) {
		this.ResponseNo = Text;
	}

	public String getResponseTitle(){
		return ResponseTitle;
	}

	public void setResponseTitle(String Text) {
		this.ResponseTitle = Text;
	}

	public String getResponseData(){
		return ResponseData;
	}

	public void setResponseData(String Text) {
		this.ResponseData = Text;
	}

	public String getResponseType(){
		return ResponseType;
	}

	public void setResponseType(String Text) {
		this.ResponseType = Text;
	}
}
