/*
 * Builds one table row for a two-choice question. The row starts with the description cell,
 * starred when the question is mandatory. It then adds one RadioGroup for each of getColCount()
 * columns, each holding two buttons labelled from the question's responseoption split at ':'.
 * Widths are fractions of the display width divided by getDisplayIndex(): 0.6 for the description
 * and 0.4 for each answer column, with a 1 dp colorPrimary separator after the description and
 * after every column. Saved responses restore the checked button per column, and clicks write
 * "YES" or "NO" back into the same DQAnswer through setResponses, so the view and the model share
 * that answer object.
 */
package com.eldatec.smart.smart.ui.controls.dlist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.Utilities;

public class SMSingleView extends LinearLayout {
    private ListView lv;
    private Context mContext;
    private String projectId;
    private Utilities utilities;
    private int pos;
    private  static final String TAG = "SMSingleView";
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioGroup  radioView;


    public SMSingleView(Context context, final DQAnswer dQAnswer, ListView lv, String projectId) {
        super(context);
        this.lv = lv;
        this.mContext = context;
        this.projectId = projectId;
        utilities = new Utilities(mContext);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_r_row, this);

        // The row takes the answer's id, and child ids below are built by appending decimal digits
        // to it, so answer id 42 gives column layouts 420, 421, ... and buttons 421 and 422.
        setId(dQAnswer.getId());

        // layout_r_row must contain ll_row, otherwise rowLayout is null and the next call throws.
        LinearLayout rowLayout = findViewById(R.id.ll_row);
        rowLayout.setWeightSum(1f);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        int displayWidth = utilities.getDisplayWidth();
        double dwd = displayWidth;

        int displayIndex = utilities.getDisplayIndex();

        // Description width as a fraction of the display: with a display width of 1080 and a
        // display index of 2, w = 0.3 * 1080 = 324, truncated to 324 before dpToPx.
        double w = (0.6/displayIndex)*dwd;

        int dpToPx = new Conversions(mContext).dpToPx((int)w);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx, utilities.getLength(false));
        params.gravity = Gravity.CENTER_VERTICAL;
        ll.setLayoutParams(params);
        ll.setId(getId());

        TextView measureTextView = new TextView(mContext);
        measureTextView.setLayoutParams(new LayoutParams(utilities.getLength(false), utilities.getLength(false)));
        measureTextView.setGravity(Gravity.CENTER_VERTICAL);
        measureTextView.setTextColor(mContext.getResources().getColor(R.color.black_color));
        measureTextView.setTypeface(null, Typeface.NORMAL);
        measureTextView.setPadding(1, 0, 1, 0);
        String description = dQAnswer.getQuestion().description;
        // mandatory must be non-null; "1" in any letter case marks the question and prefixes the
        // text with "* ".
        if(dQAnswer.getQuestion().mandatory.equalsIgnoreCase("1")){
            description = "* "+description;
        }
        measureTextView.setText(description);

        new Conversions(mContext).getDisplaySize(mContext);
        ll.addView(measureTextView);
        rowLayout.addView(ll);

        //Now add vertical separator
        View vertical1 = new View(mContext);
        vertical1.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
        vertical1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rowLayout.addView(vertical1);

        int colCout = dQAnswer.getColCount();

         radioView = vertical1.findViewById(R.id.single_rg);
        // Each pass builds one answer column: a vertical LinearLayout sized at 0.4/displayIndex of
        // the display width (216 for 1080 and index 2), wrapping a fresh RadioGroup with its own
        // two buttons.
        for (int j = 0; j < colCout; j++) {

            LinearLayout ll1 = new LinearLayout(mContext);
            ll1.setOrientation(LinearLayout.VERTICAL);
            ll1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(new Conversions(mContext)
                    .dpToPx((int) ((0.4 / displayIndex) * dwd)),
                    utilities.getLength(false));
            params1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ll1.setLayoutParams(params1);

            ll1.setPadding(10, 1, 10, 1);

            // Integer.parseInt throws NumberFormatException when the concatenated digits exceed
            // the int range, so a long answer id or a large column count fails here.
            ll1.setId(Integer.parseInt("" + getId() + j));

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new Conversions(mContext)
                    .dpToPx((int) ((0.4 / displayIndex) * dwd)),
                    utilities.getLength(false));
            params2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            String yesno = dQAnswer.getQuestion().responseoption;
            // responseoption must hold a colon between the two labels: "Ja:Nein" gives "Ja" and
            // "Nein". "Ja" or "Ja:" leaves one element, because split drops trailing empty
            // strings, and separated[1] then throws ArrayIndexOutOfBoundsException.
            String[] separated = yesno.split("\\:");
            String yes = separated[0];
            String no = separated[1];

             // A new RadioGroup per column makes the two buttons exclusive within this column
             // only; rb1 and rb2 here are locals captured by the listeners below, not the fields
             // of the same name.
             radioView = new RadioGroup(mContext);
             final RadioButton rb1 = new RadioButton(mContext);
             final RadioButton rb2 = new RadioButton(mContext);

            //set RadioButtons and their parameter
            rb1.setLayoutParams(params2);
            rb1.setPadding(5, 0, 5, 0);
            rb1.setId(Integer.parseInt("" + getId() + "1"));
            rb1.setText(yes);
            rb1.setChecked(false);

            rb2.setLayoutParams(params2);
            rb2.setPadding(5, 0, 5, 0);
            rb2.setId(Integer.parseInt("" + getId() + "2"));
            rb2.setText(no);
            rb2.setChecked(false);


            //set entered answer if any, else set nothing
            String[] preanswers = dQAnswer.getResponses();

            // Stored responses are used only when there is exactly one per column; response j is
            // matched ignoring case, so "yes" checks rb1, and a null entry leaves it unchecked.
            if(preanswers!=null) {
                if (preanswers.length == colCout) {
                    String response = preanswers[j];
                    if (response == null)
                        rb1.setChecked(false);
                    else if (response.equalsIgnoreCase("Yes"))
                        rb1.setChecked(true);
                }
            }
            // Writes the restored rb1 state back through setResponses, "" when unchecked and "YES"
            // when checked; rb2 is restored only in the block below.
            if(rb1.isChecked() == false){
                dQAnswer.setResponses("",rb1.getId());
            }
            if (rb1.isChecked()) {
                rb1.setChecked(true);
                dQAnswer.setResponses("YES",rb1.getId());
            }else if(rb2.isChecked()){
                rb2.setChecked(true);
                dQAnswer.setResponses("NO",rb2.getId());
            }


            // Same restore for rb2, matched against "No" ignoring case, after which its state is
            // written back as "" or "NO".
            if(preanswers!=null) {
                if (preanswers.length == colCout) {
                    String response = preanswers[j];
                    if (response == null)
                        rb2.setChecked(false);
                    else if (response.equalsIgnoreCase("No"))
                        rb2.setChecked(true);
                }
            }
            if(rb2.isChecked() == false){
                dQAnswer.setResponses("",rb2.getId());
            }else{
                dQAnswer.setResponses("NO",rb2.getId());
            }

            // Both buttons carry the answer model as their tag, so code holding a button can reach
            // it through getTag().
            rb1.setTag(dQAnswer);
            rb2.setTag(dQAnswer);
            // A final copy of j lets each column's listeners keep their own index after the loop
            // moves on.
            final int col = j;

            // A click stores "YES" at response index j, the column this button belongs to.
            rb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selected_id = ((RadioButton) v).getId();

                    // Checking rb1 and clearing rb2 by hand sets the pair directly on top of the
                    // group's own exclusivity; the branch below ends in the same state either way.
                    rb1.setChecked(true);
                    rb2.setChecked(false);

                    if(rb2.isChecked() == true){
                        rb2.setChecked(false);
                        rb1.setChecked(true);
                    }else if(rb2.isChecked() == false){
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                    }

                    String regEx = String.valueOf(selected_id);

                    if (dQAnswer.getId() != 0)
                        selected_id = Integer.parseInt(regEx.substring(String.valueOf(dQAnswer.getId()).length()));

                    dQAnswer.setResponses("YES",col);
                   rb1.setChecked(true);

                }
            });

            // A click stores "NO" at response index j, the column this button belongs to.
            rb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    int selected_id = ((RadioButton) v1).getId();

                    // Mirror of the rb1 handler: rb2 ends checked and rb1 cleared before "NO" is
                    // stored for this column.
                    rb2.setChecked(true);
                    rb1.setChecked(false);

                    if(rb1.isChecked() == true){
                        rb2.setChecked(true);
                        rb1.setChecked(false);
                    }else if(rb1.isChecked() == false){
                        rb2.setChecked(true);
                        rb1.setChecked(false);
                    }
                    String val=String.valueOf(selected_id);

                    if (dQAnswer.getId() != 0)
                        selected_id = Integer.parseInt(val.substring(String.valueOf(dQAnswer.getId()).length()));

                    dQAnswer.setResponses("NO",col);
                     rb2.setChecked(true);
                }
            });

            // A RadioGroup lays out vertically by default, so the first label sits above the
            // second.
            radioView.addView(rb1);
            radioView.addView(rb2);

            /**
             * Add the radio layout to the row layout
             * */
            ll1.addView(radioView);
            rowLayout.addView(ll1);

            // Inside the loop j is always below colCout, so a separator follows every column,
            // including the last.
            if (j < colCout) {
                //Now add vertical separator
                View vertical = new View(mContext);
                vertical.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx(1),
                        utilities.getLength(true)));
                vertical.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rowLayout.addView(vertical);
            }
        }


    }
}
