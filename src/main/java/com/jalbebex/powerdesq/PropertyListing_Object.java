/*
 * Holds the summary fields of one property listing that PropertyListingAdapter draws in a list
 * row, all as strings except a selection flag. Values arrive through one positional constructor,
 * and most fields can later be replaced through setters. The adapter calls isEmpty or toString on
 * every field except id, so each listing needs non-null strings, with "" for absent values, before
 * it is shown.
 */
package com.jalbebex.powerdesq;

public class PropertyListing_Object {
    private String Price;
    private String Type;
    private String Status;
    private String Address;
    private String NoOfBedRooms;
    private String flrlvl;
    private String psf;
    private String flrArea;
    private String RoomArea;
    private String LandArea;
    private String Storey;
    private String Ten;
    private String image;//It will be of base64
    private String AgentName;
    private String Contact;
    private String RegNo;
    /**
     * Not read by the adapter.
     */
    private String id;
    /**
     * Starts false in the constructor; the adapter shows a different select icon when it is true.
     */
    private boolean Select;
    private String Estate;
    private String Project;
    private String Building;
    /**
     * The argument order (ID, image, Price, Type, Status, Address, bedrooms, agent fields, area
     * fields, psf, Storey, Ten, Estate, Project, Building) differs from the field declarations.
     * Callers must follow this signature, and because every argument is a String, a swapped pair
     * still compiles.
     */
    public PropertyListing_Object(String ID, String image, String Price, String Type, String Status, String Address, String NoOfBedRooms, String AgentName, String Contact, String RegNo, String FlrLvl, String flrArea , String RoomArea , String LandArea , String psf , String Storey, String Ten,String Estate , String Project , String Building) {
        this.id = ID;
        this.image = image;
        this.Price = Price;
        this.Type = Type;
        this.Status = Status;
        this.Address = Address;
        this.NoOfBedRooms = NoOfBedRooms;
        this.flrlvl = FlrLvl;
        this.psf = psf;
        this.flrArea=flrArea;
        this.RoomArea=RoomArea;
        this.LandArea=LandArea;
        this.Storey=Storey;
        this.Ten = Ten;
        this.AgentName=AgentName;
        this.Contact=Contact;
        this.RegNo=RegNo;
        this.Select=false;
        this.Estate=Estate;
        this.Project= Project;
        this.Building=Building;
    }

    public String getID() {
        return this.id;
    }
    public void setID(String _ID) {
        this.id = _ID ;
    }
    public String getPrice() {
        return this.Price;
    }
    public void setPrice(String Price)
    {
        this.Price=Price;
    }
    public String getType() {
        return this.Type;
    }
    public String getStatus() {
        return this.Status;
    }
    public void setType(String Type)
    {
        this.Type=Type;
    }
    public String getAddress() {
        return this.Address;
    }
    public void setAddress(String Address)
    {
        this.Address=Address;
    }
    public String getNoOfBedrroms() {
        return this.NoOfBedRooms;}
    public void setNoOfBedRooms(String NoOfBedRooms)
    {
        this.NoOfBedRooms=NoOfBedRooms;
    }
    public String getflrlvl() {
        return this.flrlvl;
    }
    public void setflrlvl(String lvl)
    {
        this.flrlvl=lvl;
    }
    public String getflrArea() {
        return this.flrArea;
    }
    public void setFlrArea(String flrar)
    {
        this.flrArea=flrar;
    }
    public String getRoomArea() {
        return this.RoomArea;
    }
    public void setRoomArea(String Roomar)
    {
        this.RoomArea=Roomar;
    }
    public String getlandArea() {
        return this.LandArea;
    }
    public void setlandArea(String laar)
    {
        this.LandArea=laar;
    }
    /**
     * psf, Status, Estate, Project and Building have no setters and keep their constructor values.
     */
    public String getpsf() {
           return this.psf;
    }

    public String getStorey() {
        return this.Storey;
    }
    public void setStorey(String Sto)
    {
        this.Storey=Sto;
    }

    public String getTen() {
        return this.Ten;
    }
    public void setTen(String Te)
    {
        this.Ten=Te;
    }

    public String getImage() {
        return this.image;
    }
    public void setImage(String image)
    {
        this.image=image;
    }
    public String getAgentName() {return this.AgentName;}
    public void setAgentName(String name)
    {
        this.AgentName=name;
    }

    public String getContact() {return this.Contact;}
    public void setContact(String contactno)
    {
        this.Contact=contactno;
    }
    public String getRegNo() {return this.RegNo;}
    public void setRegNo(String regno)
    {
        this.RegNo=regno;}
     /**
      * Returns the primitive field boxed as a Boolean, so it is never null.
      */
     public Boolean getSelect() {return this.Select;}
    public void setSelect(boolean Sel)
    {
        this.Select=Sel;
    }
     public String getEstate() {return this.Estate;}
    /**
     * Returns the Project field despite the spelling of the method name.
     */
    public String getProejct() {return this.Project;}
    public String getBuilding() {return this.Building;}
}
