/*
 * Looks up a typed phone number through LastCallWebAPITask, which is given this activity, and
 * shows a result message both as a repeated toast and in a text view. The find button clears the
 * old result, hides the keyboard and starts the task with the number; alert builds the message
 * from the number and the text it is passed. The last number and message are kept in default
 * shared preferences: onPause writes them, and onCreate and onResume read them back into fields
 * and the result view.
 */
package com.welneren.lastcall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welneren.lastcall.tasks.LastCallWebAPITask;

public class LastCall extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	private Button findButton;
	private InputMethodManager inMgr;
		
	/**
	 * holdmsg holds the last message built by alert and is what onPause saves as the result.
	 */
	String themsg=""; 
	String holdmsg="";
	/**
	 * Last number read from the input box or restored from preferences; saved under PREF_NUMBER on
	 * pause.
	 */
	String phonenumberTxt="";
	
	public static final String PREF_NUMBER = "prefnumber";
    public static final String PREF_RESULT = "prefresult";
	
	SharedPreferences.OnSharedPreferenceChangeListener listener;
	
	// Shared preferences object
    SharedPreferences preferences;

    // Private objects for the preference values
    private String prefnumber;
    private String prefresult;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		 inMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 findButton=(Button) findViewById(R.id.find_button);
         // preferences must be set before getPreference, which reads from it.
         preferences=PreferenceManager.getDefaultSharedPreferences(this);
		  getPreference();
		  preferences.registerOnSharedPreferenceChangeListener(listener);

		 findButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					TextView  tv_lastcall=(TextView) findViewById(R.id.tv_lastcall);
					tv_lastcall.setText("");
					inMgr.hideSoftInputFromWindow(findButton.getWindowToken(), 0);

					LastCallWebAPITask lcTask = new LastCallWebAPITask(LastCall.this);
					try {
						EditText et_phone=(EditText)findViewById(R.id.et_phone);
						phonenumberTxt=et_phone.getText().toString();
						lcTask.execute(phonenumberTxt);
					} catch (Exception e) {
						// If reading the box or starting the task throws, the task is cancelled
						// and the no-number message is shown instead.
						lcTask.cancel(true);
						alert(getResources().getString(R.string.no_number));
					}
				}
			});
	}

	public void alert(String msg) {
		LayoutInflater inflater = getLayoutInflater();
		EditText et_phone=(EditText)findViewById(R.id.et_phone);
		
		phonenumberTxt=et_phone.getText().toString();
		String phoneTxt = "";
		// Ten-digit input is grouped 3.3.4, so "5551234567" becomes "555.123.4567"; any other
		// length is shown as typed.
		if (phonenumberTxt.length()==10) {
			phoneTxt =  String.format("%s.%s.%s",phonenumberTxt.substring(0, 3),phonenumberTxt.substring(3, 6),phonenumberTxt.substring(6, 10));
		}    		
		else
		{
			phoneTxt =  phonenumberTxt;

		}

		final String themsg = phoneTxt + " " +msg;
		// The input box is kept only for the no-number message; any other message clears it.
		if (!getString(R.string.no_number).equals(msg)) {
			et_phone.setText("");
		}
		final Toast toast = Toast.makeText(getBaseContext(),
				themsg, Toast.LENGTH_SHORT);
		View toastRoot = inflater.inflate(R.layout.toastview, null);
		toast.setView(toastRoot);
		toast.setGravity(Gravity.CENTER, 10, 0);
	    TextView  text = (TextView) toastRoot.findViewById(R.id.tv_toast);
		text.setText(themsg);
		toast.show();

		// show is called again at each one-second tick of a six-second timer, and when the timer
		// ends the message is also placed in tv_lastcall.
		new CountDownTimer(6000, 1000) {
			public void onTick(long millisUntilFinished) {
				toast.show();
			}

			public void onFinish() {
				toast.show();
				TextView  tv_lastcall=(TextView) findViewById(R.id.tv_lastcall);
				tv_lastcall.setText(themsg);
			}
		}.start();
		// holdmsg is set at once, not when the timer ends, so a pause within those six seconds
		// still saves this message.
		holdmsg=themsg;
	}
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
	}

    public void getPreference () {
        // Missing keys read as empty strings; an empty saved value leaves its field unchanged, but
        // the result view is set to prefresult even when it is empty.
        prefnumber = preferences.getString(PREF_NUMBER, "");
        prefresult = preferences.getString(PREF_RESULT, "");
        
        if (prefnumber.length()>0) {
        	phonenumberTxt=prefnumber;
		}
        if (prefresult.length()>0) {
        	themsg=prefresult;
		}
        TextView  tv_lastcall=(TextView) findViewById(R.id.tv_lastcall);
        tv_lastcall.setText(prefresult);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // If no alert has run since the activity started, the result loaded by getPreference is
        // saved again rather than an empty string.
        if(holdmsg.length()==0)
        	holdmsg=prefresult;
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(PREF_NUMBER , phonenumberTxt);
        editor.putString(PREF_RESULT, holdmsg);
        // commit writes the values before onPause returns.
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreference();
    }

}
