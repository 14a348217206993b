/*
 * Keeps the app's local SQLite data: cached property images, country, location and project name
 * lists, a stored login, a settings row, user folders with the property keys saved in them, and
 * recent search finds. Every method opens the database through the helper and runs one statement.
 * Most methods close the database before returning. The four list readers instead hand back a live
 * Cursor that the caller must close. The folder methods and the save methods are linked only by
 * the FolderID value they share, so callers must keep the two tables in step. Schema creation in
 * onCreate and the full rebuild in onUpgrade both use the CREATE strings defined at the top.
 */
package com.jalbebex.powerdesq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class sqldb extends SQLiteOpenHelper{
	 /**
	  * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and that
	  * drops every table, so all stored data is lost.
	  */
	 private static final int DATABASE_VERSION = 3;
	 private static final String DATABASE_NAME = "PropertyMobile";
	 /**
	  * These names are used for drops and inserts, but the CREATE strings below spell the same
	  * names out again, so a rename has to be made in both places; SQLite compares table names
	  * case-insensitively, which is why queries written as TBL_COUNTRY still reach tbl_Country.
	  */
	 private static final String TABLE_Country = "tbl_Country";
	 private static final String TABLE_Location = "tbl_Location";
	 private static final String TABLE_Project = "tbl_Project";
	 private static final String TABLE_Account = "tbl_Account";
	 private static final String TABLE_Setting = "tbl_Setting";
	 private static final String TABLE_Save_Folder = "tbl_Save_Folder";
	 private static final String TABLE_Save = "tbl_Save";
	 private static final String TABLE_PropertyImage = "tbl_PropertyImage";
	 private static final String TABLE_PropertyImage_small = "tbl_PropertyImage_small";
	 private static final String TABLE_Save_Recent_Find = "tbl_Save_Find";
	 /**
	  * Each CREATE uses IF NOT EXISTS, so running onCreate again over an existing schema leaves
	  * current tables and rows alone.
	  */
	 private static final String CREATE_PROPERTY_IMAGE_TABLE ="CREATE TABLE IF NOT EXISTS tbl_PropertyImage" +
	 		"(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	 		"Img TEXT)";
	 private static final String CREATE_PROPERTY_IMAGE_SMALL_TABLE ="CREATE TABLE IF NOT EXISTS tbl_PropertyImage_small" +
             "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
             "Img TEXT)"; 
	 private static final String CREATE_COUNTRY_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Country"
	            + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	            "CountryName TEXT)";
	 private static final String CREATE_ESTATE_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Location"
	            + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	            "LocationName TEXT)";
	 private static final String CREATE_PROJECT_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Project"
	            + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	            "ProjectName TEXT)";  
	 /**
	  * Holds one Username/Password pair per row; getUserNameAndPassword reads whatever rows exist
	  * and keeps only the last one it sees.
	  */
	 private static final String CREATE_ACCOUNT_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Account"
	            + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	            "Username TEXT," +
	            "Password TEXT)";
	 private static final String CREATE_SETTING_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Setting"
	            + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	            "VerNo TEXT," +
	            "VerName TEXT," +
				"RemLogIn INTEGER)";
	 /**
	  * FolderID is an application-level number, separate from the autoincrement id; getMaxFolderID
	  * derives new values from it, and tbl_Save rows refer to a folder through it.
	  */
	 private static final String CREATE_SAVE_FOLDER_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Save_Folder"
	         + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	         "MemberID TEXT," +
	         "FolderID INTEGER," +
	         "FolderName TEXT)";  
	 /**
	  * Each row ties one saved property key to a folder through FolderID, with no foreign key, so
	  * deleting a folder row does not remove its rows here.
	  */
	 private static final String CREATE_SAVE_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Save"
	         + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	         "MemberID TEXT," +
	         "PropPKey TEXT," +
	         "FolderID INTEGER)";
	 /**
	  * Unlike the other tables, id has no AUTOINCREMENT and is supplied by the caller of
	  * addSaveFind; a repeated id breaks the primary key and that insert is rejected. The
	  * bracketed Update column is a keyword quoted with brackets, so the stored column name is
	  * plain Update, which is how getAllSaveFind looks it up.
	  */
	 private static final String CREATE_SAVE_FIND_TABLE = "CREATE TABLE IF NOT EXISTS tbl_Save_Find" +
	 		"(id INTEGER PRIMARY KEY," +
	 		"SearchCreteria TEXT," +
	 		"RentOrSales TEXT," +
	 		"SearchType TEXT," +
	        "LocationOrProject TEXT," +
	        "NoOfBedRooms TEXT," +
	        "PriceFrom TEXT," +
	        "PriceTo TEXT," +
	        "[Update] TEXT," + // part of SQLite keywords
	        "RecentTime Text," +
	        "MemberID TEXT)";
	        
	    // Constructor
	    public sqldb(Context context) {
	        // The null factory means the default Cursor type is used, and the version decides
	        // whether onCreate or onUpgrade runs on first open.
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }
	    /**
	     * Runs only when no database file exists yet, and is called again from onUpgrade after the
	     * drops; it creates all ten tables in a fixed order with no data.
	     */
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	    	System.out.println("DB onCreate");
	    	db.execSQL(CREATE_PROPERTY_IMAGE_TABLE);
	    	db.execSQL(CREATE_PROPERTY_IMAGE_SMALL_TABLE);
	        db.execSQL(CREATE_COUNTRY_TABLE);
	        db.execSQL(CREATE_ESTATE_TABLE);
	        db.execSQL(CREATE_PROJECT_TABLE);
	        db.execSQL(CREATE_ACCOUNT_TABLE);
	        db.execSQL(CREATE_SETTING_TABLE);
	        db.execSQL(CREATE_SAVE_FOLDER_TABLE);
	        db.execSQL(CREATE_SAVE_TABLE);
	        db.execSQL(CREATE_SAVE_FIND_TABLE);
	        System.out.println("Execute");
	    }
	    /**
	     * Ignores both version numbers and always drops every table, then rebuilds the schema. A
	     * move from any older version to 3 therefore starts from empty tables, including the
	     * account and settings rows.
	     */
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    	// Drop older table if existed
	    	 db.execSQL("DROP TABLE IF EXISTS " + TABLE_PropertyImage);
	    	 db.execSQL("DROP TABLE IF EXISTS " + TABLE_PropertyImage_small);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Country);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Location);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Project);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Account);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Setting);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Save);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Save_Folder);
	         db.execSQL("DROP TABLE IF EXISTS " + TABLE_Save_Recent_Find);
	         // Create tables again
	         onCreate(db); 
	    }
	    

	    /**
	     * Reads every row of the settings table and keeps the RemLogIn value of the last row into
	     * the returned object. On an empty table the object comes back as newly built, and the
	     * shared flag is left untouched.
	     */
	    public Setting_Object getAllSetting()
	    {
			DownloadxmlfromWebService Webservice = new DownloadxmlfromWebService();
	   	 	Setting_Object Setting = new Setting_Object();
	   	 	
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM TBL_Setting";
	        Cursor dt = db.rawQuery(query,null);
	        System.out.println("Get all setting count : " + dt.getCount());
	        
	        // getCount has already been called on dt above, so this check comes after the cursor
	        // has been used.
	        if (dt != null){
	 	            if(dt.moveToFirst())
	 	            {
	 	            	do{
	 	            		Setting.SetRemmeberMe(dt.getInt(dt.getColumnIndex("RemLogIn")));
	 	            		// HasSetting is a static field of DownloadxmlfromWebService, as the
	 	            		// class-qualified write in addSettingForFirstTime shows, so setting it
	 	            		// through this local instance marks the setting as present for the
	 	            		// whole process.
	 	            		Webservice.HasSetting = true;
	 	            	}
	 	            	while (dt.moveToNext());
	 	            }
	 	        }
	 	 	dt.close();
	        if (db != null)
	        {
	        	db.close();
	        }
	 	 	return Setting;
	    }

	    /**
	     * Returns every cached image row in id order, which is insertion order because of
	     * AUTOINCREMENT. The database is left open and the caller owns the cursor and must close
	     * it.
	     */
	    public Cursor getAllPropertyImage()
		{
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM tbl_PropertyImage ORDER BY id";
	        Cursor dt = db.rawQuery(query,null);
	 	 	return dt;
	    }
	    /**
	     * Same as getAllPropertyImage but for the small-image table; the caller must close the
	     * returned cursor.
	     */
	    public Cursor getAllPropertyImageSmall()
		{
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM tbl_PropertyImage_small ORDER BY id";
	        Cursor dt = db.rawQuery(query,null);
	 	 	return dt;
	    }
	    /**
	     * Looks up one image by its row id, passed as a bound argument so the value is never
	     * spliced into the SQL. It returns an empty string when no row matches.
	     */
	    public String getPropertyImageByID(String index)
		{
	    	String Img= "";
		    SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT Img FROM tbl_PropertyImage WHERE id=?";
	        Cursor dt = db.rawQuery(query,new String[]{String.valueOf(index)});
	        // id is the primary key, so at most one row matches and the loop stores at most one
	        // value.
	        if (dt.getCount()>0)
		    {
		    	String data = "";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            Img = data;
		    }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return Img;
		}
	    

	    /**
	     * Returns a cursor over the single CountryName column with no ORDER BY, so rows come in
	     * the order SQLite chooses. The caller must close the cursor.
	     */
	    public Cursor getAllCountry()
		{
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT CountryName FROM TBL_COUNTRY";
	        Cursor dt = db.rawQuery(query,null);
	 	 	return dt;
	 	 	 
		 }
	    /**
	     * COUNT always returns exactly one row, so the loop reads one value. SQLite gives it back
	     * as text, for example "3" for three countries, which Integer.valueOf turns into 3. An
	     * empty table yields "0" and thus 0.
	     */
	    public int getAllCountryCount()
		{
	    	int count = 0;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT COUNT(CountryName) FROM TBL_COUNTRY";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt.getCount()>0)
		    {
		    	String data = "0";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            count = Integer.valueOf(data);
		    }
		    dt.close();
		    if (db != null)
		    {
		    	db.close();
		    }
	        return count;
		 }
	    
	    /**
	     * Cursor over ProjectName only, unordered; the caller closes it.
	     */
	    public Cursor getAllProject()
		{
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT ProjectName FROM TBL_PROJECT";
	        Cursor dt = db.rawQuery(query,null);
	 	 	return dt;
		 }
	    
	    /**
	     * Uses the same one-row COUNT pattern as getAllCountryCount; COUNT(ProjectName) skips rows
	     * whose name is NULL.
	     */
	    public int getAllProjectCount()
		{
	    	int count = 0;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT COUNT(ProjectName) FROM TBL_PROJECT";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt.getCount()>0)
		    {
		    	String data = "0";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            count = Integer.valueOf(data);
		    }
		    dt.close();
		    if (db != null)
		    {
		    	db.close();
		    }
	        return count;
		 }
	    
	    /**
	     * Cursor over LocationName only, unordered; the caller closes it.
	     */
	    public Cursor getAllLocation()
		{
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT LocationName FROM TBL_LOCATION";
	        Cursor dt = db.rawQuery(query,null);
	 	 	return dt;
		 }
	    /**
	     * The result is aliased as COUNT but still read by position 0; NULL names are not counted.
	     */
	    public int getAllLocationCount()
		{
	    	int count = 0;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT COUNT(LocationName)as 'COUNT' FROM TBL_LOCATION";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt.getCount()>0)
		    {
		    	String data = "0";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            count = Integer.valueOf(data);
		    }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return count;
		 }
	    

	    
	    /**
	     * Builds "username,password" from the account rows. With several rows each pass overwrites
	     * result, so only the last row is returned. An empty table gives "". A comma inside the
	     * username makes the two parts impossible to split apart.
	     */
	    public String getUserNameAndPassword()
	    {
	    	String result = "";
	    	
	    	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT username,password FROM TBL_ACCOUNT";
	        Cursor dt = db.rawQuery(query,null);
	        
	        if (dt != null){
	        	if (dt.getCount()>0)
	        	{
	        		if(dt.moveToFirst())
		            {
		            	do{
		            		result = dt.getString(0);
		            		result += ",";
		            		result += dt.getString(1);
		            	}
		            	while (dt.moveToNext());
		            }
	        	}
	        }

		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return result;
	    }
	    
	    /**
	     * COUNT(*) counts every folder row, including ones with NULL fields, and returns one row,
	     * so the parse always sees a number.
	     */
	    public int getAllFolderCount()
		{
	    	int count = 0;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT COUNT (*) FROM TBL_Save_Folder";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt.getCount()>0)
		    {
		    	String data = "0";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            count = Integer.valueOf(data);
		    }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return count;
		 }
	    
	    /**
	     * Counts saved listings in one folder. FolderID is bound as text and compared against the
	     * INTEGER column, whose affinity converts numeric text such as "4" so it matches 4.
	     */
	    public int getAllListingCount(String FolderID)
		{
	    	int count = 0;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT COUNT (*) FROM TBL_Save WHERE FolderID=?";
	        Cursor dt = db.rawQuery(query,new String[]{String.valueOf(FolderID)});
	        if (dt.getCount()>0)
		    {
		    	String data = "0";
		        if(dt.moveToFirst())
		        {
		            do{
		                    data = dt.getString(0);
		            }
		            while (dt.moveToNext());
		        }
	            count = Integer.valueOf(data);
		    }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return count;
		 }
	    
	    /**
	     * Gives the next folder number above the highest one stored. With FolderIDs 1, 2 and 5 the
	     * query returns 6. Numbers freed by deletes are not reused.
	     */
	    public int getMaxFolderID()
		{
	    	int id = 1;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT MAX(FolderID)+1 FROM TBL_Save_Folder";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt != null){
	        	if (dt.getCount()>0)
	        	{
	        		String data = "1";
		        	if(dt.moveToFirst())
		        	{
		        		do{
		                    data = dt.getString(0);
		        		}
		        		while (dt.moveToNext());
		        	}
	        		// MAX() yields null on an empty table
	        		if (data == null)
	        		{
	        			data = "1";
	        		}
	        		// The null check above turns an empty table into "1", so this parse never sees
	        		// null; a non-numeric FolderID would still make it throw.
	        		id = Integer.valueOf(data);
	        	}
	        }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return id;
		 }

	    /**
	     * Builds one Folder_Object per folder row, sorted by FolderName using SQLite's default
	     * case-sensitive binary collation, so "Zoo" sorts before "apple". FolderID is read as text
	     * even though it is stored as an integer.
	     */
	    public ArrayList<Folder_Object> getAllFolder(){
		    ArrayList<Folder_Object> lstFolder = new ArrayList<Folder_Object>();
		    
		    SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM tbl_Save_Folder ORDER BY FolderName";
	        Cursor dt = db.rawQuery(query,null);
	        System.out.println("Get all setting count : " + dt.getCount());
	        
	        if (dt != null){
	 	            if(dt.moveToFirst())
	 	            {
	 	            	do{
	 	            		lstFolder.add(new Folder_Object(dt.getString(dt.getColumnIndex("MemberID")),
	 	            				dt.getString(dt.getColumnIndex("FolderID")),
	 	            				dt.getString(dt.getColumnIndex("FolderName"))));
	 	            	}
	 	            	while (dt.moveToNext());
	 	            }
	 	        }
	 	 	dt.close();
	        if (db != null)
	        {
	        	db.close();
	        }
	 	 	return lstFolder;
	    }
	    
	    /**
	     * Returns the property keys saved in one folder, each wrapped in a Folder_Object built
	     * from the key alone. Rows come unordered, and a folder with no saves gives an empty list.
	     */
	    public ArrayList<Folder_Object> getAllSaveListing(String FolderID)
	    {

		    ArrayList<Folder_Object> lstFolder = new ArrayList<Folder_Object>();
		    
		    SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM tbl_Save WHERE FolderID=?";
	        Cursor dt = db.rawQuery(query,new String[]{String.valueOf(FolderID)});
	        // The println is the only statement governed by the getCount check; moveToFirst runs
	        // either way and is what actually guards the loop.
	        if (dt != null){
	        	if (dt.getCount() > 0)
	        		System.out.println("GetCount" + dt.getCount());
	 	            if(dt.moveToFirst())
	 	            {
	 	            	do{
	 	            		lstFolder.add(new Folder_Object(dt.getString(dt.getColumnIndex("PropPKey"))));
	 	            	}
	 	            	while (dt.moveToNext());
	 	            }
	 	        }
	 	    dt.close();
	        if (db != null)
	        {
	        	db.close();
	        }
	 	 	return lstFolder;
	    }
	    
	    /**
	     * True when the folder already holds this property key, meaning at least one matching row
	     * exists. Both values are bound arguments, and nothing stops addListing from inserting the
	     * same pair twice unless callers check here first.
	     */
	    public boolean getDuplicatedPropertyInsideTheFolder(String FolderID,String PropPKey){
		    boolean result = false;
		    SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT PropPKey FROM TBL_Save WHERE FolderID=?"
	        		+ " AND PropPKey=?";
	        Cursor dt = db.rawQuery(query,new String[]{String.valueOf(FolderID), String.valueOf(PropPKey)});
	        if (dt != null){
	        	if (dt.getCount()>0)
	        	{
		            if(dt.moveToFirst())
		            {
		            	do{
		            		result = true;
		            	}
		            	while (dt.moveToNext());
		            }
	        		
	        	}
	        }

		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return result;
	    }

	    /**
	     * Reads all recent finds into lstRecentFind and returns them reversed. There is no ORDER
	     * BY, so the order before reversal is whatever SQLite returns. The caller gets the last
	     * returned row first.
	     */
	    public ArrayList<Recentfind_object> getAllSaveFind(){
		    ArrayList<Recentfind_object> lstRecentFind = new ArrayList<Recentfind_object>();
		    ArrayList<Recentfind_object> SortedRecentFind = new ArrayList<Recentfind_object>();
		    
		    SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT * FROM tbl_Save_Find";
	        Cursor dt = db.rawQuery(query,null);
	        System.out.println("Get all Save find object : " + dt.getCount());
	        
	        if (dt != null){
	 	            if(dt.moveToFirst())
	 	            {
	 	            	do{
	 	            		// Position 0 is the id column, the first one declared in the CREATE
	 	            		// statement for this table.
	 	            		lstRecentFind.add(new Recentfind_object(dt.getString(0),
	 	            				dt.getString(dt.getColumnIndex("MemberID")),
	 	            				dt.getString(dt.getColumnIndex("SearchCreteria")),
	 	            				dt.getString(dt.getColumnIndex("RentOrSales")),
	 	            				dt.getString(dt.getColumnIndex("SearchType")),
	 	            				dt.getString(dt.getColumnIndex("LocationOrProject")),
	 	            				dt.getString(dt.getColumnIndex("NoOfBedRooms")),
	 	            				dt.getString(dt.getColumnIndex("PriceFrom")),
	 	            				dt.getString(dt.getColumnIndex("PriceTo")),
	 	            				dt.getString(dt.getColumnIndex("Update")),
	 	            				dt.getString(dt.getColumnIndex("RecentTime"))));
	 	            	}
	 	            	while (dt.moveToNext());
	 	            }
	 	        }
	 	    dt.close();
	        if (db != null)
	        {
	        	db.close();
	        }
	        // copy in reverse order so the last stored find comes first
	        for (int i = 0; i< lstRecentFind.size(); i++)
	        {
	        	// Walks from the end: for three rows A, B, C the indexes are 2, 1, 0 as i goes 0,
	        	// 1, 2, giving C, B, A.
	        	int index = lstRecentFind.size()-i-1;
	        	SortedRecentFind.add(lstRecentFind.get(index));
	        }
	       
	 	 	return SortedRecentFind;
	    }
	    
	    /**
	     * Returns the largest id plus one, or 1 on an empty table, for use as the explicit id that
	     * addSaveFind requires. With ids 3 and 7 it gives 8.
	     */
	    public int getMaxSaveFindID()
		{
	    	int id = 1;
	   	 	SQLiteDatabase db = this.getReadableDatabase(); 
	        String query = "SELECT MAX(id)+1 FROM TBL_Save_Find";
	        Cursor dt = db.rawQuery(query,null);
	        if (dt != null){
	        	if (dt.getCount()>0)
	        	{
	        		String data = "1";
		        	if(dt.moveToFirst())
		        	{
		        		do{
		                    data = dt.getString(0);
		        		}
		        		while (dt.moveToNext());
		        	}
	        		if (data == null)
	        		{
	        			data = "1";
	        		}
	        		id = Integer.valueOf(data);
	        	}
	        }
		    if (db != null)
		    {
		    	db.close();
		    }
		    dt.close();
	        return id;
		 }
	    
	    /**
	     * Inserts a new settings row from the version values held on a fresh
	     * DownloadxmlfromWebService and sets the shared HasSetting flag. It does not check for an
	     * existing row, so calling it twice leaves two settings rows. Any failure is logged and
	     * swallowed.
	     */
	    public void addSettingForFirstTime(){
	    		try
	    		{
		    		SQLiteDatabase db = this.getWritableDatabase();
		    		ContentValues cmd = new ContentValues();
					DownloadxmlfromWebService Webservice = new DownloadxmlfromWebService();
					// The flag is set before the insert, so it stays true even if the insert or
					// the toString calls below fail and end up in the catch.
					DownloadxmlfromWebService.HasSetting = true;
		    		cmd.put("VerNo", Webservice.verno.toString());
		    		cmd.put("VerName", Webservice.vername.toString());
					cmd.put("RemLogIn",0);
		            System.out.println("Create Setting for First Time !! ");
		            // RemLogIn starts at 0, so remember-me is off until updateSetting changes it.
		            db.insert(TABLE_Setting, null, cmd);
		            if (db != null)
				    {
				    	db.close();
				    }
	    		}    
	    		catch (Exception ex)
	    		{
	    			 Log.e("ERROR in Setting insert : sqldb", "ERROR IN CODE: " + ex.toString());
	    		}
		 }
	    
	    
	    /**
	     * Appends one image string and lets AUTOINCREMENT assign its id. A null Img throws on
	     * toString, and that error, like any other, is only logged.
	     */
	    public void addPropertyImage(String Img){
		    try
			{
		    	SQLiteDatabase db = this.getWritableDatabase();
			    ContentValues cmd = new ContentValues();
			    cmd.put("Img", Img.toString());
			    db.insert(TABLE_PropertyImage, null, cmd);
			    if (db != null)
			    {
			    	db.close();
			    }
			}
			catch (Exception ex)
			{
				 Log.e("ERROR in project insert : sqldb", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    /**
	     * Same as addPropertyImage, but writes to the small-image table.
	     */
	    public void addPropertyImageSmall(String Img){
		    try
			{
		    	SQLiteDatabase db = this.getWritableDatabase();
			    ContentValues cmd = new ContentValues();
			    cmd.put("Img", Img.toString());
			    db.insert(TABLE_PropertyImage_small, null, cmd);
			    if (db != null)
			    {
			    	db.close();
			    }
			}
			catch (Exception ex)
			{
				 Log.e("ERROR in project insert : sqldb", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    /**
	     * Inserts one country name; duplicates are allowed since the column has no unique
	     * constraint. A failure is logged but not reported to the caller.
	     */
	    public void addCountry(String name){
	        try
			{
		    	SQLiteDatabase db = this.getWritableDatabase();	
			    ContentValues cmd = new ContentValues();
			    cmd.put("CountryName", name.toString());
			    System.out.println("INSERT COUNTRY NAME :" + name.toString());
			    db.insert("TBL_COUNTRY", null, cmd);
			    if (db != null)
			    {
			    	db.close();
			    }
			}
			catch (Exception ex)
			{
				 Log.e("ERROR in project insert : sqldb", "ERROR IN CODE: " + ex.toString());
			}
        }

    	/**
    	 * Inserts one project name, with the same duplicate and failure behaviour as addCountry.
    	 */
    	public void addProject(String name){
	        try
			{
		    	SQLiteDatabase db = this.getWritableDatabase();	
			    ContentValues cmd = new ContentValues();
			    cmd.put("ProjectName", name.toString());
			    System.out.println("INSERT PROJECT NAME :" + name.toString());
			    db.insert("TBL_PROJECT", null, cmd);
			    if (db != null)
			    {
			    	db.close();
			    }
			}
			catch (Exception ex)
			{
				 Log.e("ERROR in project insert : sqldb", "ERROR IN CODE: " + ex.toString());
			}
        }
    	/**
    	 * Has no try block, unlike addCountry and addProject, so a null name or a database error
    	 * reaches the caller.
    	 */
    	public void addLocation(String name)
    	{
	    	SQLiteDatabase db = this.getWritableDatabase();	
		    ContentValues cmd = new ContentValues();
		    System.out.println("INSERT LOCATION NAME :" + name.toString());
		    // Column names are case-insensitive in SQLite, so LOCATIONNAME writes the LocationName
		    // column.
		    cmd.put("LOCATIONNAME", name.toString());
		    db.insert("TBL_LOCATION", null, cmd);
	    	if (db != null)
		    {
		    	db.close();
		    }
    	}
    	/**
    	 * Adds one account row without removing earlier ones; since getUserNameAndPassword returns
    	 * only the last row read, callers clear old rows with deleteAllAccount first. Errors are
    	 * not caught here.
    	 */
    	public void addAccount(String Username,String password){
	    	SQLiteDatabase db = this.getReadableDatabase();	
	        ContentValues cmd = new ContentValues();
	        cmd.put("username", Username.toString());
	        cmd.put("password", password.toString());
	        db.insert("TBL_ACCOUNT", null,cmd);
	        System.out.println("Insert username is :" + Username);
			if (db != null)
			{
				db.close();
		    }
    	}
    	/**
    	 * FolderID is put as a string and stored as an integer by the column's affinity when it is
    	 * numeric. Nothing here checks that the number is unused, and getMaxFolderID is the shown
    	 * way to obtain one.
    	 */
    	public void addFolder(String MemberID, String FolderID, String FolderName){
    		SQLiteDatabase db = this.getReadableDatabase();	
	        ContentValues cmd = new ContentValues();
	        cmd.put("MemberID", MemberID.toString());
	        cmd.put("FolderID", FolderID.toString());
	        cmd.put("FolderName", FolderName.toString());
	        db.insert("TBL_SAVE_FOLDER", null,cmd);
			if (db != null)
			{
				db.close();
		    }
	    }
    	
    	/**
    	 * Saves a property key into a folder without checking for an existing copy;
    	 * getDuplicatedPropertyInsideTheFolder answers that question separately.
    	 */
    	public void addListing(String MemberID, String FolderID, String PropPKey){
    		SQLiteDatabase db = this.getReadableDatabase();	
	        ContentValues cmd = new ContentValues();
	        cmd.put("MemberID", MemberID.toString());
	        cmd.put("FolderID", FolderID.toString());
	        cmd.put("PropPKey", PropPKey.toString());
	        System.out.println("Saved FolderiD are :" + FolderID);
	        db.insert("TBL_SAVE", null,cmd);
			if (db != null)
			{
				db.close();
		    }
	    }
    	
    	/**
    	 * Inserts one recent find with a caller-chosen id. The id is put as the given string and
    	 * stored as an integer when numeric. A null id lets SQLite assign the next rowid. A
    	 * repeated id makes insert fail and return -1 without throwing, so the row is silently not
    	 * stored.
    	 */
    	public void addSaveFind(String id,String MemberID, String SearchCreteria,
    			String RentOrSales, String SearchType,
    			String LocationOrProject, String NoOfBedRooms,
    			String PriceFrom, String PriceTo, String Update, String RecentTime){
    		SQLiteDatabase db = this.getReadableDatabase();	
	        ContentValues cmd = new ContentValues();
	        cmd.put("id", id);
	        cmd.put("MemberID", MemberID.toString());
	        cmd.put("SearchCreteria", SearchCreteria.toString());
	        cmd.put("RentOrSales", RentOrSales.toString());
	        cmd.put("SearchType", SearchType.toString());
	        cmd.put("LocationOrProject", LocationOrProject.toString());
	        cmd.put("NoOfBedRooms", NoOfBedRooms.toString());
	        cmd.put("PriceFrom", PriceFrom.toString());
	        cmd.put("PriceTo", PriceTo.toString());
	        // The brackets quote the keyword so the generated INSERT names the Update column.
	        cmd.put("[Update]", Update.toString());
	        cmd.put("RecentTime", RecentTime.toString());
	        db.insert("tbl_Save_Find", null,cmd);
			if (db != null)
			{
				db.close();
		    }
	    }
    	
    	/**
    	 * Writes '1' or '0' into RemLogIn on every settings row, since there is no WHERE clause.
    	 * The INTEGER affinity stores the text as the number 1 or 0, which getAllSetting later
    	 * reads with getInt.
    	 */
    	public void updateSetting(boolean rememberMe){
    	    try
    		{
    	    	String TrueOrFalse = "0";
    	    	if (rememberMe == true)
    	    		TrueOrFalse = "1";

    	    	System.out.println("Update Setting : " + TrueOrFalse);
		    	SQLiteDatabase db = this.getWritableDatabase();
		        String query = "UPDATE TBL_SETTING SET RemLogIn='" 
		        		+ TrueOrFalse+ "'";
		        db.execSQL(query);	
		        
		        if (db != null)
				{
		    		db.close();
				}
    		}    
    		catch (Exception ex)
    		{
    			 Log.e("ERROR in Setting update : sqldb", "ERROR IN CODE: " + ex.toString());
    		}
	    }
    	
    	/**
    	 * Renames every folder row carrying this FolderID, with both values bound. A FolderID that
    	 * matches nothing changes no rows and raises no error.
    	 */
    	public void updateFolderName(String FolderID,String FolderName){
    	    try
    		{

		    	SQLiteDatabase db = this.getWritableDatabase();
		        String query = "UPDATE TBL_Save_Folder SET FolderName=?"
		        		+ " WHERE FolderID=?";
		        System.out.println("query : " + query);
		        db.execSQL(query, new Object[]{String.valueOf(FolderName), String.valueOf(FolderID)});	
		        if (db != null)
				{
		    		db.close();
				}
    		}    
    		catch (Exception ex)
    		{
    			 Log.e("ERROR in Folder update : sqldb", "ERROR IN CODE: " + ex.toString());
    		}
	    }
    	
	    /**
	     * Empties the settings table. Afterwards getAllSetting returns a fresh object, and
	     * addSettingForFirstTime can add a new row.
	     */
	    public void deleteAllSetting(){
	        try
			{
	            String query= "DELETE FROM TBL_Setting";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete all setting");
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
    	
	    /**
	     * Deletes all cached images, but the AUTOINCREMENT counter is kept, so new rows continue
	     * from the old highest id instead of restarting at 1.
	     */
	    public void deleteAllPropertyImage(){
	        try
			{
	            String query= "DELETE FROM tbl_PropertyImage";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    public void deleteAllPropertyImageSmall(){
	        try
			{
	            String query= "DELETE FROM tbl_PropertyImage_small";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    /**
	     * Deletes one cached image by id; an id that matches nothing deletes nothing and raises no
	     * error.
	     */
	    public void deletePropertyImageByID(String id){
	        try
			{

	            String query= "DELETE FROM tbl_PropertyImage WHERE id=?";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        db.execSQL(query, new Object[]{String.valueOf(id)});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    public void deletePropertyImageSmallByID(String id){
	        try
			{

	            String query= "DELETE FROM tbl_PropertyImage_small WHERE id=?";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        db.execSQL(query, new Object[]{String.valueOf(id)});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    /**
	     * Clears the project list; the country and location tables have no matching clear in this
	     * class.
	     */
	    public void deleteAllProject(){
	        try
			{
	            String query= "DELETE FROM TBL_PROJECT";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    /**
	     * Removes every stored login row; any error is logged and swallowed.
	     */
	    public void deleteAllAccount()
	    {
	        try
			{
		    	SQLiteDatabase db = this.getReadableDatabase();	
	            String query= "DELETE FROM TBL_ACCOUNT";
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }

	    /**
	     * Removes only the folder row. The property keys saved under that FolderID remain in
	     * tbl_Save until deleteSaveListing is called with the same value.
	     */
	    public void deleteFolder(String FolderID)
	    {
	        try
			{
		    	
	            String query= "DELETE FROM TBL_Save_Folder WHERE FolderID=?";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Folder");
		        db.execSQL(query, new Object[]{String.valueOf(FolderID)});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    

	    /**
	     * Removes every saved listing in one folder; the folder row itself remains.
	     */
	    public void deleteSaveListing(String FolderID)
	    {
	        try
			{

	            String query= "DELETE FROM TBL_Save WHERE FolderID=?";
	            System.out.println("Delete folder items");
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Save Listing");
		        db.execSQL(query, new Object[]{String.valueOf(FolderID)});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    

	    /**
	     * Removes one property key from one folder; if the pair was saved twice, both copies go.
	     */
	    public void deleteSaveListingItem(String FolderID, String PropPKey)
	    {
	        try
			{

	            String query= "DELETE FROM TBL_Save WHERE FolderID=? AND PropPKey=?";
	            System.out.println("Delete folder items");
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Save Listing item");
		        db.execSQL(query, new Object[]{String.valueOf(FolderID), String.valueOf(PropPKey)});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    
	    /**
	     * Clears all folder rows but not their saved listings, which need deleteAllSaveFolderItem.
	     */
	    public void deleteAllSaveFolder()
	    {
	        try
			{
	            String query= "DELETE FROM tbl_Save_Folder";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Saved Folder");
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    
	    /**
	     * Clears every saved listing in all folders; folder rows are untouched.
	     */
	    public void deleteAllSaveFolderItem()
	    {
	        try
			{
	            String query= "DELETE FROM tbl_Save";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Saved folder item");
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    
	    /**
	     * Clears the recent-find history, so getMaxSaveFindID returns 1 again afterwards.
	     */
	    public void deleteAllSaveFind()
	    {
	        try
			{
	            String query= "DELETE FROM tbl_Save_Find";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Saved FIND item");
		        db.execSQL(query);	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
	    
	    
	    /**
	     * Deletes one recent find by id; a null ID throws on toString, and that error is caught
	     * and logged like the others.
	     */
	    public void deleteSaveFindByID(String ID)
	    {
	        try
			{
	            String query= "DELETE FROM tbl_Save_Find WHERE id=?";
		    	SQLiteDatabase db = this.getWritableDatabase();
		        System.out.println("Delete Saved FIND item by ID");
		        db.execSQL(query, new Object[]{ID.toString()});	      
	            db.close(); 
			}    
			catch (Exception ex)
			{
				 Log.e("ERROR", "ERROR IN CODE: " + ex.toString());
			}
	    }
}
