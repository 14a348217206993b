/*
 * Holds a fixed set of text, number and flag values that are passed in once through the
 * constructor and read back through getters. The constructor copies each argument reference into a
 * private field, and each getter returns that reference unchanged, with no parsing, validation or
 * defaulting. Many text values sit beside an int companion or a boolean array companion, and
 * nothing here relates the two. There are no setters, so the scalar fields keep their constructor
 * values for the object's life. The lists and arrays stay shared with whoever passed them in.
 */
package com.jalbebex.powerdesq;

import java.util.ArrayList;

public class MLSListingHDB_Object {

    /**
     * Two separate lists of string ids. Nothing here checks that they are non-null, that they have
     * the same size, or that their entries line up by position, so any caller that pairs them by
     * index must ensure this itself.
     */
    private ArrayList<String>   imagedata_id;
    private ArrayList<String>   imagedata_smallsize_id;
    /**
     * Many text fields, starting with this one, have an int companion whose name ends in SelIndex.
     * The two are stored independently, so a caller can build an object whose index does not match
     * its text. Negative or out-of-range values are kept as given: a TTypeSelIndex of -1 is
     * returned as -1.
     */
    private String              TType;
    private int                 TTypeSelIndex;
    /**
     * Price and VPrice are plain Strings, not numbers. Any formatting, surrounding text or empty
     * value the caller passes comes back unchanged, so whoever reads them must do any parsing.
     */
    private String              Price;
    private String              VPrice;
    private String              Country;
    private String              PostalCode;
    private String              Level;
    private int                 LevelSelIndex;
    private String              UnitNo;
    private String              Estate;
    private int                 EstateSelIndex;
    private String              Street;
    private String              Block;
    private String              LandLord;
    private int                 LandLordSelIndex;
    private String              Type;
    private int                 TypeSelIndex;
    /**
     * NoOfRoom and AgeofFlat are text without an index companion. A value such as "3" or "" is
     * returned exactly as it was passed.
     */
    private String              NoOfRoom;
    private String              AgeofFlat;
    private String              FloorA;
    private String              Validity;
    private String              Contact;
    private int                 ContactSelIndex;
    private String              Remark;
    private String              Savedas;
    private int                 SavedasSelIndex;
    /**
     * These four flags have no companion text. The constructor always sets them, so their Java
     * default of false never shows through.
     */
    private boolean             CoBrokeSys;
    private boolean             NationProperty;
    private boolean             PowerLead;
    private boolean             AddFacilities;
    private String              Amenties;
    /**
     * Amenties, Facing and Description each pair a String with a boolean array instead of an int.
     * The array length is neither fixed nor checked here, so readers must check its bounds and
     * handle null.
     */
    private boolean[]           AmentiesSelIndex;
    private String              Facing;
    private boolean[]           FacingSelIndex;
    private String              Description;
    private boolean[]           DescriptionSelIndex;
    private String              Furnishing;
    private int                 FurnishingSelIndex;
    private String              AirCon;
    /**
     * The text is held in Balcoy while its companion is BalconySelIndex. The getters keep the same
     * two spellings, so code that reads both must call getBalcoy and getBalconySelIndex.
     */
    private String              Balcoy;
    private int                 BalconySelIndex;
    private String              FlrBed;
    private int                 FlrBedSelIndex;
    private String              FlrHD;
    private int                 FlrHDSelIndex;
    private String              LOC;
    private int                 LOCSelIndex;
    private String              Reno;
    private int                 RenoSelIndex;
    private String              Upgrade;
    private int                 UpgradeSelIndex;
    private boolean             BuiltICK;
    private boolean             BuiltICS;
    private boolean             BuiltICW;
    private boolean             Liftlvl;


    /**
     * Takes all 57 values positionally. Many neighbouring parameters share a type, such as the
     * String pair _Price and _VPrice or the runs of booleans at the end. Swapping two of them
     * still compiles, and the mistake only shows up later as wrong data.
     */
    public MLSListingHDB_Object(ArrayList<String> _imagedata_id,
                                ArrayList<String> _imagedata_smallsize_id,
                                String _TType,
                                int _TTypeSelIndex,
                                String _Price,
                                String _VPrice,
                                String _Country,
                                String _PostalCode,
                                String _Level,
                                int _LevelSelIndex,
                                String _UnitNo,
                                String _Estate,
                                int _EstateSelIndex,
                                String _Street,
                                String _Block,
                                String _LandLord,
                                int _LandLordSelIndex,
                                String _Type,
                                int _TypeSelIndex,
                                String _NoOfRoom,
                                String _AgeofFlat,
                                String _FloorA,
                                String _Validity,
                                String _Contact,
                                int _ContactSelIndex,
                                String _Remark,
                                String _Savedas,
                                int _SavedasSelIndex,
                                boolean _CoBrokeSys,
                                boolean _NationProperty,
                                boolean _PowerLead,
                                boolean _AddFacilities,
                                String _Amenties,
                                boolean[] _AmentiesSelIndex,
                                String _Facing,
                                boolean[] _FacingSelIndex,
                                String _Description,
                                boolean[] _DescriptionSelIndex,
                                String _Furnishing,
                                int _FurnishingSelIndex,
                                String _AirCon,
                                String _Balcoy,
                                int _BalconySelIndex,
                                String _FlrBed,
                                int _FlrBedSelIndex,
                                String _FlrHD,
                                int _FlrHDSelIndex,
                                String _LOC,
                                int _LOCSelIndex,
                                String _Reno,
                                int _RenoSelIndex,
                                String _Upgrade,
                                int _UpgradeSelIndex,
                                boolean _BuiltICK,
                                boolean _BuiltICS,
                                boolean _BuiltICW,
                                boolean _Liftlvl) {

        // Each assignment stores the argument reference itself. The two lists here and the three
        // boolean arrays further down are therefore shared with the caller, and later changes the
        // caller makes to them show up through this object's getters.
        this.imagedata_id               = _imagedata_id;
        this.imagedata_smallsize_id     = _imagedata_smallsize_id;
        this.TType                      = _TType;
        this.TTypeSelIndex              = _TTypeSelIndex;
        this.Price                      = _Price;
        this.VPrice                     = _VPrice;
        this.Country                    = _Country;
        this.PostalCode                 = _PostalCode;
        this.Level                      = _Level;
        this.LevelSelIndex              = _LevelSelIndex;
        this.UnitNo                     = _UnitNo;
        this.Estate                     = _Estate;
        this.EstateSelIndex             = _EstateSelIndex;
        this.Street                     = _Street;
        this.Block                      = _Block;
        this.LandLord                   = _LandLord;
        this.LandLordSelIndex           = _LandLordSelIndex;
        this.Type                       = _Type;
        this.TypeSelIndex               = _TypeSelIndex;
        this.NoOfRoom                   = _NoOfRoom;
        this.AgeofFlat                  = _AgeofFlat;
        this.FloorA                     = _FloorA;
        this.Validity                   = _Validity;
        this.Contact                    = _Contact;
        this.ContactSelIndex            = _ContactSelIndex;
        this.Remark                     = _Remark;
        this.Savedas                    = _Savedas;
        this.SavedasSelIndex            = _SavedasSelIndex;
        // The booleans arrive as CoBrokeSys then NationProperty here. MLSListingLanded_Object's
        // constructor takes them in the reverse order, so call sites cannot be copied between the
        // two classes without reordering these arguments.
        this.CoBrokeSys                 = _CoBrokeSys;
        this.NationProperty             = _NationProperty;
        this.PowerLead                  = _PowerLead;
        this.AddFacilities              = _AddFacilities;
        this.Amenties                   = _Amenties;
        this.AmentiesSelIndex           = _AmentiesSelIndex;
        this.Facing                     = _Facing;
        this.FacingSelIndex             = _FacingSelIndex;
        this.Description                = _Description;
        this.DescriptionSelIndex        = _DescriptionSelIndex;
        this.Furnishing                 = _Furnishing;
        this.FurnishingSelIndex         = _FurnishingSelIndex;
        this.AirCon                     = _AirCon;
        this.Balcoy                     = _Balcoy;
        this.BalconySelIndex            = _BalconySelIndex;
        this.FlrBed                     = _FlrBed;
        this.FlrBedSelIndex             = _FlrBedSelIndex;
        this.FlrHD                      = _FlrHD;
        this.FlrHDSelIndex              = _FlrHDSelIndex;
        this.LOC                        = _LOC;
        this.LOCSelIndex                = _LOCSelIndex;
        this.Reno                       = _Reno;
        this.RenoSelIndex               = _RenoSelIndex;
        this.Upgrade                    = _Upgrade;
        this.UpgradeSelIndex            = _UpgradeSelIndex;
        this.BuiltICK                   = _BuiltICK;
        this.BuiltICS                   = _BuiltICS;
        this.BuiltICW                   = _BuiltICW;
        this.Liftlvl                    = _Liftlvl;

    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing ids through the
     * result changes this object. Returns null if null was passed to the constructor.
     */
    public ArrayList<String> getimagedata_id() {
        return this.imagedata_id;
    }

    public ArrayList<String> getimagedata_smallsize_id() {
        return this.imagedata_smallsize_id;
    }

    public String getTType() {
        return this.TType;
    }

    public int getTTypeSelIndex() {
        return this.TTypeSelIndex;
    }

    /**
     * The getters do not follow the field order (getNoOfRoom and getAgeofFlat come before
     * getPrice), so look accessors up by name.
     */
    public String getNoOfRoom() {
        return this.NoOfRoom;
    }

    public String getAgeofFlat() {
        return this.AgeofFlat;
    }

    public String getPrice() {
        return this.Price;
    }

    public String getVPrice() {
        return this.VPrice;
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

    public String getEstate() {
        return this.Estate;
    }

    public int getEstateSelIndex() {
        return this.EstateSelIndex;
    }

    public String getStreet() {
        return this.Street;
    }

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

    public String getFloorA() {
        return this.FloorA;
    }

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

    public boolean getCoBrokeSys() {
        return this.CoBrokeSys;
    }

    public boolean getNationProperty() {
        return this.NationProperty;
    }

    public boolean getPowerLead() {
        return this.PowerLead;
    }

    public boolean getAddFacilities() {
        return this.AddFacilities;
    }

    public String getAmenties() {
        return this.Amenties;
    }

    /**
     * Returns the stored array itself, so writing an element through the result changes what later
     * calls to this getter see.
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

    public boolean[] getDescriptionSelIndex () {
        return this.DescriptionSelIndex;
    }

    public String getFurnishing() {
        return this.Furnishing;
    }

    public int getFurnishingSelIndex() {
        return this.FurnishingSelIndex;
    }

    public String getAirCon() {
        return this.AirCon;
    }

    public String getBalcoy() {
        return this.Balcoy;
    }

    public int getBalconySelIndex() {
        return this.BalconySelIndex;
    }

    public String getFlrBed() {
        return this.FlrBed;
    }

    public int getFlrBedSelIndex() {
        return this.FlrBedSelIndex;
    }

    public String getFlrHD() {
        return this.FlrHD;
    }

    public int getFlrHDSelIndex() {
        return this.FlrHDSelIndex;
    }

    public String getLOC() {
        return this.LOC;
    }

    public int getLOCSelIndex() {
        return this.LOCSelIndex;
    }

    public String getReno() {
        return this.Reno;
    }

    public int getRenoSelIndex() {
        return this.RenoSelIndex;
    }

    public String getUpgrade() {
        return this.Upgrade;
    }

    public int getUpgradeSelIndex() {
        return this.UpgradeSelIndex;
    }

    public boolean getBuiltICK() {
        return this.BuiltICK;
    }

    public boolean getBuiltICS() {
        return this.BuiltICS;
    }

    public boolean getBuiltICW() {
        return this.BuiltICW;
    }

    public boolean getLiftlvl() {
        return this.Liftlvl;
    }

}
