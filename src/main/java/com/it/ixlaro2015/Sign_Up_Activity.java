/*
 * Collects a user name, email, password and confirmation, checks them locally and sends a
 * registration request through AQuery. onCreate must bind the views and create the AQuery instance
 * before any click reaches onClick. The sign-up click builds the URL with
 * AppConstants.makeSignUpLink and passes it to doSignUp. The reply comes back asynchronously in
 * jsonCallback. On success the map screen replaces the whole task; otherwise a toast explains the
 * failure.
 */
package com.it.ixlaro2015;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.ixlaro.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class Sign_Up_Activity extends Activity implements View.OnClickListener{
	
	private EditText edt_userName,edt_email,edt_password,edt_confirmpassword;
	private ImageView bak;
	private AQuery aq;
	private ProgressDialog pd;
	private LinearLayout ll_sign_up;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign__up_);
		
		aq = new AQuery(this);
		
		edt_userName = findViewById(R.id.username);
		edt_email = findViewById(R.id.email_id);
		edt_password = findViewById(R.id.password);
		edt_confirmpassword = findViewById(R.id.confirm_password);
		bak = findViewById(R.id.back);
		ll_sign_up = findViewById(R.id.signupintoaccount);
		
		bak.setOnClickListener(this);
		ll_sign_up.setOnClickListener(this);
		
	}

 
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			onBackPressed();
			
			break;

		case R.id.signupintoaccount:
			// Every field must hold non-whitespace text, since a field containing only spaces
			// trims to an empty string and is rejected.
			if(!edt_userName.getText().toString().trim().equalsIgnoreCase("") &&
			   !edt_email.getText().toString().trim().equalsIgnoreCase("") &&
			   !edt_password.getText().toString().trim().equalsIgnoreCase("") &&
			   !edt_confirmpassword.getText().toString().trim().equalsIgnoreCase("")){
				
			   // Only the trimmed values are compared, so passwords that differ only by leading or
			   // trailing spaces match, and the trimmed value is what gets sent.
			   if (edt_password.getText().toString().trim().equals(edt_confirmpassword.getText().toString().trim())){
				   String url = AppConstants.makeSignUpLink(AppConstants.REGISTERATION_METHOD_NAME, edt_email.getText().toString().trim(), edt_userName.getText().toString().trim(), edt_password.getText().toString().trim());
				   doSignUp(url);
			   }
			   else{
				   Toast.makeText(getApplicationContext(), "Password and Confirm Password does not match, kindly check", 4000).show();
			   }
 			}
			else{
				Toast.makeText(getApplicationContext(), "All fields are compulsary, you can not left any field empty", 4000).show();
			}
			
			break;
		}
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	
	public void doSignUp(String webserviceurl)
	{
		pd = new ProgressDialog(Sign_Up_Activity.this);
		pd.setMessage("Loading, Please Wait..");
		pd.setCanceledOnTouchOutside(false);
		// AQuery looks up the callback by the name "jsonCallback" on this object, so renaming that
		// method without changing this string stops the reply from being delivered. pd is shown
		// while the request runs.
		aq.progress(pd).ajax(webserviceurl, JSONObject.class,this,"jsonCallback");
	}
	
	/**
	 * json is null when the request failed or the body was not a JSON object. In that case status
	 * codes 500 and 404 get their own messages and any other code gets a generic one.
	 */
	public void jsonCallback(String url,JSONObject json, AjaxStatus status)
	{
		if (json != null) 
    	{
			Log.e("Json Response----", json.toString());
			System.out.println("Json Response-----> "+json.toString());
						
			try {
					// The reply must contain a response object with a msg string; if either is
					// missing, a JSONException is thrown and caught below with a generic toast.
					// Any msg other than the success literal is shown to the user unchanged.
					if(json.getJSONObject("response").getString("msg").equalsIgnoreCase("Sucess")){
						
						// Start the map as a fresh task so the sign up screen is not kept on the back stack
						Intent i = new Intent(Sign_Up_Activity.this,MapActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
						finish();
					}
					else{
						Toast.makeText(aq.getContext(), json.getJSONObject("response").getString("msg"), Toast.LENGTH_SHORT).show();
					}
				  }			
						
			catch (JSONException e) {e.printStackTrace();Toast.makeText(aq.getContext(), "Unexpected Error occured", Toast.LENGTH_SHORT).show();}	
		}
    	else if (status.getCode()==500) {
			Toast.makeText(aq.getContext(), "Server is busy or down. Try again!", Toast.LENGTH_SHORT).show();
		}
    	else if (status.getCode()==404) {
			Toast.makeText(aq.getContext(), "Resource not found!", Toast.LENGTH_SHORT).show();
		}
    	else {
			Toast.makeText(aq.getContext(), "Unexpected Error occured", Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
