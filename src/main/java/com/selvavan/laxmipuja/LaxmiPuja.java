/*
 * Game entry point that sets up shared drawing state and the first screen. create detects Android,
 * makes the SpriteBatch screens draw with, loads settings and the menu assets, starts looping
 * background music and shows MidScreen. The handler lets screens ask the host platform to show
 * ads, exit, rate or share.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LaxmiPuja extends Game {

	public SpriteBatch batcher;
	public boolean isAndroid;
	public IActivityRequestHandler handler;
	public boolean hideExit;

	public LaxmiPuja(IActivityRequestHandler handler) {
		this.handler = handler;
		// hideExit starts true for every new game.
		hideExit = true;
	}

	public static interface IActivityRequestHandler {
		public void showAds(boolean show);
		public void showInterstitialAds(boolean show);
		public void showExit();
		public void showRateus();
		public void showShareus();
	}

	@Override
	public void create() {
		switch (Gdx.app.getType()) {
		case Android:
			isAndroid = true;
			break;
		default:
			break;
		}
		batcher = new SpriteBatch();
		Settings.load();
		// Cleared before load0 so a later Assets.load call reloads the full asset set instead of
		// keeping fields from an earlier run.
		Assets.loaded = false;
		Assets.load0();
		// Must follow load0, which creates backgroundMusic; 0.6f plays it at 60 percent volume.
		Assets.playMusic(Assets.backgroundMusic, 0.6f);
		this.setScreen(new MidScreen(this));		
	}
	
	@Override
    public void render() {
        // Game.render draws whichever screen setScreen last installed.
        super.render();
    }
}
