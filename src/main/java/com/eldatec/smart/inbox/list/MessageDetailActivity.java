/*
 * Shows one stored inbox message in full and lets the user answer the question attached to it.
 * onCreate reads the message id from the intent, then loads a detached copy of the message from
 * Realm, falling back to the last stored message when no id is given. It fills the title, body and
 * footer, shows the one input group that matches the response type, and renders the body by
 * message type: a background image fetch, an external viewer, or the embedded web view. Every
 * answer click writes the response, a response timestamp and a zero sync timestamp in a Realm
 * transaction, then queues an upload job for that message id. For date answers, a nested picker
 * fragment checks the chosen day against bounds computed from the message range.
 */
package com.eldatec.smart.inbox.list;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.batch.helper.BatchActivityStyleHelper;
import com.eldatec.smart.databinding.ActivityMessageDetailBinding;
import com.eldatec.smart.inbox.helper.InboxMessageHelper;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.data.remote.downloaders.SMUploadDataQueueJob;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.smart.utils.ShareUtils;

import io.realm.Realm;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
* It Shows full detail of message
* Supports Image, Text, Html and Html content messages
* Supports button, Like or Dislike (thumbs), Date picker, Numeric and Text input types
* supports Max and min range for Numeric and Date input types
* */
public class MessageDetailActivity extends AppCompatActivity implements View.OnClickListener{

    private final static String TAG = "MessageDetailActivity";
    private ActivityMessageDetailBinding binding;
    /**
     * Detached copy of the displayed message, set in setupRecyclerViewForBatchHeaderCards; stays
     * null when no matching message is stored, and then none of the content is filled in.
     */
    private InboxMessage mItem;
    /**
     * Comes from the INBOX_MESSAGE_ID extra and stays 0 without extras; when it is 0 or below it
     * is replaced by the id of the last stored message. Every save in onClick looks the message up
     * by this id.
     */
    private int messageId;
    /**
     * Both bounds are assigned only by setDateRange, so they stay null unless the message has the
     * date response type; the picker fragment returns early when it receives a null minDate.
     */
    private Calendar minDate ;
    private Calendar maxDate ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Without extras, messageId stays 0, which makes the loader fall back to the most recently
        // stored message.
        if (getIntent().getExtras() != null) {

            messageId = getIntent().getExtras().getInt("INBOX_MESSAGE_ID");

        }
        // Loads the message and builds the whole content view, and may change messageId as it does
        // so.
        setupRecyclerViewForBatchHeaderCards();

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);

        StyleInitializer styleInitializer = StyleInitializer.getInstance(this);
        mActionBar.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff"))
        );
        // The PrimaryColor style entry is trimmed because Color.parseColor throws
        // IllegalArgumentException on text it cannot read, and surrounding spaces count as such
        // text.
        binding.toolbar.setTitleTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        // Runs after the load, so when no id was passed the fallback id taken from the last
        // message is the one marked as read.
        InboxMessageHelper.markMessageReaded(messageId);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow is tinted with the same primary color; mutate() gives the wrapped
        // drawable its own state, so the tint does not spread to other uses of the same resource.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_action_ic_arrow_back_white_48dp,
                null);
        if (drawable != null) {
            Drawable drawableCompat = DrawableCompat.wrap(drawable);

            DrawableCompat.setTint(
                    drawableCompat.mutate(),
                    Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())
            );
            getSupportActionBar().setHomeAsUpIndicator(drawableCompat);
        }

        //Set Background Color of Button
        BatchActivityStyleHelper.setDeleteFloatingActionButtonColor(this,R.id.delete_floating_action);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the default Realm only long enough to copy the message out, because a managed object
     * cannot be read once its Realm is closed. It then shows the question input and the body, each
     * chosen by a type field of the message.
     */
    private void setupRecyclerViewForBatchHeaderCards() {
        final Realm realm = Realm.getDefaultInstance();
        // Load the message from the database using the given ID, or the last one if none is given.
        if (messageId <= 0) {
            // last(null) returns the default value instead of throwing when the table is empty, so
            // an empty inbox leaves mItem null and messageId at 0.
            InboxMessage mMyTrackedMessage = (realm.where(InboxMessage.class)
                    .findAll()
                    .last(null));
            mItem = mMyTrackedMessage != null ? realm.copyFromRealm(mMyTrackedMessage) : null;
            if (mItem != null) {
                messageId = mItem.getMessageId();
            }
        }
        // Runs in both cases and fetches the message again by id. After an empty fallback it
        // searches for id 0.
        InboxMessage mMyTrackedMessage = (realm.where(InboxMessage.class)
                .equalTo("messageId", messageId)
                .findFirst());
        mItem = mMyTrackedMessage != null ? realm.copyFromRealm(mMyTrackedMessage) : null;
        realm.close();
        if (mItem != null) {
            binding.content.messageTitle.setText(mItem.getTitle());
            binding.content.messageDescription.setText(mItem.getMessage());

            // Every input group is hidden first, so at most one group becomes visible, whichever
            // matches the response type.
            binding.content.llText.setVisibility(View.GONE);
            binding.content.llNumeric.setVisibility(View.GONE);
            binding.content.rgThumbs.setVisibility(View.GONE);
            binding.content.llDate.setVisibility(View.GONE);
            binding.content.llButtons.setVisibility(View.GONE);

            /*InboxMessage has question and response fields that has answer and Response_TS has response date time
            * Numeric and Text type has Length
            * button and like/dislike (thumbs) type has Response option
            * Numeric and Date type has Range
            * InboxMessage has getqResponseType field for input type possible values = thumbs, button, date, numeric and text
            * getqDescription field for input question. User can add description of question
            * */
            if (TextUtils.isNotEmpty(mItem.getqResponseType())){
                binding.content.llInput.setVisibility(View.VISIBLE);
                binding.content.tvDescription.setText(mItem.getqDescription());
                // The type is lowercased, so "Button" and "BUTTON" both match. A type matching no
                // case leaves the input area and its description visible but every input group
                // hidden.
                switch (mItem.getqResponseType().toLowerCase()){
                    case "button":
                        binding.content.llButtons.setVisibility(View.VISIBLE);
                        // The option string is split on ':' into one button per token; for example
                        // "Agree:Disagree:Later" gives three buttons, while a string without a
                        // colon gives a single button with the whole text.
                        String[] strTokensButtons = new String[]{mItem.getqResponseOption()};
                        if (mItem.getqResponseOption().contains(":")) {
                            strTokensButtons = mItem.getqResponseOption().split(":");
                        }
                        for (String str : strTokensButtons) {
                            Button btn = new Button(binding.content.getRoot().getContext());
                            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,
                                    1.0f);
                            layoutparams.setMarginStart(5);
                            layoutparams.setMarginEnd(5);
                            btn.setText(str);
                            // The tag holds the label, because the default branch of onClick saves
                            // the clicked view's tag as the response.
                            btn.setTag(str);
                            btn.setLayoutParams(layoutparams);
                            btn.setBackground(ContextCompat.getDrawable(binding.content.getRoot().getContext(), R.drawable.ic_shape_rectangle_primary));
                            btn.setTextColor(ContextCompat.getColor(binding.content.getRoot().getContext(), R.color.white_color));
                            binding.content.llButtons.addView(btn);
                            // Buttons made at runtime have no id, so their clicks reach the
                            // default branch of onClick.
                            btn.setOnClickListener(MessageDetailActivity.this::onClick);
                        }
                        break;

                    case "thumbs":
                        // Without a colon in the options the answers are Yes and No; with one,
                        // only the first two tokens are used, for like and dislike.
                        String[] strTokensThumbs = new String[]{"Yes", "No"};
                        if (mItem.getqResponseOption().contains(":")) {
                            strTokensThumbs = mItem.getqResponseOption().split(":");
                        }
                        binding.content.rgThumbs.setVisibility(View.VISIBLE);
                        binding.content.thumbsLike.setTag(strTokensThumbs[0]);
                        binding.content.thumbsDisLike.setTag(strTokensThumbs[1]);

                        if (TextUtils.isNotEmpty(mItem.getResponse())){
                            // A stored answer is compared to the first option without regard to
                            // case, and any other non-empty answer checks dislike.
                            if (mItem.getResponse().equalsIgnoreCase(strTokensThumbs[0])){
                                binding.content.thumbsLike.setChecked(true);
                            }else{
                                binding.content.thumbsDisLike.setChecked(true);
                            }
                        }
                        binding.content.thumbsLike.setOnClickListener(MessageDetailActivity.this::onClick);
                        binding.content.thumbsDisLike.setOnClickListener(MessageDetailActivity.this::onClick);
                        break;

                    case "numeric":
                        binding.content.llNumeric.setVisibility(View.VISIBLE);
                        InputFilter[] filterArray = new InputFilter[1];
                        // getqLength must hold an integer string; for example "5" limits the field
                        // to five characters, and non-numeric text makes parseInt throw
                        // NumberFormatException.
                        filterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(mItem.getqLength()));
                        binding.content.edtNumeric.setFilters(filterArray);
                        binding.content.btnSendNumeric.setOnClickListener(MessageDetailActivity.this::onClick);
                        if (TextUtils.isNotEmpty(mItem.getResponse())){
                            binding.content.edtNumeric.setText(mItem.getResponse());
                        }

                        break;

                    case "text":
                        binding.content.llText.setVisibility(View.VISIBLE);
                        InputFilter[] filterArrayText = new InputFilter[1];
                        // The text field takes the same length rule from getqLength as the numeric
                        // one.
                        filterArrayText[0] = new InputFilter.LengthFilter(Integer.parseInt(mItem.getqLength()));
                        binding.content.edtText.setFilters(filterArrayText);
                        binding.content.btnSendText.setOnClickListener(MessageDetailActivity.this::onClick);
                        if (TextUtils.isNotEmpty(mItem.getResponse())){
                            binding.content.edtText.setText(mItem.getResponse());
                        }
                        break;


                    case "date":
                        binding.content.llDate.setVisibility(View.VISIBLE);
                        binding.content.btnDate.setOnClickListener(MessageDetailActivity.this::onClick);
                        binding.content.btnSendDate.setOnClickListener(MessageDetailActivity.this::onClick);

                            // The bounds are computed here, before the picker can open, because
                            // btn_date passes the current minDate and maxDate into the fragment.
                            setDateRange();

                        // A previous answer is shown as the selected date; without one, the date
                        // label stays hidden until a day is picked.
                        if (TextUtils.isNotEmpty(mItem.getResponse())){
                            binding.content.txtSelectedDate.setVisibility(View.VISIBLE);
                            binding.content.txtSelectedDate.setText(mItem.getResponse());
                        }else {
                            binding.content.txtSelectedDate.setVisibility(View.GONE);
                        }
                        break;

                    default:

                        break;
                }
            }


            // A footer made only of whitespace counts as empty and hides the footer view;
            // getFooter must not return null, because trim() is called on it.
            if(!mItem.getFooter().trim().equalsIgnoreCase(""))
            {
                binding.content.txtMesageFooter.setText(mItem.getFooter());
                binding.content.txtMesageFooter.setVisibility(View.VISIBLE);
            }
            else
                binding.content.txtMesageFooter.setVisibility(View.GONE);



            // String.valueOf turns a null type into "null", which matches none of the branches and
            // leaves the image and web view as the layout defines them.
            if (String.valueOf(mItem.getType()).trim().equalsIgnoreCase("Image"))
            {
                binding.content.messageImage.setVisibility(View.VISIBLE);
                binding.content.webview.setVisibility(View.GONE);
                binding.content.progressBar.setVisibility(View.VISIBLE);
                // The image is fetched off the main thread; onPostExecute runs on the main thread
                // and hides the progress bar whether or not a bitmap arrived.
                new AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... voids) {
                        // An empty image URL skips the network and yields null, so only the
                        // spinner is hidden.
                        if (!android.text.TextUtils.isEmpty(mItem.getImage())) {
                            return getBitmapfromUrl(mItem.getImage());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        binding.content.progressBar.setVisibility(View.GONE);
                        if(bitmap!=null) {
                            binding.content.messageImage.setImageBitmap(bitmap);
                        }
                        super.onPostExecute(bitmap);

                    }
                }.execute();

            }

            else if (String.valueOf(mItem.getType()).trim().equalsIgnoreCase("Text"))
            {
                binding.content.messageImage.setVisibility(View.GONE);
                binding.content.webview.setVisibility(View.GONE);
            }

            else if (String.valueOf(mItem.getType()).trim().equalsIgnoreCase("html"))
            {
                binding.content.messageImage.setVisibility(View.GONE);
                binding.content.webview.setVisibility(View.VISIBLE);

                // For the html type, the URI goes to an external viewer through ACTION_VIEW; the
                // web view is made visible but is given nothing to load.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mItem.getHtmlUri()));
                startActivity(intent);
            }

            else if (String.valueOf(mItem.getType()).trim().equalsIgnoreCase("htmlcontent"))
            {
                binding.content.messageImage.setVisibility(View.GONE);
                binding.content.messageDescription.setVisibility(View.GONE);
                binding.content.webview.setVisibility(View.VISIBLE);
                // For htmlcontent, the body text is hidden and the web view renders either the URI
                // or the inline HTML.
                setupWebView(mItem.getHtmlUri(), mItem.getHtmlContent());

            }
        }
    }

    /**
     * Reads getqRange as day offsets from today; for example "-7:30" sets minDate seven days back
     * and maxDate thirty days ahead. Both calendars start at the current moment, so an empty range
     * leaves min and max on today and only today passes the picker's check. A range with more than
     * two ':' parts overflows arrTokens; the outer catch handles it and both bounds stay on today.
     */
    private void setDateRange() {
        try {
            String strRange = mItem.getqRange();
            int intStartRange = 0,intEndRange = 0;
            String[] arrTokens = new String[]{"", ""};
            minDate = Calendar.getInstance();
            maxDate = Calendar.getInstance();

            Log.d(TAG, "strRange: "+strRange);
            if (android.text.TextUtils.isEmpty(strRange)){
                return;
            }

            int idx = 0;
            for (String str : strRange.split(":")) {
                arrTokens[idx] = str;
                idx++;
            }

            try {
                // The bounds are parsed one after the other: with "5" the second token is empty,
                // so the start is 5 and the end stays 0, which gives min = today + 5 and max =
                // today.
                intStartRange = Integer.parseInt(arrTokens[0]);
                intEndRange = Integer.parseInt(arrTokens[1]);
            } catch (Exception exp) {
                // Bounds that are missing or invalid stay 0
            }

            Log.d(TAG, "intStartRange: "+intStartRange);
            Log.d(TAG, "intEndRange: "+intEndRange);

            // Both calendars keep the current time of day, which is why the picker also compares
            // the formatted days when it checks for equality.
            minDate.add(Calendar.DATE, intStartRange);
            maxDate.add(Calendar.DATE, intEndRange);

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Enables JavaScript, DOM storage, zoom and cache-first loading, and installs a client bound
     * to the shared progress bar. A non-empty URL takes priority; otherwise the inline HTML string
     * is loaded with no base URL.
     */
    private void setupWebView(String url, String htmlString) {
        binding.content.webview.getSettings().setJavaScriptEnabled(true);
        binding.content.webview.getSettings().setBuiltInZoomControls(true);
        binding.content.webview.getSettings().setDatabaseEnabled(true);
        binding.content.webview.getSettings().setDomStorageEnabled(true);
        binding.content.webview.getSettings().setAllowContentAccess(true);
        binding.content.webview.getSettings().setAllowFileAccess(true);
        binding.content.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.content.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.content.webview.getSettings().setAllowFileAccess(true);
        binding.content.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.content.webview.getSettings().setUseWideViewPort(true);
        binding.content.webview.getSettings().setLoadWithOverviewMode(true);
        binding.content.webview.setWebChromeClient(new WebChromeClient());
        binding.content.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.content.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.content.webview.setScrollbarFadingEnabled(false);
        binding.content.webview.setWebViewClient(new AppWebViewClients(binding.content.progressBar));

        if (url!= null&& !android.text.TextUtils.isEmpty(url)){
            binding.content.webview.loadUrl(url);
        }else {
            binding.content.webview.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
        }


        // Downloads started from the page go to the system DownloadManager, which saves them in
        // the public Downloads folder under a name guessed from the URL, the content disposition
        // and the MIME type, and shows a notification when done.
        binding.content.webview.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String fileName = URLUtil.guessFileName(url1, contentDisposition, mimetype);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_date:
                // The fragment gets the label to fill and the bounds computed when the screen was
                // built.
                DialogFragment datePickerFragment =
                        new DatePickerFragment(binding.getRoot().getContext().getApplicationContext(), binding.content.txtSelectedDate,
                                MessageDetailActivity.this,  mItem, minDate,maxDate);
                datePickerFragment.show(getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.btn_send_date:
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(realm1 -> {
                    InboxMessage msg = (realm1.where(InboxMessage.class)
                            .equalTo("messageId", messageId)
                            .findFirst());
                    msg.setResponse_TS(DateUtils.getCurrentDateTime());
                    // Saves whatever the date label shows, which is the text written by
                    // setSelectedDate, or the stored answer shown at startup.
                    msg.setResponse(binding.content.txtSelectedDate.getText().toString());
                    // A new response is due for upload again, also after the read status was accepted.
                    msg.setSync_TS(0);

                    realm1.copyToRealmOrUpdate(msg);
                });
                realm.close();

                sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());

                break;

            case R.id.btn_send_numeric:
                // Bounds come from getqRange. "8:18" gives 8 and 18, and the check is strict, so
                // only 9 to 17 are accepted. A single value such as "50" gives 0 and 50, accepting
                // 1 to 49. With no range both bounds stay 0 and every value is refused with a
                // toast.
                long intStartRange = 0,intEndRange = 0;

                //InboxMessage has range field for input type Numeric its format is 8:18, a single value is the upper bound
                String strRange = mItem.getqRange();
                // The literal text "null" is treated the same as a missing range.
                if (TextUtils.isEmpty(strRange) || strRange.equalsIgnoreCase("")||strRange.equalsIgnoreCase("null")){
                    // No range: both bounds stay 0
                    }
                        else if (strRange.contains(":")) {
                        try {
                            String[] arrTokens = strRange.split(":");
                            long start = Long.parseLong(arrTokens[0]);
                            intEndRange = Long.parseLong(arrTokens[1]);
                            intStartRange = start;
                        } catch (Exception exp) {
                            // Invalid range: both bounds stay 0
                        }
                    } else {
                        try {
                            intEndRange = Long.parseLong(strRange);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
               /* InboxMessage has response field for question answer.*
                * Set message response to response field
                * then update/add in realm database. Primary Key of the InboxMessage is messageId
                * then call sendFCMMessageToserver() method that send response to server */

                long strInputValue;
                try {
                    // Integer.parseInt is used, so values beyond the int range fall into the catch
                    // as well. Setting the value to the start bound then fails the strict check.
                    strInputValue = Integer.parseInt(binding.content.edtNumeric.getText().toString());
                } catch (NumberFormatException e) {
                    // An empty or invalid entry is treated as outside the range
                    strInputValue = intStartRange;
                }
                if (strInputValue > intStartRange && strInputValue < intEndRange){
                    Realm realmNumeric = Realm.getDefaultInstance();
                    realmNumeric.executeTransaction(realm1 -> {
                        InboxMessage msg = (realm1.where(InboxMessage.class)
                                .equalTo("messageId", messageId)
                                .findFirst());
                        msg.setResponse_TS(DateUtils.getCurrentDateTime());
                        msg.setResponse(binding.content.edtNumeric.getText().toString());
                        msg.setSync_TS(0);

                        realm1.copyToRealmOrUpdate(msg);
                    });
                    realmNumeric.close();

                    sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());
                }else {

                    Toast.makeText(binding.getRoot().getContext().getApplicationContext(), "Please enter number between "+intStartRange+" and "+intEndRange, Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.btn_send_text:

                // Text answers are saved without a check, an empty one included; only the input
                // filter limits their length.
                Realm realmText = Realm.getDefaultInstance();
                realmText.executeTransaction(realm1 -> {
                    InboxMessage msg = (realm1.where(InboxMessage.class)
                            .equalTo("messageId", messageId)
                            .findFirst());
                    msg.setResponse_TS(DateUtils.getCurrentDateTime());
                    msg.setResponse(binding.content.edtText.getText().toString());
                    msg.setSync_TS(0);

                    realm1.copyToRealmOrUpdate(msg);
                });
                realmText.close();

                sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());

                break;

            case R.id.thumbs_dis_like:
                // Saves the tag set during setup, which is the second option token or "No".
                Realm realm2 = Realm.getDefaultInstance();
                realm2.executeTransaction(realm1 -> {
                    InboxMessage msg = (realm1.where(InboxMessage.class)
                            .equalTo("messageId", messageId)
                            .findFirst());
                    msg.setResponse_TS(DateUtils.getCurrentDateTime());
                    msg.setResponse(binding.content.thumbsDisLike.getTag().toString());
                    msg.setSync_TS(0);

                    realm1.copyToRealmOrUpdate(msg);

                });
                realm2.close();

                sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());

                break;

            case R.id.thumbs_like:
                // Saves the tag set during setup, which is the first option token or "Yes".
                Realm realmLike = Realm.getDefaultInstance();
                realmLike.executeTransaction(realm1 -> {
                    InboxMessage msg = (realm1.where(InboxMessage.class)
                            .equalTo("messageId", messageId)
                            .findFirst());
                    msg.setResponse_TS(DateUtils.getCurrentDateTime());
                    msg.setResponse(binding.content.thumbsLike.getTag().toString());
                    msg.setSync_TS(0);

                    realm1.copyToRealmOrUpdate(msg);

                });
                realmLike.close();

                sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());

                break;

            default:
                // Reached by the runtime option buttons, whose tag holds their label; any other
                // view routed here must carry a non-null tag.
                Realm realm2a = Realm.getDefaultInstance();
                realm2a.executeTransaction(realm1 -> {
                    InboxMessage msg = (realm1.where(InboxMessage.class)
                            .equalTo("messageId", messageId)
                            .findFirst());
                    msg.setResponse_TS(DateUtils.getCurrentDateTime());
                    msg.setResponse(v.getTag().toString());
                    msg.setSync_TS(0);
                    realm1.copyToRealmOrUpdate(msg);
                });
                realm2a.close();

                sendFCMMessageToserver(String.valueOf(messageId), binding.getRoot().getContext());

                break;

        }
    }

    /**
     * Adds an SMUploadDataQueueJob for the SMInboxMessage master to the application's job manager,
     * carrying only the message id; the project id is -1 and the other fields are empty strings.
     */
    private static void sendFCMMessageToserver(String messageId1, Context context) {


        MyApplication.getJobManager().add(new SMUploadDataQueueJob.Builder(context)
                .setMaster("SMInboxMessage")
                        .setmProjectId(-1)
                        .setmStoreCode("")
                        .setStatProject("")
                        .setUserName("")
                        .setmTask2("")
                        .setmTaskId("")
                        .setmUserAccountId("")
                        .setMessageId(messageId1)
                .create());

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        getActivity().finish();
        startActivity(intent);


        super.onBackPressed();
    }

    /**
     * Called from doInBackground, because a network connection on the main thread throws
     * NetworkOnMainThreadException. Any exception, such as a bad URL or a failed read, gives null,
     * and the connection is disconnected in every case.
     */
    public  Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns this activity, so lambdas and listeners in this class can refer to it as an
     * Activity.
     */
    private Activity getActivity() {
        return this;
    }

    /**
     * Shows the shared progress bar while a page loads and routes the links that are clicked.
     * Returning true from shouldOverrideUrlLoading means the app handled the link itself.
     */
    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar1) {
            this.progressBar = progressBar1;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains() matches anywhere in the URL, the query included; such links are offered
            // to an outside app through a chooser instead of being opened in the web view.
            if (url.contains("PDFViewer.aspx")){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(chooserIntent);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Links that URLUtil does not accept as valid go to ShareUtils.openLinkInApp, and
                // its result is passed back to the web view.
                if (!URLUtil.isValidUrl(url)) {
                    return ShareUtils.openLinkInApp(view, url);
                }
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so the fragment manager can re-create it. After such a re-creation the no-argument
     * constructor leaves every field null, and onDateSet then returns at the minDate check without
     * changing anything.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Context context;
        TextView selectedDate;
        Calendar curDate, minDate, maxDate;
        InboxMessage inboxMessage;
        WeakReference<MessageDetailActivity> wr;

        public DatePickerFragment() {
        }

        public DatePickerFragment(Context context, TextView selectedDate, MessageDetailActivity activity, InboxMessage inboxMessage, Calendar min, Calendar max) {
            this.context = context;
            this.selectedDate = selectedDate;
            this.inboxMessage = inboxMessage;

            this.minDate = min;
            this.maxDate = max;

            wr = new WeakReference<>(activity);
        }

        /**
         * The picker always opens on today's date, not on an answer saved earlier.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Full String Format
            String strDate = Integer.toString(month + 1) + "-" + Integer.toString(day) + "-" + Integer.toString(year);
            curDate = Calendar.getInstance();
            // set() keeps the current time of day, so after() and before() alone would treat the
            // bound days unevenly; the formatted-day equality checks make both bound days
            // inclusive.
            curDate.set(year, month, day);

            if (minDate == null) {
                return;
            }

            Date min = minDate.getTime();
            Date max = maxDate.getTime();
            Date cur = curDate.getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);

            if ((curDate.after(minDate) || dateFormat.format(min).equals(dateFormat.format(cur))) &&
                    (curDate.before(maxDate) || dateFormat.format(max).equals(dateFormat.format(cur)))) {
                // Date Is Valid
                // Set Date into Input
                setSelectedDate(strDate, selectedDate);
            } else {
                // Tries to word the toast with spelled-out month names, and falls back to
                // MM-dd-yyyy if formatting throws.
                try {
                    Toast.makeText(context.getApplicationContext(), "Please select date between " +
                            DateFormat.format("dd MMMM yyyy", min) +" and "+DateFormat.format("dd MMMM yyyy", max), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), "Please select date between " +
                            dateFormat.format(min) +" and "+dateFormat.format(max), Toast.LENGTH_LONG).show();
                }

            }

        }

        /**
         * The picker's text fails the first pattern, so the second one, MM-dd-yyyy, parses it,
         * because the parser also accepts unpadded numbers such as "3-5". A parsed date updates
         * curDate and is shown as dd MMMM yyyy; if both patterns fail, the raw text is shown.
         */
        private void setSelectedDate(String textDate, TextView selectedDate) {
            selectedDate.setVisibility(View.VISIBLE);
            Date date = null;
            try {
                date = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).parse(textDate);
                curDate.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
                try {
                    date = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).parse(textDate);
                    curDate.setTime(date);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
            if (date != null) {
                try {
                    textDate = android.text.format.DateFormat.format("dd MMMM yyyy", date).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            selectedDate.setText(textDate);
        }
    }
}
