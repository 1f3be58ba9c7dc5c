package com.talvovex.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.talvovex.listapp.R;

/**
 * The quit dialog: Yes finishes the activity, No closes the dialog and the game goes on.
 */
public class PopupDialogQuit {

	private Activity mActivity;
	private Dialog mDialog;
	private Handler mHandler = new Handler();
	private Runnable mShow = new Runnable() {

		@Override
		public void run() {
			if (!mActivity.isFinishing()) {
				mDialog.show();
			}
		}
	};

	/**
	 * pCancelable lets Back close the dialog. pBanner picks a banner of the library's fuller
	 * popup; popup_dialog_quit has none, so it is not used.
	 */
	public PopupDialogQuit(Activity pActivity, boolean pCancelable, int pBanner) {
		mActivity = pActivity;
		mDialog = new Dialog(pActivity, R.style.Dialog_Quit);
		mDialog.setContentView(R.layout.popup_dialog_quit);
		mDialog.setCancelable(pCancelable);
		mDialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				mActivity.finish();
			}
		});
		mDialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	/** Shows the dialog after pDelayMillis milliseconds. */
	public void show(int pDelayMillis) {
		mHandler.postDelayed(mShow, pDelayMillis);
	}

	public void onDestroy() {
		mHandler.removeCallbacks(mShow);
		mDialog.dismiss();
	}
}
