package com.welneren.lastcall.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.welneren.lastcall.LastCall;
import com.welneren.lastcall.R;
import com.voodoovox.calleranalytics.api.CaApiException;
import com.voodoovox.calleranalytics.api.classes.Caller;

import java.util.Map;

import org.json.JSONException;

/**
 * Looks up one phone number in the background and hands the formatted description, or a not-found
 * message, to LastCall.alert on the UI thread.
 */
public class LastCallWebAPITask extends AsyncTask<String, Integer, String> {
	// declare variables
	String city = "";
	String npa = "";
	String phoneType = "";
	String zipCode = "";
	String countryCode = "";
	String state = "";
	String timeZone = "";

	private LastCall activity;
	private Context context;

	// Constructor
	public LastCallWebAPITask(LastCall activity) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
	}

	// onPreExecute runs FIRST
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	// doInBackground runs SECOND 
	@Override
	protected String doInBackground(String... params) {
		String phoneNumber = params[0];
		String key = activity.getString(R.string.apikey);
		String inputJSON = String.format("{'requestProfile' : 'city','phoneNumber' : '%s'}", phoneNumber);
		// The API key is set as a system property, named by a resource string, before the request
		// is made.
		System.setProperty(activity.getString(R.string.calleranalytics_apikey), key);
		try {
			// Make the request
			Caller caller = Caller.read(inputJSON, null);
			String chkcity = activity.getString(R.string.str_city);
			String chknpa  = activity.getString(R.string.str_npa);
			String chkphoneType = activity.getString(R.string.str_phonetype);
			String chkzipCode = activity.getString(R.string.str_zipcode);
			String chkcountryCode = activity.getString(R.string.str_countrycode);
			String chkstate = activity.getString(R.string.str_state);
			String chktimeZone = activity.getString(R.string.str_timezone);

			// Keys are matched against resource strings; unmatched keys are ignored, a field with
			// no match stays empty, and a repeated key keeps its last value.
			for (Map.Entry<String, String> dataEntry : caller.getData().entrySet()) {

				if(chkcity.equals(dataEntry.getKey())) {
					city = dataEntry.getValue().toString();
				}
				if(chknpa.equals(dataEntry.getKey())) {
					npa = dataEntry.getValue();	
				}
				if(chkphoneType.equals(dataEntry.getKey())) {
					phoneType = dataEntry.getValue();
				}
				if(chkzipCode.equals(dataEntry.getKey())) {
					zipCode = dataEntry.getValue();
				}
				if(chkcountryCode.equals(dataEntry.getKey())) {
					countryCode = dataEntry.getValue();
				}
				if(chkstate.equals(dataEntry.getKey())) {
					state = dataEntry.getValue();
				}
				if(chktimeZone.equals(dataEntry.getKey())) {
					timeZone = dataEntry.getValue();
				}
				if(chkcity.equals(dataEntry.getKey()) ||
						chknpa.equals(dataEntry.getKey()) ||
						chkzipCode.equals(dataEntry.getKey()) ||
						chkcountryCode.equals(dataEntry.getKey()) ||
						chkstate.equals(dataEntry.getKey()) ||
						chktimeZone.equals(dataEntry.getKey()) ||
						chkphoneType.equals(dataEntry.getKey())) {
					// Only the recognised fields are logged.
					System.out.println(dataEntry.getKey() +" : " + dataEntry.getValue());
				}
			}
		} catch (CaApiException ex) {
			System.err.println(activity.getString(R.string.str_error));
			try {
				System.err.println(ex.getResponse().toString(3));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ex.printStackTrace();
			// Any failure returns an empty string, which onPostExecute reports as not found.
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		Integer iCountry = 0; 
		// Only a single-digit country code is replaced by a region name; 3 and 4 both give the
		// Europe text, and 0 or a non-digit character gives the unknown-country text. Longer codes
		// pass through unchanged.
		if (countryCode.length()==1) {
			try {
				iCountry = Integer.parseInt(countryCode);
			}
			catch(NumberFormatException e) { 
				countryCode = "";
			}
			switch (iCountry) {
			case 1: countryCode = activity.getString(R.string.str_north_america); 
			break;
			case 2: countryCode = activity.getString(R.string.str_africa_mostly); 
			break;
			case 3: countryCode = activity.getString(R.string.str_europe_mostly); 
			break;
			case 4: countryCode = activity.getString(R.string.str_europe_mostly);
			break;
			case 5: countryCode = activity.getString(R.string.str_latin_america_mostly); 
			break;
			case 6: countryCode = activity.getString(R.string.str_southeast_asia_oceania_mostly);  
			break;
			case 7: countryCode = activity.getString(R.string.str_former_soviet_union);
			break;
			case 8: countryCode = activity.getString(R.string.str_special_services_east_asia_mostly); 
			break;
			case 9: countryCode = activity.getString(R.string.str_central_south_western_asia); 
			break;
			default: countryCode = activity.getString(R.string.str_unknown_country);
			}
		}
		// Order: phone type, time zone, area code between the paren strings, city, state, zip
		// code, then country or region.
		return (phoneType+
				activity.getString(R.string.str_colon)+" "+ timeZone +
				" "+activity.getString(R.string.str_left_paren)+npa+activity.getString(R.string.str_right_paren) +" "+
				city + activity.getString(R.string.str_comma)+" " + 
				state +activity.getString(R.string.str_one_blank)+"  "+ zipCode +activity.getString(R.string.str_one_blank)+"  "+
				countryCode);
	}
	// PostExecute runs THIRD. Receives result of doInBackground
	@Override
	protected void onPostExecute(String result) {

		// A reply without a city counts as not found, even when other fields were filled.
		if (result.length()!=0 && !city.equals("")) {
			activity.alert(result);
		}
		else {
			activity.alert(activity.getString(R.string.str_unable_to_find_phone_number));

		}
	}
}
