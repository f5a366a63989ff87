// Stand-in for the CallerAnalytics client's CaApiException, which no registry serves:
// the error that the service answers, carried as its JSON answer.
package com.voodoovox.calleranalytics.api;

import org.json.JSONObject;

public class CaApiException extends Exception {
	private final JSONObject response;

	public CaApiException(JSONObject response) {
		super(response.toString());
		this.response = response;
	}

	public JSONObject getResponse() {
		return response;
	}
}
