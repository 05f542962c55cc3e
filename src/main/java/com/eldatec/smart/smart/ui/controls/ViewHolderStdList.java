/*
 * Binds a standard list question to a row that shows only its description as a single TextView
 * inside ll_layout, with an optional background colour. onLayout stores the question and helpers,
 * then setVals rebuilds the row content and setControllerColor applies or restores the background.
 * Audit questions and non-audit questions both end with score "0".
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PlexiceButton;

public class ViewHolderStdList extends RecyclerView.ViewHolder {

	public static final String DATABASE_NAME = "Database";
	private View itemView;
	public SMQuestion q;
	private PlexiceDBHelper dbHelper;
	private PlexiceButton btnSAVEBTN;
	Context mCtx;
	private CardView card_view;
	private LinearLayout ll_layout;
	private Drawable defaultBackground;
	private static final String TAG = "ViewHolderStdlist";
	private String projectId;


	public ViewHolderStdList(View v, PlexiceButton btnSAVEBTN1) {
		super(v);
		itemView = v;
		ll_layout = v.findViewById(R.id.ll_layout);
		// The layout's own background is saved before any question colour is applied, so a
		// recycled row can go back to it.
		defaultBackground = ll_layout.getBackground();
		card_view = v.findViewById(R.id.card_view);


	}

	public void onLayout(SMQuestion question, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean isValidate, PlexiceButton btnSAVEBTN) {
		this.q = question;
		this.mCtx = mCtx;
		this.dbHelper = dbHelper;
		this.btnSAVEBTN = btnSAVEBTN;
		this.projectId = projectId;

		setVals();
		setControllerColor();

		if (q.audit.equalsIgnoreCase("Yes")) {
			setScore();
		} else {
			q.score = "0";
		}
	}

	private void setVals() {
		// Old children are removed first, so a recycled row never shows a previous question's text
		// next to the new one.
		if (ll_layout.getChildCount() > 0)
			ll_layout.removeAllViews();

		TextView textView = new TextView(mCtx);
		textView.setTag(q.description);
		textView.setText(q.description);

		ll_layout.addView(textView);

	}

	private void setControllerColor() {
		// A colour is applied only when it starts with "#". Otherwise the layout's original
		// background is restored.
		if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
			ll_layout.setBackgroundColor(Color.parseColor(q.color));
		} else {
			ll_layout.setBackground(defaultBackground);
		}
	}


	/**
	 * No scoring is done for this row type. The score is always "0" and so is the percentage
	 * returned as the second element.
	 */
	public String[] setScore() {
		String score = "0";
		String percentScore = "0";
		q.score = score;

		return new String[]{score, percentScore};

	}

}
