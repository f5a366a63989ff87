// Stand-in for the CallerAnalytics client's Caller, which no registry serves, nor its web service.
// The lookup is handed on to Google's libphonenumber (with its geocoder and time zone mapper).
// The service's zipCode has no source here and is left out of the answer.
// The API key is not checked: the service's sign-in is not rebuilt.
package com.voodoovox.calleranalytics.api.classes;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToTimeZonesMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.voodoovox.calleranalytics.api.CaApiException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Caller {
	private final Map<String, String> data;

	private Caller(Map<String, String> data) {
		this.data = data;
	}

	public Map<String, String> getData() {
		return data;
	}

	// Looks up the request's phoneNumber; a number that is not valid gives an empty answer
	public static Caller read(String request, String apiKey) throws CaApiException {
		String phoneNumber;
		try {
			phoneNumber = new JSONObject(request).getString("phoneNumber");
		} catch (JSONException e) {
			throw new CaApiException(new JSONObject(Collections.singletonMap("error", e.getMessage())));
		}
		Map<String, String> data = new HashMap<String, String>();
		PhoneNumberUtil util = PhoneNumberUtil.getInstance();
		try {
			PhoneNumber number = util.parse(phoneNumber, "US");
			if (util.isValidNumber(number)) {
				data.put("countryCode", String.valueOf(number.getCountryCode()));
				data.put("npa", util.getNationalSignificantNumber(number)
						.substring(0, util.getLengthOfGeographicalAreaCode(number)));
				data.put("phoneType", util.getNumberType(number).name());
				data.put("timeZone", PhoneNumberToTimeZonesMapper.getInstance().getTimeZonesForNumber(number).get(0));
				String place = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.ENGLISH);
				int comma = place.lastIndexOf(", ");
				data.put("city", comma < 0 ? place : place.substring(0, comma));
				if (comma >= 0) {
					data.put("state", place.substring(comma + 2));
				}
			}
		} catch (NumberParseException e) {
			// not a phone number: an empty answer
		}
		return new Caller(data);
	}
}
