/*
 * Draws one frame of the world in two batch passes: first the background with blending off, then
 * the objects of each enabled mode, each centred on its position. The camera spans the world's 10
 * x 15 units and is centred on it, so batch coordinates are world units.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws the world's background and the objects of the mode that is on, with its own camera over
 * the 10 x 15 world.
 */
public class WorldRenderer {

	final World world;
	final SpriteBatch batch;
	final OrthographicCamera cam;

	public WorldRenderer(SpriteBatch batch, World world) {
		this.world = world;
		this.batch = batch;
		cam = new OrthographicCamera(World.WORLD_WIDTH, World.WORLD_HEIGHT);
		cam.position.set(World.WORLD_WIDTH / 2, World.WORLD_HEIGHT / 2, 0);
	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		// The background covers the whole view and is drawn without blending; the second pass
		// turns blending back on for the sprites.
		batch.disableBlending();
		batch.begin();
		// backgroundId 2 picks the second background; 1 or any other value falls back to the
		// first.
		batch.draw(world.backgroundId == 2 ? Assets.background1Region : Assets.backgroundRegion, 0, 0,
				World.WORLD_WIDTH, World.WORLD_HEIGHT);
		batch.end();

		batch.enableBlending();
		batch.begin();
		// Draw order sets layering: flash, then bless, then coins, then the plate, with the
		// flowers on top.
		if (world.omEnabled) {
			draw(Assets.flashAnim.getKeyFrame(world.flash.stateTime, 0), world.flash, Flash.FLASH_WIDTH,
					Flash.FLASH_HEIGHT);
			draw(Assets.blessAnim.getKeyFrame(world.bless.stateTime, 0), world.bless, Bless.BLESS_WIDTH,
					Bless.BLESS_HEIGHT);
			for (Coin coin : world.coins) {
				draw(Assets.coinRegion, coin, Coin.COIN_WIDTH, Coin.COIN_HEIGHT);
			}
		}
		if (world.aaratiEnabled) {
			draw(Assets.aaratiAnim.getKeyFrame(world.aaratiPlate.stateTime, 0), world.aaratiPlate,
					AaratiPlate.PLATE_WIDTH, AaratiPlate.PLATE_HEIGHT);
		}
		if (world.pujaEnabled) {
			for (Flower flower : world.flowers) {
				draw(flowerAnim(flower.type).getKeyFrame(flower.stateTime, 0), flower, Flower.FLOWER_WIDTH,
						Flower.FLOWER_HEIGHT);
			}
		}
		batch.end();
	}

	private Animation flowerAnim(int type) {
		switch (type) {
		case Flower.FLOWER_TYPE1:
			return Assets.flower1Anim;
		case Flower.FLOWER_TYPE2:
			return Assets.flower2Anim;
		case Flower.FLOWER_TYPE3:
			return Assets.flower3Anim;
		// Any type that is not one of the first three draws with the fourth animation.
		default:
			return Assets.flower4Anim;
		}
	}

	/** Draws a region centred on the object's position. */
	private void draw(TextureRegion region, GameObject object, float width, float height) {
		// Example: an object at (5, 8) drawn 2 wide and 1 high starts at (4, 7.5).
		batch.draw(region, object.position.x - width / 2, object.position.y - height / 2, width, height);
	}
}
