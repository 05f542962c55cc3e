/*
 * Runs a chat-style questionnaire for the signed-in user's store on today's callcycle, and can
 * speak each question aloud. onCreateView sets things up in a fixed order: views, user details
 * from Realm, database, TTS and callcycle, type-master flags, styling, listeners, then the
 * question list. The first question appears once the TextToSpeech engine calls onInit. Each answer
 * callback (onItemClick, onTextButton, onPostPhotoVerification) writes the answer into
 * lstQuestions, removes follow-up messages from lstQ and calls showNextQuestion, which moves
 * qCount forward. Location helpers keep latitude, longitude and gps_type current for photo
 * capture, and FinalSyncTask saves everything, syncs and leaves the screen.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.presenter.AttendanceVerifyPreseneter;
import com.eldatec.smart.smart.ui.interfaces.AttendanceVerifyInterface;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.fab.FloatingActionsMenu;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.views.ChatUtils;
import com.eldatec.smart.ui.views.ChatView;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Acts as the TTS init listener, the ChatView callback target and the attendance-verify view, so
 * the chat, the engine and the presenter all call back into this one instance.
 */
public class SMFragmentMyVoice extends Fragment implements
        TextToSpeech.OnInitListener, ChatContractListener, AttendanceVerifyInterface.View{

    /**
     * Taken from baseForm in the constructor. initVals falls back to AppData.selectedProjectId
     * when it is empty.
     */
    private String projectId;
    private Context mCtx;
    private LinearLayout progressBar1;
    private StyleInitializer styles;
    private AttendanceVerifyPreseneter attendancePreseneter;

    private boolean isFaceApiSDK;
    private boolean isFaceValidationRequired;

    private SMCallcycle callcycle;

    private TypedArray attributes;
    private boolean useEditorAction;

    /**
     * Holds the text for the next speakOut call, so it must be set just before each call.
     */
    private String textToSpeech;

    // Face API defaults, overridable from the type master
    private String subscription_key = "YOUR_FACE_API_SUBSCRIPTION_KEY";
    private String endpoint = "https://centralindia.api.cognitive.microsoft.com/face/v1.0";

    /**
     * Kept as a string and parsed only at the moment of comparison in onPostPhotoVerification.
     */
    private String confidenceThreshold;

    /**
     * Replaced in getFlags by StartUpRetry (default 3). showResult compares it with retryCount to
     * decide whether a failed photo question is asked again.
     */
    private int maxreTry = 1;

    private String mUserAccountId, mUserName;
    /**
     * Reference photo for verification. It stays null when the file can't be decoded.
     */
    private Bitmap stdBitmap;
    private String mUserDisplayName;

    private String faceapiphotoname;
    public Location mLocation;

    private boolean isGeofencingRequired;
    private int radius = 0;
    private boolean ixTextToSpeech;
    private PlexiceDBHelper pdbh;

    /**
     * Question-master rows that receive the answers. FinalSyncTask persists these.
     */
    private ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Chat messages in the order they are shown. qCount indexes the next one, and answers can
     * remove follow-up entries.
     */
    private ArrayList<ChatMessage> lstQ = new ArrayList<>();
    /**
     * Photo-type subset of lstQuestions, filled by LoadQuestions and saved separately by
     * FinalSyncTask.
     */
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();

    /**
     * Index into lstQ of the next question to show. Only showNextQuestion increases it.
     */
    private int qCount = 0;
    /**
     * Set to true when onItemClick removes follow-ups through tCondition, and to false on its
     * fixed "Yes" branch.
     */
    private boolean isExitApp = false;

    private ChatMessage chatMessage;
    private ChatContractListener listener;

    private int selPos;
    private FinalSyncTask asynctask;
    /**
     * Blocks a second camera launch while a capture is pending. onActivityResult clears it for
     * TAKE_PICTURE.
     */
    private boolean isCameraOpen = false;
private Context context;
    /**
     * Builds the fragment through the two-argument constructor, which reads baseForm.projectInfo
     * at once.
     */
    public static SMFragmentMyVoice newInstance(Context ctx, BaseForm baseForm) {

        SMFragmentMyVoice fragment_certificate = new SMFragmentMyVoice(ctx, baseForm);

        return fragment_certificate;
    }

/**
 * baseForm and its projectInfo must be non-null here, because projectId is read straight away.
 */
public SMFragmentMyVoice(Context ctx, BaseForm baseForm) {
    this.baseForm = baseForm;
    this.context = ctx;
    this.projectId = baseForm.projectInfo.projectId;
}

    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;

    /**
     * Decides whether to warn about disabled location and starts the location source. The
     * isGpsDisableAlert type-master value is passed to LocationHelper only when the project's TYPE
     * table exists. With Play Services available, GmsGps is used; otherwise a dialog may be shown
     * and GeoCoding is started once.
     */
    public void checkGps() {


        boolean flag = false;

        if (pdbh.tableExists("TYPE_" + projectId)) {
            if ((pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No")).equalsIgnoreCase("Yes")) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        LocationHelper.checkLocationService(mCtx, flag);

        LocationManager lm = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean checkGps = false;
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String GpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // Example: with GpsTrackingOnSaveBatch "1", GPS off and network on, checkGps is true
        // because only GPS counts. With the setting absent and the same providers, checkGps is
        // false because either provider is enough.
        if (!TextUtils.isEmpty(GpsTrackingOnSaveBatch) && GpsTrackingOnSaveBatch.equals("1")) {
            checkGps = gpsEnabled ? false : true;
        } else {
            checkGps = !gpsEnabled && !gmsEnabled ? true : false;
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {

            checkLocationWithGps();

        } else {
            if (checkGps) {
                LocationHelper.showLocationDisabledDialog(mCtx);
            }
            // True only when the GPS and network providers are both enabled.
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            // isGpsStarted stops a second GeoCoding instance from starting on repeated calls.
            if (!isGpsStarted) {
                gpsLocationService();

                isGpsStarted = true;
            }
        }

    }

    public GmsGps mGmsLocation;

    public boolean isGpsStarted;

    /**
     * Takes an immediate GmsGps reading, then polls once a second until a non-null fix arrives. A
     * second one-shot task stops the polling after network_delay seconds, which is 60 unless
     * gpsLocationService has already set it to 10. isGpsStarted makes repeat calls do nothing.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {

            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);

            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            final TimerTask task1 = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);

                    if (mLocation != null) {
                        // Cancels only this polling task once a fix is stored.
                        cancel();
                    }
                }

            };

            new Timer().schedule(task1, 0, 1000);

            // Runs once network_delay seconds after scheduling, takes another reading and cancels
            // task1 whether or not a fix arrived.
            TimerTask task2 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);

                        if (task1 != null) {
                            task1.cancel();
                        }

                    } catch (Exception e) {


                    }
                }

            };
            new Timer().schedule(task2, network_delay * 1000L);

            isGpsStarted = true;
            isGmsStarted = true;
            onStart();

        }

    }

    public boolean isGmsStarted = false;

    /**
     * A null location is ignored, so the previous coordinates stay. Example: provider "gps" with
     * accuracy 12.5 gives gps_type "GPS|12.5".
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    /**
     * Defaults for the GeoCoding timings. gpsLocationService replaces them with 1, 10 and 30, and
     * network_delay also sets the cut-off delay in checkLocationWithGps.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    public GeoCoding geoCoding;
    public GeoLocations locations;

    public boolean faceDetected = true;
    double lat = 0.0, lng = 0.0;
    double dist = 0.0;
    private boolean geoFenced = true;
    /**
     * latitude, longitude and gps_type hold the last known position. setLocation, the geo listener
     * and takePhoto write them, and gps_type stays "NO" until a fix arrives.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String gps_type = "NO";

    /**
     * Path used without Play Services: shortens the timings, resets the collected fixes, starts
     * GeoCoding and registers the listener. The timings must be set before GeoCoding is
     * constructed, because they are passed to its constructor.
     */
    private void gpsLocationService() {

        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<>();

        locations = new GeoLocations();

        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();

        geoListener();

    }

    private ArrayList<GeoLocations> locationsList = new ArrayList<GeoLocations>();

    /**
     * Accepts only fixes whose latitude and longitude are both non-zero. The size check runs on
     * every callback, even when a fix was rejected. Example: the sixth accepted fix, with a
     * provider containing "GPS", makes the size 6, which is more than 5, so GPS is cleaned up.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {

            @Override
            public void onBestLocationChange(GeoLocations location, boolean update) {

                if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();

                    locationsList.add(locations);
                }

                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });

    }

    /**
     * The order matters. getRealmObjects supplies mUserAccountId for the queries in initVals.
     * initViews must come before initVals, which wires edt_chat and actionsMenu. getFlags needs
     * the pdbh set in initVals. LoadQuestions needs callcycle and the listener set in
     * initListeners.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.smfragment_my_voice, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        initViews(rootView);
        getRealmObjects();
        initVals();
        getFlags();
        styleScreen(rootView);
        initListeners();
        LoadQuestions();

        return rootView;
    }

    /**
     * Loads today's MYVOICE question-master rows for this user and store, turns them into chat
     * messages in lstQ, and copies the photo-type rows into lstQuestionsSnap. callcycle must be
     * non-null.
     */
    private void LoadQuestions() {


        chatView.setChatContractListner(listener);

        // Matches rows whose fupdatedatetime equals SQLite's local date for today, so rows from
        // earlier days are excluded.
        String query = "storecode = '" + callcycle.storecode + "' AND " + "fupdatedatetime= Date('now','localtime') AND fuseraccountid='" + mUserAccountId + "' AND UPPER(type) = (" + ("'MYVOICE')");

        lstQuestions = QuestionResponseHelper.getQuestionMasterTableForChat(pdbh, projectId, query, mUserAccountId, callcycle.storecode);

        lstQ = ChatUtils.getMyVoiceQuestions(mCtx, projectId, mUserName, mUserAccountId, pdbh, true, callcycle.storecode, lstQuestions);


        for (SMQuestion q : lstQuestions) {
            if (q.responsetype.equalsIgnoreCase("photo")) {
                lstQuestionsSnap.add(q);
            }
        }

    }

    /**
     * listener is set here and handed to the ChatView in LoadQuestions, so this call has to come
     * first.
     */
    private void initListeners() {
        listener = this;

        chatView.setOnSentMessageListener(new ChatView.OnSentMessageListener() {
            @Override
            public void sentMessage(ChatMessage defaultMessage) {
                // Each message the ChatView reports as sent moves the questionnaire on by one
                // question.
                showNextQuestion();
            }

            @Override
            public boolean sendMessage(ChatMessage chatMessage) {
                return true;
            }
        });

        chatView.setTypingListener(new ChatView.TypingListener() {
            @Override
            public void userStartedTyping() {

            }

            @Override
            public void userStoppedTyping() {

            }
        });
    }

    /**
     * Shows lstQ[qCount] after 900 ms. The bound is checked again inside the runnable, because
     * lstQ can shrink during the delay. Types 4 and 2 don't wait for an answer: another show is
     * scheduled at once. qCount is increased before that scheduled run fires, so it reads the next
     * index. Example: types [4, 1] show index 0, then index 1 900 ms later, and stop with qCount 2
     * until an answer callback arrives.
     */
    private void showNextQuestion() {
        if (qCount < lstQ.size()) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (qCount < lstQ.size()) {
                        ChatMessage nextQuestion = lstQ.get(qCount);
                        chatView.addMessage(nextQuestion);
                        textToSpeech = nextQuestion.message;
                        speakOut();
                        if (lstQ.get(qCount).responseType == 4 || lstQ.get(qCount).responseType == 2) {
                            showNextQuestion();
                        }

                        qCount++;

                    }


                }
            }, 900);

        }
    }

    /**
     * Speaks only when the TextToSpeech type-master flag is "Yes". QUEUE_FLUSH cuts off any speech
     * still playing, so a quickly following question interrupts the previous one.
     */
    private void speakOut() {

        if (ixTextToSpeech) {
            tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Reads type-master values with defaults. Integer.parseInt throws NumberFormatException if the
     * radius or StartUpRetry value isn't numeric. The radius key is looked up as "radius".
     */
    private void getFlags() {
        ixTextToSpeech = (pdbh.gettypemasterstring(projectId, "TextToSpeech", "No"))
                .equalsIgnoreCase("Yes");

        radius = Integer
                .parseInt(pdbh.gettypemasterstring(projectId, "Radius".toLowerCase(), "1000"));

        isGeofencingRequired = (pdbh.gettypemasterstring(projectId, "isGeoFencingRequired", "No"))
                .equalsIgnoreCase("Yes");

        isFaceValidationRequired = (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No"))
                .equalsIgnoreCase("Yes");
        maxreTry = Integer
                .parseInt(pdbh.gettypemasterstring(projectId, "StartUpRetry", "3"));

        isFaceApiSDK = (pdbh.gettypemasterstring(projectId, "AttendanceFaceApiSDK", "No"))
                .equalsIgnoreCase("Yes");

        // Each lookup receives the current field value as its default, so the field values stay
        // when the type master lacks these keys.
        subscription_key = pdbh.gettypemasterstring(projectId, "faceApiSubscriptionKey", subscription_key);
        endpoint = pdbh.gettypemasterstring(projectId, "faceApiEndPoint", endpoint);
        confidenceThreshold = pdbh.gettypemasterstring(projectId, "faceApiThreshold", "0.40");

    }

    /**
     * Runs after getRealmObjects, because the callcycle query and the presenter both use
     * mUserAccountId.
     */
    private void initVals() {

        mCtx = getActivity();

        // Initialisation is asynchronous. The first question appears only from onInit once it
        // has finished.
        tts = new TextToSpeech(mCtx.getApplicationContext(), this);

        // Keeps an already assigned helper; otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Fallback chain for an empty projectId: AppData's selected project first, then
        // baseForm.projectInfo. The latter is also written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Picks this user's rows marked as today's calls. storecode LIKE '%' matches every
        // non-null store code.
        String query = "SELECT storecode,latitude,longitude FROM CALLCYCLE_" + projectId + " WHERE storecode LIKE '%'" + " AND fuseraccountid=" + mUserAccountId + " AND UPPER(" + "call_type" + ")='" + "TODAY".toUpperCase() + "'";

        callcycle = CallcycleHelper.getSelectedCallcycleStore(query);

        attendancePreseneter = new AttendanceVerifyPreseneter(projectId, this, pdbh, mUserAccountId);


        // A configured FaceApiPhotoName is used as the file name as given. Otherwise the reference
        // photo is "<userAccountId>.jpg" in the standard photos folder.
        faceapiphotoname = pdbh.gettypemasterstringValue(projectId, "FaceApiPhotoName");
        if (!TextUtils.isEmpty(faceapiphotoname)) {
            setStandardImageBitmapFlagBased(faceapiphotoname);
        } else {
            setStandardImageBitmap();
        }

        // No AttributeSet is passed, so the values come from the context's theme. Index 11 of the
        // ChatView styleable gives useEditorAction.
        TypedArray chatAttributes = context.obtainStyledAttributes(null, R.styleable.ChatView);
        useEditorAction = chatAttributes.getBoolean(11, false);
        chatAttributes.recycle();
        setUseEditorAction();
        setButtonClickListeners();
    }

    /**
     * setupEditorAction runs whatever value useEditorAction has.
     */
    private void setUseEditorAction() {

        setupEditorAction();
    }

    /**
     * The keyboard's Send action posts the typed text. Empty text posts nothing, but the action is
     * still consumed by returning true.
     */
    private void setupEditorAction() {
        edt_chat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        edt_chat.setImeOptions(EditorInfo.IME_ACTION_SEND);

        edt_chat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    long timestamp = System.currentTimeMillis();

                    String message = edt_chat.getText().toString();
                    if (!android.text.TextUtils.isEmpty(message))
                        sendMessage(message, timestamp);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A tap on an expanded menu only collapses it. A tap on a collapsed menu sends non-empty text.
     * A long press expands the menu.
     */
    private void setButtonClickListeners() {
        actionsMenu.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsMenu.isExpanded()) {
                    actionsMenu.collapse();
                    return;
                }
                long timestamp = System.currentTimeMillis();

                String message = edt_chat.getText().toString();
                if (!android.text.TextUtils.isEmpty(message))
                    sendMessage(message, timestamp);

            }
        });

        actionsMenu.getSendButton().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                actionsMenu.expand();
                return true;
            }
        });


    }

    /**
     * Only adds a SENT message with response type 4 to the chat and clears the field. lstQ, qCount
     * and lstQuestions are left unchanged.
     */
    private void sendMessage(String message, long timestamp) {
        ChatMessage chatMessage = new ChatMessage.Builder(context)
                .setMessage(message)
                .setTimestamp(timestamp)
                .setResponseType(4)
                .setType(ChatMessage.Type.SENT).create();
        chatView.addMessage(chatMessage);
        edt_chat.setText("");
    }


    private void setStandardImageBitmap() {

        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded.
        stdBitmap = BitmapFactory.decodeFile(Define.getLocationOfStandardPhotos() + (mUserAccountId) + ".jpg");

    }

    private void setStandardImageBitmapFlagBased(String faceapiphotoname) {

        stdBitmap = BitmapFactory
                .decodeFile(Define.getLocationOfStandardPhotos() + faceapiphotoname);
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(mCtx);
        // Color.parseColor throws IllegalArgumentException if the BackgroundColor style isn't a
        // colour it recognises.
        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Reads the user id and display name from the AuthDetailModel row with Id 1, and the user name
     * from the UserCredentials row with Id 1. The finally block closes the Realm instance even
     * after a failure.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredential = realm.where(UserCredentials.class).equalTo("Id", 1)
                            .findFirst();
                    mUserName = userCredential.getUsername();
                }
            });
        } catch (Exception e) {
            // The user details stay unset when they can't be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    private ChatView chatView;
    private EditText edt_chat;
    private FloatingActionsMenu actionsMenu;
    private ChatView.OnSentMessageListener onSentMessageListener;
    private TextToSpeech tts;
    private BaseForm baseForm;

    private void initViews(View v) {

        progressBar1 = v.findViewById(R.id.progress_bar);
        chatView = v.findViewById(R.id.chat_view);
        edt_chat = v.findViewById(R.id.edt_chat);
        // The progress bar stays visible until onInit hides it.
        progressBar1.setVisibility(View.VISIBLE);
        actionsMenu = v.findViewById(R.id.btn_enter);
        actionsMenu.setIconDrawable(getResources().getDrawable(R.drawable.ic_send));

    }

    /**
     * Releases the TTS engine and shows the action bar again, which onCreateView hid.
     */
    @Override
    public void onDestroyView() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        super.onDestroyView();
    }

    @Override
    public void onInit(int status) {

        // Questions start once initialisation has finished.
        if (status == TextToSpeech.SUCCESS) {
            // The return value of setLanguage isn't checked, so an unsupported locale still goes
            // on to the questions.
            tts.setLanguage(Locale.UK);
            progressBar1.setVisibility(View.GONE);
            showNextQuestion();
        } else {
            progressBar1.setVisibility(View.GONE);
            // Without a working engine the questions are still shown, just not spoken.
            showNextQuestion();
        }
    }

    /**
     * Records a choice answer and removes the follow-ups it rules out. Example: with tQid "12|13"
     * and tCondition "No", the answer "No" removes qids 12 and 13 from lstQ. The answer "Yes"
     * skips the first branch because of the !Yes test, and instead removes the fixed qids 105 to
     * 108.
     */
    @Override
    public void onItemClick(ChatMessage chatMessage, String response) {
        chatMessage.isAnswered = true;
        chatMessage.response = response;
        this.chatMessage = chatMessage;
        setResponseToLstQuestions(chatMessage, chatMessage.qid);

        // Drop the follow-up questions that the answer makes unnecessary
        if (chatMessage.tQid != null && chatMessage.tQid.length() > 0) {
            String[] tQids;
            if (chatMessage.tQid.contains("|")) {
                tQids = chatMessage.tQid.split(Pattern.quote("|"));

            } else {
                tQids = new String[]{"" + chatMessage.tQid};
            }
            if (chatMessage.tCondition.toLowerCase()
                    .contains(response.toLowerCase())
                    && !chatMessage.response.equalsIgnoreCase("Yes")) {
                if (chatMessage.response.equalsIgnoreCase("NO")) {
                    for (String s : tQids) {
                        // Matches are collected first and removed afterwards with removeAll,
                        // because removing from lstQ while the for-each loop runs over it would
                        // throw ConcurrentModificationException.
                        List<ChatMessage> subchildList = new ArrayList<>();
                        for (ChatMessage child : lstQ) {
                            if (("" + child.qid).equalsIgnoreCase(s)) {
                                subchildList.add(child);
                            }
                        }
                        lstQ.removeAll(subchildList);
                        isExitApp = true;


                    }

                } else {
                    for (String s : tQids) {
                        List<ChatMessage> subchildList = new ArrayList<>();
                        for (ChatMessage child : lstQ) {
                            if (("" + child.qid).equalsIgnoreCase(s)) {
                                subchildList.add(child);
                            }
                        }
                        lstQ.removeAll(subchildList);
                        isExitApp = true;

                    }
                }
            } else if (chatMessage.response.equalsIgnoreCase("Yes")) {
                String tid = "105|106|107|108";
                String[] qids = tid.split(Pattern.quote("|"));


                for (String s : qids) {
                    List<ChatMessage> subchildList = new ArrayList<>();
                    for (ChatMessage child : lstQ) {
                        if (("" + child.qid).equalsIgnoreCase(s)) {
                            subchildList.add(child);

                        }
                    }
                    lstQ.removeAll(subchildList);
                    isExitApp = false;
                }

            }
        }

        if (chatMessage.message.equalsIgnoreCase("Thank you for your feedback")) {
            int responsetype = chatMessage.responseType;
        }

        showNextQuestion();
    }

    /**
     * Copies the answer into every non-photo lstQuestions entry whose qid matches, and tags it
     * with store, task, activity and user for saving. Photo questions are skipped here.
     */
    private void setResponseToLstQuestions(ChatMessage child, int qId) {
        for (SMQuestion q : lstQuestions) {
            if (q.qid == qId) {
                if (!q.responsetype.equalsIgnoreCase("photo")) {
                    q.actualResponse = child.response;
                    q.storecode = callcycle.storecode;
                    q.taskId = child.taskId;
                    q.title = "MyVoice";
                    q.type = "MyVoice";
                    q.attr3 = "MyVoice";
                    q.activitycode = child.activitycode;
                    q.fuseraccountid = mUserAccountId;
                }
            }
        }
    }

    private File photo = null;
    private Uri imageUri;
    public static final int TAKE_PICTURE = 101;

    /**
     * Keeps the message and position for the later verification callbacks. isCameraOpen stops a
     * second launch before the first returns.
     */
    @Override
    public void onCameraOpen(ChatMessage chatMessage, int pos) {
        selPos = pos;
        this.chatMessage = chatMessage;
        if (!isCameraOpen) {
            takePhoto();
        }

    }

    /**
     * Refreshes the position before capture. When GmsGps was never started it uses GeoCoding's
     * last values, so geoCoding must exist; otherwise it takes a fresh GmsGps reading. The photo
     * always goes to the same Pic.jpg, so each capture overwrites the last one.
     */
    private void takePhoto() {
        hideKeyboard();
        boolean isPressed = false;

        if (pdbh.tableExists("TYPE_" + projectId)) {
            if ((pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No")).equalsIgnoreCase("Yes")) {
                isPressed = true;
            } else {
                isPressed = false;
            }
        } else {
            isPressed = false;
        }
        LocationHelper.checkLocationService(mCtx, isPressed);

        if (mGmsLocation == null) {

            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {

            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No")
                .equalsIgnoreCase("Yes")) {
            // With isUseDefaultCamera set to "Yes", the intent is limited to one camera package.
            // If that package can't handle it, resolveActivity returns null and nothing opens.
            intent.setPackage(PlexiceActivity.defaultCameraPackage);
        }

        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
            imageUri = FileProvider.getUriForFile(mCtx.getApplicationContext(),
                    mCtx.getApplicationContext().getPackageName() + ".provider", photo);

            // Write permission on the FileProvider URI is granted to every activity that can
            // handle the capture intent, so whichever camera opens can save the image.
            List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            isCameraOpen = true;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intent, TAKE_PICTURE);
        }
    }


    /**
     * Clears isCameraOpen for the capture request whatever the result code, so a cancelled capture
     * also allows a new one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PICTURE) {
            isCameraOpen = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting NullPointerException is
     * caught and nothing is hidden.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = ((PlexiceActivity) mCtx).getCurrentFocus().getWindowToken();
            inputManager.hideSoftInputFromWindow(binder, 0);
        } catch (NullPointerException npe) {
            // No focused view, nothing to hide
        }
    }

    /**
     * Only qid 203 goes to verify, with the captured bitmap and the reference bitmap. Every other
     * photo question is passed to onPostPhotoVerification as "Verified" with an empty value and
     * confidence 0.
     */
    @Override
    public void onPhotoVerify(ChatMessage chatMessage, int pos, Bitmap bitmap) {
        chatMessage.isAnswered = true;
        this.chatMessage = chatMessage;
        selPos = pos;
        if (chatMessage.qid == 203) {
            verify(mUserAccountId, bitmap, stdBitmap);
        } else {
            onPostPhotoVerification("Verified", "", 0);
        }
    }

    @Override
    public void onPhotoVerify(ChatMessage chatMessage, int pos) {

    }

    @Override
    public void verify(String path, Bitmap captureBitmap, Bitmap standardBitmap) {


    }

    @Override
    public void verificationResult(VerifyResult verifyResult, String result) {

    }

    @Override
    public boolean syncDataWithoutSaving(VerifyResult verifyResult, String result) {
        return false;
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Removes follow-ups when tCondition and the response contain each other in either direction,
     * ignoring case. A question passes unless it is qid 203 with a value other than "Verified" or
     * a confidence below the threshold. A pass adds a response-type 6 message and moves on; a
     * failure adds "value|confidence" and goes to the retry path.
     */
    public void onPostPhotoVerification(String response, String value, double confidence) {

        chatMessage.response = response;

        if (chatMessage.tQid != null && chatMessage.tQid.length() > 0) {
            String[] tQids;
            if (chatMessage.tQid.contains("|")) {
                tQids = chatMessage.tQid.split(Pattern.quote("|"));

            } else {
                tQids = new String[]{"" + chatMessage.tQid};
            }
            if (chatMessage.tCondition.toLowerCase()
                    .contains(chatMessage.response.toLowerCase())
                    || chatMessage.response.toLowerCase()
                    .contains(chatMessage.tCondition.toLowerCase())) {

                for (String s : tQids) {
                    for (int i = 0; i < lstQ.size(); i++) {
                        if (("" + lstQ.get(i).qid).equalsIgnoreCase(s)) {
                            lstQ.remove(i);
                        }

                    }


                }
            }


        }

        // The threshold comes from faceApiThreshold, default "0.40". A confidence of 0.40 passes
        // and 0.39 does not. A non-numeric threshold throws NumberFormatException. Only qid 203
        // is checked against it.
        if (chatMessage.qid != 203
                || (value.toLowerCase().equalsIgnoreCase("Verified") && confidence >= Double.parseDouble(confidenceThreshold))) {

            String resp = "";
            if (chatMessage.qid == 104 || chatMessage.qid == 4 || chatMessage.qid == 203) {
                // Example: value "Verified" with confidence 0.55 stores "Verified|0.55". Qids
                // other than 104, 4 and 203 store an empty response.
                resp = value + "|" + String.valueOf(confidence);
            }
            ChatMessage c = new ChatMessage.Builder(mCtx)
                    .setMessage(chatMessage.message)
                    .setResponse(resp)
                    .setResponseType(6)
                    .setTimestamp(System.currentTimeMillis())
                    .setContext(mCtx)
                    .setType(ChatMessage.Type.SENT).create();

            chatView.addMessage(c);

            showNextQuestion();
        } else {
            String resp = "";

            resp = value + "|" + String.valueOf(confidence);



            ChatMessage c = new ChatMessage.Builder(mCtx)
                    .create();
            c.message = resp;
            c.responseType = 4;
            c.timestamp = System.currentTimeMillis();
            c.type = ChatMessage.Type.SENT;
            chatView.addMessage(c);

            showResult(c, chatMessage);
        }


    }

    /**
     * After 900 ms it speaks the failure text and increases retryCount. The question is asked
     * again only while retryCount stays within maxreTry. retryCount starts at 1, so maxreTry 3
     * gives two repeats: the counts go 2, 3, then 4 and stop.
     */
    public void showResult(ChatMessage result, ChatMessage quest) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (result != null) {
                    textToSpeech = result.message;
                    speakOut();
                    retryCount++;
                    if (retryCount <= maxreTry) {
                        showNextQuestionAgain(quest);
                    }
                }


            }
        }, 900);
    }

    /**
     * Adds the same question message again after 900 ms without changing qCount, so the new answer
     * returns through the usual callbacks.
     */
    public void showNextQuestionAgain(ChatMessage quest) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (quest != null) {

                    chatView.addMessage(quest);
                    textToSpeech = quest.message;
                    speakOut();

                    if (quest.responseType != 4) {
                        int responseType = quest.responseType;
                    }

                }


            }
        }, 900);
    }

    /**
     * Shared by every question for the life of the fragment; no shown code resets it.
     */
    private int retryCount = 1;
    private int faceApiRetryCount = 1;
    /**
     * Records the final answer, then saves, syncs and closes in FinalSyncTask.
     */
    @Override
    public void onButtonClick(ChatMessage chatMessage, int selPos) {


        setResponseToLstQuestions(chatMessage, chatMessage.qid);
        asynctask = new FinalSyncTask(this);
        asynctask.execute();


    }

    /**
     * Records a text-button answer and moves on, without removing any follow-up questions.
     */
    @Override
    public void onTextButton(ChatMessage chatMessage, int selPos, String value) {
        {

            chatMessage.isAnswered = true;
            this.chatMessage = chatMessage;
            this.selPos = selPos;
            setResponseToLstQuestions(chatMessage, chatMessage.qid);
            showNextQuestion();
        }
    }


    // Saves the answers, starts a sync when something was saved and leaves the screen
    public static class FinalSyncTask extends AsyncTask<Void, Void, Integer> {

        /**
         * A weak reference, so the task doesn't keep the fragment alive. A collected fragment
         * makes both phases do nothing.
         */
        private WeakReference<SMFragmentMyVoice> fragmentReference;

        public FinalSyncTask(SMFragmentMyVoice fragment) {
            fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            SMFragmentMyVoice fragment = fragmentReference.get();
            if (fragment == null) {
                return 0;
            }

            int nRc = 0;

            // lstQuestionsSnap is a subset of lstQuestions, so a non-empty snap list means the
            // second call also runs. When any questions exist, the returned count is therefore the
            // one from insertOrUpdateResponse.
            if (fragment.lstQuestionsSnap.size() > 0) {
                nRc = (int) QuestionResponseHelper.insertOrUpdateSnap(fragment.lstQuestions, fragment.lstQuestionsSnap, fragment.pdbh, fragment.getActivity(), fragment.mUserAccountId, fragment.projectId, "", "");
            }

            if (fragment.lstQuestions.size() > 0) {
                nRc = (int) QuestionResponseHelper.insertOrUpdateResponse(fragment.lstQuestions, fragment.pdbh, fragment.getActivity(), fragment.mUserAccountId, fragment.projectId, "", "");
            }

            return nRc;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            SMFragmentMyVoice fragment = fragmentReference.get();
            if (fragment == null) {
                return;
            }

            // A sync starts only when something was saved, that is, when the count is positive.
            if (integer>0) {
                SMSyncManager.getInstance(fragment.mCtx).startSMAllSync(SyncType.Normal);

            }
            // Stops GeoCoding's GPS updates before leaving the screen.
            if (fragment.geoCoding != null) {
                fragment.geoCoding.cleanupGPS();
            }
            // Runs only while the fragment is attached. It restores the action bar, sets the
            // form's selected task to "unknown" and leaves through the activity's back handling.
            if (fragment.getActivity() != null) {
                ((AppCompatActivity) fragment.mCtx).getSupportActionBar().show();
                fragment.baseForm.selectedTask = "unknown";
                ((PlexiceActivity) fragment.mCtx).onBackPressed();
            }
            super.onPostExecute(integer);
        }


    }
}
