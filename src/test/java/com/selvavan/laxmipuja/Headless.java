/*
 * Sets up libGDX's headless backend for tests and replaces its GL, graphics, input and audio with
 * dynamic proxies built by fake(). Each proxy answers the few calls the game needs from static
 * fields or fixed values, and zero() gives every other call the default of its return type.
 * start() must run before the game is created. Tests then drive frames through render(), setting
 * delta, touched and the touch point between frames.
 */
package com.selvavan.laxmipuja;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * libGDX's headless backend with plain stand-ins for the device: a GL that draws nothing, a
 * 320 x 480 screen, a touch that tests set, and music that only remembers whether it plays.
 */
class Headless {

	static float delta;
	static boolean touched;
	static int touchX;
	static int touchY;

	static void start() {
		delta = 1 / 60f;
		// The application is created only once per JVM; later calls keep it and only install fresh
		// proxies.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate keeps the headless loop from rendering, so only the tests drive
			// frames.
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		Gdx.gl = Gdx.gl20 = fake(GL20.class, (proxy, method, args) -> {
			// Shader compile and link queries report success by writing 1 into the result buffer,
			// so the game's shaders are accepted. Every other int return is 1, for example a
			// nonzero handle from glCreateShader.
			if (method.getName().matches("glGet(Shader|Program)iv")
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			return method.getReturnType() == int.class ? 1 : zero(method);
		});
		Gdx.graphics = fake(Graphics.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getWidth":
			case "getBackBufferWidth":
				return 320;
			case "getHeight":
			case "getBackBufferHeight":
				return 480;
			case "getDeltaTime":
				return delta;
			default:
				return zero(method);
			}
		});
		Gdx.input = fake(Input.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "justTouched":
				return touched;
			case "getX":
				return touchX;
			case "getY":
				return touchY;
			default:
				return zero(method);
			}
		});
		// newMusic returns music that tracks whether it plays; any other audio call returns a
		// Sound proxy whose methods all return defaults.
		Gdx.audio = fake(Audio.class, (proxy, method, args) -> method.getName().equals("newMusic") ? music()
				: fake(Sound.class, (p, m, a) -> zero(m)));
	}

	/** A frame, then one with a tap at GUI point x, y (y up, as the screens count it). */
	static void tap(LaxmiPuja game, int x, int y) {
		game.render();
		touchX = x;
		// Input y counts down from the top of the 480-pixel screen, so GUI y 335 becomes touch y
		// 145.
		touchY = 480 - y;
		touched = true;
		game.render();
		// Clearing the flag after the second frame makes the tap count as a single justTouched.
		touched = false;
	}

	/** A handler that records the names of the calls it gets. */
	static LaxmiPuja.IActivityRequestHandler handler(List<String> calls) {
		return fake(LaxmiPuja.IActivityRequestHandler.class, (proxy, method, args) -> {
			calls.add(method.getName());
			return null;
		});
	}

	static Music music() {
		// A one-element array lets the lambda change the flag; each call to music() gets its own
		// flag.
		boolean[] playing = { false };
		return fake(Music.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "play":
				playing[0] = true;
				return null;
			case "stop":
			case "pause":
				playing[0] = false;
				return null;
			case "isPlaying":
				return playing[0];
			default:
				return zero(method);
			}
		});
	}

	static Object zero(Method method) {
		Class<?> type = method.getReturnType();
		// For a primitive return type, a new one-element array of that type yields its default,
		// such as 0, 0f or false; void and object types give null.
		return type.isPrimitive() && type != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
	}

	@SuppressWarnings("unchecked")
	static <T> T fake(Class<T> type, InvocationHandler answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, answers);
	}
}
