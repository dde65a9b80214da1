package com.selvavan.laxmipuja.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selvavan.laxmipuja.LaxmiPuja;

/**
 * The desktop start: the game in a 320 x 480 window. The desktop has no ad network, so the two ad
 * requests have nothing to do.
 */
public class DesktopLauncher implements LaxmiPuja.IActivityRequestHandler {

	static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.selvavan.laxmipuja.android";

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Laxmi Puja");
		// The same 320 x 480 that the tests' Headless screen reports.
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new LaxmiPuja(new DesktopLauncher()), config);
	}

	@Override
	public void showAds(boolean show) {
	}

	@Override
	public void showInterstitialAds(boolean show) {
	}

	@Override
	public void showExit() {
		// Closes at once with no dialog, unlike Android, which asks first.
		Gdx.app.exit();
	}

	@Override
	public void showRateus() {
		Gdx.net.openURI(STORE_URL);
	}

	@Override
	public void showShareus() {
		// No share chooser on the desktop, so the text goes to the clipboard.
		Gdx.app.getClipboard().setContents("Try this app: " + STORE_URL);
	}
}
