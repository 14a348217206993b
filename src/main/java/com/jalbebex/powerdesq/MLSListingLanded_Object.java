/*
 * Holds a fixed set of text, number and flag values that are passed in once through a 70-argument
 * constructor and read back through getters. The constructor stores each argument reference as is,
 * and each getter returns that reference unchanged. Text fields are often paired with an int
 * SelIndex companion or a boolean array companion. Land and built-in areas each come as two
 * separate strings. A run of twelve standalone flags follows. Nothing here validates, converts or
 * cross-checks the values. With no setters, only the shared lists and arrays can change after
 * construction.
 */
package com.jalbebex.powerdesq;

import java.util.ArrayList;

public class MLSListingLanded_Object {

    /**
     * Two independent lists of string ids. Their sizes and null-ness are not checked here, so code
     * that walks them in parallel must guard against a length mismatch.
     */
    private ArrayList<String> imagedata_id;
    private ArrayList<String> imagedata_smallsize_id;
    private String              TType;
    private int                 TTypeSelIndex;
    /**
     * This class stores three price strings (Price, VPrice and RPrice), where MLSListingHDB_Object
     * has only the first two. All three are text and are never parsed or compared with each other
     * here.
     */
    private String              Price;
    private String              VPrice;
    private String              RPrice;
    private String              Country;
    private String              PostalCode;
    /**
     * HNo, Street, Country and PostalCode are stored as plain text with no index companion. An
     * empty string or null is returned exactly as it was passed.
     */
    private String              HNo;
    /**
     * District and Sector each keep their text and an int index side by side. Nothing ties the
     * index to the text, so an index of -1 or one past the end of whatever list the caller uses
     * survives unchanged.
     */
    private String              District;
    private int                 DistrictSelIndex;
    private String              Sector;
    private int                 SectorSelIndex;
    private String              Street;
    private String              Type;
    private int                 TypeSelIndex;
    private String              Tenure;
    private int                 TenureSelIndex;
    /**
     * NoRoom is text only, while NoStorey also carries an index. A caller must therefore supply
     * two values for storeys but one for rooms.
     */
    private String              NoRoom;
    private String              NoStorey;
    private int                 NoStoreySelIndex;
    private String              AgeofFlat;
    /**
     * Two fields are declared on this line and on the next. Each area is kept once per unit, and
     * neither value is derived from the other. Passing "100" for LAreasqm and "" for LAreasqft
     * returns "" from getLAreasqft, with no conversion.
     */
    private String              LAreasqm,LAreasqft;
    private String              BIAreasqm,BIAreasqft;
    private String              Validity;
    private String              Contact;
    private int                 ContactSelIndex;
    private String              Remark;
    private String              Savedas;
    private int                 SavedasSelIndex;
    /**
     * These flags come in the order NationProperty then CoBrokeSys. MLSListingHDB_Object's
     * constructor takes them the other way round, so the two constructors' argument lists cannot
     * be swapped for each other blindly.
     */
    private boolean             NationProperty;
    private boolean             CoBrokeSys;
    private boolean             PowerLead;
    private boolean             AddFacilities;
    private String              Amenties;
    /**
     * Amenties, Facing, Facilities and Description each pair a String with a boolean array of
     * unchecked length, and the array may be null. Facilities and its array have no counterpart in
     * MLSListingHDB_Object.
     */
    private boolean[]           AmentiesSelIndex;
    private String              Facing;
    private boolean[]           FacingSelIndex;
    private String              Facilities;
    private boolean[]           FacilitiesSelIndex;
    private String              Description;
    private boolean[]           DescriptionSelIndex;
    private String              Balcony;
    private int                 BalconySelIndex;
    private String              Furnishing;
    private int                 FurnishingSelIndex;
    private String              FlooringBed;
    private int                 FlooringBedSelIndex;
    private String              FlooringHD;
    private int                 FlooringHDSelIndex;
    private String              AirCon;
    /**
     * The field, its index and both getters all use the spelling MainDoorOientation, so searches
     * and call sites must match it exactly.
     */
    private String              MainDoorOientation;
    private int                 MainDoorOientationSelIndex;
    private String              Reno;
    private int                 RenoSelIndex;
    /**
     * Twelve standalone flags with no text or index companions. They are the last twelve
     * constructor arguments in this same order, which starts with _AttBath and ends with _TCourt.
     */
    private boolean             AttBath;
    private boolean             BIKit;
    private boolean             BIStudy;
    private boolean             BIWar;
    private boolean             Gazebo;
    private boolean             Jacuzzi;
    private boolean             LandGarden;
    private boolean             Basement;
    private boolean             Pond;
    private boolean             Store;
    private boolean             SPool;
    private boolean             TCourt;

    /**
     * All parameters are positional, and long runs share a type: several Strings in a row for
     * prices and areas, and eleven booleans in a row after _AttBath. A transposed pair compiles
     * without complaint. For example, swapping _LAreasqm and _BIAreasqm silently reports the
     * built-in area as the land area.
     */
    public MLSListingLanded_Object(ArrayList<String> _imagedata_id,
                                   ArrayList<String> _imagedata_smallsize_id,
                                   String _TType, int _TTypeSelIndex,
                                   String _Price, String _VPrice,String _RPrice,
                                   String _Country, String _PostalCode,
                                   String _HNo,
                                   String _District, int _DistrictSelIndex,
                                   String _Sector, int _SectorSelIndex,
                                   String _Street,
                                   String _Type, int _TypeSelIndex,
                                   String _Tenure, int _TenureSelIndex,
                                   String _NoRoom, String _NoStorey, int _NoStoreySelIndex,
                                   String _AgeofFlat,
                                   String _LAreasqm,String _LAreasqft,
                                   String _BIAreasqm,String _BIAreasqft,
                                   String _Validity, String _Contact, int _ContactSelIndex,
                                   String _Remark, String _Savedas, int _SavedasSelIndex,
                                   boolean _NationProperty, boolean _CoBrokeSys,
                                   boolean _PowerLead, boolean _AddFacilities, String _Amenties,
                                   boolean[] _AmentiesSelIndex, String _Facing, boolean[] _FacingSelIndex,
                                   String _Facilities, boolean[] _FacilitiesSelIndex,
                                   String _Description, boolean[] _DescriptionSelIndex,
                                   String _Balcony,int _BalconySelIndex,
                                   String _Furnishing, int _FurnishingSelIndex,
                                   String _FlooringBed, int _FlooringBedSelIndex,
                                   String _FlooringHD, int _FlooringHDSelIndex,
                                   String _AirCon,
                                   String _MainDoorOientation, int _MainDoorOientationSelIndex,
                                   String _Reno, int _RenoSelIndex,
                                   boolean _AttBath, boolean _BIKit, boolean _BIStudy, boolean _BIWar,
                                   boolean _Gazebo, boolean _Jacuzzi, boolean _LandGarden,
                                   boolean _Basement, boolean _Pond, boolean _Store,
                                   boolean _SPool, boolean _TCourt) {

        // Every assignment keeps the caller's reference. The two lists and the four boolean arrays
        // remain shared, so mutations made through the original references or through the getters
        // are visible on both sides.
        this.imagedata_id                   = _imagedata_id;
        this.imagedata_smallsize_id         = _imagedata_smallsize_id;
        this.TType                          = _TType;
        this.TTypeSelIndex                  = _TTypeSelIndex;
        this.Price                          = _Price;
        this.VPrice                         = _VPrice;
        this.RPrice                         = _RPrice;
        this.Country                        = _Country;
        this.PostalCode                     = _PostalCode;
        this.HNo                            = _HNo;
        this.District                       = _District;
        this.DistrictSelIndex               = _DistrictSelIndex;
        this.Sector                         = _Sector;
        this.SectorSelIndex                 = _SectorSelIndex;
        this.Street                         = _Street;
        this.Type                           = _Type;
        this.TypeSelIndex                   = _TypeSelIndex;
        this.Tenure                         = _Tenure;
        this.TenureSelIndex                 = _TenureSelIndex;
        this.NoRoom                         = _NoRoom;
        this.NoStorey                       = _NoStorey;
        this.NoStoreySelIndex               = _NoStoreySelIndex;
        this.AgeofFlat                      = _AgeofFlat;
        this.LAreasqm                       = _LAreasqm;
        this.LAreasqft                      = _LAreasqft;
        this.BIAreasqm                      = _BIAreasqm;
        this.BIAreasqft                     = _BIAreasqft;
        this.Validity                       = _Validity;
        this.Contact                        = _Contact;
        this.ContactSelIndex                = _ContactSelIndex;
        this.Remark                         = _Remark;
        this.Savedas                        = _Savedas;
        this.SavedasSelIndex                = _SavedasSelIndex;
        this.NationProperty                 = _NationProperty;
        this.CoBrokeSys                     = _CoBrokeSys;
        this.PowerLead                      = _PowerLead;
        this.AddFacilities                  = _AddFacilities;
        this.Amenties                       = _Amenties;
        this.AmentiesSelIndex               = _AmentiesSelIndex;
        this.Facing                         = _Facing;
        this.FacingSelIndex                 = _FacingSelIndex;
        this.Facilities                     = _Facilities;
        this.FacilitiesSelIndex             = _FacilitiesSelIndex;
        this.Description                    = _Description;
        this.DescriptionSelIndex            = _DescriptionSelIndex;
        this.Balcony                        = _Balcony;
        this.BalconySelIndex                = _BalconySelIndex;
        this.Furnishing                     = _Furnishing;
        this.FurnishingSelIndex             = _FurnishingSelIndex;
        this.FlooringBed                    = _FlooringBed;
        this.FlooringBedSelIndex            = _FlooringBedSelIndex;
        this.FlooringHD                     = _FlooringHD;
        this.FlooringHDSelIndex             = _FlooringHDSelIndex;
        this.AirCon                         = _AirCon;
        this.MainDoorOientation             = _MainDoorOientation;
        this.MainDoorOientationSelIndex     = _MainDoorOientationSelIndex;
        this.Reno                           = _Reno;
        this.RenoSelIndex                   = _RenoSelIndex;
        this.AttBath                        = _AttBath;
        this.BIKit                          = _BIKit;
        this.BIStudy                        = _BIStudy;
        this.BIWar                          = _BIWar;
        this.Gazebo                         = _Gazebo;
        this.Jacuzzi                        = _Jacuzzi;
        this.LandGarden                     = _LandGarden;
        this.Basement                       = _Basement;
        this.Pond                           = _Pond;
        this.Store                          = _Store;
        this.SPool                          = _SPool;
        this.TCourt                         = _TCourt;

    }

    /**
     * Hands back the stored list, not a copy. Adding an id through the result changes what every
     * later call returns.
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

    public String getAgeofFlat() {
        return this.AgeofFlat;
    }

    public String getPrice() {
        return this.Price;
    }

    public String getVPrice() {
        return this.VPrice;
    }

    public String getRPrice() {
        return this.RPrice;
    }

    public String getCountry() {
        return this.Country;
    }

    public String getPostalCode() {
        return this.PostalCode;
    }

    public String getHNo() {
        return this.HNo;
    }

    public String getStreet() {
        return this.Street;
    }

    public String getType() {
        return this.Type;
    }

    public int getTypeSelIndex() {
        return this.TypeSelIndex;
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
     * Returns the stored array. Setting an element through the result alters this object's state,
     * because the array is not copied on the way in or on the way out.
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

    public String getFacilities() {
        return this.Facilities;
    }

    public boolean[] getFacilitiesSelIndex () {
        return this.FacilitiesSelIndex;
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

    public String getReno() {
        return this.Reno;
    }

    public int getRenoSelIndex() {
        return this.RenoSelIndex;
    }

    public String getDistrict() {
        return this.District;
    }

    public int getDistrictSelIndex() {
        return this.DistrictSelIndex;
    }

    public String getSector() {
        return this.Sector;
    }

    public int getSectorSelIndex() {
        return this.SectorSelIndex;
    }

    public String getTenure() {
        return this.Tenure;
    }

    public int getTenureSelIndex() {
        return this.TenureSelIndex;
    }

    public String getLAreasqm() {
        return this.LAreasqm;
    }

    public String getLAreasqft() {
        return this.LAreasqft;
    }

    public String getBIAreasqm() {
        return this.BIAreasqm;
    }

    public String getBIAreasqft() {
        return this.BIAreasqft;
    }

    public String getMainDoorOientation() {
        return this.MainDoorOientation;
    }

    public int getMainDoorOientationSelIndex() {
        return this.MainDoorOientationSelIndex;
    }

    public boolean getAttBath() {
        return this.AttBath;
    }

    public String getNoRoom() {
        return this.NoRoom;
    }

    public String getNoStorey() {
        return this.NoStorey;
    }

    public int getNoStoreySelIndex() {
        return this.NoStoreySelIndex;
    }

    public boolean getNationProperty() {
        return this.NationProperty;
    }

    /**
     * Here the text field and its index share the spelling Balcony, unlike the Balcoy and
     * BalconySelIndex pair in MLSListingHDB_Object. Code that handles both classes must use each
     * class's own getter names.
     */
    public String getBalcony() {
        return this.Balcony;
    }

    public int getBalconySelIndex() {
        return this.BalconySelIndex;
    }

    public String getFlooringBed() {
        return this.FlooringBed;
    }

    public int getFlooringBedSelIndex() {
        return this.FlooringBedSelIndex;
    }

    public String getFlooringHD() {
        return this.FlooringHD;
    }

    public int getFlooringHDSelIndex() {
        return this.FlooringHDSelIndex;
    }

    public boolean getBIKit() {
        return this.BIKit;
    }

    public boolean getBIStudy() {
        return this.BIStudy;
    }

    public boolean getBIWar() {
        return this.BIWar;
    }

    /**
     * The getters are grouped differently from the fields (getAttBath sits between
     * getMainDoorOientationSelIndex and getNoRoom), so look accessors up by name rather than by
     * position.
     */
    public boolean getGazebo() {
        return this.Gazebo;
    }
    public boolean getJacuzzi() {
        return this.Jacuzzi;
    }
    public boolean getLandGarden() {
        return this.LandGarden;
    }
    public boolean getBasement() {
        return this.Basement;
    }
    public boolean getPond() {
        return this.Pond;
    }
    public boolean getStore() {
        return this.Store;
    }
    public boolean getSPool() {
        return this.SPool;
    }
    public boolean getTCourt() {
        return this.TCourt;
    }

}
