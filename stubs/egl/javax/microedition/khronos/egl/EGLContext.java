package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for Android's EGLContext on the test classpath, where Robolectric has no EGL (the
 * device's): getEGL() answers a plain EGL10 that reports one config (red, green, blue, alpha 8,
 * depth 16) and succeeds at every call, so that libGDX's AndroidApplication can start.
 */
public abstract class EGLContext {

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglChooseConfig":
					if (args[2] != null) {
						((EGLConfig[]) args[2])[0] = new EGLConfig() {
						};
					}
					((int[]) args[4])[0] = 1;
					return true;
				case "eglGetConfigAttrib":
					int attribute = (Integer) args[2];
					((int[]) args[3])[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 16
							: attribute >= EGL10.EGL_ALPHA_SIZE && attribute <= EGL10.EGL_RED_SIZE ? 8 : 0;
					return true;
				case "eglGetError":
					return EGL10.EGL_SUCCESS;
				case "eglGetDisplay":
				case "eglGetCurrentDisplay":
					return new EGLDisplay() {
					};
				case "eglCreateContext":
				case "eglGetCurrentContext":
					return new com.google.android.gles_jni.EGLContextImpl(1);
				case "eglCreateWindowSurface":
				case "eglCreatePbufferSurface":
				case "eglCreatePixmapSurface":
				case "eglGetCurrentSurface":
					return new EGLSurface() {
					};
				case "eglQueryString":
					return "";
				default:
					// Other calls answer true or null; Android's EGL returns false on a failed
					// call.
					return method.getReturnType() == boolean.class ? true : null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
