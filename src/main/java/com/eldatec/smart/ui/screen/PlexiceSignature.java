/*
 * A vertical full-screen panel with Save and Cancel buttons, a "Signature" label and a
 * SignatureCapture drawing area. Only the four-argument constructor builds these views and wires
 * the buttons. It also sets the main activity's disableBackButtonPressed flag, which stays set
 * until Cancel or a Save attempt clears it. When something has been drawn, Save stamps an image
 * name onto the drawing and renders it to JPEG. It then stores the JPEG Base64-encoded in the
 * BatchImages table, writes it to the image folder and reports the name and path to the delegate.
 */
package com.eldatec.smart.ui.screen;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.SignatureCapture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kobjects.base64.Base64;

public class PlexiceSignature extends LinearLayout {
	private String LOG_TAG = "PlexiceSignature";
	public SignatureCapture _signature;
	private TextView txSignature;
	private Button btnSave;
	private Button btnClear;
	private PlexiceLabel plexiceLabel1;
	private String userName;
	public String imageName = null;
	public String response;
	private PlexiceSignatureDelegate delegate;
	PlexiceButton btn = null;
	private Context mContext;
	private BaseForm baseForm;

	// #region CONSTRUCTORS
	public PlexiceSignature(Context context) {
		// The one- and two-argument constructors only store the context; they add no children and
		// wire no buttons.
		super(context);

		this.mContext = context;
	}

	public PlexiceSignature(Context context, AttributeSet attSet) {
		super(context, attSet);

		this.mContext = context;
	}

	public PlexiceSignature(Context context, PlexiceSignatureDelegate delegate, String userName, BaseForm baseForm) {
		super(context);

		this.mContext = context;

		AppData.getInstance().mainActivity.disableBackButtonPressed = true;

		this.delegate = delegate;
		this.baseForm = baseForm;
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		this.setBackgroundColor(this.getResources().getColor(R.color.white_color));
		this.userName = userName;

		// The buttons and label are added first, so the capture area appears below them.
		this.InitializeComponent();
		try {
			// The 480x800 construction size is then overridden: screens 240 pixels wide or
			// narrower get 220x120, wider ones 460x250, so a 480-pixel-wide screen takes the else
			// branch.
			_signature = new SignatureCapture(mContext, 480, 800);
			if (this.getResources().getDisplayMetrics().widthPixels <= 240) {
				_signature.Height = 120;
				_signature.Width = 220;
			} else {
				_signature.Height = 250;
				_signature.Width = 460;
			}
			this.addView(_signature);
		} catch (Exception e) {
		}

		// Must follow InitializeComponent, since it attaches listeners to btnSave and btnClear.
		this.getActionForm();
	}

	// #end region

	// #region PRIVATE METHODS
	private void InitializeComponent() {
		this.btnSave = new Button(mContext);
		this.addView(this.btnSave);
		this.btnSave.setText("Save");
		this.btnClear = new Button(mContext);
		this.addView(this.btnClear);
		this.btnClear.setText("Cancel");
		txSignature = new TextView(mContext);
		txSignature.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		txSignature.setTextColor(this.getResources().getColor(R.color.black_color));
		this.addView(this.txSignature);
		txSignature.setText("Signature \n");
	}

	private void getActionForm() {
		this.btnClear.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Resetting the drawn flag means a later Save needs a fresh signature.
				_signature.Clear();
				_signature.check_signature_drawn = false;
				AppData.getInstance().mainActivity.disableBackButtonPressed = false;

				if (delegate != null) {
					delegate.cancel();
				}
			}
		});

		this.btnSave.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (_signature.check_signature_drawn) {

					try {

						// The name is the trimmed user name, an underscore and a 14-digit
						// yyyyMMddHHmmss stamp, so " ab " gives "ab_" plus 14 digits. A null
						// userName throws here and lands in the outer catch.
						String sign_exit_date_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
						imageName = userName.trim() + "_" + sign_exit_date_time;
						int bitslength = _signature.SignatureBits().length;
						ByteArrayOutputStream outStream = new ByteArrayOutputStream(bitslength);
						outStream.write(_signature.SignatureBits());
						int imageSize = outStream.size();

						// The folder string is joined directly to the file name with no separator
						// added.
						String path = Define.getLocationOfImageFolder() + imageName + ".jpg";
						File fChkImageFolder = new File(Define.getLocationOfImageFolder());
						// The name is drawn before the cache is built, so both JPEG copies include
						// it.
						_signature.drawSignDateTime(imageName);
						_signature.buildDrawingCache();
						Bitmap b = _signature.getDrawingCache();
						ContentValues cvimage = new ContentValues();

						cvimage.put("filename", imageName);
						cvimage.put("path", path);

						// The JPEG is stored Base64-encoded in the database and also written to disk
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// The same bitmap is compressed twice at quality 90: once into memory for
						// the database, once to the file.
						b.compress(Bitmap.CompressFormat.JPEG, 90, baos);
						String encodebytes = Base64.encode(baos.toByteArray());
						cvimage.put("snap", encodebytes);
						// The row is inserted before the file is written. Errors in the file write
						// are caught by the inner block, so the delegate is still called after a
						// successful insert.
						AppData.getInstance().dbHelper.insert("BatchImages", cvimage);

						if (!fChkImageFolder.exists())
							fChkImageFolder.mkdir();
						try {
							FileOutputStream fos = new FileOutputStream(path);

							b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
							fos.flush();
							fos.close();
						} catch (Exception e) {

						}

						if (delegate != null) {
							delegate.complete(imageName, path);
						}
					} catch (Exception e) {
						// Any failure in naming, rendering, encoding or inserting ends up here,
						// and the delegate is not called.
						Toast.makeText(getContext(), "Signature could not be saved", Toast.LENGTH_LONG).show();
					} finally {
						// Runs on success and failure alike, but only for attempts made after
						// something was drawn.
						AppData.getInstance().mainActivity.disableBackButtonPressed = false;

					}
				} else {
					// Nothing is saved and the back-button flag stays set.
					Toast.makeText(getContext(), "Please complete signature", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	// #end region

	// #region GETTER & SETTERS

	public String getImageName() {
		return imageName;
	}

	public void setMenuForActivity() {
		// Clears the activity's menu only when a main activity has been set.
		if (AppData.getInstance().mainActivity != null)
			AppData.getInstance().mainActivity.setMenu(null);
	}
	// #endregion

	public static interface PlexiceSignatureDelegate {
		/**
		 * Receives the image name without extension and the full ".jpg" path.
		 */
		public void complete(String image, String imagePath);

		/**
		 * Called after the drawing and its drawn flag have been reset.
		 */
		public void cancel();
	}

}
