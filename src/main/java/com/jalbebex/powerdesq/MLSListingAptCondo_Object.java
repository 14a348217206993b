/*
 * Holds one listing record as private fields, filled once by a single positional constructor and
 * read back through plain getters. There are no setters, so the String, int and boolean values are
 * fixed after construction. The two image-id lists and the four boolean arrays are kept by
 * reference, so they stay shared with the caller who passed them in. Most text fields come with a
 * companion int or boolean[] whose name ends in SelIndex. The class stores both sides as given and
 * never derives one from the other or checks that they agree. Nothing is validated, converted or
 * defaulted, so nulls and out-of-range indices reach readers unchanged.
 */
package com.jalbebex.powerdesq;

import java.util.ArrayList;

public class MLSListingAptCondo_Object {

    /**
     * Two separate lists of image identifiers with no size link kept between them; code that pairs
     * entries by position must make sure both lists line up itself.
     */
    private ArrayList<String> imagedata_id;
    private ArrayList<String> imagedata_smallsize_id;
    /**
     * TType and TTypeSelIndex are stored independently. A call passing "X" with index 3 keeps
     * exactly those two values, because nothing here looks one up from the other.
     */
    private String TType;
    private int TTypeSelIndex;
    /**
     * The three price values are raw strings with no parsing. An empty string, "1,200" or
     * non-numeric text is accepted, so any numeric check falls to whoever reads them back.
     */
    private String Price;
    private String VPrice;
    private String RPrice;
    private String Country;
    private String PostalCode;
    private String Block;
    private String FloorLvl;
    private int FloorLvlSelIndex;
    private String UnitNo;
    private String Project;
    private String District;
    private int DistrictSelIndex;
    private String Sector;
    private int SectorSelIndex;
    private String Street;
    private String Type;
    private int TypeSelIndex;
    private String Tenure;
    private int TenureSelIndex;
    private String NoRoom;
    private String AgeofFlat;
    /**
     * The two area units are stored as separate strings and never converted. A record built with
     * "100" in FlrAreasqm and "0" in FlrAreasqft returns both exactly as given.
     */
    private String FlrAreasqm;
    private String FlrAreasqft;
    private String Layout;
    private int LayoutSelIndex;
    private String MFee;
    private String Validity;
    private String Contact;
    private int ContactSelIndex;
    private String Remark;
    private String Savedas;
    private int SavedasSelIndex;
    private boolean NationProperty;
    private boolean CoBrokeSys;
    private boolean PowerLead;
    private boolean AddFacilities;
    private String Amenties;
    /**
     * Each boolean[] is the caller's own array, so its length and the meaning of each slot are set
     * outside this class. Flipping an element later, either through the caller's reference or
     * through the getter, changes this record too.
     */
    private boolean[] AmentiesSelIndex;
    private String Facing;
    private boolean[] FacingSelIndex;
    private String Facilities;
    private boolean[] FacilitiesSelIndex;
    private String Description;
    private boolean[] DescriptionSelIndex;
    private String Furnishing;
    private int FurnishingSelIndex;
    private String AirCon;
    /**
     * This field is read back through getBalcony, whose spelling differs from the field's, so
     * searching for a getter by the field name will not find it.
     */
    private String Balcoy;
    private int BalconySelIndex;
    private String FlrBed;
    private int FlrBedSelIndex;
    private String FlrHD;
    private int FlrHDSelIndex;
    private String LOC;
    private int LOCSelIndex;
    private String Reno;
    private int RenoSelIndex;
    private String Upgrade;
    private int UpgradeSelIndex;
    private boolean BuiltICK;
    private boolean BuiltICS;
    private boolean BuiltICW;
    private boolean Liftlvl;


    /**
     * Takes every field positionally, in the same order the fields are declared. Many neighbouring
     * parameters share the type String or int, so swapping two of them still compiles and stores
     * each value under the wrong field. Callers must match this order exactly.
     */
    public MLSListingAptCondo_Object(ArrayList<String> _imagedata_id, ArrayList<String> _imagedata_smallsize_id,
                                     String _TType,int _TTypeSelIndex,
                                     String _Price,String _VPrice,String _RPrice,
                                     String _Country,String _PostalCode,String _Block,String _FloorLvl,int _FloorLvlSelIndex,String _UnitNo,
                                     String _Project,String _District,int _DistrictSelIndex,String _Sector,int _SectorSelIndex,String _Street,
                                     String _Type,int _TypeSelIndex,
                                     String _Tenure,int _TenureSelIndex,String _NoRoom,String _AgeofFlat,
                                     String _FlrAreasqm,String _FlrAreasqft,
                                     String _Layout,int _LayoutSelIndex,String _MFee,
                                     String _Validity,String _Contact,int _ContactSelIndex,String _Remark,String _Savedas,int _SavedasSelIndex,
                                     boolean _NationProperty, boolean _CoBrokeSys,boolean _PowerLead,
                                     boolean _AddFacilities,
                                     String _Amenties,boolean[] _AmentiesSelIndex,
                                     String _Facing,boolean[] _FacingSelIndex,
                                     String _Facilities,boolean[] _FacilitiesSelIndex,
                                     String _Description,boolean[] _DescriptionSelIndex,

                                     String _Furnishing,int _FurnishingSelIndex,
                                     String _AirCon,

                                     String _Balcoy,int _BalconySelIndex,
                                     String _FlrBed,int _FlrBedSelIndex,
                                     String _FlrHD,int _FlrHDSelIndex,
                                     String _LOC,int _LOCSelIndex,
                                     String _Reno,int _RenoSelIndex,
                                     String _Upgrade,int _UpgradeSelIndex,
                                     boolean _BuiltICK,boolean _BuiltICS,boolean _BuiltICW,
                                     boolean _Liftlvl
    ) {

        // Each assignment copies a reference only: the lists and arrays are not cloned. Null
        // arguments, including null lists or arrays, are stored without error and surface only
        // when a reader dereferences them.
        imagedata_id=_imagedata_id;
        imagedata_smallsize_id=_imagedata_smallsize_id;
        TType=_TType;
        TTypeSelIndex=_TTypeSelIndex;
        Price=_Price;
        VPrice=_VPrice;
        RPrice=_RPrice;
        Country=_Country;
        PostalCode=_PostalCode;
        Block=_Block;
        FloorLvl=_FloorLvl;
        FloorLvlSelIndex=_FloorLvlSelIndex;
        UnitNo=_UnitNo;
        Project=_Project;
        District=_District;
        DistrictSelIndex=_DistrictSelIndex;
        Sector=_Sector;
        SectorSelIndex=_SectorSelIndex;
        Street=_Street;
        Type=_Type;
        TypeSelIndex=_TypeSelIndex;
        Tenure=_Tenure;
        TenureSelIndex=_TenureSelIndex;
        NoRoom=_NoRoom;
        AgeofFlat=_AgeofFlat;
        FlrAreasqm=_FlrAreasqm;
        FlrAreasqft=_FlrAreasqft;
        Layout=_Layout;
        LayoutSelIndex=_LayoutSelIndex;
        MFee=_MFee;
        Validity=_Validity;
        Contact=_Contact;
        ContactSelIndex=_ContactSelIndex;
        Remark=_Remark;
        Savedas=_Savedas;
        SavedasSelIndex=_SavedasSelIndex;
        NationProperty=_NationProperty;
        CoBrokeSys=_CoBrokeSys;
        PowerLead=_PowerLead;
        AddFacilities=_AddFacilities;
        Amenties=_Amenties;
        AmentiesSelIndex=_AmentiesSelIndex;
        Facing=_Facing;
        FacingSelIndex=_FacingSelIndex;
        Facilities=_Facilities;
        FacilitiesSelIndex=_FacilitiesSelIndex;
        Description=_Description;
        DescriptionSelIndex=_DescriptionSelIndex;
        Furnishing=_Furnishing;
        FurnishingSelIndex=_FurnishingSelIndex;
        AirCon=_AirCon;
        Balcoy=_Balcoy;
        BalconySelIndex=_BalconySelIndex;
        FlrBed=_FlrBed;
        FlrBedSelIndex=_FlrBedSelIndex;
        FlrHD=_FlrHD;
        FlrHDSelIndex=_FlrHDSelIndex;
        LOC=_LOC;
        LOCSelIndex=_LOCSelIndex;
        Reno=_Reno;
        RenoSelIndex=_RenoSelIndex;
        Upgrade=_Upgrade;
        UpgradeSelIndex=_UpgradeSelIndex;
        BuiltICK=_BuiltICK;
        BuiltICS=_BuiltICS;
        BuiltICW=_BuiltICW;
        Liftlvl=_Liftlvl;


    }




    /**
     * Returns the stored list itself rather than a copy. Adding or removing ids through the
     * returned list alters this record and every other holder of that same list.
     */
    public ArrayList<String> getimagedata_id() { return imagedata_id; }
    public ArrayList<String> getimagedata_smallsize_id() { return imagedata_smallsize_id; }
    public String getTType() { return TType; }
    public int getTTypeSelIndex() { return TTypeSelIndex; }
    public String getAgeofFlat() { return AgeofFlat; }
    public String getPrice() { return Price; }
    public String getVPrice() { return VPrice; }
    public String getRPrice() { return RPrice; }
    public String getCountry() { return Country; }
    public String getPostalCode() { return PostalCode; }
    public String getBlock() { return Block; }
    public String getProject() { return Project; }
    public String getStreet() { return Street; }
    public String getType() { return Type; }
    public int getTypeSelIndex() { return TypeSelIndex; }
    public String getValidity() { return Validity; }
    public String getContact() { return Contact; }
    public int getContactSelIndex() { return ContactSelIndex; }
    public String getRemark() { return Remark; }
    public  String getSavedas() { return Savedas; }
    public int getSavedasSelIndex() { return SavedasSelIndex; }
    public boolean getCoBrokeSys() { return CoBrokeSys; }
    public boolean getPowerLead() { return PowerLead; }
    public boolean getAddFacilities() { return AddFacilities; }
    public String getAmenties() { return Amenties; }
    /**
     * Returns the live array as constructed, so a null or zero-length array comes back as is.
     * Callers indexing into it must check its length first.
     */
    public boolean[] getAmentiesSelIndex() { return AmentiesSelIndex; }
    public String getFacing() { return Facing; }
    public boolean[] getFacingSelIndex() { return FacingSelIndex; }
    public String getDescription() { return Description; }
    public boolean[] getDescriptionSelIndex() { return DescriptionSelIndex; }
    public String getFacilities() { return Facilities; }
    public boolean[] getFacilitiesSelIndex() { return FacilitiesSelIndex; }
    public String getFurnishing() { return Furnishing; }
    public int getFurnishingSelIndex() {return FurnishingSelIndex;}
    public String getAirCon() { return  AirCon; }
    public String getDistrict() { return District; }
    public int getDistrictSelIndex() {return DistrictSelIndex;}
    public String getSector() { return Sector; }
    public int getSectorSelIndex() {return SectorSelIndex;}
    public String getTenure() { return Tenure; }
    public int getTenureSelIndex() {return TenureSelIndex;}
    public String getFlrAreasqm() { return FlrAreasqm; }
    public String getFlrAreasqft() { return FlrAreasqft; }
    public String getNoRoom() { return NoRoom; }
    public boolean getNationProperty() { return NationProperty; }

    public String getBalcony() { return Balcoy; }
    public int getBalconySelIndex() {return BalconySelIndex;}

    public String getFlrBed() { return FlrBed; }
    public int getFlrBedSelIndex() {return FlrBedSelIndex;}

    public String getFlrHD() { return FlrHD; }
    public int getFlrHDSelIndex() {return FlrHDSelIndex;}

    public String getLOC() { return LOC; }
    public int getLOCSelIndex() {return LOCSelIndex;}

    public String getReno() { return Reno; }
    public int getRenoSelIndex() {return RenoSelIndex;}

    public String getUpgrade() { return Upgrade; }
    public int getUpgradeSelIndex() {return UpgradeSelIndex;}

    public boolean getBuiltICK() {return  BuiltICK;}
    public boolean getBuiltICS() {return  BuiltICS;}
    public boolean getBuiltICW() {return  BuiltICW;}
    public boolean getLiftlvl() {return Liftlvl;}

    public String getFloorLvl(){return FloorLvl;}
    public int getFloorLvlSelIndex() {return FloorLvlSelIndex;}

    public String getUnitNo(){return UnitNo;}
    public String getLayout(){return Layout;}
    public int getLayoutSelIndex() {return LayoutSelIndex;}

    public  String getMFee() {return MFee;}




}
