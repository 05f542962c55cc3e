/*
 * Shows a bottom sheet that lists app package names, each with an uninstall button. newInstance
 * puts the list into the arguments, and AppListAdapter reads it back when the view is built. Each
 * row shows the app label that PackageManager resolves, or "(unknown)" if the package is not
 * found. Tapping the row's button starts the system uninstall screen for that package and closes
 * the sheet. The sheet reuses the device-list layout with its scan button hidden, and takes its
 * colours from the "PrimaryColor" and "TertiaryColor" styles.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class SMListDialogFragment extends BottomSheetDialogFragment {
    private Button btn;
    private TextView header;
    private ListView listView;
    private static ArrayList<String> arrayList;
    private Context context;
    private StyleInitializer styles;
    private AppListAdapter listAdapter;
    /**
     * Static, so it is shared by every instance and holds the package of the most recent uninstall
     * tap.
     */
    private static String packageName;

    /**
     * The list is kept in the arguments bundle, so each instance and any re-created fragment
     * shows its own list.
     */
    public static SMListDialogFragment newInstance(Context context, ArrayList<String> arrayList) {
        Bundle args = new Bundle();
        args.putStringArrayList("arrayList", arrayList);
        // The static field also receives the latest list, while the adapter reads only the copy
        // kept in the arguments.
        SMListDialogFragment.arrayList = arrayList;
        SMListDialogFragment listDialogFragment = new SMListDialogFragment();
        listDialogFragment.setArguments(args);
        return listDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        header = (TextView) view.findViewById(R.id.title_paired_devices);
        listView = (ListView) view.findViewById(R.id.paired_devices);
        btn = (Button) view.findViewById(R.id.button_scan);
        btn.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);
        header.setGravity(Gravity.CENTER);
        header.setText("List of Application(s) to Uninstall");
        // AppListAdapter's field initializer calls getArguments() when it is built, so it has to
        // be created after newInstance has set the arguments.
        listAdapter = new AppListAdapter();
        listView.setAdapter(listAdapter);
        // styles must be set here, because getView reads it for the label colour before
        // reassigning it. Color.parseColor throws on a colour string it cannot parse, and trim
        // strips surrounding spaces first.
        styles = StyleInitializer.getInstance(getActivity());
        header.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        return view;
    }

    private class AppListAdapter extends BaseAdapter {
        private final ArrayList<String> arrayList = getArguments().getStringArrayList("arrayList");

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, without reusing convertView, so each row gets
            // its own listener and tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_list, parent, false);
            TextView textView = (TextView) convertView.findViewById(R.id.txt_appname);
            Button button = (Button) convertView.findViewById(R.id.btn_uninstall);
            final String packageName = arrayList.get(position);
            final PackageManager packageManager = getContext().getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                // NameNotFoundException means the package is not installed, and the label then
                // falls back to "(unknown)".
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
                applicationInfo = null;
            }
            final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
            textView.setText(applicationName);
            textView.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
            button.setTag(applicationName);
            styles = StyleInitializer.getInstance(getActivity());
            button.setTextColor(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DELETE with a "package:a.b.c" URI opens the system uninstall prompt
                    // for that package. NEW_TASK lets it start from the application context, and
                    // the sheet is dismissed right after it launches.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + packageName));
                    SMListDialogFragment.packageName = packageName;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dismiss();
                }
            });
            return convertView;
        }
    }
}
