/*
 * Shows a progress dialog while the catalogue is downloaded and cached in the background. When the
 * download finishes, it loads the cached apps other than applicationId into launchedAppDtls.
 * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a worker
 * thread, so the dialog appears before the network work and is dismissed after it.
 */
package com.galdedor.libraryforotherappsdata.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.galdedor.libraryforotherappsdata.broker.LaunchedApplicationsBroker;

import java.util.List;

public class GetAllApplicationsService extends AsyncTask<Object, Integer, Object>{

	Context contextObj;
	ProgressDialog dialog;
	int progressValue = 0;
	int applicationId = 0;
	List<ApplicationInformation> launchedAppDtls;
	public GetAllApplicationsService(Context appContext,int applicationId)
	{
		this.contextObj = appContext ;
		this.applicationId = applicationId;
	}
	
	@Override
	protected void onPreExecute() 
    {
         dialog = new ProgressDialog(contextObj);
         dialog.setMessage("Please wait downloading application details....");
         dialog.show();
         super.onPreExecute();
     }
	
	@Override
	protected Object doInBackground(Object... params) {
		System.out.println("In doInBackground");
		return new LaunchedApplicationsBroker(contextObj).getAllPllicationData();
	}

	@Override
    protected void onProgressUpdate(Integer... values)
	{
         super.onProgressUpdate(values);
    }

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		dialog.dismiss();
		// This read runs on the main thread after the refresh, whatever doInBackground returned.
		launchedAppDtls = new LaunchedApplicationsBroker(contextObj).getAllAppInfo(applicationId);
	}
}
