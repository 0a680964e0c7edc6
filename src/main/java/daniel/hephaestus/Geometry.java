package daniel.hephaestus;

import android.graphics.Rect;

public class Geometry {
	/**
	 * True when (x, y) lies in the rectangle; like Rect.contains, left and top are inside, right
	 * and bottom are not.
	 */
	public static boolean isPointInsideRectangle(int left, int top, int right, int bottom, int x, int y) {
		return new Rect(left, top, right, bottom).contains(x, y);
	}
}
