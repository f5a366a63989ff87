/*
 * Tests the LastCall screen under Robolectric by typing numbers, pressing Find and reading both
 * the toast that answers and the last-call line. Each lookup's answer appears first in a toast;
 * after delayed main-looper work runs, it moves to the last-call line and the phone field is
 * cleared. The answer is kept in the default shared preferences, so a new activity in the same
 * test shows it again.
 */
package com.welneren.lastcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastCallTest {

	// Types the number, presses Find and waits for the lookup's toast: returns what it shows
	private static String find(LastCall activity, String number) throws InterruptedException {
		// Keep the previous toast so the loop can tell a new answer from an earlier find's toast.
		Toast before = ShadowToast.getLatestToast();
		((EditText) activity.findViewById(R.id.et_phone)).setText(number);
		activity.findViewById(R.id.find_button).performClick();
		// Polls at most 3000 times, 10 ms apart (about 30 seconds), idling the main looper each
		// pass so posted work runs; on timeout the old toast's text is returned.
		for (int i = 0; i < 3000 && ShadowToast.getLatestToast() == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The answer is read from the toast's custom view (tv_toast), not from a plain toast
		// message.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
	}

	private static String lastCall(LastCall activity) {
		return ((TextView) activity.findViewById(R.id.tv_lastcall)).getText().toString();
	}

	@Test
	public void startShowsTheSavedLastCall() {
		// commit writes synchronously, so the value is stored before the activity starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(LastCall.PREF_RESULT, "212.555.0100 saved").commit();
		LastCall activity = Robolectric.buildActivity(LastCall.class).setup().get();
		assertEquals("212.555.0100 saved", lastCall(activity));
	}

	@Test
	public void findShowsTheNumberThenPutsItOnTheLastCallLine() throws Exception {
		LastCall activity = Robolectric.buildActivity(LastCall.class).setup().get();
		String shown = find(activity, "2125550100");
		assertTrue(shown, shown.startsWith("212.555.0100 FIXED_LINE_OR_MOBILE: America/New_York (212) New York, NY"));
		assertTrue(shown, shown.endsWith("North America"));
		// Advances the looper clock six seconds so the delayed move to the last-call line runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(shown, lastCall(activity));
		assertEquals("", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
	}

	@Test
	public void anEmptyOrMistypedNumberIsNotFound() throws Exception {
		LastCall activity = Robolectric.buildActivity(LastCall.class).setup().get();
		// The toast echoes the input before the message, so an empty input leaves a leading space.
		assertEquals(" Unable to find phone number", find(activity, ""));
		assertEquals("212%555 Unable to find phone number", find(activity, "212%555"));
		assertEquals("212'555 Unable to find phone number", find(activity, "212'555"));
	}

	@Test
	public void theLastAnswerIsKeptAcrossARestart() throws Exception {
		ActivityController<LastCall> controller = Robolectric.buildActivity(LastCall.class).setup();
		String shown = find(controller.get(), "2125550100");
		controller.pause().stop().destroy();
		assertEquals(shown, lastCall(Robolectric.buildActivity(LastCall.class).setup().get()));
	}

	@Test
	public void aOneDigitCountryCodeBecomesItsRegion() throws Exception {
		LastCall activity = Robolectric.buildActivity(LastCall.class).setup().get();
		String moscow = find(activity, "+74951234567");
		assertTrue(moscow, moscow.contains("Moscow") && moscow.endsWith("Former Soviet Union"));
		String london = find(activity, "+442079460000");
		// For +44 the expected text ends with the country code itself, unlike +7, which ends with
		// a region name.
		assertTrue(london, london.contains("London") && london.endsWith(" 44"));
	}
}
