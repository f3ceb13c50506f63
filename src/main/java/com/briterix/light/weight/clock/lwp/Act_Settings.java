/*
 * Builds the settings screen from the settings XML and hands three of its preferences to static
 * fields of Global so other code can reach them.
 */
package com.briterix.light.weight.clock.lwp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Act_Settings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before the XML loads so values are stored in the clock_position file, which
		// the wallpaper reads sec_hands from.
		getPreferenceManager().setSharedPreferencesName("clock_position");
		addPreferencesFromResource(R.xml.settings);
		Global.enternamePref = findPreference("enter_name");
		Global.changecolorpref = findPreference("change_name_color");
		Global.changenamesizepref = findPreference("change_name_size");
	}
}
