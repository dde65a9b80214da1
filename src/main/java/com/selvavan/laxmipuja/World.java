package com.selvavan.laxmipuja;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.MathUtils;

/**
 * The temple in world units (10 x 15, 32 GUI pixels a unit). Puja drops flowers every 7 s, om
 * shows the blessing with its flash and drops coins, aarati shows the plate; the lamps and the glow
 * always burn.
 */
public class World {

	public interface WorldListener {
		public void hit();
	}

	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15;
	public static final float FLOWER_INTERVAL = 7;
	public static final int FLOWERS_PER_DROP = 8;
	public static final float COIN_INTERVAL = 0.5f;
	/** Landed flowers and coins stay until more than this many of a kind lie about. */
	public static final int MAX_OBJECTS = 24;

	public final WorldListener listener;
	public final List<Flower> flowers = new ArrayList<Flower>();
	public final List<Coin> coins = new ArrayList<Coin>();
	public final Samai samai = new Samai(1.4f, 4.1f);
	public final SamaiLR samail = new SamaiLR(1.8f, 12.6f);
	public final SamaiLR samair = new SamaiLR(8.2f, 12.6f);
	public final Backlight backlight = new Backlight(5, 6.9f);
	public final Bless bless = new Bless(5, 8);
	public final Flash flash = new Flash(5, 8);
	public final AaratiPlate aaratiPlate = new AaratiPlate(5, 6);

	public boolean omEnabled;
	public boolean mantraEnabled;
	public boolean pujaEnabled;
	public boolean aaratiEnabled;
	/** Seconds since flowers last dropped. */
	public float lastTimeFlower;
	float lastTimeCoin;
	public int backgroundId = 1;

	public World(WorldListener listener) {
		this.listener = listener;
	}

	/**
	 * The lamps and the glow advance on every call. A mode that is off keeps its objects and
	 * timers frozen, not reset, until it is on again.
	 */
	public void update(float deltaTime) {
		samai.update(deltaTime);
		samail.update(deltaTime);
		samair.update(deltaTime);
		backlight.update(deltaTime);
		if (pujaEnabled) {
			updateFlowers(deltaTime);
		}
		if (omEnabled) {
			bless.update(deltaTime);
			flash.update(deltaTime);
			updateCoins(deltaTime);
		}
		if (aaratiEnabled) {
			aaratiPlate.update(deltaTime);
		}
	}

	private void updateFlowers(float deltaTime) {
		// Checked before the time is added, so setting lastTimeFlower to FLOWER_INTERVAL drops
		// flowers on the very next update. From 0 the first drop comes after 7 s.
		if (lastTimeFlower >= FLOWER_INTERVAL) {
			for (int i = 0; i < FLOWERS_PER_DROP; i++) {
				// MathUtils.random(3) gives 0 to 3 inclusive, so there are four flower types.
				// Flowers start at the top edge with x between 2 and 8.
				flowers.add(new Flower(MathUtils.random(3), MathUtils.random(2f, 8f), WORLD_HEIGHT,
						MathUtils.random(255f, 285f)));
			}
			lastTimeFlower = 0;
		}
		lastTimeFlower += deltaTime;
		// Drops the oldest first. At 8 flowers a drop, the fourth drop makes 32, and the first 8
		// go.
		if (flowers.size() > MAX_OBJECTS) {
			flowers.subList(0, flowers.size() - MAX_OBJECTS).clear();
		}
		for (Flower flower : flowers) {
			flower.update(deltaTime);
		}
	}

	private void updateCoins(float deltaTime) {
		// Unlike flowers, the time is added before the check, so the first coin comes after 0.5 s
		// of om, not at once.
		lastTimeCoin += deltaTime;
		if (lastTimeCoin >= COIN_INTERVAL) {
			// Each coin starts one unit below the blessing's current position.
			coins.add(new Coin(MathUtils.random(2), bless.position.x, bless.position.y - 1,
					MathUtils.random(240f, 300f)));
			lastTimeCoin = 0;
		}
		if (coins.size() > MAX_OBJECTS) {
			coins.subList(0, coins.size() - MAX_OBJECTS).clear();
		}
		for (Coin coin : coins) {
			int state = coin.state;
			coin.update(deltaTime);
			// Fires only on the update where the state changes from drop to hit, so the listener
			// hears each coin once.
			if (state == Coin.COIN_STATE_DROP && coin.state == Coin.COIN_STATE_HIT) {
				listener.hit();
			}
		}
	}
}
