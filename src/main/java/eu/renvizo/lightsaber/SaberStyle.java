/*
 * One crystal choice: its tray icon, its matching blade image and its tray touch area.
 */
package eu.renvizo.lightsaber;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class SaberStyle {
	public Bitmap blade = null;
	public Bitmap crystal = null;
	public Rect bounds = null;
}
