/*
 * Application subclass that holds the most recent progress dialog. StartLoading shows a cancelable
 * dialog and stores it, replacing any earlier reference. EndLoading dismisses the stored dialog
 * after one second, so StartLoading must run first.
 */
package com.telvitec.appaTV.common;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class go4dLoadingDialog extends Application{

	
	public ProgressDialog m_LoadingDialog;
	
	
	public void StartLoading(Context context) {
		StartLoading(context, "Loading...", "Please wait...");
	}
	
	public void StartLoading(Context context, String strTitle, String strContents) {
		m_LoadingDialog = ProgressDialog.show(context, strTitle, strContents, false, true);
	}
	
	public void EndLoading() {
		new Timer(false).schedule(new EndLoader(), 1000);
	}
	
	class EndLoader extends TimerTask {
		@Override
		public void run() {
			m_LoadingDialog.dismiss();
		}
	}
}
