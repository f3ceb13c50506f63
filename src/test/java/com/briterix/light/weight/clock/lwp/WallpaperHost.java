/*
 * Boots the clock wallpaper the way a device does and records what it shows. start() creates the
 * service, takes its engine, gives it a 480 by 800 surface and makes it visible, and frame()
 * renders one picture from that engine into an off-screen bitmap; WallpaperTest reuses both. The
 * run test saves such a frame as a PNG, finds the settings screen through the service's wallpaper
 * meta-data and prints the titles of its top-level preferences.
 */
package com.briterix.light.weight.clock.lwp;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as the phone's wallpaper host and picker do: `mvn -q test -Dtest=WallpaperHost`.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperHost {
	/**
	 * The cast holds only while onCreateEngine returns a ClockEngine; the 480 by 800 surface
	 * matches the bitmap frame() draws into.
	 */
	static ClockWallpaperService.ClockEngine start() {
		ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		ClockWallpaperService.ClockEngine engine = (ClockWallpaperService.ClockEngine) service.onCreateEngine();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		engine.onVisibilityChanged(true);
		return engine;
	}

	static Bitmap frame(ClockWallpaperService.ClockEngine engine) {
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		engine.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void run() throws Exception {
		Bitmap bitmap = frame(start());
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wallpaper frame written to target/wallpaper.png");

		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		// WallpaperInfo parses the wallpaper XML named in the resolved service's meta-data and
		// throws if it is missing or malformed; the settings activity it names must be a
		// PreferenceActivity for the cast below.
		WallpaperInfo info = new WallpaperInfo(context,
				context.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
		@SuppressWarnings("unchecked")
		Class<Activity> settings = (Class<Activity>) Class.forName(info.getSettingsActivity());
		PreferenceScreen screen = ((PreferenceActivity) Robolectric.buildActivity(settings).setup().get()).getPreferenceScreen();
		System.out.println("Settings (" + info.getSettingsActivity() + "):");
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			System.out.println("  " + screen.getPreference(i).getTitle());
		}
	}
}
