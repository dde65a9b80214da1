/*
 * Refreshes the cached app catalogue each time an intent arrives. IntentService runs
 * onHandleIntent on its worker thread, and the returned list is discarded.
 */
package com.galdedor.libraryforotherappsdata.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galdedor.libraryforotherappsdata.broker.LaunchedApplicationsBroker;

public class GetApplicationDataService extends IntentService {
	
	Context contextObj;
	public GetApplicationDataService()
	{
		super(GetApplicationDataService.class.getName());
		// The service itself serves as the context for database access.
		contextObj = this;
	}
	

	@Override
	protected void onHandleIntent(Intent intent)
	{
		new LaunchedApplicationsBroker(contextObj).getAllPllicationData();
	}

}
