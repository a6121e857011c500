/*
 * Shared holder for screen dimensions that callers set. The getters that take a Context fall back
 * to DeviceUtils while the stored value is zero or negative.
 */
package app.core;

import android.content.Context;

import app.util.DeviceUtils;

public class ScreenSize {

	public int width = 0, height = 0;

	public static class Holder {
		public static ScreenSize inst = new ScreenSize();

		public static ScreenSize get() {
			return inst;
		}
	}

	public static ScreenSize getInstance() {
		return Holder.get();
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Returns the stored height as is, which is 0 until setHeight runs.
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight(Context context) {
		return height > 0 ? height : DeviceUtils.getScreenHeight(context);
	}

	public int getWidth(Context context) {
		return width > 0 ? width : DeviceUtils.getScreenWidth(context);
	}

}
