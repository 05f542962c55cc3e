/*
 * Runs a timed multiple-choice quiz inside a non-cancelable dialog, drawing its questions and
 * saved responses from the project database. Setup resolves the user, the project and the task,
 * then loads the quiz question groups into a map keyed by group. An ordered map of flags marks
 * exactly which group is active. displayQuestions binds the active group to a list adapter and,
 * when the project enables it, starts a deadline timer and an on-screen countdown. Each answer
 * pick is scored against the question's criteria and saved. A right answer moves on to the next
 * group or, on the last group, finishes the quiz and returns to the menu. A time-out, the back
 * button or too many wrong picks closes the quiz and sets the form's completion flags.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host form is held directly: its flags quizCompleted and quizAgain tell it how the quiz
 * ended, and its constraint map and task fields shape every query here.
 */
public class SMFragmentQuiz extends DialogFragment implements View.OnClickListener {



    private Context mCtx;
    /**
     * One-shot deadline for the current group; displayQuestions replaces it with a new Timer each
     * time, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer QuizTimer;
    private boolean isQuizTimer = false;
    /**
     * Drives the seconds shown in tv_timer1; it is created only when the QuizTimer setting is Yes.
     */
    private QuizCountDownTimer countDownTimer;
    private String projectId;
    private String QuizTimerYesNo;
    private String QuizCountDown;
    private String title;
    private String taskId;
    private LayoutInflater inflater;
    private LinearLayout ll_container,ll_header1,card;
    private FloatingActionButton img;
    private StyleInitializer style;
    private ListView lstTask;
    private Button btnback;
    private ArrayList<SMQuestion> lstQuestions;
    private ArrayList<SMQuestion> lstQuestionsPage;
    /**
     * Question lists keyed by group id; getCurrentQuestionList picks the list for whichever key
     * hmPid marks active.
     */
    private HashMap<String, ArrayList<SMQuestion>> hmQuestions;
    private HashMap<String, String> hmResponses;
    private String mUserName;
    private String mUserAccountId;
    /**
     * Insertion-ordered group ids, each with an active flag; setNextPid walks this order, so it is
     * the order in which the groups are asked.
     */
    private LinkedHashMap<String, Boolean> hmPid;
    private PlexiceDBHelper pdbh;
    private QuizListAdapter questionListAdapter;
    private TextView txt_error;
    private TextView page_no,tv_timer1;
    private String[] rHeader;
    private String expr, responseType,criteria;
    private final Screen scrn;
    private final boolean isQuiz;
    /**
     * Milliseconds allowed per question once initValues reads QuizCountDown; the value 5 stays
     * only when the timer setting is off.
     */
    private int qTimer=5;
    private final BaseForm baseForm;

    /**
     * The project id is taken from the form here only if it is non-empty; initValues falls back to
     * other sources when it is still unset.
     */
    public SMFragmentQuiz(BaseForm baseForm, Screen scrn, boolean isQuiz) {
        QuizTimer = new Timer();
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
        this.isQuiz = isQuiz;
    }
    /**
     * The dialog is made non-cancelable here and again in onCreateView, so only the back button,
     * the time-up alert or the scoring can close it.
     */
    public static SMFragmentQuiz newInstance(int num, BaseForm fragment, Screen scrn,boolean isQuiz) {
        SMFragmentQuiz frag = new SMFragmentQuiz(fragment,scrn,isQuiz);
        frag.setCancelable(false);
        Bundle args = new Bundle();
        args.putInt("num", num);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Cancelling both timers here stops a pending time-up task or countdown tick from touching
     * views that no longer exist.
     */
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimers();
        dismiss();
    }

    private void cancelTimers() {
        if (QuizTimer != null) {
            QuizTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * The order matters: views must be found before styling and setup touch them, and
     * getRealmObjects must fill mUserAccountId before initValues uses it in queries.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mCtx = getActivity();
        View view = inflater.inflate(R.layout.sm_frag_quiz_layout, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        initViews(view);
        getRealmObjects();
        styleScreen(view);
        initValues();
        initListeners();

        return view;
    }

    /**
     * Reads the single auth and credential records inside a Realm transaction and always closes
     * the instance in finally, even when a record is missing and the lookup throws.
     */
    public void getRealmObjects() {
        Realm realmDB = null;
        try {
            realmDB = Realm.getDefaultInstance();
            realmDB.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only the record with Id 1 is read, so the quiz always runs for that one
                    // stored user.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset when the lookup fails
        } finally {
            if (realmDB != null) {
                realmDB.close();
            }

        }
    }

    private void initListeners() {
        btnback.setOnClickListener(this);
    }

    private void initViews(View view) {
        ll_container = view.findViewById(R.id.ll_container);
        lstTask = view.findViewById(R.id.lst_task);
        card = view.findViewById(R.id.card);
        img =  view.findViewById(R.id.img);
        txt_error = view.findViewById(R.id.txt_error);
        ll_header1 = view.findViewById(R.id.ll_header1);
        tv_timer1 = view.findViewById(R.id.tv_timer1);
        page_no = view.findViewById(R.id.page_no);
        btnback = view.findViewById(R.id.btnback);
    }
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        // The background colour comes from the shared style map's BackgroundColor entry, trimmed
        // before parsing so that stray spaces do not break Color.parseColor.
        ll_container.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_quiz));
        style.applyStylestoButton(btnback);
    }
    private void initValues() {
        // This keeps an already-set helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // projectId handling
        if (TextUtils.isEmpty(projectId)) {
            if (!TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                projectId = AppData.getInstance().selectedProjectId;
            } else {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }


        // Both values come from the project's type master, with defaults of No and 5 seconds when
        // they are not set.
        QuizTimerYesNo = pdbh.gettypemasterstring(projectId, "QuizTimer", "No");
        isQuizTimer = QuizTimerYesNo.equalsIgnoreCase("Yes");
        QuizCountDown = pdbh.gettypemasterstring(projectId, "QuizCountDown", "5");

        if (isQuizTimer) {
            ll_header1.setVisibility(View.VISIBLE);
            // The setting is read as seconds, so a QuizCountDown of 5 gives a qTimer of 5000 ms
            // per question.
            qTimer = (Integer.parseInt(QuizCountDown)*1000);
        }

        String tnaConstraint = "";
        // Each form constraint becomes an AND clause with an escaped value; for example, the pair
        // region/North appends " AND region='North'". The keys are inserted as they stand.
        for(String key:baseForm.mpCont.keySet()){
            tnaConstraint = tnaConstraint+" AND "+key+"="+sqlLiteral(baseForm.mpCont.get(key));
        }
        // Responses are limited to today in local time and to this project and user, so only
        // today's answers count.
        String dConstraint = tnaConstraint+" AND Date(responsedate)=Date('now','localtime') ";

        dConstraint = dConstraint + " AND projectid=" + sqlLiteral(projectId) + " AND userid=" + sqlLiteral(mUserAccountId) + " ";

        // The quiz title is looked up from the project's question table among QUIZ rows, ordered
        // numerically by title_order.
        title = QuestionResponseHelper.getTitle(pdbh, "QUESTION_" + projectId, " WHERE Upper(type)='" + "QUIZ" + "' " + tnaConstraint + " Order By cast(title_order as integer)");

        // A non-empty main task is used unless the clicked container is task1; otherwise the
        // selected task fills both task arguments.
        if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
            taskId = pdbh.getTaskId(mUserAccountId,baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue,projectId);
        } else
            taskId = pdbh.getTaskId(mUserAccountId,baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue,projectId);

        // POPUP and HTAB question types are excluded here.
        lstQuestionsPage = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title =" + sqlLiteral(title) + " AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + tnaConstraint, " WHERE title =" + sqlLiteral(title) + " " + dConstraint, false, "");
        hmQuestions = QuestionResponseHelper.getQuestionMasterQidHash(pdbh, "QUESTION_" + projectId, " WHERE Upper(type)='" + "QUIZ" + "' " + tnaConstraint);
        // The map and the flag map are built with the same QUIZ filter, so every flagged group id
        // should have a list in hmQuestions.
        hmPid = QuestionResponseHelper.getQidHash(pdbh, "QUESTION_" + projectId, " WHERE Upper(type)='" + "QUIZ" + "' " + tnaConstraint);

        lstQuestions = getCurrentQuestionList();

        displayQuestions();

        // displayQuestions has already loaded this hash; this call loads it again with the same
        // arguments.
        hmResponses = QuestionResponseHelper.getResponseHash(pdbh, mUserAccountId,mUserAccountId, projectId, taskId);
    }

    /**
     * Rebuilds the adapter for the active group and restarts both timers; the answer handler calls
     * it again after each right answer until the last group is done.
     */
    public void displayQuestions()
    {
            lstQuestions = getCurrentQuestionList();
            if (lstQuestions != null && lstQuestions.size() > 0) {
                // The page label always reads 1/1 because each group is shown whole on a single
                // page.
                setPageNumber("1","1");
                hmResponses = QuestionResponseHelper.getResponseHash(pdbh, mUserAccountId,mUserAccountId, projectId, taskId);
                String question = lstQuestions.get(0).question;
                String ResponseOption = lstQuestions.get(0).responseoption;
                String description = lstQuestions.get(0).description;
                criteria = lstQuestions.get(0).criteria;
                expr = lstQuestions.get(0).expr;
                responseType = lstQuestions.get(0).responsetype;

                rHeader = new String[1];
                rHeader[0] = ResponseOption;
                // Options are colon-separated; for example, "Yes:No:Maybe" gives three headers,
                // and text without a colon gives a single header holding the whole string.
                if (ResponseOption.contains(":")) {
                    rHeader = new String[ResponseOption.split(":").length];
                    rHeader = ResponseOption.split(":");
                }

                questionListAdapter = new QuizListAdapter(mCtx, lstQuestions, hmResponses, question, ResponseOption, description,criteria, expr, responseType, rHeader);
                lstTask.setAdapter(questionListAdapter);
                // The time-up alert is armed only for a real quiz with the timer setting on, but
                // the countdown below runs whenever the setting is on.
                if(isQuizTimer&&isQuiz) {
                if (QuizTimer != null) {
                    QuizTimer.cancel();
                }
                QuizTimer = new Timer();
                QuizTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on a background thread, so the alert is posted to the UI
                        // thread; it is skipped when the activity is already finishing.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!((Activity) mCtx).isFinishing()) {
                                    showAlertQuiz();
                                }
                            }
                        });
                    }
                }, qTimer*lstQuestions.size());
            }
                if (isQuizTimer) {
                    // For example, with 5000 ms per question and 4 questions the alert fires after
                    // 20000 ms, while the countdown starts at 21000 ms and shows 21.
                    long totaltime = ((qTimer*lstQuestions.size())+1000);
                    countDownTimer = new QuizCountDownTimer(totaltime, 1000);
                    tv_timer1.setText(String.valueOf(totaltime/1000));
                    countDownTimer.start();
                }
            } else {
                setErrorText("No quiz to display, please refresh master");
                btnback.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void onClick(View view) {
        // Leaving by the back button marks the quiz completed and allows it to be taken again.
        if(view.getId()==R.id.btnback)
        {
            cancelTimers();
            baseForm.quizCompleted = true;
            baseForm.quizAgain=true;
            AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            dismiss();
        }
    }

    /**
     * Fired when the group's time runs out; both timers are stopped first so that no further ticks
     * reach the label while the alert is showing.
     */
    public void showAlertQuiz() {
        QuizTimer.cancel();
        countDownTimer.cancel();
        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog.Builder(mCtx).setCancelable(false).setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                .setTitleText("Time Up!!").
                        setContentText("Allotted Time has Expired").setConfirmText("OK").setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        baseForm.quizCompleted = true;
                        baseForm.quizAgain=true;
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                        dialog.dismiss();
                        SMFragmentQuiz.this.dismiss();
                    }
                }).setCancelText("").setCancelClickListener(null).create();
        dialog.show(getActivity().getSupportFragmentManager(),
                "AlertBottomSheetDialog");
    }

    /**
     * Returns the list of the first active group, or an empty list when no flag is set. It can
     * return null if the active id is missing from hmQuestions, which displayQuestions checks for.
     */
    private ArrayList<SMQuestion> getCurrentQuestionList() {

        for (Map.Entry<String, Boolean> entry : hmPid.entrySet()) {
            if (entry.getValue()) {
                return hmQuestions.get(entry.getKey());
            }
        }
        return new ArrayList<SMQuestion>();
    }

    /**
     * This returns false only when the active entry comes before the last position. For example,
     * with flags [false, true, false] it returns false, with [false, false, true] it returns true,
     * and with no active entry it also returns true.
     */
    private boolean isLastPid() {
        int i = 0;
        for (Map.Entry<String, Boolean> entry : hmPid.entrySet()) {
            if (entry.getValue() && i != hmPid.size() - 1) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Clears the active flag and sets the next entry's flag, so [true, false, false] becomes
     * [false, true, false]; if the last entry is active, every flag ends false. Replacing a value
     * for an existing key is not a structural change, so putting inside the loop does not break
     * the iteration.
     */
    private void setNextPid() {
        boolean activeRecord = false;
        for (Map.Entry<String, Boolean> entry : hmPid.entrySet()) {
            if (activeRecord) {
                hmPid.put(entry.getKey(), activeRecord);
                break;
            }
            if (entry.getValue()) {
                hmPid.put(entry.getKey(), false);
                activeRecord = true;
            }
        }
    }

    /**
     * Renders one row per question of the active group, each with a radio button for every shared
     * option, and scores each pick as it is made.
     */
    public class QuizListAdapter extends ArrayAdapter<SMQuestion> {

        private Context aContext;
        private Context mContext;
        private ArrayList<SMQuestion> objects;
        private ArrayList<SMQuestion> realdata;
        private Integer hLength;
        private String[] rHeader;
        private HashMap<String, String> hmResponses;
        private LayoutInflater inflater;
        String question, ResponseOption, description,criteria,expr,responsetype;
        private PlexiceDBHelper db;
        private TextView txt_error;
        /**
         * Wrong-pick count per row position. It lives in the adapter rather than the row view, so
         * a new adapter built by displayQuestions starts again from zero.
         */
        private final int[] wrongPicks;

        private class ViewHolder {

            protected RadioGroup rgroup;
            protected TextView lblquest;
            protected LinearLayout llQuestdescription;

        }

        public QuizListAdapter(Context context, ArrayList<SMQuestion> items, HashMap<String, String> hmResp, String question, String ResponseOption, String description, String criteria, String expr,String responsetype, String[] rHeader) {
            super(context, R.layout.sm_quiz_list, items);
            mContext = context;
            aContext = context.getApplicationContext();
            objects = items;
            wrongPicks = new int[items.size()];
            hLength = rHeader.length;
            this.rHeader = rHeader;
            hmResponses = hmResp;
            this.question = question;
            this.ResponseOption = ResponseOption;
            this.description = description;
            this.criteria=criteria;
            this.expr = expr;
            this.responsetype = responsetype;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            db = AppData.getInstance().dbHelper;
            db = db == null ? AppData.getInstance().dbHelper : db;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // When a row view is reused, its holder comes from the tag; a new holder is only
            // filled for a newly inflated view.
            ViewHolder holder = new ViewHolder();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sm_quiz_list, null);
                holder.llQuestdescription = convertView.findViewById(R.id.ll_question_description);
                holder.lblquest = convertView.findViewById(R.id.lbl_name);
                holder.rgroup = convertView.findViewById(R.id.rg_approval);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Reused rows still hold the previous row's buttons, so they are removed before the
            // options are added again.
            holder.rgroup.removeAllViews();

            // one radio button per response option
            for (int i = 0; i <= rHeader.length - 1; i++) {
                RadioButton radioButton = new RadioButton(mContext);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                lp.setMargins(5, 15, 5, 15);
                radioButton.setLayoutParams(lp);
                radioButton.setPadding(20, 0, 5, 0);
                radioButton.setButtonDrawable(R.color.transparent);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rdbtn_check, 0);
                radioButton.setBackground(mContext.getResources().getDrawable(R.drawable.rb_background));
                // Button ids are the option index plus the row position; for example, row 2,
                // option 1 gets id 3, and the handler subtracts 2 to get option 1 back.
                radioButton.setId(i + position);
                radioButton.setTextColor(Color.parseColor("#3f3f3f"));
                radioButton.setText(rHeader[i].toString());
                holder.rgroup.addView(radioButton);
                holder.rgroup.setTag(position);
            }

            holder.lblquest.setTextColor(Color.parseColor("#002447"));
            holder.lblquest.setTypeface(null, Typeface.BOLD);
            holder.lblquest.setText(objects.get(position).description);
            // Wrong picks for this row are counted in wrongPicks, so binding the row again keeps
            // the count.
            int  blocks;
            // The question's length field sets how many wrong picks end the quiz; it defaults to 2
            // when empty.
            if(objects.get(position).length!=null&&objects.get(position).length.length() > 0)
            { blocks  = Integer.parseInt(objects.get(position).length);  } else { blocks = 2; }
            final int[] fBlocks = {blocks};

            // Restores the row's saved pick before the listener is attached, so the scoring
            // below does not run for it.
            holder.rgroup.setOnCheckedChangeListener(null);
            holder.rgroup.check(objects.get(position).checked);
            holder.rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    setErrorText("");
                    // A RadioGroup reports -1 when it is cleared, and no option can be looked up
                    // or scored in that case.
                    if (position != -1 && i != -1) {
                        // Every other button goes back to the plain background and dark text, so
                        // only the latest pick shows a right or wrong colour.
                        for (int j = 0; j <= radioGroup.getChildCount() - 1; j++) {
                            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
                            radioButton.getId();
                            if (radioButton.getId() != i) {
                                radioButton.setBackground(mContext.getResources().getDrawable(R.drawable.rb_background));
                                radioButton.setTextColor(Color.parseColor("#3f3f3f"));
                            }
                        }
                        RadioButton radioButton = (radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));

                        // button ids are offset by the row position
                        objects.get(position).actualResponse = rHeader[i - position];

                        // The pick is matched against the question's criteria without regard to
                        // case.
                        if(objects.get(position).actualResponse.equalsIgnoreCase(objects.get(position).criteria)) {
                            objects.get(position).checked = i;
                            radioButton.setBackground(mContext.getResources().getDrawable(R.drawable.rb_right));
                            radioButton.setTextColor(Color.parseColor("#FFFFFFFF"));
                            radioButton.setChecked(true);
                            boolean[] isLastPid = {false};

                            // The one-second delay leaves the right answer's colour on screen
                            // before the next group or the menu replaces it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isLastPid[0] = isLastPid();
                                    // Each question in the group is saved as answered with success
                                    // before the flags move to the next group.
                                    if(!isLastPid[0]) {
                                        objects.get(position).status = "1";
                                        objects.get(position).attr3 = "success";
                                        QuestionResponseHelper.insertOrUpdateQuizResponse(objects, db, mCtx, mUserAccountId, projectId,"");
                                        setNextPid();
                                        if(QuizTimer!=null&&countDownTimer!=null) {
                                            QuizTimer.cancel();
                                            countDownTimer.cancel();
                                        }
                                        // Timers are cancelled before this call so that the old
                                        // group's deadline cannot fire after the new group has
                                        // started its own.
                                        displayQuestions();
                                    } else {
                                        objects.get(position).status = "1";
                                        objects.get(position).attr3 = "success";
                                        QuestionResponseHelper.insertOrUpdateQuizResponse(objects, db, mCtx, mUserAccountId, projectId,"");
                                        if(QuizTimer!=null&&countDownTimer!=null) {
                                            QuizTimer.cancel();
                                            countDownTimer.cancel();
                                        }
                                        // When the project's QuizSync setting is Yes, a full sync
                                        // starts only if CallcycleHelper reports pending
                                        // SMResponse data.
                                        String QuizSyncYesNo = db.gettypemasterstring(projectId, "QuizSync", "No");
                                        if (QuizSyncYesNo.equalsIgnoreCase("Yes")) {
                                            String[] tableNames = new String[]{"SMResponse"};
                                            boolean hasData = CallcycleHelper.isSmartSyncAvl(mUserAccountId, "ALL", tableNames, "");
                                            if (hasData) {
                                                SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);

                                            }
                                        }
                                        // Finishing the last group marks the quiz completed and
                                        // turns off quizAgain, unlike the back button or a
                                        // time-out.
                                        baseForm.quizCompleted = true;
                                        baseForm.quizAgain=false;
                                        dismiss();
                                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                        AppData.getInstance().mainActivity.reDirectToMenuScreens();
                                    }
                                }
                            },1000);

                        } else {
                            // The pick is still stored as the row's checked id, so a rebind
                            // restores it.
                            wrongPicks[position]++;
                            objects.get(position).checked = i;
                            radioButton.setBackground(mContext.getResources().getDrawable(R.drawable.rb_wrong));
                            radioButton.setTextColor(Color.parseColor("#FFFFFFFF"));
                            radioButton.setChecked(false);
                            setErrorText("This answer is wrong, please select the correct answer!");
                            // Uses an exact match on the count; with length 3, the first two wrong
                            // picks are saved as fail and the third stops the timers and saves
                            // again.
                            if(wrongPicks[position]==fBlocks[0]) {
                                objects.get(position).status = "1";
                                objects.get(position).attr3 = "fail";
                                if(QuizTimer!=null&&countDownTimer!=null) {
                                    QuizTimer.cancel();
                                    countDownTimer.cancel();
                                }
                                QuestionResponseHelper.insertOrUpdateQuizResponse(objects, db, mCtx, mUserAccountId, projectId,"");

                                String QuizSyncYesNo = db.gettypemasterstring(projectId, "QuizSync", "No");
                                if (QuizSyncYesNo.equalsIgnoreCase("Yes")) {
                                    String[] tableNames = new String[]{"SMResponse"};
                                    baseForm.quizCompleted = true;
                                    baseForm.quizAgain=true;
                                    boolean hasData = CallcycleHelper.isSmartSyncAvl(mUserAccountId, "ALL", tableNames, "");
                                    if (hasData) {
                                        SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);

                                    }
                                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                    dismiss();
                                }
                            } else {
                                // Each wrong pick below the limit is saved at once with the fail
                                // result.
                                objects.get(position).status = "1";
                                objects.get(position).attr3 = "fail";
                                QuestionResponseHelper.insertOrUpdateQuizResponse(objects, db, mCtx, mUserAccountId, projectId, "");
                            }
                        }
                    }

                }

            });
            return convertView;
        }

    }

    /**
     * Counts down in one-second steps and shows the whole seconds left in tv_timer1.
     */
    public class QuizCountDownTimer extends CountDownTimer {

        public QuizCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
            // The constructor sets the starting seconds itself, so the label is right before the
            // first tick arrives.
            tv_timer1.setText("" + startTime / 1000);

        }

        @Override
        public void onFinish() {
            tv_timer1.setText("0");
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the fraction, so 20999 ms left shows as 20.
            tv_timer1.setText("" + millisUntilFinished / 1000);

        }
    }

    /**
     * Writes to txt_error, which is the view set by initViews.
     */
    private void setErrorText(String msg) {
        // A non-empty message is shown in red, and an empty one clears the label; a new pick
        // clears the last message this way.
        if (msg.length() > 0) {
            txt_error.setText(msg);
            txt_error.setTextColor(Color.parseColor("#FFFF0000"));
        } else
            txt_error.setText("");
    }

    /**
     * String.valueOf turns null into the text null, and sqlEscapeString wraps the value in single
     * quotes and doubles any inner quote, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void setPageNumber(String curPageNo, String totPageNo) {
        // The label is left unchanged when either part is empty; for example, "1" and "1" give
        // 1/1.
        if (curPageNo.length() > 0&&totPageNo.length() > 0)
            page_no.setText(curPageNo + "/" + totPageNo);
    }
}
