/*
 * Shows a menu of four stacked buttons, Play, Rate us, Share us and Exit, in the same 320x480
 * camera space as the main screen. update() unprojects a tap, tests the bounds from top to bottom
 * and acts on the first hit. Play loads Assets and switches to MainMenuScreen, and the other
 * buttons call game.handler. Exit is drawn and accepted only while game.hideExit is false.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MidScreen extends ScreenAdapter {

	/**
	 * Static, so its value outlives any one screen. Each constructor resets it to false, and Play
	 * sets it true so that the draw() still run after the screen switch, in the same render call,
	 * shows the selected Play image.
	 */
	static boolean playSelected = false;

	int buttonWidth = 140;
	int buttonHeight = 60;
	int buttonYLevel = 305;

	LaxmiPuja game;

	OrthographicCamera guiCam;
	Rectangle buttonPlayBounds;
	Rectangle buttonRateusBounds;
	Rectangle buttonShareusBounds;
	Rectangle buttonExitBounds;
	Vector3 touchPoint;

	World.WorldListener listner;

	public MidScreen(LaxmiPuja game) {
		this.game = game;
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(320 / 2, 480 / 2, 0);

		// Buttons step down 70 units, at y = 305, 235, 165 and 95; each is 60 tall, leaving
		// 10-unit gaps.
		buttonPlayBounds = new Rectangle(94, buttonYLevel, buttonWidth, buttonHeight);
		buttonRateusBounds = new Rectangle(94, buttonYLevel - 70, buttonWidth, buttonHeight);
		buttonShareusBounds = new Rectangle(94, buttonYLevel - 70 - 70, buttonWidth, buttonHeight);
		buttonExitBounds = new Rectangle(94, buttonYLevel - 70 - 70 - 70, buttonWidth, buttonHeight);
		touchPoint = new Vector3();
		playSelected = false;
	}

	public void update(float deltaTime) {
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (buttonPlayBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				playSelected = true;
				// Assets.load runs before the new MainMenuScreen is built, because that
				// constructor and its draw() use Assets music and regions.
				Assets.load();
				game.setScreen(new MainMenuScreen(game));
				return;
			}

			if (buttonRateusBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.clickSound.play();
				game.handler.showRateus();
				return;
			}

			if (buttonShareusBounds.contains(touchPoint.x, touchPoint.y)) {
				game.handler.showShareus();

				return;
			}

			// The hideExit check mirrors draw(), so a hidden Exit button cannot be tapped.
			if (buttonExitBounds.contains(touchPoint.x, touchPoint.y) && !game.hideExit) {
				Assets.clickSound.play();
				Assets.backgroundMusic.stop();
				game.handler.showExit();

				return;
			}

		}
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();
		// The full-screen menu background is drawn first so the buttons sit over it.
		game.batcher.draw(Assets.backgroundMenuRegion, 0, 0, 320, 480);
		if (!playSelected) {
			game.batcher.draw(Assets.buttonPlayRegion, 94, buttonYLevel, buttonWidth, buttonHeight);
		} else {
			game.batcher.draw(Assets.buttonPlayRegionSelected, 94, buttonYLevel, buttonWidth, buttonHeight);
		}
		game.batcher.draw(Assets.buttonRateusRegion, 94, buttonYLevel - 70, buttonWidth, buttonHeight);
		game.batcher.draw(Assets.buttonShareusRegion, 94, buttonYLevel - 70 - 70, buttonWidth, buttonHeight);

		if (!game.hideExit) {
			game.batcher.draw(Assets.buttonExitRegion, 94, buttonYLevel - 70 - 70 - 70, buttonWidth, buttonHeight);
		}

		game.batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void pause() {
		// Saves the sound setting when paused, as MainMenuScreen does.
		Settings.save();
	}

	@Override
	public void show() {

	}

}
