/*
 * Runs the game on Android. onCreate puts the game's view and a banner above it in one
 * RelativeLayout, creates the interstitial and starts the catalogue download service. The game
 * calls the request methods from its render thread, so each one posts its work with runOnUiThread,
 * where views, dialogs and activities may be touched. showExit reads the stored catalogue through
 * the broker and lists the other apps in the exit dialog.
 */
package com.selvavan.laxmipuja.android;

import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galdedor.libraryforotherappsdata.broker.LaunchedApplicationsBroker;
import com.galdedor.libraryforotherappsdata.services.ApplicationInformation;
import com.galdedor.libraryforotherappsdata.services.GetApplicationDataService;
import com.selvavan.ganeshpuja.adapter.LauchedApplicationListAdapter;
import com.selvavan.laxmipuja.LaxmiPuja;

import stubs.ads.AdBanner;
import stubs.ads.InterstitialAd;

/**
 * The Android start: the game under an ad banner, and the host side of the game's requests. The
 * requests come from the game's thread, so each runs on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements LaxmiPuja.IActivityRequestHandler {

	/** This app's id in the catalogue of the maker's apps. */
	static final int APP_ID = 2;

	AdBanner banner;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner added after it is drawn over it, aligned to
		// the top.
		layout.addView(initializeForView(new LaxmiPuja(this), new AndroidApplicationConfiguration()));
		banner = new AdBanner(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(banner, params);
		setContentView(layout);
		interstitial = new InterstitialAd(this);
		// The service fills the stored catalogue that showExit later reads through the broker.
		startService(new Intent(this, GetApplicationDataService.class));
	}

	@Override
	public void showAds(final boolean show) {
		runOnUiThread(() -> banner.setVisibility(show ? View.VISIBLE : View.GONE));
	}

	@Override
	public void showInterstitialAds(boolean show) {
		// A false request does nothing, so nothing here hides an interstitial that is already
		// shown.
		if (show) {
			runOnUiThread(interstitial::show);
		}
	}

	@Override
	public void showExit() {
		runOnUiThread(() -> {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(R.string.exit_message)
					.setPositiveButton(R.string.exit, (dialog, which) -> finish())
					.setNegativeButton(R.string.cancel, null);
			// APP_ID is passed so that the broker leaves this app out of the list. On a null
			// answer the dialog shows only its message and buttons.
			List<ApplicationInformation> apps = new LaunchedApplicationsBroker(this).getAllAppInfo(APP_ID);
			if (apps != null) {
				ListView list = new ListView(this);
				list.setAdapter(new LauchedApplicationListAdapter(this, apps));
				builder.setView(list);
			}
			builder.show();
		});
	}

	@Override
	public void showRateus() {
		runOnUiThread(() -> startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
	}

	@Override
	public void showShareus() {
		runOnUiThread(() -> {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getPackageName()));
			startActivity(Intent.createChooser(share, getString(R.string.share_us)));
		});
	}
}
