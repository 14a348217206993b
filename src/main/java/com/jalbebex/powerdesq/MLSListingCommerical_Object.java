/*
 * Holds one listing record as private fields, set once by a positional constructor and read back
 * through getters, with no setters. String and int fields cannot change after construction. The
 * two image-id lists and four boolean arrays are held by reference and stay shared with the
 * caller. Text fields are mostly paired with an int or boolean[] ending in SelIndex; both sides
 * are stored as given and never cross-checked. Values are not validated or converted, so nulls and
 * out-of-range numbers pass straight through.
 */
package com.jalbebex.powerdesq;

import java.util.ArrayList;

public class MLSListingCommerical_Object {

    /**
     * Two independent image-id lists; no size or order link between them is enforced here.
     */
    private ArrayList<String> imagedata_id;
    private ArrayList<String> imagedata_smallsize_id;
    private String TType;
    private int TTypeSelIndex;
    private String Price;
    private String VPrice;
    private String RPrice;
    private String Country;
    private String PostalCode;


    private String District;
    private int DistrictSelIndex;
    private String Sector;
    private int SectorSelIndex;
    /**
     * Level and Building are declared after the sector fields, but the constructor takes them at
     * other positions. Field order here is no guide to argument order.
     */
    private String Level;
    private String Building;
    private String Street;
    private String Type;
    private int TypeSelIndex;
    private String Tenure;
    private int TenureSelIndex;
    private String AgeofFlat;
    /**
     * Four area strings, two L-prefixed and two Flr-prefixed, each stored separately with no unit
     * conversion between sqm and sqft. A mismatched pair such as "50" and "0" is kept unchanged.
     */
    private String LAreasqm;
    private String LAreasqft;
    private String FlrAreasqm;
    private String FlrAreasqft;

    private String Validity;
    private String Contact;
    private int ContactSelIndex;
    private String Remark;
    private String Savedas;
    private int SavedasSelIndex;
    private boolean CoBrokeSys;
    private boolean PowerLead;
    private boolean AddFacilities;
    private String Amenties;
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

    private String MainDoorOientation;
    private int MainDoorOientationSelIndex;

    /**
     * PTrade is a lone string with no SelIndex companion, unlike Reno beside it, so a reader has
     * no index to pair it with.
     */
    private String PTrade;
    private String Reno;
    private int RenoSelIndex;

    private String StructuralColumn;
    private int StructuralColumnSelIndex;

    private boolean Lift;



    /**
     * Positional constructor whose order differs from field declaration order. _Level follows
     * _PostalCode and comes before _District, while _Building follows _SectorSelIndex. Adjacent
     * String and int parameters accept each other's values silently, so callers must match this
     * exact order.
     */
    public MLSListingCommerical_Object(ArrayList<String> _imagedata_id,ArrayList<String> _imagedata_smallsize_id, String _TType,int _TTypeSelIndex, String _Price,String _VPrice,String _RPrice,
                                       String _Country,String _PostalCode,String _Level,String _District,int _DistrictSelIndex,String _Sector, int _SectorSelIndex,

                                       String _Building,String _Street,String _Type,int _TypeSelIndex,String _Tenure,int _TenureSelIndex,
                                       String _AgeofFlat,String _LAreasqm,String _LAreasqft,String _FlrAreasqm,String _FlrAreasqft,String _Validity,
                                       String _Contact,int _ContactSelIndex,String _Remark,String _Savedas,int _SavedasSelIndex,boolean _CoBrokeSys,boolean _PowerLead,boolean _AddFacilities,
                                       String _Amenties,boolean[] _AmentiesSelIndex,String _Facing, boolean[] _FacingSelIndex,String _Facilities,
                                       boolean[] _FacilitiesSelIndex, String _Description,boolean[] _DescriptionSelIndex, String _Furnishing,
                                       int _FurnishingSelIndex, String _AirCon,

                                       String _MainDoorOientation,int _MainDoorOientationSelIndex,

                                       String _PTrade, String _Reno,int _RenoSelIndex,

                                       String _StructuralColumn,int _StructuralColumnSelIndex, boolean _Lift) {
        // Plain reference assignments. The lists and boolean arrays are not cloned, and null
        // arguments are stored as null with no check.
        imagedata_id=_imagedata_id;
        imagedata_smallsize_id=_imagedata_smallsize_id;
        TType=_TType;
        TTypeSelIndex=_TTypeSelIndex;
        Price=_Price;
        VPrice=_VPrice;
        RPrice=_RPrice;
        Country=_Country;
        PostalCode=_PostalCode;
        Level=_Level;
        District=_District;
        DistrictSelIndex=_DistrictSelIndex;
        Sector=_Sector;
        SectorSelIndex=_SectorSelIndex;
        Building=_Building;
        Street=_Street;
        Type=_Type;
        TypeSelIndex=_TypeSelIndex;
        Tenure=_Tenure;
        TenureSelIndex=_TenureSelIndex;

        AgeofFlat=_AgeofFlat;
        LAreasqm=_LAreasqm;
        LAreasqft=_LAreasqft;
        FlrAreasqm=_FlrAreasqm;
        FlrAreasqft=_FlrAreasqft;
        Validity=_Validity;
        Contact=_Contact;
        ContactSelIndex=_ContactSelIndex;
        Remark=_Remark;
        Savedas=_Savedas;
        SavedasSelIndex=_SavedasSelIndex;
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
        MainDoorOientation=_MainDoorOientation;
        MainDoorOientationSelIndex=_MainDoorOientationSelIndex;
        PTrade=_PTrade;
        Reno=_Reno;
        RenoSelIndex=_RenoSelIndex;
        StructuralColumn=_StructuralColumn;
        StructuralColumnSelIndex=_StructuralColumnSelIndex;
        Lift=_Lift;

    }


    /**
     * Hands out the stored list itself, not a copy. Changes made through it show up in this record
     * and in any other holder of the same list.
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
    public String getLevel() { return Level; }
    public String getStreet() { return Street; }
    public String getType() { return Type; }
    public int getTypeSelIndex() { return TypeSelIndex; }
    public String getValidity() { return Validity; }
    public String getContact() { return Contact; }
    public int getContactSelIndex() { return ContactSelIndex; }
    public String getRemark() { return Remark; }
    public String getSavedas() { return Savedas; }
    public int getSavedasSelIndex() { return SavedasSelIndex; }
    public boolean getCoBrokeSys() { return CoBrokeSys; }
    public boolean getPowerLead() { return PowerLead; }
    public boolean getAddFacilities() { return AddFacilities; }
    public String getAmenties() { return Amenties; }
    /**
     * Returns the live array exactly as constructed, so null or zero-length arrays come back
     * unchanged, and writes through it alter this record.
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

    public String getReno() { return Reno; }
    public int getRenoSelIndex() {return RenoSelIndex;}

    public String getDistrict() { return District; }
    public int getDistrictSelIndex() {return DistrictSelIndex;}
    public String getSector() { return Sector; }
    public int getSectorSelIndex() {return SectorSelIndex;}

    public String getBuilding() { return Building; }
    public String getTenure() { return Tenure; }
    public int getTenureSelIndex() {return TenureSelIndex;}

    public String getLAreasqm() { return LAreasqm; }
    public String getLAreasqft() { return LAreasqft; }

    public String getFlrAreasqm() { return FlrAreasqm; }
    public String getFlrAreasqft() { return FlrAreasqft; }


    /**
     * Read back under the same spelling as the field, so callers must use MainDoorOientation as
     * written here.
     */
    public String getMainDoorOientation() { return MainDoorOientation; }
    public int getMainDoorOientationSelIndex() {return MainDoorOientationSelIndex;}

    public String getStructuralColumn() { return StructuralColumn; }
    public int getStructuralColumnSelIndex() {return StructuralColumnSelIndex;}

    /**
     * The flag is a plain boolean defaulted by nothing but the constructor argument, so it reports
     * exactly the value passed at construction.
     */
    public boolean getLift() {return Lift;}

    public String getPTrade() { return PTrade; }




}
