/*
 * Lets the user pick a colour by touch. onSizeChanged builds both shaders, onDraw layers the white
 * one over the hues, and each touch stores an HSV colour that getColor returns.
 */
package com.briterix.light.weight.clock.lwp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Hues run from left to right, and white at the top fades into each full hue at the bottom.
public class ColorPicker extends View {
	/**
	 * Red appears at both ends so the band wraps smoothly around the full 360-degree hue circle.
	 */
	private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED };
	private Paint huePaint = new Paint();
	private Paint whitePaint = new Paint();
	/**
	 * Stays white until the first touch.
	 */
	private int color = Color.WHITE;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Gradients are in pixel coordinates, so they must be rebuilt whenever the view size
		// changes.
		huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
		whitePaint.setShader(new LinearGradient(0, 0, 0, h, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
		canvas.drawRect(0, 0, getWidth(), getHeight(), whitePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the view are clamped to the edges. For example, x of 150 on a 300-wide
		// view gives 0.5 times 360, which is hue 180 (cyan).
		float hue = 360 * Math.max(0, Math.min(1, event.getX() / getWidth()));
		float saturation = Math.max(0, Math.min(1, event.getY() / getHeight()));
		// Value is fixed at 1, so the top row gives white and the bottom row gives the full hue.
		color = Color.HSVToColor(new float[] { hue, saturation, 1 });
		// Returning true keeps move events coming, so dragging updates the colour.
		return true;
	}

	public int getColor() {
		return color;
	}
}
