/*
 * Builds the webservice URLs. The base comes from the system property ixlaro.base.url when it is
 * set, and the login and sign-up links append the method name plus URL-encoded user fields as
 * query parameters.
 */
package com.ixlaro.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppConstants {
	
	public static final String BASE_URL=System.getProperty("ixlaro.base.url", "http://www.weatherstation.example/webservice/");
	
	public static final String LOGIN_REGISTERATION_URL=BASE_URL+"webservice.php?method=";
	
	public static final String LOGIN_METHOD_NAME="login";
	
	public static final String REGISTERATION_METHOD_NAME="registration";
	
	public static final String STATIONS_LAT_LONG=BASE_URL+"select_stations_main_info.php?table=Adriatica";
	
	public  static String makeLoginLink(String methodName,String userName,String password){
		
		return LOGIN_REGISTERATION_URL+methodName+"&email="+encode(userName)+"&userPass="+encode(password);
	}
	public  static String makeSignUpLink(String methodName,String email,String username,String password){
		
		return LOGIN_REGISTERATION_URL+methodName+"&email="+encode(email)+"&username="+encode(username)+"&userPass="+encode(password);
	}
	
	// Encodes a query parameter value; null is passed through unchanged
	private static String encode(String value){
		// A null result makes the string concatenation in the link builders insert the literal
		// text null.
		if(value==null){
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
