/*
 * Tests World without rendering. run() advances the world in 0.1 s steps while the listener counts
 * coin hits, and the tests check flower timing, that landed objects stay put, the lamp timers, and
 * Animation's frame loop.
 */
package com.selvavan.laxmipuja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldTest {

	int hits;
	final World world = new World(() -> hits++);

	void run(float seconds) {
		// Rounding turns seconds into a whole count of 0.1 s steps, for example 6.8 s into 68.
		for (int i = 0; i < Math.round(seconds * 10); i++) {
			world.update(0.1f);
		}
	}

	@Test
	public void pujaDropsFlowersAtOnceAndAgainEachSevenSeconds() {
		world.pujaEnabled = true;
		// Starting at the interval makes the first update drop at once and reset the timer. After
		// 6.8 s more the timer reaches 6.9 s, short of 7, and 0.3 s more passes 7.
		world.lastTimeFlower = World.FLOWER_INTERVAL;
		run(0.1f);
		assertEquals(World.FLOWERS_PER_DROP, world.flowers.size());
		run(6.8f);
		assertEquals(World.FLOWERS_PER_DROP, world.flowers.size());
		run(0.3f);
		assertEquals(2 * World.FLOWERS_PER_DROP, world.flowers.size());
	}

	@Test
	public void flowersAndCoinsStopWhereTheyLandAndEachCoinHitsOnce() {
		world.pujaEnabled = true;
		world.omEnabled = true;
		world.lastTimeFlower = World.FLOWER_INTERVAL;
		run(6.5f);
		Flower flower = world.flowers.get(0);
		Coin coin = world.coins.get(0);
		float flowerY = flower.position.y;
		float coinY = coin.position.y;
		assertTrue(flowerY < 3 && coinY < 2.8f);
		int landed = 0;
		for (Coin each : world.coins) {
			landed += each.state == Coin.COIN_STATE_HIT ? 1 : 0;
		}
		// Each coin calls the listener once, on the update in which it turns from drop to hit, so
		// the hit count equals the number of landed coins.
		assertEquals(landed, hits);
		run(0.5f);
		assertEquals(flowerY, flower.position.y, 0);
		assertEquals(coinY, coin.position.y, 0);
	}

	@Test
	public void lampsAndGlowAlwaysBurnModesOnlyWhenOn() {
		run(1);
		assertEquals(1, world.samai.stateTime, 0.001f);
		assertEquals(1, world.samail.stateTime, 0.001f);
		assertEquals(1, world.samair.stateTime, 0.001f);
		assertEquals(1, world.backlight.stateTime, 0.001f);
		assertEquals(0, world.bless.stateTime + world.aaratiPlate.stateTime, 0);
		assertTrue(world.flowers.isEmpty() && world.coins.isEmpty());
	}

	@Test
	public void animationLoopsOverItsFrames() {
		TextureRegion a = new TextureRegion(), b = new TextureRegion();
		Animation animation = new Animation(0.5f, a, b);
		// With 0.5 s frames, 0.4 s is frame 0, 0.6 s is frame 1, and 1.1 s wraps to frame 0 (2 mod
		// 2).
		assertSame(a, animation.getKeyFrame(0.4f, 0));
		assertSame(b, animation.getKeyFrame(0.6f, 0));
		assertSame(a, animation.getKeyFrame(1.1f, 0));
	}
}
