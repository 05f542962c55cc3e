/*
 * Supplies ListView rows for a list of DQAnswer entries, building a different custom control for
 * each answer type code from 1 to 5. Each control receives the context, the answer, the hosting
 * ListView and the project id, and the numeric and decimal controls also get longestString. When
 * the first entry has type 4, the constructor first fills every entry's per-column responses so
 * that each column holds a value before any row is built.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.ui.controls.dlist.SMBooleanView;
import com.eldatec.smart.smart.ui.controls.dlist.SMDecimalView;
import com.eldatec.smart.smart.ui.controls.dlist.SMNumericView;
import com.eldatec.smart.smart.ui.controls.dlist.SMSingleView;
import com.eldatec.smart.smart.ui.controls.dlist.SMTxtView;

import java.util.ArrayList;
import java.util.HashMap;

public class DListAdapter extends BaseAdapter {

    private ArrayList<DQAnswer> objects;
    private ArrayList<DQAnswer> realData;
    private Context mContext;
    private ListView lvView;
    private String projectId;
    private int longestString;
    private static final String TAG = "DListAdapter";

    public static HashMap<String, Integer> answeredValue = new HashMap<>();

    public DListAdapter(Context c, ArrayList<DQAnswer> objects, ListView lvView, String projectId, int longestString) {
        this.mContext = c;
        this.objects = objects;
        // objects and realData refer to the same list, so the fills below change the caller's
        // DQAnswer objects.
        this.realData = this.objects;
        this.lvView = lvView;
        this.projectId = projectId;
        this.longestString = longestString;
        if (this.objects.size() > 0) {
            // Only the first entry's type is checked; when it is 4, every entry is processed
            // whatever its own type.
            if (this.objects.get(0).getiRType() == 4) {
                for (int i = 0; i < this.objects.size(); i++) {
                    for (int j = 0; j < this.objects.get(i).getColCount(); j++) {
                        String[] resp = this.objects.get(i).getResponses();

                        try {
                            // The stored value is copied only when the array length equals the
                            // column count; with 3 columns and a stored array of length 2, the
                            // column being visited is set to "NO". An exception while copying also
                            // falls back to "NO" for that column.
                            if (resp != null && resp.length == this.objects.get(i).getColCount()) {
                                this.objects.get(i).setResponses(resp[j], j);
                            } else {
                                this.objects.get(i).setResponses("NO", j);
                            }
                        } catch (Exception err) {
                            this.objects.get(i).setResponses("NO", j);
                        }
                        Log.d(TAG, "Response : " + i + "|" + j + "|" + this.objects.get(i).getResponses(j));
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public DQAnswer getItem(int position) {
        Log.e(TAG, "getItem() called");
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup p) {
        // Each call constructs a fresh control and ignores the recycled view v, so no view is
        // reused between rows; a type outside 1 to 5 returns v unchanged, which may be null.
        DQAnswer answer = objects.get(position);
        View view = v;
        switch (answer.getiRType()) {
            case 1 :
                view = new SMTxtView(mContext, answer,lvView, projectId);
                break;
            case 2 :
                view = new SMNumericView(mContext, answer,lvView, projectId, longestString);
                break;
            case 3 :
                view = new SMDecimalView(mContext, answer,lvView, projectId, longestString);
                break;
            case 4 :
                view = new SMBooleanView(mContext, answer,lvView, projectId);
                break;
            case 5 :
                view = new SMSingleView(mContext, answer,lvView, projectId);
                break;
        }
        return view;
    }
}
