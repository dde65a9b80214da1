/*
 * Starts AndroidLauncher through Robolectric's activity lifecycle and checks what its host methods
 * do. It covers the running app, banner and download service after start, the store and share
 * intents, the exit dialog built from stored catalogue data, and the banner and interstitial
 * requests. The tests run on the main thread, so runOnUiThread work happens inside each call and
 * can be checked right after it.
 */
package com.selvavan.laxmipuja.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.galdedor.libraryforotherappsdata.broker.LaunchedApplicationsBroker;
import com.galdedor.libraryforotherappsdata.services.CatalogueTest;
import com.galdedor.libraryforotherappsdata.services.GetApplicationDataService;

import stubs.catalog.CatalogServer;

/** The Android app from its launcher's own start, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	static final String PACKAGE = "com.selvavan.laxmipuja.android";
	AndroidLauncher launcher;

	@Before
	public void start() {
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	@Test
	public void startRunsGameShowsBannerAndStartsDownload() {
		// Creating the activity makes it libGDX's Gdx.app.
		assertSame(launcher, Gdx.app);
		assertTrue(launcher.banner.isShown());
		Intent service = shadowOf(launcher).getNextStartedService();
		assertEquals(GetApplicationDataService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void rateOpensStorePage() {
		launcher.showRateus();
		assertEquals("market://details?id=" + PACKAGE, shadowOf(launcher).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareOffersStoreLink() {
		launcher.showShareus();
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
	}

	@Test
	public void exitDialogListsOtherAppsOpensThemAndFinishes() throws Exception {
		// Downloads once from the local catalogue server to fill the stored list. The server is
		// stopped before showExit, because the dialog reads only stored rows.
		CatalogServer server = CatalogueTest.serve();
		try {
			new LaunchedApplicationsBroker(launcher).getAllPllicationData();
		} finally {
			server.stop();
		}
		launcher.showExit();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) shadowOf(dialog).getView();
		// Two rows: the three stored apps less the one with this launcher's APP_ID 2.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		TextView name = row.findViewById(R.id.appName);
		assertEquals("Morning Prayer", name.getText().toString());
		// Clicking an app's name opens that app's store URL.
		name.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.morningprayer",
				shadowOf(launcher).getNextStartedActivity().getDataString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the positive button's listener run finish().
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void adsShowAndHide() {
		launcher.showAds(false);
		assertEquals(View.GONE, launcher.banner.getVisibility());
		launcher.showInterstitialAds(true);
		AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The interstitial is the latest dialog, and it shows the word Ad.
		assertEquals("Ad", shadowOf(ad).getMessage().toString());
	}
}
