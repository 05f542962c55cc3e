/*
 * A loading dialog with two modes, chosen by the static DEFAULT flag. When DEFAULT is true, a
 * separate platform ProgressDialog is created with ProgressDialog.show and kept in loading. When
 * it is false, this dialog shows the layout_loading view itself and starts a background thread
 * that signals handler every 100 ms to cycle a highlight across three images. setLoadingStatus and
 * dismiss check the same flag or loading field to reach whichever dialog is showing, so a Show
 * method must run before either one.
 */
package com.eldatec.smart.ui.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatec.smart.R;

public class PopupLoadingbar extends ProgressDialog {

	/**
	 * Static, so changing it switches the mode for every instance created afterwards.
	 */
	public static boolean DEFAULT = true;
	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private TextView textViewMessage;
	/**
	 * Index of the highlighted image, cycled 0, 1, 2, 0 by the animation thread and read by
	 * handler.
	 */
	private int iTagRun = 0;
	/**
	 * The animation loop runs while this is true; dismiss sets it to false to end the thread.
	 */
	private volatile boolean stopped = true;
	private Activity activity;
	private Thread imageThread;
	private ProgressDialog loading;

	public PopupLoadingbar(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	public void ShowDialog() {
		String msg = activity.getResources().getString(R.string.please_wait);

		if (DEFAULT) {
			loading = ProgressDialog.show(activity, null, msg);
		} else {
			View popupView;
			// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
			LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
			popupView = layoutInflater.inflate(R.layout.layout_loading, null);

			// The title feature must be requested before setContentView, because Android rejects
			// feature requests once content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(popupView);
			getWindow().setBackgroundDrawableResource(R.color.transparent);

			show();

			this.imageOne = (ImageView) popupView.findViewById(R.id.idLoading_1);
			this.imageTwo = (ImageView) popupView.findViewById(R.id.idLoading_2);
			this.imageThree = (ImageView) popupView.findViewById(R.id.idLoading_3);

			this.textViewMessage = (TextView) popupView.findViewById(R.id.idTextViewMessage);

			startAnimation();
		}
	}

	/**
	 * Does nothing if the activity is finishing, and posts the work to the UI thread so it can be
	 * called from a background thread. Unlike ShowDialog, the platform dialog is only created when
	 * loading is null; if loading already exists, the custom-layout branch runs even with DEFAULT
	 * true.
	 */
	public void ShowDialogOnLogin(final Activity activity) {
		if (activity.isFinishing())
			return;

		final String msg = activity.getResources().getString(R.string.please_wait);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (DEFAULT && loading == null) {
					loading = ProgressDialog.show(activity, null, msg);
				} else {
					View popupView;
					LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
					popupView = layoutInflater.inflate(R.layout.layout_loading, null);

					requestWindowFeature(Window.FEATURE_NO_TITLE);
					setContentView(popupView);
					getWindow().setBackgroundDrawableResource(R.color.transparent);

					show();

					imageOne = (ImageView) popupView.findViewById(R.id.idLoading_1);
					imageTwo = (ImageView) popupView.findViewById(R.id.idLoading_2);
					imageThree = (ImageView) popupView.findViewById(R.id.idLoading_3);

					textViewMessage = (TextView) popupView.findViewById(R.id.idTextViewMessage);

					startAnimation();
				}
			}
		});
	}

	public void ShowDialogWithMessage(String msg) {
		if (DEFAULT) {
			loading = ProgressDialog.show(activity, null, msg);
		} else {
			View popupView;
			LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
			popupView = layoutInflater.inflate(R.layout.layout_loading, null);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(popupView);
			getWindow().setBackgroundDrawableResource(R.color.transparent);

			show();

			this.imageOne = (ImageView) popupView.findViewById(R.id.idLoading_1);
			this.imageTwo = (ImageView) popupView.findViewById(R.id.idLoading_2);
			this.imageThree = (ImageView) popupView.findViewById(R.id.idLoading_3);

			this.textViewMessage = (TextView) popupView.findViewById(R.id.idTextViewMessage);

			startAnimation();
		}
	}

	/**
	 * In DEFAULT mode loading must already be set by a Show method, and in custom mode
	 * textViewMessage must be set, or this call dereferences null.
	 */
	public void setLoadingStatus(String status) {
		if (DEFAULT) {
			loading.setMessage(status);
		} else {
			this.textViewMessage.setText(status);
		}
	}

	private void startAnimation() {
		// Each call starts a new thread. Each pass sleeps 100 ms, signals handler, then advances
		// iTagRun, so the highlight moves one image every 100 ms.
		this.imageThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (stopped) {
					try {
						Thread.sleep(100);

						// Reads handler into a local first, because dismiss may set the field to
						// null between the check and the call.
						Handler h = handler;
						if (h != null) {
							h.sendEmptyMessage(0);
						}

						// Wraps after 2: the sequence is 0 to 1, 1 to 2, then 2 back to 0.
						if (iTagRun < 2)
							iTagRun++;
						else
							iTagRun = 0;

					} catch (InterruptedException e) {
					}
				}
			}
		});

		this.imageThread.start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The images are only looked up in custom mode, so in DEFAULT mode they are null and
			// nothing is drawn.
			if (imageOne != null && imageTwo != null && imageThree != null) {
				// The image at index iTagRun gets loading_2 and the other two get loading_1; for
				// example, iTagRun 1 lights the middle image.
				switch (iTagRun) {
				case 0:
					imageOne.setImageResource(R.drawable.loading_2);
					imageTwo.setImageResource(R.drawable.loading_1);
					imageThree.setImageResource(R.drawable.loading_1);
					break;
				case 1:
					imageOne.setImageResource(R.drawable.loading_1);
					imageTwo.setImageResource(R.drawable.loading_2);
					imageThree.setImageResource(R.drawable.loading_1);
					break;

				case 2:
					imageOne.setImageResource(R.drawable.loading_1);
					imageTwo.setImageResource(R.drawable.loading_1);
					imageThree.setImageResource(R.drawable.loading_2);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void dismiss() {
		// If the platform dialog is showing, only it is closed; otherwise this dialog closes and
		// the animation thread's loop ends once stopped is false.
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		} else {
			super.dismiss();
			stopped = false;
			handler = null;
			imageThread = null;
		}
	}
}
