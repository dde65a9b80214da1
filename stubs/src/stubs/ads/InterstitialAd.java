package stubs.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for an ad network's full-screen ad: a plain dialog with "Ad" and a close button.
 * Nothing is fetched.
 */
public class InterstitialAd {

	final Context context;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void show() {
		new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
	}
}
