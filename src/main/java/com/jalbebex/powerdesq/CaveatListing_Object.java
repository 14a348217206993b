/*
 * Holds one caveat record as nineteen strings, filled positionally by the constructor and read or
 * replaced through a getter and setter pair for each field. No value is checked, parsed or
 * converted here. Format rules therefore come from whoever fills the object and from
 * CaveatListingAdapter, which reads every field when it builds a list row.
 */
package com.jalbebex.powerdesq;

public class CaveatListing_Object
{
	/**
	 * The adapter shows this after "Ref. No." with no space between them.
	 */
	private String id;
	private String CaveatProjectName;
	private String CaveatStreetName;
	
	/**
	 * The adapter calls isEmpty on this and most other text fields, so they need empty strings
	 * rather than null.
	 */
	private String CaveatPropertyType;
	private String CaveatDistrict;
	private String CaveatHNo;
	
	private String CaveatUNo;
	/**
	 * Shown by the adapter after the prefix "Singapore ".
	 */
	private String CaveatPostalNew;
	private String CaveatType;
	
	private String CaveatEnbloc;
	/**
	 * Appended in parentheses after every floor or land area that the adapter shows.
	 */
	private String CaveatUOM;
	/**
	 * Shown unchanged in the row's date field.
	 */
	private String CaveatCD;
	
	/**
	 * The adapter groups this string's characters in threes from the right, so any non-digit
	 * characters are counted into the groups too.
	 */
	private String CaveatPrice;
	
	/**
	 * For the four area fields the adapter treats "0" the same as empty and omits that part.
	 */
	private String CaveatFlrA;
	private String CaveatLandA;
	
	private String CaveatFlrR;
	private String CaveatLandR;
	
	/**
	 * When empty, the adapter still prints "MUS: N".
	 */
	private String CaveatMUS;
	private String CaveatSource;
	
	/**
	 * Every parameter is a String, so the compiler cannot catch swapped arguments; callers must
	 * pass values in exactly this order.
	 */
	public CaveatListing_Object(String _ID, String _CaveatProjectName , String _CaveatStreetName, String _CaveatPropertyType,
			String _CaveatDistrict, String _CaveatHNo ,String _CaveatUNo, String _CaveatPostalNew,
			String _CaveatType, String _CaveatEnbloc, String _CaveatUOM, String _CaveatCD, String _CaveatPrice,
			String _CaveatFlrA, String _CaveatLandA, String _CaveatFlrR, String _CaveatLandR,
			String _CaveatMUS, String _CaveatSource)
	{
		id = _ID;
		CaveatProjectName = _CaveatProjectName;
		CaveatStreetName = _CaveatStreetName;
		CaveatPropertyType = _CaveatPropertyType;
		CaveatDistrict = _CaveatDistrict;
		CaveatHNo = _CaveatHNo;
		CaveatUNo =_CaveatUNo;
		CaveatPostalNew = _CaveatPostalNew;
		CaveatType = _CaveatType;
		CaveatEnbloc = _CaveatEnbloc;
		CaveatUOM = _CaveatUOM;
		CaveatCD = _CaveatCD;
		CaveatPrice = _CaveatPrice;
		CaveatFlrA = _CaveatFlrA;
		CaveatLandA = _CaveatLandA;
		CaveatFlrR = _CaveatFlrR;
		CaveatLandR = _CaveatLandR;
		CaveatMUS = _CaveatMUS;
		CaveatSource = _CaveatSource;
	}
	
	public String getID() {
		return id;
	}
	/**
	 * Setters replace the value with no checks; a row already on screen shows the new value only
	 * once getView builds it again.
	 */
	public void setID(String Text) {
		this.id = Text;
	}
	public String getCaveatPrice() {
		return CaveatPrice;
	}
	public void setCaveatPrice(String Text) {
		this.CaveatPrice = Text;
	}
	public String getCaveatProjectName() {
		return CaveatProjectName;
	}
	public void setCaveatProjectName(String Text) {
		this.CaveatProjectName = Text;
	}
	public String getCaveatStreetName() {
		return CaveatStreetName;
	}
	public void setCaveatStreetName(String Text) {
		this.CaveatStreetName = Text;
	}
	public String getCaveatPropertyType() {
		return CaveatPropertyType;
	}
	public void setCaveatPropertyType(String Text) {
		this.CaveatPropertyType = Text;
	}
	public String getCaveatDistrict() {
		return CaveatDistrict;
	}
	public void setCaveatDistrict(String Text) {
		this.CaveatDistrict = Text;
	}
	public String getCaveatHNo() {
		return CaveatHNo;
	}
	public void setCaveatHNo(String Text) {
		this.CaveatHNo = Text;
	}
	public String getCaveatUNo() {
		return CaveatUNo;
	}
	public void setCaveatUNo(String Text) {
		this.CaveatUNo = Text;
	}
	public String getCaveatPostalNew() {
		return CaveatPostalNew;
	}
	public void setCaveatPostalNew(String Text) {
		this.CaveatPostalNew = Text;
	}
	public String getCaveatType() {
		return CaveatType;
	}
	public void setCaveatType(String Text) {
		this.CaveatType = Text;
	}
	public String getCaveatEnbloc() {
		return CaveatEnbloc;
	}
	public void setCaveatEnbloc(String Text) {
		this.CaveatEnbloc = Text;
	}
	public String getCaveatUOM() {
		return CaveatUOM;
	}
	public void setCaveatUOM(String Text) {
		this.CaveatUOM = Text;
	}
	public String getCaveatCD() {
		return CaveatCD;
	}
	public void setCaveatCD(String Text) {
		this.CaveatCD = Text;
	}
	public String getCaveatFlrA() {
		return CaveatFlrA;
	}
	public void setCaveatFlrA(String Text) {
		this.CaveatFlrA = Text;
	}
	public String getCaveatLandA() {
		return CaveatLandA;
	}
	public void setCaveatLandA(String Text) {
		this.CaveatLandA = Text;
	}
	public String getCaveatFlrR() {
		return CaveatFlrR;
	}
	public void setCaveatFlrR(String Text) {
		this.CaveatFlrR = Text;
	}
	public String getCaveatLandR() {
		return CaveatLandR;
	}
	public void setCaveatLandR(String Text) {
		this.CaveatLandR = Text;
	}
	public String getCaveatMUS() {
		return CaveatMUS;
	}
	public void setCaveatMUS(String Text) {
		this.CaveatMUS = Text;
	}
	public String getCaveatSource() {
		return CaveatSource;
	}
	public void setCaveatSource(String Text) {
		this.CaveatSource = Text;
	}    
}
