/*
 * Checks the wallpaper engine's timing and drawing against values stored in the shared
 * preferences, and checks the settings list that leads to each screen. Tests store values first,
 * start an engine through WallpaperHost, then read exact pixels from frames rendered with native
 * graphics; the geometry comments give the arithmetic behind each sampled point. Preference
 * changes made after the engine starts still appear in the next frame, so the engine reads them
 * per draw. The settings test checks which screen each list position opens and that the my_name
 * entry disables three name entries held in Global.
 */
package com.briterix.light.weight.clock.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	@Test
	public void ticksEachSecondWhileVisibleAndDrawsTheSavedClock() {
		ScreensTest.prefs().edit().putInt("clock_position", 0).putInt("clockcolor", Color.RED)
				.putString("myname", "Ann").putInt("namecolor", Color.GREEN).putInt("secondcolor", Color.BLUE).commit();
		ClockWallpaperService.ClockEngine engine = WallpaperHost.start();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Becoming visible schedules the next tick exactly one second ahead; after a second passes
		// it is set another second ahead, and hiding the wallpaper removes it, which the looper
		// reports as a zero duration.
		assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
		engine.onVisibilityChanged(false);
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
		Bitmap frame = WallpaperHost.frame(engine);
		// circle of radius 480 * 0.6 / 2 = 144 around (240, 400); (384, 256) is a corner of the default square
		assertEquals(Color.RED, frame.getPixel(342, 298));
		assertEquals(Color.BLACK, frame.getPixel(384, 256));
		assertEquals(Color.BLACK, frame.getPixel(10, 10));
		// Green and blue come from the stored name and second-hand colours; with sec_hands and
		// my_name unset both are drawn, and storing false for each removes them from the next
		// frame without restarting the engine.
		assertTrue(has(frame, Color.GREEN) && has(frame, Color.BLUE));

		ScreensTest.prefs().edit().putBoolean("sec_hands", false).putBoolean("my_name", false).commit();
		frame = WallpaperHost.frame(engine);
		assertFalse(has(frame, Color.GREEN) || has(frame, Color.BLUE));
	}

	@Test
	public void roundedSquareKeepsStraightSidesUpright() {
		ScreensTest.prefs().edit().putInt("clock_position", 4).putInt("clockcolor", Color.RED).commit();
		ClockWallpaperService.ClockEngine engine = WallpaperHost.start();
		// left side x = 240 - 144, 72 above the centre; a circle of radius 144 passes 19 px further in
		assertEquals(Color.RED, WallpaperHost.frame(engine).getPixel(96, 328));
		// the name-size preview draws it from the c5 image, left side at x = 160 - 96 + the name's length; the name shows inside
		ScreensTest.prefs().edit().putString("myname", "Ann").putInt("namecolor", Color.GREEN).commit();
		View preview = ((LinearLayout) ScreensTest.open(Act_Change_Name_Size.class).findViewById(R.id.rect)).getChildAt(0);
		Bitmap shown = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		preview.draw(new Canvas(shown));
		// "Ann" has three letters, so the left side sits at 160 - 96 + 3 = 67 and x 69 at the
		// vertical middle, 235, must be fully opaque.
		assertEquals(255, Color.alpha(shown.getPixel(69, 235)));
		assertTrue(has(shown, Color.GREEN));
		// The same engine, not restarted, must draw the landscape size once the qualifier changes,
		// so it checks orientation when it draws.
		RuntimeEnvironment.setQualifiers("+land");
		// the landscape dial is 1.5 times smaller: left side x = 240 - 96, 48 above the centre
		assertEquals(Color.RED, WallpaperHost.frame(engine).getPixel(144, 352));
	}

	/**
	 * Scans column by column and stops at the first pixel equal to the colour, alpha included; a
	 * miss costs a full scan, 384,000 pixels for a wallpaper frame.
	 */
	static boolean has(Bitmap bitmap, int color) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void settingsOpenEachScreenAndMyNameGreysOutTheNameEntries() {
		Act_Settings settings = Robolectric.buildActivity(Act_Settings.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Entries are indexed in list order; positions 5 and 6 open no screen and are skipped, and
		// getNextStartedActivity takes each started intent off the queue so every click is checked
		// on its own.
		Class<?>[] screens = { Act_Change_Clocks.class, Act_Change_Clocks_colors.class, Act_Change_hour_colors.class,
				Act_Change_minute_colors.class, Act_Change_second_colors.class, null, null, Act_Change_Name.class,
				Act_Change_Name_Color.class, Act_Change_Name_Size.class };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] != null) {
				screen.onItemClick(null, null, i, i);
				assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
			}
		}
		assertTrue(Global.enternamePref.isEnabled());
		// Clicking position 6 must store false under my_name, since the read defaults to true, and
		// disable the three name entries that Global holds as static references.
		screen.onItemClick(null, null, 6, 6);
		assertFalse(ScreensTest.prefs().getBoolean("my_name", true));
		assertFalse(Global.enternamePref.isEnabled() || Global.changecolorpref.isEnabled()
				|| Global.changenamesizepref.isEnabled());
	}
}
