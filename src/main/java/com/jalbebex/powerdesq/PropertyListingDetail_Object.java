/*
 * Holds the extended details of one property listing as plain strings: contact and posting data, a
 * site picture plus ten numbered image slots, price and remark values, and a long series of
 * feature attributes. Every value is supplied through one positional constructor. After that only
 * some fields can be changed through setters, and the rest stay as constructed. No field is
 * validated, trimmed or defaulted, so each getter returns exactly what was stored, including null.
 */
package com.jalbebex.powerdesq;

public class PropertyListingDetail_Object {
    private String PostalCode;
    private String ContactEmail;
    private String SitePic;
    /**
     * Img1 to Img10 are independent image slots; only Img6 to Img10 have setters, so Img1 to Img5
     * keep their constructor values.
     */
    private String Img1;
    private String Img2;
    private String Img3;
    private String Img4;
    private String Img5;


    private String Img6;
    private String Img7;
    private String Img8;
    private String Img9;
    private String Img10;

    /**
     * Posting date, validity, price value, remarks and amenities can all be reset after
     * construction through their setters.
     */
    private String PostedDate;
    private String Validity;
    private String PriceVal;
    private String Remarks;
    private String Amenties;


    /**
     * Facing, Facilities and Description have setters, but the feature fields from AirCon down to
     * HallDining have getters only and never change after construction.
     */
    private String Facing;
    private String Facilities;
    private String Description;
    private String AirCon;
    private String Balcony;
    private String Bathrooms;
    private String Kitchen;
    private String Study;
    private String Wardrobe;
    private String Orientation;
    private String TradeRestriction;
    private String Renovations;
    private String StructColumns;
    private String FlrBedRooms;
    private String Liftlevel;


    private String Location;
    private String Upgrading;
    private String Furnishing;
    private String Gazebo;
    private String Jacuzzi;
    private String Basement;
    private String Pond;
    private String Store;
    private String SwimmingPool;
    private String TennisCount;
    private String HallDining;

    /**
     * Every argument is a String assigned by position, so arguments in the wrong order still
     * compile and silently fill the wrong fields. Callers must follow this exact order, which
     * matches the field declarations from _PostalCode through _HallDining.
     */
    public PropertyListingDetail_Object(String _PostalCode, String _ContactEmail, String _SitePic, String _Img1, String _Img2, String _Img3, String _Img4, String _Img5, String _Img6,String _Img7,String _Img8,String _Img9,String _Img10, String _PostedDate, String _Validity, String _PriceVal, String _Remarks, String _Amenties, String _Facing, String _Facilities, String _Description, String _AirCon, String _Balcony, String _Bathrooms, String _Kitchen, String _Study, String _Wardrobe, String _Orientation, String _TradeRestriction, String _Renovations, String _StructColumns, String _FlrBedRooms, String _Liftlevel, String _Location, String _Upgrading, String _Furnishing, String _Gazebo, String _Jacuzzi, String _Basement, String _Pond, String _Store, String _SwimmingPool, String _TennisCount, String _HallDining) {

        this.PostalCode=_PostalCode;
        this.ContactEmail =_ContactEmail;
        this.SitePic=_SitePic;
        this.Img1=_Img1;
        this.Img2=_Img2;
        this.Img3=_Img3;
        this.Img4=_Img4;
        this.Img5=_Img5;


        this.Img6=_Img6;
        this.Img7=_Img7;
        this.Img8=_Img8;
        this.Img9=_Img9;
        this.Img10=_Img10;

        this.PostedDate=_PostedDate;
        this.Validity=_Validity;
        this.PriceVal=_PriceVal;
        this.Remarks=_Remarks;
        this.Amenties=_Amenties;

        this.Facing=_Facing ;
        this.Facilities= _Facilities;
        this.Description = _Description;
        this.AirCon=_AirCon;

        this.Balcony =_Balcony;
        this.Bathrooms=_Bathrooms;
        this.Kitchen=_Kitchen ;
        this.Study=_Study ;

        this.Wardrobe =_Wardrobe ;
        this.Orientation=_Orientation ;
        this.TradeRestriction=_TradeRestriction;
        this.Renovations=_Renovations ;

        this.StructColumns=_StructColumns ;
        this.FlrBedRooms= _FlrBedRooms ;
        this.Liftlevel=_Liftlevel;
        this.Location=_Location;

        this.Upgrading=_Upgrading;
        this.Furnishing= _Furnishing;
        this.Gazebo=_Gazebo ;
        this.Jacuzzi=_Jacuzzi ;

        this.Basement=_Basement ;
        this.Pond= _Pond ;
        this.Store=_Store ;
        this.SwimmingPool=_SwimmingPool ;

        this.TennisCount=_TennisCount ;
        this.HallDining=_HallDining ;
    }

    /**
     * PostalCode is the only field before the image slots with both a getter and a setter;
     * ContactEmail can only be read, through getEmail.
     */
    public String getPostalCode() {
        return PostalCode;
    }
    public void setPostalCode(String _Data) {
        this.PostalCode=_Data ;
    }

    /**
     * SitePic is separate from the numbered image slots and has its own setter, setSitePic.
     */
    public String getSitePic() { return SitePic; }
    public String getImg1() {
        return Img1;
    }
    public String getImg2() {
        return Img2;
    }
    public String getImg3() {
        return Img3;
    }
    public String getImg4() {
        return Img4;
    }
    public String getImg5() {
        return Img5;
    }
    public String getImg6() {
        return Img6;
    }
    public String getImg7() {
        return Img7;
    }
    public String getImg8() {
        return Img8;
    }
    public String getImg9() {
        return Img9;
    }
    public String getImg10() {
        return Img10;
    }


    /**
     * The setters for the later image slots use a capitalised Set prefix, unlike the other setters
     * here, so callers must match that spelling.
     */
    public void SetImg6(String _Data) {
        this.Img6 =_Data;
    }
    public void SetImg7(String _Data) {
        this.Img7=_Data;
    }
    public void SetImg8(String _Data) {
        this.Img8 =_Data;
    }
    public void SetImg9(String _Data) {
        this.Img9 =_Data;
    }
    public void SetImg10(String _Data) {
        this.Img10 =_Data;
    }

    /**
     * Returns ContactEmail. Several getters are named differently from their fields: getPostdDate
     * reads PostedDate, getRemark reads Remarks, getRenovation reads Renovations, getFlrBedrooms
     * reads FlrBedRooms and getLiftLevel reads Liftlevel.
     */
    public String getEmail() { return ContactEmail; }
    public void setSitePic(String _Data) {
        SitePic =_Data;
    }

    /**
     * Each of these getter and setter pairs reads and writes one field directly, with no
     * conversion.
     */
    public String getPostdDate() { return PostedDate; }
    public void setPostedDate(String _Data) {this.PostedDate =_Data;}

    public String getValidity() { return Validity; }
    public void setValidity(String _Data) {this.Validity=_Data;}

    public String getPriceVal() { return PriceVal; }
    public void setPriceVal(String _Data) {this.PriceVal=_Data;}

    public String getRemark() { return Remarks; }
    public void setRemark(String _Data) {this.Remarks=_Data;}

    public String getAmenties() { return Amenties; }
    public void setAmenties(String _Data) {this.Amenties=_Data;}

    public String getFacing() { return Facing; }
    public void setFacing(String _Data) {this.Facing =_Data ;}

    public String getFacilities() { return Facilities; }
    public void setFacilities(String _Data) {this.Facilities=_Data;}

    public String getDescription() { return Description; }
    public void setDescription(String _Data) {this.Description=_Data;}

    /**
     * Read-only feature accessors whose values come only from the constructor; a null passed in
     * comes back as null.
     */
    public String getAirCon() { return AirCon; }
    public String getBalcony() { return Balcony; }
    public String getBathrooms() { return Bathrooms; }
    public String getKitchen() { return Kitchen; }
    public String getStudy() { return Study; }
    public String getWardrobe() { return Wardrobe; }
    public String getOrientation() { return Orientation; }
    public String getTradeRestriction() { return TradeRestriction; }
    public String getRenovation() { return Renovations; }
    public String getStructColumns() { return StructColumns; }
    public String getFlrBedrooms() { return FlrBedRooms; }
    public String getLiftLevel() { return Liftlevel; }
    public String getLocation() { return Location; }
    public String getUpgrading() { return Upgrading; }
    public String getFurnishing() { return Furnishing; }
    public String getGazebo() { return Gazebo; }
    public String getJacuzzi() { return Jacuzzi; }
    public String getBasement() { return Basement; }
    public String getPond() { return Pond; }
    public String getStore() {  return Store; }
    public String getSwimmingPool() { return SwimmingPool; }
    public String getTennisCount() { return TennisCount; }
    public String getHallDining() { return HallDining; }

}
