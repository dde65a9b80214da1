/*
 * Holds the list of apps parsed from the catalogue; the list is null until setAppLst is called.
 */
package com.galdedor.libraryforotherappsdata.services;

import java.util.List;

public class AllApplicationsList {

	private List<ApplicationInformation> appLst;

	public List<ApplicationInformation> getAppLst() {
		return appLst;
	}

	public void setAppLst(List<ApplicationInformation> appLst) {
		this.appLst = appLst;
	}

	
}
