/*
 * Runs the main puja screen. Each frame, update() reads a tap and tests it against fixed button
 * rectangles in a 320x480 camera space. A mode button switches which music track plays and which
 * one of the World's om, mantra, puja or aarati flags is set, and then the World is advanced.
 * draw() lets WorldRenderer paint the World, then overlays buttons, flowers and lamp animations.
 * The World's mode flags also pick each button's pressed image in draw(). A tap that hits a button
 * returns before world.update, so that frame does not advance the World. Every button but the menu
 * button can also trigger an Android interstitial, limited by baseTime.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends ScreenAdapter {

	/**
	 * Layout in GUI camera units: five 48x32 buttons share one row at y=33, each 56 apart (48 wide
	 * plus an 8 gap), starting at x = buttonInitialGap + 16 = 25.
	 */
	int buttonWidth = 48;
	int buttonHeight = 32;
	int buttonYLevel = 33;
	int buttonInitialGap = 9;
	
	/**
	 * baseTime counts clamped seconds since the last interstitial; a new one may show only once it
	 * exceeds intervalTime, 45 s.
	 */
	float baseTime = 0;
	float intervalTime=45;

	LaxmiPuja game;

	OrthographicCamera guiCam;
	Rectangle buttonMantraBounds;
	Rectangle buttonPujaBounds;
	Rectangle buttonAaratiBounds;
	Rectangle buttonOmBounds;
	Rectangle aaratiPlateBounds;
	Rectangle soundBounds;
	Rectangle bellBounds;
	Rectangle buttonChangebackgroundBounds;
	Rectangle buttonMenuBounds;
	Vector3 touchPoint;

	World.WorldListener listner;
	World world;
	WorldRenderer renderer;

	public MainMenuScreen(LaxmiPuja game) {
		this.game = game;
		// The 320x480 camera centred at (160,240) spans x 0..320 and y 0..480, the space used by
		// all the bounds and draw coordinates below.
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(320 / 2, 480 / 2, 0);

		// Worked x positions: mantra 25, puja 81, aarati 137, om 193, change-background 249, the
		// last ending at 297 inside the 320-wide view. draw() repeats these same sums, so a change
		// here must be made there too.
		buttonMantraBounds = new Rectangle(buttonInitialGap + 16, buttonYLevel, buttonWidth, buttonHeight);
		buttonPujaBounds = new Rectangle(buttonInitialGap + buttonWidth + 8 + 16, buttonYLevel, buttonWidth, buttonHeight);
		buttonAaratiBounds = new Rectangle(buttonInitialGap + buttonWidth + 8 + buttonWidth + 8 + 16, buttonYLevel,
				buttonWidth, buttonHeight);
		buttonOmBounds = new Rectangle(buttonInitialGap + buttonWidth + 8 + buttonWidth + 8 + buttonWidth + 8 + 16,
				buttonYLevel, buttonWidth, buttonHeight);
		buttonChangebackgroundBounds = new Rectangle(buttonInitialGap + buttonWidth + 8 + buttonWidth + 8 + buttonWidth + 8
				+ buttonWidth + 8 + 16, buttonYLevel, buttonWidth, buttonHeight);

		// The menu button is a 32x32 square near the top-left, sized by buttonHeight in both
		// directions.
		buttonMenuBounds = new Rectangle(8, 370, buttonHeight, buttonHeight);

		touchPoint = new Vector3();
		Assets.playMusic(Assets.backgroundMusic, 1);
		// The World built below receives this listener, and each hit() call on it plays the click
		// sound.
		listner = new World.WorldListener() {

			@Override
			public void hit() {
				Assets.playSound(Assets.clickSound, 1);
			}
		};

		world = new World(listner);
		renderer = new WorldRenderer(game.batcher, world);
		// Clearing hideExit lets MidScreen draw and accept its Exit button when the user goes back
		// there.
		game.hideExit = false;
	}

	public void update(float deltaTime) {
		// Capping the step at 0.1 s keeps a long gap between frames from pushing baseTime and the
		// World forward in one jump; a 2 s gap counts as only 0.1 s.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		baseTime=baseTime+deltaTime;

		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, with y growing downward, into camera units with y
			// growing upward, so the point can be tested against the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (buttonOmBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				// Each mode button stops the other three tracks before starting its own, so
				// switching modes leaves only the chosen track playing.
				Assets.backgroundMusic.stop();
				Assets.aaratiMusic.stop();
				Assets.mantraMusic.stop();

				Assets.playMusic(Assets.omMusic, 0.3f);

				// Exactly one mode flag is set true, and draw() shows that button in its pressed
				// image.
				world.omEnabled = true;
				world.mantraEnabled = false;
				world.pujaEnabled = false;
				world.aaratiEnabled = false;

				// show an interstitial at most once per interval
				if(baseTime>intervalTime && game.isAndroid) {
					game.handler.showInterstitialAds(true);
					// Resetting to 0 starts the next 45 s wait; on non-Android builds baseTime
					// just keeps growing.
					baseTime=0;
				}
				return;
			}

			if (buttonPujaBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				Assets.aaratiMusic.stop();
				Assets.mantraMusic.stop();
				Assets.omMusic.stop();
				
				Assets.backgroundMusic.stop();
				Assets.playMusic(Assets.backgroundMusic, 0.9f);
				
				world.omEnabled = false;
				world.mantraEnabled = false;
				world.pujaEnabled = true;
				world.aaratiEnabled = false;
				world.lastTimeFlower = 7;
				
				if(baseTime>intervalTime && game.isAndroid) {
					game.handler.showInterstitialAds(true);
					baseTime=0;
				}
				return;
			}
			if (buttonMantraBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				Assets.aaratiMusic.stop();
				Assets.backgroundMusic.stop();
				Assets.omMusic.stop();
				
				Assets.playMusic(Assets.mantraMusic, 1);
				
				world.omEnabled = false;
				world.mantraEnabled = true;
				world.pujaEnabled = false;
				world.aaratiEnabled = false;
				if(baseTime>intervalTime && game.isAndroid) {
					game.handler.showInterstitialAds(true);
					baseTime=0;
				}
				return;
			}
			if (buttonAaratiBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				Assets.mantraMusic.stop();
				Assets.backgroundMusic.stop();
				Assets.omMusic.stop();
				
				Assets.aaratiMusic.play();
				
				world.omEnabled = false;
				world.mantraEnabled = false;
				world.pujaEnabled = false;
				world.aaratiEnabled = true;
				if(baseTime>intervalTime && game.isAndroid) {
					game.handler.showInterstitialAds(true);
					baseTime=0;
				}
				return;
			}

			if (buttonChangebackgroundBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				// cycle between backgrounds 1 and 2
				world.backgroundId++;
				// Trace: 1 becomes 2; 2 becomes 3, which wraps back to 1.
				if (world.backgroundId == 3) {
					world.backgroundId = 1;
				}
				if(baseTime>intervalTime && game.isAndroid) {
					game.handler.showInterstitialAds(true);
					baseTime=0;
				}
				return;
			}
			// The menu button leaves the mode flags as they are, starts background music at 0.6,
			// replaces this screen with a new MidScreen and never shows an interstitial.
			if (buttonMenuBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				Assets.mantraMusic.stop();
				Assets.omMusic.stop();
				Assets.aaratiMusic.stop();
				

				Assets.playMusic(Assets.backgroundMusic, 0.6f);
				game.setScreen(new MidScreen(game));
				return;
			}
		}
		// Reached only on frames with no button hit, including frames with no touch at all.
		world.update(deltaTime);
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		// Opaque red shows wherever nothing is drawn over it.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The World is painted first; then the GUI camera's projection is set so the overlay is
		// drawn in the same 320x480 units as the touch bounds.
		renderer.render();
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();
		if (!world.mantraEnabled) {
			// Draw Solid Button
			game.batcher.draw(Assets.buttonMantraRegion, buttonInitialGap + 16, buttonYLevel,
					buttonWidth, buttonHeight);
		} else {
			// Draw Solid Pressed Button
			game.batcher.draw(Assets.buttonMantraPRegion, buttonInitialGap + 16, buttonYLevel, buttonWidth,
					buttonHeight);
		}

		if (!world.pujaEnabled) {
			game.batcher.draw(Assets.buttonPujaRegion, buttonInitialGap + 16 + buttonWidth + 8, buttonYLevel,
					buttonWidth, buttonHeight);

		} else {
			game.batcher.draw(Assets.buttonPujaPRegion, buttonInitialGap + 16 + buttonWidth + 8, buttonYLevel,
					buttonWidth, buttonHeight);
		}

		if (!world.aaratiEnabled) {
			game.batcher.draw(Assets.buttonAaratiRegion, buttonInitialGap + 16 + buttonWidth + 8 + buttonWidth + 8,
					buttonYLevel, buttonWidth, buttonHeight);
		} else {
			game.batcher.draw(Assets.buttonAaratiPRegion, buttonInitialGap + 16 + buttonWidth + 8 + buttonWidth + 8,
					buttonYLevel, buttonWidth, buttonHeight);
		}

		if (!world.omEnabled) {
			game.batcher.draw(Assets.buttonOmRegion, buttonInitialGap + 16 + buttonWidth + 8 + buttonWidth + 8
					+ buttonWidth + 8, buttonYLevel, buttonWidth, buttonHeight);
		} else {

			game.batcher.draw(Assets.buttonOmPRegion, buttonInitialGap + 16 + buttonWidth + 8 + buttonWidth + 8
					+ buttonWidth + 8, buttonYLevel, buttonWidth, buttonHeight);
		}
		// The menu and change-background buttons have no pressed image and look the same in every
		// mode.
		game.batcher.draw(Assets.buttonMenuRegion, 8, 370, buttonHeight, buttonHeight);

		game.batcher.draw(Assets.buttonChangebackgroundRegion, buttonInitialGap + 16 + buttonWidth + 8 + buttonWidth + 8
				+ buttonWidth + 8 + buttonWidth + 8, buttonYLevel, buttonWidth, buttonHeight);
		// Twelve 16x16 flower sprites in two overlapping rows at y=81 and y=76 form a fixed pile
		// from x=104 to x=176; each later draw covers earlier ones where they overlap.
		game.batcher.draw(Assets.flower1Region, 104, 81, 16, 16);
		game.batcher.draw(Assets.flower2Region, 120, 81, 16, 16);
		game.batcher.draw(Assets.flower3Region, 135, 81, 16, 16);
		game.batcher.draw(Assets.flower4Region, 150, 81, 16, 16);
		game.batcher.draw(Assets.flower2Region, 140, 81, 16, 16);
		game.batcher.draw(Assets.flower4Region, 124, 81, 16, 16);
		game.batcher.draw(Assets.flower1Region, 114, 76, 16, 16);
		game.batcher.draw(Assets.flower2Region, 130, 76, 16, 16);
		game.batcher.draw(Assets.flower3Region, 145, 76, 16, 16);
		game.batcher.draw(Assets.flower4Region, 160, 76, 16, 16);
		game.batcher.draw(Assets.flower1Region, 150, 76, 16, 16);
		game.batcher.draw(Assets.flower3Region, 124, 76, 16, 16);

		// backgroundId picks the lamp set. 1 draws one animated lamp on each side plus a 320x440
		// backlight drawn last, so it lies over everything before it in this batch. 2 draws
		// separate left and right animations in the upper part.
		if (world.backgroundId == 1) {
			TextureRegion keyFrame = Assets.samaiAnim.getKeyFrame(world.samai.stateTime, 0);
			// With origin (0,0) and scaleX -1, the mirrored copy drawn at x=300 extends leftward
			// over x 240..300, matching this 60-wide lamp at 15..75.
			game.batcher.draw(keyFrame, 15, 70, 60, 120);
			keyFrame = Assets.samaiAnim.getKeyFrame(world.samai.stateTime, 0);
			// mirrored copy on the right side
			game.batcher.draw(keyFrame, 300, 70, 0, 0, 60, 120, -1, 1, 0);
			keyFrame = Assets.backlightAnim.getKeyFrame(world.backlight.stateTime, 0);
			game.batcher.draw(keyFrame, 0, 0, 320, 440);
		} else if (world.backgroundId == 2) {
			TextureRegion keyFrame = Assets.samailAnim.getKeyFrame(world.samail.stateTime, 0);
			game.batcher.draw(keyFrame, 25, 280, 66, 244);
			keyFrame = Assets.samairAnim.getKeyFrame(world.samair.stateTime, 0);
			game.batcher.draw(keyFrame, 228, 280, 66, 244);
		}

		game.batcher.end();
	}

	@Override
	public void render(float delta) {
		// update runs before draw, so a tap's flag change is shown in the same frame.
		update(delta);
		draw();
	}

	@Override
	public void pause() {
		// Saves the sound setting whenever the app is paused.
		Settings.save();
	}

}
