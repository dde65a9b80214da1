/*
 * Drives the whole game headless from create(). It taps GUI points for each button and checks the
 * screen, world modes, music state and the names of the calls the game makes on a recording
 * handler. Each test starts with the settings file deleted and sound on, and removes the file
 * afterwards, so saved settings do not carry over between tests.
 */
package com.selvavan.laxmipuja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Music;

/** The game from LaxmiPuja's start, with taps at the buttons' GUI positions. */
public class LaxmiPujaTest {

	final List<String> calls = new ArrayList<String>();
	LaxmiPuja game;

	@Before
	public void start() {
		Headless.start();
		new File(Settings.file).delete();
		Settings.soundEnabled = true;
		game = new LaxmiPuja(Headless.handler(calls));
		game.create();
	}

	@After
	public void removeSettings() {
		new File(Settings.file).delete();
	}

	MainMenuScreen play() {
		// Tapping GUI point (164, 335) on the start screen loads the assets and opens the main
		// menu.
		Headless.tap(game, 164, 335);
		return (MainMenuScreen) game.getScreen();
	}

	@Test
	public void startsOnMidScreenWithMusicAndExitHidden() {
		assertTrue(game.getScreen() instanceof MidScreen);
		assertTrue(Assets.backgroundMusic.isPlaying());
		// A tap at the exit button's position before the menu has been opened makes no call.
		Headless.tap(game, 164, 125);
		assertEquals(new ArrayList<String>(), calls);
	}

	@Test
	public void playLoadsAssetsAndOpensMainMenu() {
		MainMenuScreen screen = play();
		assertTrue(Assets.loaded);
		assertTrue(Assets.aaratiAnim.getKeyFrame(0, 0) != null);
		assertEquals(1, screen.world.backgroundId);
		assertFalse(game.hideExit);
	}

	@Test
	public void modeButtonsSwitchMusicAndMode() {
		World world = play().world;
		// Bottom-row x positions at y 49 for puja, mantra, aarati and om. The arrays line up by
		// index, so after tap i only mode i and music i may be on.
		int[] buttons = { 105, 49, 161, 217 };
		Music[] music = { Assets.backgroundMusic, Assets.mantraMusic, Assets.aaratiMusic, Assets.omMusic };
		for (int i = 0; i < buttons.length; i++) {
			Headless.tap(game, buttons[i], 49);
			boolean[] modes = { world.pujaEnabled, world.mantraEnabled, world.aaratiEnabled, world.omEnabled };
			for (int j = 0; j < buttons.length; j++) {
				assertEquals("button " + i + ", mode " + j, i == j, modes[j]);
				assertEquals("button " + i + ", music " + j, i == j, music[j].isPlaying());
			}
		}
	}

	@Test
	public void pujaDropsFlowersAndOmDropsCoins() {
		World world = play().world;
		Headless.tap(game, 105, 49);
		// The test expects a full drop of flowers one frame after the puja tap.
		game.render();
		assertEquals(World.FLOWERS_PER_DROP, world.flowers.size());
		Headless.tap(game, 217, 49);
		// Ten 0.1 s frames add up to one second, twice the 0.5 s coin interval, so at least one
		// coin has dropped.
		Headless.delta = 0.1f;
		for (int i = 0; i < 10; i++) {
			game.render();
		}
		assertFalse(world.coins.isEmpty());
	}

	@Test
	public void changeBackgroundCyclesOneAndTwo() {
		World world = play().world;
		Headless.tap(game, 273, 49);
		assertEquals(2, world.backgroundId);
		Headless.tap(game, 273, 49);
		assertEquals(1, world.backgroundId);
	}

	@Test
	public void menuShowsExitWhichStopsMusicAndAsksHost() {
		play();
		// Point (24, 386) on the main menu returns to the middle screen, where exit is now shown
		// and stops the music.
		Headless.tap(game, 24, 386);
		assertTrue(game.getScreen() instanceof MidScreen);
		Headless.tap(game, 164, 125);
		assertFalse(Assets.backgroundMusic.isPlaying());
		assertEquals(Arrays.asList("showExit"), calls);
	}

	@Test
	public void rateAndShareAskHost() {
		Headless.tap(game, 164, 265);
		Headless.tap(game, 164, 195);
		assertEquals(Arrays.asList("showRateus", "showShareus"), calls);
	}

	@Test
	public void interstitialAtMostOncePer45SecondsOnAndroid() {
		play();
		// With one-second frames, 451 seconds pass before the first mode tap; that tap makes no
		// call while the game is not on Android.
		Headless.delta = 1;
		for (int i = 0; i < 451; i++) {
			game.render();
		}
		Headless.tap(game, 105, 49);
		assertEquals(new ArrayList<String>(), calls);
		game.isAndroid = true;
		// Two mode taps in a row on Android, one frame apart, give exactly one interstitial
		// request.
		Headless.tap(game, 105, 49);
		Headless.tap(game, 49, 49);
		assertEquals(Arrays.asList("showInterstitialAds"), calls);
	}

	@Test
	public void soundFlagSavedOnPauseAndReadAtStart() {
		// pause() must save the false flag. The new game's create() reads it back and therefore
		// leaves the music off.
		Settings.soundEnabled = false;
		game.pause();
		Settings.soundEnabled = true;
		Assets.backgroundMusic.stop();
		new LaxmiPuja(Headless.handler(calls)).create();
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.backgroundMusic.isPlaying());
	}
}
