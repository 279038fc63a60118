/*
 * Performs blocking GET and form-encoded POST requests with Apache HttpClient and returns the body
 * only for a 200 response. Each call builds its own DefaultHttpClient with REGISTRATION_TIMEOUT
 * applied and decodes the body through ConvertStreamToString using m_encoding. It shuts the client
 * down in finally. SendGet also wraps the request in the application's loading dialog when
 * m_toastActivity is set, while SendPost only shows the toast.
 */
package com.telvitec.appaTV.common;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Blocking HTTP helper. Each call returns the response body, or null after showing a toast with
 * m_toastContents when m_toastActivity is set.
 */
public class go4dHTTP {
	/**
	 * When non-null, its Application must be a go4dLoadingDialog, because SendGet casts to it; it
	 * is also the context for the failure toast.
	 */
	public Activity m_toastActivity;
	
	/**
	 * One charset serves both to encode POST form fields and to decode response bodies.
	 */
	public String m_encoding	= "UTF-8";
	/**
	 * Milliseconds, applied separately to connecting, to waiting between socket reads and to
	 * waiting for a pooled connection, so with 5000 a slow call can take longer than five seconds
	 * in total.
	 */
	public int REGISTRATION_TIMEOUT = 5000;
	
	public String m_toastContents	= "No Data";

	public String m_logTAG			= "go4dHTTP";
	
	
	public String SendGet(String url) {
		String responseText = null;
		HttpClient httpClient;
		HttpGet httpGet;
		HttpParams tmpParams;
		
		// Loading Dialog 시작 
		if (m_toastActivity != null)
			((go4dLoadingDialog)m_toastActivity.getApplication()).StartLoading(m_toastActivity);
		
		// Creating HTTP Request
		httpGet = new HttpGet(url);
 
		// Creating HTTP client
		httpClient = new DefaultHttpClient();
 
		tmpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(tmpParams, REGISTRATION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(tmpParams, REGISTRATION_TIMEOUT);
		ConnManagerParams.setTimeout(tmpParams, REGISTRATION_TIMEOUT);
		
		// Making HTTP Request
		try {
			HttpResponse response = httpClient.execute(httpGet);
 
			// writing response to log
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				WriteLog("Successful authentication");
				HttpEntity responseEntity = response.getEntity();
				if (responseEntity != null) {
					InputStream responseStream = responseEntity.getContent();
					responseText = ConvertStreamToString(responseStream);
					responseStream.close();									
				}
			}
			else
				WriteLog("Error PRocess" + response.getStatusLine());
 
		} catch (IOException e) {
			WriteLog("IOException when getting authtoken");
		} finally {
			WriteLog("completing");
			// Shutting down this call's connection manager releases its connections, and the
			// client is not reused.
			httpClient.getConnectionManager().shutdown();
		}
		
		// Reached after both success and a caught IOException, so the dialog is ended in either
		// case.
		if (m_toastActivity != null)
			((go4dLoadingDialog)m_toastActivity.getApplication()).EndLoading();
    	
		// 리턴값이 NULL인 경우 No Data 메시지 표시
    	if (responseText == null && m_toastActivity != null)
    		Toast.makeText(m_toastActivity, m_toastContents, Toast.LENGTH_SHORT).show();  
    	
		return responseText;
	}
	
	
	public String SendPost(String url, ArrayList<NameValuePair> postParameters)
	{
		HttpClient httpClient;
		HttpParams tmpParams;
        HttpPost request;
        String responseText = null;
        
        HttpEntity entity = null;				
        try {
        	 entity = new UrlEncodedFormEntity(postParameters, m_encoding);
		} catch (UnsupportedEncodingException e1) {
			// If m_encoding names a charset the platform lacks, the call fails with an
			// AssertionError instead of returning null.
			throw new AssertionError(e1);
		}
        request = new HttpPost(url);
        // Copies the entity's form-urlencoded Content-Type onto the request headers.
        request.addHeader(entity.getContentType());
        request.setEntity(entity);
 
        WriteLog(entity.getContentType().toString());
        
        // Creating HTTP client
		httpClient = new DefaultHttpClient();
        
		// Setting Timeout
		tmpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(tmpParams, REGISTRATION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(tmpParams, REGISTRATION_TIMEOUT);
		ConnManagerParams.setTimeout(tmpParams, REGISTRATION_TIMEOUT);
		 
        // Making HTTP Request
		try {
			HttpResponse response = httpClient.execute(request);
 
			// writing response to log
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				WriteLog("Successful authentication");
				HttpEntity responseEntity = response.getEntity();
				if (responseEntity != null) {
					InputStream responseStream = responseEntity.getContent();
					responseText = ConvertStreamToString(responseStream);
					responseStream.close();									
				}
			}
			else
				WriteLog("Error Process" + response.getStatusLine());
 
		} catch (IOException e) {
			WriteLog("IOException when getting authtoken");
		} finally {
			WriteLog("Completing");
			httpClient.getConnectionManager().shutdown();
		}
        
		// 리턴값이 NULL인 경우 No Data 메시지 표시
		if (responseText == null && m_toastActivity != null)
    		Toast.makeText(m_toastActivity, m_toastContents, Toast.LENGTH_SHORT).show();
		
		return responseText;
	}
	
	/**
	 * Every line, including the last, ends with "\n", so "a\r\nb" becomes "a\nb\n". On a read
	 * error null is returned. The stream is always closed.
	 */
	private String ConvertStreamToString(InputStream is) {
		 
		BufferedReader reader;
		String line;
        StringBuilder sb = new StringBuilder();
 
        try {
        	reader = new BufferedReader(new InputStreamReader(
                    is, m_encoding), 8);
        	
			while((line = reader.readLine()) != null)
				sb.append(line + "\n");
        }
        catch (IOException e) {
			e.printStackTrace();
			// The null reaches the caller's responseText, so the caller shows the toast.
			return null;
        }        
        finally {
        	try {
        		is.close();
        	}
        	catch (IOException e) {
        		e.printStackTrace();
        	}
        }
 
        return sb.toString();
	}
	
	private void WriteLog(String msg) {
		// Android's default level for a tag is INFO, so these verbose messages stay silent unless
		// the tag's level is raised, for example with setprop log.tag.go4dHTTP VERBOSE.
		if (!Log.isLoggable(m_logTAG, Log.VERBOSE)) {
	        return;
	    }
	    Log.v(m_logTAG, msg);
	}

}
