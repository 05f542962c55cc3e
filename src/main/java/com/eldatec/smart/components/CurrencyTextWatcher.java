/*
 * Reformats an EditText's contents as a currency amount on every edit and marks the field with an
 * error icon when the amount falls outside the object's limits. onTextChanged removes the currency
 * symbol, commas, dots and whitespace, reads what is left as a count of the smallest unit, scales
 * it by the configured decimal places, formats it with locale-specific separators and a symbol
 * prefix, and writes it back. afterTextChanged validates the cached currentString rather than the
 * Editable it receives. currentString is the state the two callbacks share.
 */
package com.eldatec.smart.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.eldatec.smart.R;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.ui.baseform.FormBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencyTextWatcher implements TextWatcher {
    private EditText editText;
    private String currentString = "";
    private String currencySymbol;
    private Drawable errorIcon;
    private Context context;
    private PlexiceObject plexiceObject;
    private DecimalFormat df;

    /**
     * Built once when the class loads: for each available locale, its currency code is mapped to
     * the symbol as shown in that locale. Locales without a currency throw and are skipped, and
     * when several locales share a code the last one put wins.
     */
    public static final Map<String, String> CURRENCY_MAP = new HashMap<String, String>() {
        {
            Currency currency;

            Locale[] locales = Locale.getAvailableLocales();
            for (Locale locale : locales) {
                try {
                    currency = Currency.getInstance(locale);
                    put(currency.getCurrencyCode(), currency.getSymbol(locale));
                } catch (Exception exc) {
                    // No currency for this locale
                }
            }
        }
    };

    public CurrencyTextWatcher(EditText editText, PlexiceObject plexiceObject, Context context) {
        super();
        this.editText = editText;
        this.plexiceObject = plexiceObject;
        this.context = context;
        errorIcon = context.getResources().getDrawable(R.drawable.error_icon);
        // setError(CharSequence, Drawable) needs the icon's bounds set beforehand, so they are
        // fixed here to the drawable's intrinsic size.
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
        df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Locale locale = Locale.getDefault();
        try {
            Resources res = Resources.getSystem();
            Configuration config = res.getConfiguration();
            // The symbol comes from the system resources' locale, while the separators below come
            // from Locale.getDefault(). Any failure in this lookup falls back to "$".
            Currency currency = Currency.getInstance(config.locale);
            this.currencySymbol = CURRENCY_MAP.get(currency.getCurrencyCode());
        } catch (Exception e) {
            this.currencySymbol = "$";
        }

        double parsed = 0.0;

        Locale localeBR = new Locale("pt", "BR");
        Locale enZA = new Locale("en", "ZA");
        Locale enAU = new Locale("en", "AU");

        Locale enPK = new Locale("ur", "PK"); // PKR

        // Text equal to what this watcher last wrote is left alone, so its own setText output is
        // not processed a second time.
        if (!s.toString().equals(currentString)) {
            editText.removeTextChangedListener(this);
            String cleanString = s.toString();
            String userInput = "";
            // The edit is rejected and the previous text restored when the characters other than
            // commas and dots exceed decimalPlaces + 13. For example, with 2 decimal places
            // anything over 15 characters is refused.
            if (cleanString.replace(",", "").replace(".", "").length() > plexiceObject.getDecimalPlaces() + 13)
                userInput = currentString;
            else {
                // This is a regex character class, so every character of the symbol is removed on
                // its own, together with commas, dots and whitespace. For ur-PK the letters P, K
                // and R are removed.
                cleanString = String.format("[%s,.\\s]", locale.equals(enPK) ? "PKR" : currencySymbol);

                cleanString = s.toString().replaceAll(cleanString, "");
                try {
                    // Unparsable input leaves parsed at 0.0, so it formats as zero.
                    parsed = Double.parseDouble(cleanString);
                } catch (NumberFormatException e) {
                }
                // "1" followed by decimalPlaces zeros gives the divisor. With 2 places it is 100,
                // so typing "$1,234" cleans to "1234" and then 1234 / 100 formats as 12.34. The
                // divisor only fits an int for 0 to 9 places.
                String zerosStr = "";
                for (int i = 0; i < plexiceObject.getDecimalPlaces(); i++) {
                    zerosStr = zerosStr + "0";
                }
                // This formatter uses the default locale. Minimum and maximum fraction digits are
                // both decimalPlaces, so trailing zeros always show.
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(plexiceObject.getDecimalPlaces());
                formatter.setMinimumFractionDigits(plexiceObject.getDecimalPlaces());
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();

                if (locale.equals(localeBR)) {
                    symbols.setGroupingSeparator('.');
                    symbols.setMonetaryDecimalSeparator(',');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbols);
                } else if (locale.equals(enZA) || locale.equals(enAU)) {
                    symbols.setGroupingSeparator(' ');
                    symbols.setMonetaryDecimalSeparator('.');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbols);
                } else if (locale.equals(enPK)) {
                    symbols.setGroupingSeparator(',');
                    symbols.setMonetaryDecimalSeparator('.');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbols);
                }
                if (locale.equals(enPK)) {
                    this.currencySymbol = "PKR";
                    String formatted = formatter.format((parsed / Integer.parseInt("1" + zerosStr)));
                    userInput = this.currencySymbol + formatted;
                } else {
                    userInput = formatter.format((parsed / Integer.parseInt("1" + zerosStr)));
                    // The symbol is prepended unless the formatted text, without its first
                    // character, equals the symbol when case is ignored.
                    if (!userInput.substring(1).equalsIgnoreCase(this.currencySymbol))
                        userInput = this.currencySymbol + userInput;
                }
            }
            // currentString is updated before setText so that the equality check at the top
            // matches this output. The listener is detached around setText so the change does not
            // re-enter onTextChanged.
            currentString = userInput;
            editText.setText(userInput);
            // This moves the caret to the end, since the whole text was replaced.
            editText.setSelection(userInput.length());
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Uses the default-locale number format, which parses the leading number and stops at the
     * first character it cannot read. It throws ParseException when no number starts the text.
     */
    public static Double parse(String text) throws ParseException {
        return Double.parseDouble(NumberFormat.getNumberInstance().parse(text).toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        Double parsed = 0.0;

        // Everything except digits, dots and commas is stripped from the last formatted value. For
        // example, "$12.34" becomes "12.34".
        String currency = currentString.toString().trim();
        String excluded = "[^\\d.,]";
        currency = currency.replaceAll(excluded, "");
        // Empty text, or text that fails to parse after the stack trace is printed, is
        // range-checked as 0.0.
        if (!currency.isEmpty()
                && !currency.equalsIgnoreCase(" ")
                && !currency.equalsIgnoreCase("")) {
            try {
                parsed = parse(currency);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!FormBuilder.isInRange(plexiceObject.getMinLimit(), plexiceObject.getMaxLimit(), parsed)) {
            // A null message with the icon shows the icon alone. An in-range value calls setError
            // with empty text and no icon instead.
            editText.setError(null, errorIcon);
        } else {
            editText.setError("", null);
        }
    }
}
