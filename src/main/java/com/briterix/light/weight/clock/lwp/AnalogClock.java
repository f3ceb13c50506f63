/*
 * Draws an analog clock face as a custom View: a dial outline whose shape is picked by a stored
 * integer, a centre dot, an optional name label, and hour, minute and optional second hands. A
 * caller first passes centre, size, time and paint through config, which fills the fields onDraw
 * reads; until a non-null paint arrives, onDraw draws nothing of its own. Every draw rereads
 * colours, text, toggles and the shape index from the "clock_position" preferences file and writes
 * the shape index and three new hand paints into Global's static fields. Landscape displays get a
 * smaller dial and shorter hands than portrait.
 */
package com.briterix.light.weight.clock.lwp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.RotateAnimation;

import java.util.Calendar;
import java.util.Date;

/**
 * Keeps the inputs set by config between frames; the drawing code reads x, y, radius, paint and
 * cal.
 */
@SuppressLint("DrawAllocation") public class AnalogClock extends View {
	private boolean displayHandSec;
	private float x;
	private float y;
	private int[] colors;
	private Paint paint;
	private Calendar cal;
	private Bitmap clockDialScaled;
	/**
	 * Stays -1 in the shown code, so the size check in config passes for every size other than -1.
	 */
	private int sizeScaled = -1;
	RotateAnimation anim;
	Context context;
	/**
	 * Half of the size passed to config, in whole pixels; it scales every outline and hand length.
	 */
	private int radius;

	public AnalogClock(Context context) {
		super(context);
		this.context = context;
		// One Calendar is reused: config overwrites its time on each call instead of a new one
		// being built per frame.
		cal = Calendar.getInstance();
		SharedPreferences sp = context.getSharedPreferences("clock_position",
				Context.MODE_PRIVATE);
		// Loads the stored shape index into the shared static at construction, defaulting to 1
		// (the square outline); onDraw reads it again before every outline.
		Global.clock_position = sp.getInt("clock_position", 1);

	}

	/**
	 * Must run before each frame that should show a new time; the date goes into cal, whose
	 * second, minute and hour fields onDraw reads.
	 */
	public void config(float x, float y, int size, Date date, Paint paint,
			int[] colors, boolean displayHandSec) {
		this.x = x;
		this.y = y;
		this.paint = paint;
		this.colors = colors;
		this.displayHandSec = displayHandSec;
		cal.setTime(date);

		if (size != sizeScaled) {
			// Integer division drops an odd remainder: size 301 gives radius 150.
			radius = size / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Preferences are read on every frame, so a changed setting shows on the next draw without
		// another call to config.
		SharedPreferences sp_clock = context.getSharedPreferences(
				"clock_position", Context.MODE_PRIVATE);
		int clock_color = sp_clock.getInt("clockcolor", Color.WHITE);
		int hour_color = sp_clock.getInt("hourcolor", Color.WHITE);
		int minute_color = sp_clock.getInt("minutecolor", Color.WHITE);
		int second_color = sp_clock.getInt("secondcolor", Color.WHITE);
		boolean sec_hands = sp_clock.getBoolean("sec_hands", true);
		String myname = sp_clock.getString("myname", "MY NAME");
		int name_color = sp_clock.getInt("namecolor", Color.WHITE);
		int name_size = sp_clock.getInt("name_size", 20);
		boolean my_name = sp_clock.getBoolean("my_name", true);

		Paint textPaint = new Paint();

		// HOUR_OF_DAY gives 0 to 23; the angle formula divides by 12, so 15 and 3 point the same
		// way because 15/12*360 = 450 degrees wraps to 90.
		float sec = cal.get(Calendar.SECOND);
		float min = cal.get(Calendar.MINUTE);
		float hour = cal.get(Calendar.HOUR_OF_DAY);
		// With no paint from config only the parent's drawing happens; everything below depends on
		// config having run.
		if (paint != null) {

			// landscape: smaller dial and shorter hands
			if (this.getResources().getDisplayMetrics().widthPixels > this
					.getResources().getDisplayMetrics().heightPixels) {
				// Reached when the display's width exceeds its height, judged from display metrics
				// rather than this view's own bounds.
				paint.setColor(clock_color);
				// Five-pixel centre dot in the outline colour; the hands start from this same
				// point.
				canvas.drawCircle(x, y, 5, paint);
				textPaint.setTextSize(name_size);
				textPaint.setTextAlign(Align.CENTER);
				textPaint.setColor(name_color);

				if (my_name == true) {
					// Centred horizontally on x, a quarter radius below centre using integer
					// division: radius 150 puts the baseline 37 px below y.
					canvas.drawText(myname, x, y + radius / 4, textPaint);
				}

				// Reread here so a shape chosen after construction takes effect; values outside 0
				// to 9 fall through to the final circle.
				Global.clock_position = sp_clock.getInt("clock_position", 1);

				if (Global.clock_position == 0) {

					// Landscape shapes use radius/2 (integer) or radius/1.5 (floating point) where
					// portrait uses radius and radius/1.5.
					canvas.drawCircle(x, y, radius / 2, paint);

				}

				else if (Global.clock_position == 1) {

					canvas.drawRect(x - radius / 2, y - radius / 2, x + radius
							/ 2, y + radius / 2, paint);

				} else if (Global.clock_position == 2) {
					// Wide rectangle: with radius 300 the half-width is 300/1.5 = 200 and the
					// half-height 200/1.5, about 133.3.
					canvas.drawRect(x - (float) (radius / 1.5), y
							- (float) (radius / 1.5) / 1.5F, x + (float) (radius / 1.5),
							y + (float) (radius / 1.5) / 1.5F, paint);

				}

				else if (Global.clock_position == 3) {
					// Tall rectangle, the same sizes as shape 2 with the axes swapped.
					canvas.drawRect(x - (float) (radius / 1.5) / 1.5F, y
							- (float) (radius / 1.5), x + (float) (radius / 1.5) / 1.5F,
							y + (float) (radius / 1.5), paint);

				}

				else if (Global.clock_position == 4) {
					RectF rect = new RectF(x - (float) (radius / 1.5), y
							- (float) (radius / 1.5), x + (float) (radius / 1.5), y
							+ (float) (radius / 1.5));
					// Corner radii are radius/6 here against radius/4 in portrait.
					canvas.drawRoundRect(rect, radius / 6F, radius / 6F, paint);
				}

				else if (Global.clock_position == 5) {
					RectF rect = new RectF(x - (float) (radius / 1.5), y
							- (float) (radius / 1.5) / 1.5F, x
							+ (float) (radius / 1.5), y + (float) (radius / 1.5)
							/ 1.5F);
					canvas.drawRoundRect(rect, radius / 6F, radius / 6F, paint);
				}

				else if (Global.clock_position == 6) {
					RectF rect = new RectF(x - (float) (radius / 1.5) / 1.5F, y
							- (float) (radius / 1.5), x + (float) (radius / 1.5)
							/ 1.5F, y + (float) (radius / 1.5));
					canvas.drawRoundRect(rect, radius / 6F, radius / 6F, paint);
				}

				else if (Global.clock_position == 7) {

					// Triangle with base corners a full radius either side and apex radius/1.5
					// above centre; coordinates truncate to int because Point holds ints.
					Point points[] = new Point[3];
					points[0] = new Point((int) x - radius, (int) y + radius / 2);
					points[1] = new Point((int) x, (int) ((int) y - radius / 1.5));

					points[2] = new Point((int) x + radius, (int) y + radius / 2);

					// The path starts at point 0, visits every point including point 0 again (a
					// zero-length first segment), then returns to point 0 to close the outline.
					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);

				}

				else if (Global.clock_position == 8) {

					// Diamond with each vertex radius/1.5 from centre along an axis.
					Point points[] = new Point[4];
					points[0] = new Point((int) x - (int) (radius / 1.5), (int) y);
					points[1] = new Point((int) x, (int) ((int) y - radius / 1.5));
					points[2] = new Point((int) x + (int) (radius / 1.5), (int) y);
					points[3] = new Point((int) x, (int) ((int) y + radius / 1.5));

					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);

				}

				else if (Global.clock_position == 9) {

					// House-shaped pentagon: vertical sides at plus and minus radius/1.5, apex
					// above centre, base below it.
					Point points[] = new Point[5];
					points[0] = new Point((int) x - (int) (radius / 1.5),
							(int) ((int) y + (int) (radius / 1.5) / 1.5));
					points[1] = new Point((int) x - (int) (radius / 1.5), (int) y
							- (int) (radius / 1.5) / 2);
					points[2] = new Point((int) x, (int) y - (int) (radius / 1.5));

					points[3] = new Point((int) x + (int) (radius / 1.5), (int) y
							- (int) (radius / 1.5) / 2);
					points[4] = new Point((int) x + (int) (radius / 1.5),
							(int) ((int) y + radius / 1.5 / 1.5));

					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);
				}

				else {
					// Fallback circle for any other shape index; its radius is 100 px less than
					// radius.
					canvas.drawCircle(x, y, radius - 100, paint);
				}

				// New paints are built every frame and stored in Global, replacing the previous
				// draw's; stroke width falls from 9 to 7 to 5 from hour to minute to second.
				Global.paint_hour = new Paint();
				Global.paint_hour.setAntiAlias(true);
				Global.paint_hour.setStyle(Paint.Style.STROKE);
				Global.paint_hour.setStrokeWidth(9);

				Global.paint_minute = new Paint();
				Global.paint_minute.setAntiAlias(true);
				Global.paint_minute.setStyle(Paint.Style.STROKE);
				Global.paint_minute.setStrokeWidth(7);

				Global.paint_second = new Paint();
				Global.paint_second.setAntiAlias(true);
				Global.paint_second.setStyle(Paint.Style.STROKE);
				Global.paint_second.setStrokeWidth(5);

				// hour hand

				Global.paint_hour.setColor(hour_color);
				// The end point is centre plus length times (cos, sin) of the angle; subtracting
				// 90 degrees puts zero at the top since canvas y grows downward, so hour 0 gives
				// -90 degrees, sin -1, straight up.
				canvas.drawLine(x, y, (float) (x + radius * 0.3f
						* Math.cos(Math.toRadians(hour / 12.0f * 360 - 90))),
						(float) (y + radius * 0.3f
								* Math.sin(Math.toRadians(hour / 12.0f * 360 - 90))),
						Global.paint_hour);
				canvas.save();

				// minute hand

				Global.paint_minute.setColor(minute_color);
				// Landscape hand lengths are 0.3, 0.4 and 0.45 of radius; minute 15 gives
				// 15/60*360 - 90 = 0 degrees, pointing right.
				canvas.drawLine(x, y, (float) (x + radius * 0.4f
						* Math.cos(Math.toRadians(min / 60.0f * 360 - 90))),
						(float) (y + radius * 0.4f
								* Math.sin(Math.toRadians(min / 60.0f * 360 - 90))),
						Global.paint_minute);
				canvas.save();

				// seconds hand

				if (sec_hands == true) {
					Global.paint_second.setColor(second_color);
					// Drawn only when the sec_hands preference is true; it uses only the whole
					// second, so it moves in one-second steps.
					canvas.drawLine(x, y,
							(float) (x + radius * 0.45f
									* Math.cos(Math.toRadians(sec / 60.0f * 360 - 90))),
							(float) (y + radius * 0.45f
									* Math.sin(Math.toRadians(sec / 60.0f * 360 - 90))),
							Global.paint_second);

				}

			} else {

				// Portrait branch follows the landscape one with the full radius: dial sized to
				// radius, name label radius/2 below centre, hands 0.5, 0.7 and 0.6 of radius.
				paint.setColor(clock_color);

				canvas.drawCircle(x, y, 5, paint);
				textPaint.setTextSize(name_size);
				textPaint.setTextAlign(Align.CENTER);
				textPaint.setColor(name_color);

				if (my_name == true) {
					canvas.drawText(myname, x, y + radius / 2, textPaint);
				}

				Global.clock_position = sp_clock.getInt("clock_position", 1);

				if (Global.clock_position == 0) {

					// Circle of the full radius, spanning size pixels across.
					canvas.drawCircle(x, y, radius, paint);

				}

				else if (Global.clock_position == 1) {

					canvas.drawRect(x - radius, y - radius, x + radius, y
							+ radius, paint);

				} else if (Global.clock_position == 2) {
					// Wide rectangle with full half-width and half-height radius/1.5; radius 300
					// gives 600 by 400.
					canvas.drawRect(x - radius, y - radius / 1.5F, x + radius,
							y + radius / 1.5F, paint);

				}

				else if (Global.clock_position == 3) {
					// Tall rectangle, shape 2 with the axes swapped.
					canvas.drawRect(x - radius / 1.5F, y - radius, x + radius
							/ 1.5F, y + radius, paint);

				}

				else if (Global.clock_position == 4) {
					RectF rect = new RectF(x - radius, y - radius, x + radius, y
							+ radius);
					// Rounded square whose corner radius is a quarter of radius.
					canvas.drawRoundRect(rect, radius / 4F, radius / 4F, paint);
				}

				else if (Global.clock_position == 5) {
					RectF rect = new RectF(x - radius, y - radius / 1.5F, x
							+ radius, y + radius / 1.5F);
					canvas.drawRoundRect(rect, radius / 4F, radius / 4F, paint);
				}

				else if (Global.clock_position == 6) {
					RectF rect = new RectF(x - radius / 1.5F, y - radius, x
							+ radius / 1.5F, y + radius);
					canvas.drawRoundRect(rect, radius / 4F, radius / 4F, paint);
				}

				else if (Global.clock_position == 7) {

					Point points[] = new Point[3];
					// Base corners sit radius - 60 below centre: with x = y = 500 and radius 200
					// the points are (300, 640), (500, 300) and (700, 640).
					points[0] = new Point((int) x - radius, (int) y + (radius - 60));
					points[1] = new Point((int) x, (int) y - radius);

					points[2] = new Point((int) x + radius, (int) y + (radius - 60));

					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);

				}

				else if (Global.clock_position == 8) {

					Point points[] = new Point[4];
					// Diamond touching the full radius on each axis.
					points[0] = new Point((int) x - radius, (int) y);
					points[1] = new Point((int) x, (int) y - radius);
					points[2] = new Point((int) x + radius, (int) y);
					points[3] = new Point((int) x, (int) y + radius);

					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);

				}

				else if (Global.clock_position == 9) {

					Point points[] = new Point[5];
					// House-shaped pentagon: sides at plus and minus radius, shoulders radius/2
					// above centre, apex a full radius up, base radius/1.5 below.
					points[0] = new Point((int) x - radius, (int) ((int) y + radius
							/ 1.5));
					points[1] = new Point((int) x - radius, (int) y - radius / 2);
					points[2] = new Point((int) x, (int) y - radius);

					points[3] = new Point((int) x + radius, (int) y - radius / 2);
					points[4] = new Point((int) x + radius, (int) ((int) y + radius
							/ 1.5));

					Path polyPath = new Path();
					// Set the start point

					polyPath.moveTo(points[0].x, points[0].y);

					// Draw the lines

					int len = points.length;

					for (int idx = 0; idx < len; idx++)

					{

						polyPath.lineTo(points[idx].x, points[idx].y);

					}

					polyPath.lineTo(points[0].x, points[0].y);

					canvas.drawPath(polyPath, paint);
				}

				else {
					// Same fallback as landscape for any shape index outside 0 to 9.
					canvas.drawCircle(x, y, radius - 100, paint);
				}

				// Rebuilds the shared hand paints with the same settings as the landscape branch.
				Global.paint_hour = new Paint();
				Global.paint_hour.setAntiAlias(true);
				Global.paint_hour.setStyle(Paint.Style.STROKE);
				Global.paint_hour.setStrokeWidth(9);

				Global.paint_minute = new Paint();
				Global.paint_minute.setAntiAlias(true);
				Global.paint_minute.setStyle(Paint.Style.STROKE);
				Global.paint_minute.setStrokeWidth(7);

				Global.paint_second = new Paint();
				Global.paint_second.setAntiAlias(true);
				Global.paint_second.setStyle(Paint.Style.STROKE);
				Global.paint_second.setStrokeWidth(5);

				// hour hand

				Global.paint_hour.setColor(hour_color);
				// Hour hand at half the radius, using the same angle formula as the landscape
				// branch.
				canvas.drawLine(x, y, (float) (x + radius * 0.5f
						* Math.cos(Math.toRadians(hour / 12.0f * 360 - 90))),
						(float) (y + radius * 0.5f
								* Math.sin(Math.toRadians(hour / 12.0f * 360 - 90))),
						Global.paint_hour);
				canvas.save();

				// minute hand

				Global.paint_minute.setColor(minute_color);
				canvas.drawLine(x, y, (float) (x + radius * 0.7f
						* Math.cos(Math.toRadians(min / 60.0f * 360 - 90))),
						(float) (y + radius * 0.7f
								* Math.sin(Math.toRadians(min / 60.0f * 360 - 90))),
						Global.paint_minute);
				canvas.save();

				// seconds hand

				if (sec_hands == true) {
					Global.paint_second.setColor(second_color);
					// At 0.6 of radius the second hand is shorter than the 0.7 minute hand in this
					// orientation.
					canvas.drawLine(x, y,
							(float) (x + radius * 0.6f
									* Math.cos(Math.toRadians(sec / 60.0f * 360 - 90))),
							(float) (y + radius * 0.6f
									* Math.sin(Math.toRadians(sec / 60.0f * 360 - 90))),
							Global.paint_second);
				}

			}

		}
	}

}
