/*
 * Downloads an app catalogue as JSON from a configurable URL, fetches each app's logo bytes, and
 * replaces the rows of the local LaunchedApplication table with the result. It returns the parsed
 * list. It also reads cached rows back through LaunchedAppsSqliteDatabase, leaving out one app id.
 * The download path does network and disk work on the calling thread. The shown callers invoke it
 * from AsyncTask.doInBackground and IntentService.onHandleIntent. getAllAppInfo only finds rows
 * after a download has stored them.
 */
package com.galdedor.libraryforotherappsdata.broker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdedor.libraryforotherappsdata.helper.LaunchedAppsSqliteDatabase;
import com.galdedor.libraryforotherappsdata.services.AllApplicationsList;
import com.galdedor.libraryforotherappsdata.services.ApplicationInformation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchedApplicationsBroker {

	Context appContext;
	public LaunchedApplicationsBroker(Context context)
	{
		appContext = context;
	}
	
	/**
	 * Returns the cached rows for every app except LaunchedAppId, or null when no other row exists
	 * or the query fails, so callers must check for null.
	 */
	public List<ApplicationInformation> getAllAppInfo(int LaunchedAppId)
	{
		List<ApplicationInformation> appDtls = null;
		LaunchedAppsSqliteDatabase sqliteDb = new LaunchedAppsSqliteDatabase(appContext);
		appDtls = sqliteDb.getAllApplications(LaunchedAppId);
		return appDtls;
	}

	/**
	 * Returns null when no response body is read or the request fails before parsing. Once a body
	 * is read, it returns a non-null AllApplicationsList whose list stays null if the JSON cannot
	 * be parsed.
	 */
	public AllApplicationsList getAllPllicationData()
	{
		System.out.println("in GetApplicationDataService...AllApplicationsList....................");
		AllApplicationsList appDataLst = null;
		LaunchedAppsSqliteDatabase sqliteDb = null;
		// Without a context no helper is created, and the finally block below closes the helper
		// only when it exists.
		if(appContext != null)
			sqliteDb = new LaunchedAppsSqliteDatabase(appContext);

		try{
			// The catalogue address can be overridden with the appcatalog.url system property;
			// otherwise the default is used.
			String url = System.getProperty("appcatalog.url", "https://www.appcatalog.example/listapps.php");

			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			HttpEntity httpEntity = httpResponse.getEntity();
			InputStream is = httpEntity.getContent();			  
			String respose = null;
			if(is != null)
			{
				respose = convertStreamToString(is);
				is.close();
			}
			if(respose != null)
			{
				appDataLst = new AllApplicationsList();
				ApplicationInformation appData = null;
				List<ApplicationInformation> appDataList = new ArrayList<ApplicationInformation>();			  
				try
				{					
					JSONObject objJsonObject = new JSONObject(respose);
					// Apps are read from the keys "0", "1", and so on, up to the length minus two.
					// With five top-level keys, "0" to "3" are read and the fifth key is ignored.
					// A missing key throws JSONException, which leaves the list unset.
					int noOfObjects = objJsonObject.length() -1;
					JSONObject mObject = null;
					for(int i=0;i<noOfObjects;i++)
					{
						mObject = objJsonObject.getJSONObject(String.valueOf(i));
						appData = new ApplicationInformation(); 
						if(mObject != null)	{
							// Every field is required: a missing field throws JSONException, and a
							// non-numeric id throws NumberFormatException, which reaches the outer
							// catch.
							appData.setId(Integer.parseInt(mObject.getString("id")));
							appData.setName(mObject.getString("name"));
							appData.setLogo_path(mObject.getString("logopath"));
							appData.setGoogle_play_url(mObject.getString("url"));
							appData.setPublished(mObject.getInt("ispublish"));
							appData.setDesc(mObject.getString("desc"));
							appDataList.add(appData);
						}  
					}
					// The list is attached before the logos are fetched, so a failed logo download
					// still returns these entries, but no rows are written.
					appDataLst.setAppLst(appDataList);


					/*FETCHING THE IMAGES*************************************************/

					if (appDataList.size() > 0)
					{
						BufferedInputStream bis;
						for(int j=0;j<appDataList.size();j++)
						{
						 String str = appDataList.get(j).getLogo_path();
						 str = str.replace('\\', ' ');
						 str = str.replaceAll("\\s","");

						 URL imageUrl = new URL(str);
						 URLConnection conn = imageUrl.openConnection();

						 // An IOException here stops the remaining logo downloads and skips the
						 // database refresh, because it propagates to the outermost catch.
						 InputStream in = conn.getInputStream();
						 bis = new BufferedInputStream(in);
						 ByteArrayBuffer baf = new ByteArrayBuffer(1500);

						 int current = 0;
						 // Bytes are copied one at a time into a buffer that grows past its
						 // initial 1500 bytes as needed.
						 while ((current = bis.read()) != -1) 
						 {
						     baf.append((byte) current);
						 }
						 bis.close();
						 byte[] response = baf.toByteArray();
						 appDataList.get(j).setLogo_path_image(response);
						}
					}

					/*FETCHING THE IMAGES ENDS HERE  *************************************************/


					if(appDataList != null && appDataList.size() > 0)
					{
	  	  		   				// getDatabase returns null while any thread holds the database
	  	  		   				// lock, and in that case the cache is left unchanged.
	  	  		   				SQLiteDatabase db =  sqliteDb.getDatabase();
	  	  		   				if (db != null)
	  	  		   				{
	  	  		   					try
	  	  		   					{
	  	  		   						// All existing rows are deleted first, so the table holds
	  	  		   						// only the latest catalogue. Inserts stop at the first
	  	  		   						// failure, keeping the rows written before it.
	  	  		   						db.delete("LaunchedApplication",null,null);
	  	  		   						for(ApplicationInformation recievedAppData :appDataList)   
	  	  		   						{
	  	  		   							String query = "INSERT INTO LaunchedApplication (id,name,logopath,logoimage,url,ispublished,desc) VALUES(?,?,?,?,?,?,?)";
	  	  		   							System.out.println(query);
	  	  		   							SQLiteStatement insert = db.compileStatement(query);
	  	  		   							insert.clearBindings();
	  	  		   							insert.bindLong(1, recievedAppData.getId());
	  	  		   							insert.bindString(2, recievedAppData.getName());
	  	  		   							insert.bindString(3, recievedAppData.getLogo_path());
	  	  		   							insert.bindBlob(4, recievedAppData.getLogo_path_image());
	  	  		   							insert.bindString(5,recievedAppData.getGoogle_play_url());
	  	  		   							insert.bindLong(6,recievedAppData.isPublished());
	  	  		   							insert.bindString(7,recievedAppData.getDesc());
	  	  		   							insert.executeInsert();
	  	  		   						}
	  	  		   					}
	  	  		   					catch(Exception ex)
	  	  		   					{
	  	  		   						// insert failures are ignored; the database is still closed below
	  	  		   					}
	  	  		   					finally
	  	  		   					{
	  	  		   						if(db != null)
	  	  		   							db.close();
	  	  		   					}
	  	  		   				}
	  	  		   			}

				   }

				catch (JSONException e)
				{			
					e.printStackTrace();
				}
			}
		}catch(Exception ex)
			{
				ex.printStackTrace();
			}

			finally
			{
				if(sqliteDb != null)
					sqliteDb.close();
			}
		return appDataLst;
		}

	/**
	 * Reads the whole stream as text in the default charset, adds a newline after each line, and
	 * closes the stream. On an IOException it returns the text read so far.
	 */
	private static String convertStreamToString(InputStream is) 
	{		
		BufferedReader reader = null;
		if (is != null)
			reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try 
		{
			if(reader != null)
			{
				while ((line = reader.readLine()) != null)
				{            	   
					sb.append(line + "\n");	
				}
			}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try 
			{
				is.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
