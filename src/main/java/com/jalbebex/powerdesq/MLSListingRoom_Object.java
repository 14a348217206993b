/*
 * Holds every value entered for one room listing. The constructor takes all values at once, and
 * there are only getters afterwards. Fields are grouped under the RoomA, Room and Agent markers,
 * plus a set of feature fields. Single-choice values come as a text plus an int index.
 * Multi-choice values come as a text plus a boolean array. The two image-id lists and the boolean
 * arrays are stored and returned as the same objects the caller passed in.
 */
package com.jalbebex.powerdesq;

import java.util.ArrayList;

public class MLSListingRoom_Object {

	// RoomA
	private String Price;
	private String Country;
	private String PostalCode;
	private String Block;
	private String Level;
	/**
	 * This is the selected position for the Level field, kept next to its text so a form can
	 * reselect the same entry.
	 */
	private int LevelSelIndex;
	private String UnitNo;
	private String Street;
	// RoomA

	// Room
	private String LandLord;
	private int LandLordSelIndex;
	private String Type;
	private int TypeSelIndex;
	private String RoomA;
	// Room

	// Agent
	private String Validity;
	private String Contact;
	private int ContactSelIndex;
	private String Remark;
	private String Savedas;
	private int SavedasSelIndex;
	private boolean CoBrokeSys;
	private boolean PowerLead;
	private boolean AddFacilities;
	// Agent

	private String Amenties;
	/**
	 * Holds one flag per option, true where that option is chosen. Its length is whatever the
	 * caller passed, and this class does not check it against Amenties.
	 */
	private boolean[] AmentiesSelIndex;
	private String Facing;
	private boolean[] FacingSelIndex;
	private String Description;
	private boolean[] DescriptionSelIndex;
	private String Furnishing;
	private int FurnishingSelIndex;
	private String AirCon;
	private boolean AttBath;
	private boolean BuiltIC;
	private boolean Liftlvl;
	/**
	 * The ids of the full-size images and the ids of the small images are kept in separate lists.
	 * Nothing here requires the two lists to have the same length or order.
	 */
	private ArrayList<String> imagedata_id;
	private ArrayList<String> imagedata_smallsize_id;

	/**
	 * There are 36 parameters in a fixed order. Many neighbours share a type, for example several
	 * Strings and several booleans in a row, so swapping two arguments at a call site still
	 * compiles but stores the values in the wrong fields.
	 */
	public MLSListingRoom_Object(ArrayList<String> _imagedata_id, ArrayList<String> _imagedata_smallsize_id, 
			String _Price,
			String _Country,
			String _PostalCode,
			String _Block,
			String _Level,
			int _LevelSelIndex,
			String _UnitNo,
			String _Street,

			String _LandLord,
			int _LandLordSelIndex,
			String _Type,
			int _TypeSelIndex,
			String _RoomA,

			String _Validity,
			String _Contact,
			int _ContactSelIndex,
			String _Remark,
			String _Savedas,
			int _SavedasSelIndex,
			boolean _CoBrokeSys,
			boolean _PowerLead,
			boolean _AddFacilities

			,String _Amenties,
			boolean[] _AmentiesSelIndex,
			String _Facing,
			boolean[] _FacingSelIndex,
			String _Description,
			boolean[] _DescriptionSelIndex,
			String _Furnishing,
			int _FurnishingSelIndex,
			String _AirCon,
			boolean _AttBath,
			boolean _BuiltIC,
			boolean _Liftlvl
			) {
		// Only the references are stored. A caller that later changes the list it passed also
		// changes what this object returns.
		this.imagedata_id = _imagedata_id;
		this.imagedata_smallsize_id = _imagedata_smallsize_id;
		// RoomA
		this.Price = _Price;
		this.Country = _Country;
		this.PostalCode = _PostalCode;
		this.Block = _Block;
		this.Level = _Level;
		this.LevelSelIndex = _LevelSelIndex;
		this.UnitNo = _UnitNo;
		this.Street = _Street;
		// RoomA

		// Room
		this.LandLord = _LandLord;
		this.LandLordSelIndex = _LandLordSelIndex;
		this.Type = _Type;
		this.TypeSelIndex = _TypeSelIndex;
		this.RoomA = _RoomA;
		// Room

		// Agent
		this.Validity = _Validity;
		this.Contact = _Contact;
		this.ContactSelIndex = _ContactSelIndex;
		this.Remark = _Remark;
		this.Savedas = _Savedas;
		this.SavedasSelIndex = _SavedasSelIndex;
		this.CoBrokeSys = _CoBrokeSys;
		this.PowerLead = _PowerLead;
		this.AddFacilities = _AddFacilities;
		// Agent

		this.Amenties = _Amenties;
		// The three boolean arrays are kept by reference in the same way, so later writes to them
		// by the caller show through the getters.
		this.AmentiesSelIndex = _AmentiesSelIndex;
		this.Facing = _Facing;
		this.FacingSelIndex = _FacingSelIndex;
		this.Description = _Description;
		this.DescriptionSelIndex = _DescriptionSelIndex;
		this.Facing = _Facing;
		this.FacingSelIndex = _FacingSelIndex;
		this.Furnishing = _Furnishing;
		this.FurnishingSelIndex = _FurnishingSelIndex;
		this.AirCon = _AirCon;
		this.AttBath = _AttBath;
		this.BuiltIC = _BuiltIC;
		this.Liftlvl = _Liftlvl;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding or removing ids through it changes
	 * this listing.
	 */
	public ArrayList<String> getimagedata_id() {
		return this.imagedata_id;
	}
	public ArrayList<String> getimagedata_smallsize_id() {
		return this.imagedata_smallsize_id;
	}
	
	// RoomA
	public String getPrice() {
		return this.Price;
	}

	public String getCountry() {
		return this.Country;
	}

	public String getPostalCode() {
		return this.PostalCode;
	}

	public String getBlock() {
		return this.Block;
	}

	public String getLevel() {
		return this.Level;
	}

	public int getLevelSelIndex() {
		return this.LevelSelIndex;
	}

	public String getUnitNo() {
		return this.UnitNo;
	}

	public String getStreet() {
		return this.Street;
	}

	// RoomA

	// Room
	public String getLandLord() {
		return this.LandLord;
	}

	public int getLandLordSelIndex() {
		return this.LandLordSelIndex;
	}

	public String getType() {
		return this.Type;
	}

	public int getTypeSelIndex() {
		return this.TypeSelIndex;
	}

	public String getRoomA() {
		return this.RoomA;
	}

	// Room

	// Agent
	public String getValidity() {
		return this.Validity;
	}

	public String getContact() {
		return this.Contact;
	}

	public int getContactSelIndex() {
		return this.ContactSelIndex;
	}

	public String getRemark() {
		return this.Remark;
	}

	public String getSavedas() {
		return this.Savedas;
	}

	public int getSavedasSelIndex() {
		return this.SavedasSelIndex;
	}
	
	/**
	 * These three flags come from the Agent part of the form and are returned exactly as they were
	 * passed to the constructor.
	 */
	public boolean getCoBrokeSys(){
		return this.CoBrokeSys;
	}
	public boolean getPowerLead(){
		return this.PowerLead;
	}
	public boolean getAddFacilities(){
		return this.AddFacilities;
	}

	// Agent

	public String getAmenties() {
		return this.Amenties;
	}

	/**
	 * Returns the array itself, so writing to an element changes this object's selection.
	 */
	public boolean[] getAmentiesSelIndex() {
		return this.AmentiesSelIndex;
	}

	public String getFacing() {
		return this.Facing;
	}

	public boolean[] getFacingSelIndex() {
		return this.FacingSelIndex;
	}

	public String getDescription() {
		return this.Description;
	}

	public boolean[] getDescriptionSelIndex() {
		return this.DescriptionSelIndex;
	}

	public String getFurnishing() {
		return this.Furnishing;
	}

	/**
	 * Returns the single-choice position for Furnishing, in the same form as the other int
	 * SelIndex fields.
	 */
	public int getFurnishingSelIndex() {
		return this.FurnishingSelIndex;
	}

	/**
	 * AirCon is kept as text, while the three room features after it are plain booleans.
	 */
	public String getAirCon() {
		return this.AirCon;
	}

	public boolean getAttBath() {
		return this.AttBath;
	}

	public boolean getBuiltIC() {
		return this.BuiltIC;
	}

	public boolean getLiftlvl() {
		return this.Liftlvl;
	}

}
