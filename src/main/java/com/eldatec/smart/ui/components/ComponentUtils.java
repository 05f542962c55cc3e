/*
 * Builds the styled text for component captions and helps place components into panels. A caption
 * may carry tags after a "%%" separator, split by ";". The plain part is shown first, then each
 * tag as a white bold chip on the style's primary color. getTagTextOnly marks the chips with
 * background spans, and RoundedBackgroundSpan provides a rounded chip drawn in the same colors.
 * Components are styled through ComponentStyleMapper before they are added to a PlexiceContainer,
 * and a Panel can be walked back to collect its check boxes and radio buttons.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UpdateAppearance;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.models.InnerComponentModel;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.ui.style.StyleHelpers;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Helper methods used while creating, styling and adding components such as
 * check boxes, radio buttons or panels.
 */
public class ComponentUtils {

	public static final String TAG_SEPARATOR = "%%";

	/**
	 * Puts the untagged part on the first line and the tag chips on the next. For example,
	 * "Milk%%Promo;New" gives "Milk", a line break, then chips for "Promo" and "New". Text without
	 * "%%" comes back unstyled.
	 */
	public static SpannableStringBuilder getSpannableStringBuilderForTags(
			String displayText, Context context) {

		if (!displayText.contains("%%")) {
			return new SpannableStringBuilder(displayText);
		}

		String textWithoutTags = getTextWithoutTags(displayText);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(new SpannableString(textWithoutTags));
		builder.append(Html.fromHtml("<br />"));
		builder.append(getTagTextOnly(displayText, context));

		return builder;

	}

	public static SpannableStringBuilder getTagTextOnly(String origDescrip,
			Context context) {

		if (!origDescrip.contains("%%")) {
			return new SpannableStringBuilder(origDescrip);
		}

		SpannableStringBuilder builder = new SpannableStringBuilder();

		// Skips past the first "%%", which is two characters long; a second "%%" would stay inside
		// the tag text.
		String tagTextOnly = origDescrip.substring(origDescrip
				.indexOf(ComponentUtils.TAG_SEPARATOR) + 2);

		// An empty tag part, as in "Milk%%", still yields one empty tag, which becomes a chip made
		// only of padding.
		String[] tagsArray = tagTextOnly.split(";");

		for (String tag : tagsArray) {

			// Pad each tag text with two narrow spaces on either side
			tag = "\u202F\u202F" + tag + "\u202F\u202F";

			// The length covers the padding but not the trailing space, so every span stops before
			// the separator.
			int tagLength = tag.length();

			// Append an unstyled space after each tag to separate the tags
			SpannableString spannableString = new SpannableString(tag + " ");

			spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					tagLength, 0);
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tagLength,
					0);

			// Chip size is in dp and is converted with dpToPx; at density 1.5, 10 becomes 15 px
			// and 11 becomes 16 px after truncation.
			int textSize = 10;
			if (StyleHelpers.isTablet(context.getApplicationContext())) {
				textSize = 11;
			}
			spannableString.setSpan(
					new AbsoluteSizeSpan(ComponentUtils.dpToPx(textSize)), 0,
					tagLength, 0);

			StyleInitializer instance = StyleInitializer
					.getInstance(context);
			// Read again for each tag; Color.parseColor throws if the "PrimaryColor" style is
			// absent or malformed.
			int primaryColor = Color.parseColor(instance.getStyles().get("PrimaryColor"));
			spannableString.setSpan(new BackgroundColorSpan(primaryColor), 0,
					tagLength, 0);

			builder.append(spannableString);
		}

		return builder;

	}

	/**
	 * Uses the system display metrics rather than a context, and the cast drops the fraction, so 3
	 * dp at density 1.5 yields 4 px.
	 */
	public static int dpToPx(final int valueInDp) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return (int) (valueInDp * metrics.density);
	}

	/**
	 * Draws its text as a chip: a rounded rectangle in the primary color with white text. It also
	 * adds extra line height, because the chip extends below the baseline.
	 */
	public static class RoundedBackgroundSpan extends ReplacementSpan implements
			LineHeightSpan, UpdateAppearance {

		private final int lineHeight;
		boolean isTablet;

		public RoundedBackgroundSpan(Context context) {
			// Extra height in dp added below each line, 4 on phones and 2 on tablets.
			int padding = 4;
			isTablet = StyleHelpers.isTablet(context.getApplicationContext());
			if (isTablet)
				padding = 2;
			lineHeight = ComponentUtils.dpToPx(padding);
			StyleInitializer instance = StyleInitializer
					.getInstance(context);
			backgroundColor = Color.parseColor(instance.getStyles().get("PrimaryColor"));
			textColor = Color.WHITE;
		}

		/**
		 * These initializers run before the constructor body, so the constructor's values are the
		 * ones kept.
		 */
		private int backgroundColor = 0;
		private int textColor = 0;
		/**
		 * Amount to round the corners by. X is the same as Y.
		 */
		private static int CORNER_RADIUS = 8;

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			// The rectangle starts at the baseline y and is 1.6 text sizes tall. With text size 20
			// it spans y to y+32, and the text baseline sits 23 px below y, inside the rectangle.
			final float textSize = paint.getTextSize();
			final float textHeight = textSize * 1.6f;

			final float right = x + measureText(paint, text, start, end);
			final RectF rect = new RectF(x, y, right, y + textHeight);
			paint.setColor(backgroundColor);

			canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

			paint.setColor(textColor);

			// Push the baseline down by 1.15 times the text size below y
			canvas.drawText(text, start, end, x, y + (textSize * 1.15f), paint);
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end,
				Paint.FontMetricsInt fm) {
			// Reports only the text width and leaves fm untouched; the extra height is added in
			// chooseHeight.
			return Math.round(paint.measureText(text, start, end));
		}

		private float measureText(Paint paint, CharSequence text, int start,
				int end) {
			return paint.measureText(text, start, end);
		}

		@Override
		public void chooseHeight(CharSequence text, int start, int end,
				int lineSpan, int lineHeight, Paint.FontMetricsInt fm) {

			// Grows the line by the dp padding chosen in the constructor, below the baseline where
			// the chip is drawn.
			fm.bottom += this.lineHeight;
			fm.descent += this.lineHeight;
		}

	}

	/**
	 * Returns everything before the first "%%". Like the methods above it uses the literal, which
	 * must match TAG_SEPARATOR.
	 */
	public static String getTextWithoutTags(String origDescrip) {

		if (!origDescrip.contains("%%")) {
			return origDescrip;
		}

		return origDescrip.substring(0, origDescrip.indexOf("%%"));

	}

	public static void showScreenComponent(View v) {

		v.setVisibility(View.VISIBLE);

		v.setEnabled(true);

	}

	/**
	 * GONE removes the view from layout as well as hiding it, and disabling it stops input;
	 * showScreenComponent undoes both.
	 */
	public static void hideScreenComponent(View v) {

		v.setVisibility(View.GONE);
		v.setEnabled(false);

	}

	/**
	 * The style is looked up by the class string, e.g. "class
	 * com.eldatec.smart.ui.components.Panel". A missing style leaves the view unchanged.
	 * Exceptions are reported instead of thrown, so one failing style does not stop the form from
	 * being built.
	 */
	private static void styleComponent(View component,
			ComponentStyleMapper styleMapper, Map<String, String> styleMap,
			Context context) {
		try {
			ComponentStyle componentStyle = styleMapper
					.getComponentStyle(component.getClass().toString());

			if (componentStyle != null)
				componentStyle.applyTo(component, styleMap, context);
		} catch (Exception e) {
			FormDataHelper.setError(e, "Style Component");
		}
	}

	private static void styleAndAddComponentToPanel(final View component,
			final PlexiceContainer panel, ComponentStyleMapper styleMapper,
			Map<String, String> styleMap, Context context) {
		styleComponent(component, styleMapper, styleMap, context);

		// Read before posting, so the HTML reader is inserted at the slot it had at this call,
		// even if other components are appended before the runnable runs.
		final int position = panel.getChildCount();

		if (component instanceof PlexiceHtmlReader) {

			// Reader components are added on the UI thread; with no main activity the reader is
			// not added at all.
			if (AppData.getInstance().mainActivity != null) {
				AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						panel.Controls.add(component);
						panel.addView(component, position);

					}
				});
			}

		} else {
			panel.addChild(component);

		}
	}

	/**
	 * Skips null entries. Every other component is styled and added in list order, then passed
	 * with plexiceObject to DependantQuestionHelper.
	 */
	public static void addComponentsToPanel(PlexiceObject plexiceObject,
			PlexiceContainer panel, ComponentStyleMapper styleMapper,
			Map<String, String> styleMap, ArrayList<View> components,
			Context context) {
		for (int i = 0; i < components.size(); i++) {

			if (components.get(i) != null) {
				styleAndAddComponentToPanel(components.get(i), panel,
						styleMapper, styleMap, context);

				DependantQuestionHelper.hideComponentForDependantQuestion(
						plexiceObject, components.get(i));
			}
		}
	}

	/**
	 * Looks only at the panel's Controls list, one level deep, so components inside nested panels
	 * are not collected. A non-Panel view gives an empty model.
	 */
	public static InnerComponentModel getChildComponentsFromPanel(View view) {

		InnerComponentModel model = new InnerComponentModel();

		if (!(view instanceof Panel)) {
			return model;
		}

		Panel panel = (Panel) view;

		for (View child : panel.Controls) {

			if (child instanceof PlexiceCheckBox) {
				model.mCheckBoxes.add((PlexiceCheckBox) child);
			}

			if (child instanceof RadioGroup) {

				RadioGroup group = ((RadioGroup) child);

				for (int i = 0; i < group.getChildCount(); i++) {

					// Every child of a RadioGroup in Controls must be a PlexiceRadioButton, or
					// this cast throws ClassCastException.
					PlexiceRadioButton button = (PlexiceRadioButton) group
							.getChildAt(i);

					model.mRadioButtons.add(button);
				}

			}
		}

		return model;
	}

}
