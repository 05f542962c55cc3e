/*
 * Lists upcoming call-cycle visits, showing each store's name, the task time reformatted over two
 * lines, and a time-difference label. A row falls back to "All Day" with no difference text when
 * its task time is missing, empty or fails to parse. The row count is the full size of the list
 * given to the constructor.
 */
package com.eldatec.smart.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class UpcomingEventsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SMCallcycle> callcycleList=new ArrayList<>();
    public UpcomingEventsRecyclerViewAdapter(ArrayList<SMCallcycle> callcycleList) {
        // Keeps the caller's list object itself, replacing the empty list from the field
        // initialiser. Later changes the caller makes to that list show up here once the
        // RecyclerView rebinds.
        this.callcycleList=callcycleList;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upcoming_event, parent, false);
        return new ListItemViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder o = (ListItemViewHolder)holder;
        SMCallcycle callcycle=callcycleList.get(position);
        o.callcylename.setText(callcycle.getStorename());

        // The task time is parsed as yyyy-MM-dd HH:mm:ss and reformatted to date on one line and
        // 12-hour time on the next. The lines below may then overwrite this text with "All Day".
        Date parsedDate = DateUtils.getParsedDateIntoPatternOf(callcycle.getTasktime(),"yyyy-MM-dd HH:mm:ss");

        String formatedDate = DateUtils.getFormatedDateIntoPatternOf(parsedDate, "dd MMM yyyy \nhh:mm a");
        o.callcycledate.setText(formatedDate);

        // The explicit null test runs before the emptiness test, so a null task time takes the
        // "All Day" branch.
        if(callcycle.getTasktime()!=null && !TextUtils.isEmpty(callcycle.getTasktime())){

            try {
                // Computes the difference between now and the task time. A ParseException here is
                // handled below by clearing the difference and showing "All Day".
                String timeDiffernce=DateUtils.getDateTimeDiffernce(DateUtils.getCurrentDateTimeSlash(),callcycle.getTasktime());
                if(TextUtils.isNotEmpty(timeDiffernce)){
                    o.timeDiffernce.setVisibility(View.VISIBLE);
                    o.timeDiffernce.setText(timeDiffernce);
                }else{
                    // An empty difference clears the text but leaves the view's visibility as it
                    // was.
                    o.timeDiffernce.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Replaces the formatted date set above, so a row whose difference cannot be
                // parsed reads "All Day" whatever the first parse produced.
                o.callcycledate.setText("All Day");
                o.timeDiffernce.setText("");
            }
        }else{
            o.callcycledate.setText("All Day");
            o.timeDiffernce.setText("");
        }


    }


    @Override
    public int getItemCount() {
        // One row per list entry, with no cap.
        return callcycleList.size();
    }

    private static class ListItemViewHolder extends RecyclerView.ViewHolder {
        private final WeakReference<UpcomingEventsRecyclerViewAdapter> mFrag;
        private final AppCompatTextView callcylename, timeDiffernce,callcycledate;
        private LinearLayout llDatetime;

        public ListItemViewHolder(View itemView,UpcomingEventsRecyclerViewAdapter adapter) {
            super(itemView);
            this.mFrag = new WeakReference<>(adapter);
            this.callcylename = (AppCompatTextView) itemView.findViewById(R.id.callcyclename);
            this.timeDiffernce = (AppCompatTextView) itemView.findViewById(R.id.timediffernce);
            callcycledate = (AppCompatTextView) itemView.findViewById(R.id.callcycledate);
            llDatetime = (LinearLayout) itemView.findViewById(R.id.lldatetime);
        }
    }
}
