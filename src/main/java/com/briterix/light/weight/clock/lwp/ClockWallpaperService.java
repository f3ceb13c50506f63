/*
 * Runs a live wallpaper that draws an analog clock on black about once a second. Surface size and
 * visibility come from the system callbacks, and each callback calls drawFrame. drawFrame cancels
 * any pending tick, draws only while visible, and then reposts itself. The seconds-hand option is
 * read on every frame, so a settings change shows on the next tick.
 */
package com.briterix.light.weight.clock.lwp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

public class ClockWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {
		private Handler handler = new Handler();
		private AnalogClock clock = new AnalogClock(getApplicationContext());
		private Paint paint = new Paint();
		private boolean visible;
		private int width, height;
		private Runnable tick = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		ClockEngine() {
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			drawFrame();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.width = width;
			this.height = height;
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(tick);
		}

		void drawFrame() {
			// Clearing first keeps only one tick queued when a callback and the timer both ask for
			// a frame.
			handler.removeCallbacks(tick);
			if (!visible) {
				return;
			}
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			// A hidden wallpaper returns before this point, which ends the loop until visibility
			// returns.
			handler.postDelayed(tick, 1000);
		}

		void draw(Canvas canvas) {
			canvas.drawColor(Color.BLACK);
			// The clock is centred and sized from 60% of the width, so a surface 1080 wide gives
			// 648.
			clock.config(width / 2, height / 2, (int) (width * 0.6f), new Date(), paint, null,
					getSharedPreferences("clock_position", MODE_PRIVATE).getBoolean("sec_hands", true));
			clock.draw(canvas);
		}
	}
}
