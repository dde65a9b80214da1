/*
 * Manages the local LaunchedApps.db SQLite file, which caches one row per catalogue app, and reads
 * those rows back as ApplicationInformation objects. The schema is version 1, and an upgrade drops
 * and recreates LaunchedApplication, discarding the cached rows. getDatabase hands out the
 * writable handle only while it is unlocked. getAllApplications closes that handle when it
 * finishes, so each caller obtains it afresh.
 */
package com.galdedor.libraryforotherappsdata.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdedor.libraryforotherappsdata.services.ApplicationInformation;

import java.util.ArrayList;
import java.util.List;

public class LaunchedAppsSqliteDatabase extends SQLiteOpenHelper{

	   public static final String DATABASE_NAME = "LaunchedApps.db";
	   public static final String CONTACTS_TABLE_NAME = "contacts";
	   public static final String CONTACTS_COLUMN_ID = "id";
	   public static final String CONTACTS_COLUMN_NAME = "name";
	   public static final String CONTACTS_COLUMN_EMAIL = "email";
	   public static final String CONTACTS_COLUMN_STREET = "street";
	   public static final String CONTACTS_COLUMN_CITY = "place";
	   public static final String CONTACTS_COLUMN_PHONE = "phone";
	   /**
	    * Holds the last handle obtained by getAllApplications, which closes it in its finally
	    * block.
	    */
	   SQLiteDatabase database;
	 
	   public LaunchedAppsSqliteDatabase(Context context)
	   {
	      super(context, DATABASE_NAME , null, 1);
	   }
	 
	   @Override
	   public void onCreate(SQLiteDatabase db) {
	       // SQLite matches column names without regard to case, so the lowercase INSERT columns
	       // used by the broker map onto these.
	       db.execSQL("CREATE TABLE IF NOT EXISTS LaunchedApplication" +
	                   "(ID NUMBER,NAME VARCHAR,LOGOPATH VARCHAR,LOGOIMAGE BLOB,URL VARCHAR,ISPUBLISHED NUMBER,DESC VARCHAR);"
	           );
	   }
	 
	   @Override
	   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	       db.execSQL("DROP TABLE IF EXISTS LaunchedApplication");
	       onCreate(db);
	   }
	 
	   public SQLiteDatabase getDatabase()
	   {
		   
		   // Returns null if the current thread or another thread holds the database lock, so
		   // callers must check the result before use.
		   if(!getWritableDatabase().isDbLockedByCurrentThread() && !getWritableDatabase().isDbLockedByOtherThreads())
		    	return getWritableDatabase();
		   return null;
	   }
	 
	   public List<ApplicationInformation> getAllApplications(int LauncedAppId)
	   {
		   List<ApplicationInformation> launchedAppLst = null; 
		   SQLiteDatabase db = null;
		   Cursor res = null;
		   
		   try
		   {					
			   // A null handle makes rawQuery throw, and the catch below turns that into a null
			   // result.
			   db = database = getDatabase();
			   // Rows whose id equals LauncedAppId are left out. ispublished is not selected, so
			   // the published value of the returned objects is never set.
			   res =  db.rawQuery( "Select id,name,logopath,logoimage,url,desc from LaunchedApplication where id != '"+LauncedAppId+"'", null );
			   // An empty result leaves the list null rather than empty.
			   if(res != null && res.getCount()>0)
			   {
				   ApplicationInformation launchedapp = null;
				   launchedAppLst = new ArrayList<ApplicationInformation>();
				   res.moveToFirst();
				   while(res.isAfterLast() == false)
				   {
					   launchedapp = new ApplicationInformation();
					   launchedapp.setId(res.getInt(0));
					   launchedapp.setName(res.getString(1));
					   launchedapp.setLogo_path(res.getString(2));
					   launchedapp.setLogo_path_image(res.getBlob(3));
					   launchedapp.setGoogle_play_url(res.getString(4));
					   launchedapp.setDesc(res.getString(5));
					   launchedAppLst.add(launchedapp);
					   res.moveToNext();
				   }
			   }
		   }
		   catch (Exception e) 
		   {
			  System.out.println("Exception "+e.getMessage());
		   }
		   finally
		   {
			   if(res != null)
			   {
				   res.close();
			   }
			   // database is null here only if getDatabase threw or returned null.
			   if(database != null)
				   database.close();
		   }
		   return launchedAppLst;
	   }

}
