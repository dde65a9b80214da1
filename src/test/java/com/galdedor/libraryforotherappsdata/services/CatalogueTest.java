/*
 * Tests the catalogue download and storage under Robolectric, against a local HTTP catalogue
 * server that is started before each test and stopped after it. serve() starts the server on a
 * free port and puts its list URL in the appcatalog.url system property; stop() clears that
 * property so it does not carry over to later tests. The tests expect ids 1, 2 and 3 from the data
 * file. They check which of them come back from the download, the broker's stored list, the
 * service and the AsyncTask.
 */
package com.galdedor.libraryforotherappsdata.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.galdedor.libraryforotherappsdata.broker.LaunchedApplicationsBroker;

import stubs.catalog.CatalogServer;

/** The catalogue of other apps, downloaded from the catalogue stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	CatalogServer server;
	LaunchedApplicationsBroker broker;

	/** Starts the catalogue stand-in on a free port and points the broker at it. */
	public static CatalogServer serve() throws Exception {
		// Port 0 lets the system choose a free port, which getPort() then reports, so no fixed
		// port has to be available.
		CatalogServer server = new CatalogServer(0, new File("stubs/catalog/apps.tsv"));
		System.setProperty("appcatalog.url", "http://localhost:" + server.getPort() + "/listapps.php");
		return server;
	}

	static List<Integer> ids(List<ApplicationInformation> apps) {
		List<Integer> ids = new ArrayList<Integer>();
		for (ApplicationInformation app : apps) {
			ids.add(app.getId());
		}
		return ids;
	}

	@Before
	public void start() throws Exception {
		server = serve();
		broker = new LaunchedApplicationsBroker(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("appcatalog.url");
	}

	@Test
	public void downloadStoresEveryAppWithItsLogo() throws Exception {
		List<ApplicationInformation> apps = broker.getAllPllicationData().getAppLst();
		assertEquals(List.of(1, 2, 3), ids(apps));
		assertEquals("Temple Bells", apps.get(0).getName());
		assertEquals(1, apps.get(0).isPublished());
		// getAllAppInfo(0) expects every stored app back. The third one's logo must equal the
		// file's bytes, which shows that the image itself was fetched and stored.
		List<ApplicationInformation> stored = broker.getAllAppInfo(0);
		assertEquals(List.of(1, 2, 3), ids(stored));
		assertArrayEquals(Files.readAllBytes(new File("stubs/catalog/prayer.png").toPath()),
				stored.get(2).getLogo_path_image());
		assertEquals(apps.get(2).getGoogle_play_url(), stored.get(2).getGoogle_play_url());
	}

	@Test
	public void storedListLeavesOutTheAskingApp() {
		broker.getAllPllicationData();
		assertEquals(List.of(1, 3), ids(broker.getAllAppInfo(2)));
	}

	@Test
	public void serviceFillsTheDatabase() {
		// Calls the service's handler directly on the test thread, so the database is filled
		// before the assertion runs.
		Robolectric.buildService(GetApplicationDataService.class).create().get().onHandleIntent(new Intent());
		assertEquals(List.of(2, 3), ids(broker.getAllAppInfo(1)));
	}

	@Test
	public void asyncTaskShowsProgressThenReadsTheList() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The task for app 3 shows a progress dialog as soon as it starts, and its resulting list
		// leaves app 3 out.
		GetAllApplicationsService task = new GetAllApplicationsService(activity, 3);
		task.execute();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		task.get();
		// get() waits for the background work; idling the main looper then runs the completion
		// step on the UI thread, which dismisses the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of(1, 2), ids(task.launchedAppDtls));
	}

	@Test
	public void serverDownKeepsTheStoredList() {
		broker.getAllPllicationData();
		server.stop();
		// With the server down the download returns null, and the rows stored by the first
		// download remain.
		assertNull(broker.getAllPllicationData());
		assertEquals(List.of(1, 2, 3), ids(broker.getAllAppInfo(0)));
	}
}
