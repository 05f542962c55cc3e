/*
 * Lists a project's document master table as category headers, each followed by its documents,
 * downloads missing files through the sync manager and opens files already on disk in an external
 * viewer. onViewCreated resolves projectId, builds the adapter and loads rows. The shared rows
 * list is filled by loadDocuments and read directly by DocumentAdapter, so each rebuild ends with
 * notifyDataSetChanged. A tap checks for the file on disk, then either opens it, stamping the view
 * time, or starts a download. The download's completion comes back as an EventBus event that
 * stamps the master row and reloads the list; the subscription lasts from onCreateView to
 * onDestroyView.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentSmfragmentDocumentManagementScreenBinding;
import com.eldatec.smart.databinding.ListDocumentDetailBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.DocumentHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadDocumentsEvent;
import com.eldatec.smart.smart.data.model.SMDocument;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.ui.screens.UploadLibraryDocumentScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.baseform.BaseForm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Document management: the project's DOCUMENTMANAGEMENT_ master listed by category. A document
 * not yet on the device is downloaded on tap (or with its download icon); a downloaded one opens
 * in the viewer the device offers, PDFs falling back to the bundled viewer. Download and view
 * times are kept in the master's lastdownload and lastviewed columns. The add button opens the
 * document upload screen. Documents whose to_date has passed are not listed.
 */
public class SMFragmentDocumentManagementScreen extends Fragment {
    private static final String TAG = "SMFragmentDocumentManagementScreen";
    private FragmentSmfragmentDocumentManagementScreenBinding mBinding;
    private BaseForm baseForm;
    private FrameLayout containerView;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private Context mCtx;
    /**
     * Mixes String category headers and SMDocument items in display order; the adapter chooses the
     * view type by the runtime class of each entry.
     */
    private final ArrayList<Object> rows = new ArrayList<>();
    private DocumentAdapter adapter;

    public SMFragmentDocumentManagementScreen() {
        // Required empty public constructor
    }

    /**
     * projectId is taken here only when non-empty; otherwise it stays null until initValues tries
     * AppData and the form.
     */
    public SMFragmentDocumentManagementScreen(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSmfragmentDocumentManagementScreenBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so download events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
        initMenu();
        setupRecyclerView();
        loadDocuments();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initValues() {
        // The activity serves as the context for toasts, drawables, the FileProvider and the sync
        // manager.
        mCtx = getActivity();
        pdbh = AppData.getInstance().dbHelper;
        // projectId is resolved from the constructor, then AppData, then the form, which is also
        // written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        if (baseForm != null && baseForm.selectedName != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        } else {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_document_management));
        }
        // Older masters lack the path, lastviewed and lastdownload columns this screen writes.
        DocumentHelper.alterDocMasterColumns(pdbh, projectId);

        // The upload screen replaces this fragment in containerView and goes on the back stack, so
        // Back returns here and onResume rebuilds the menus.
        mBinding.fabAddDocument.setOnClickListener(v -> {
            UploadLibraryDocumentScreen fragment = new UploadLibraryDocumentScreen(baseForm);
            FragmentTransaction ft = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            ft.replace(containerView.getId(), fragment);
            ft.addToBackStack("UploadLibraryDocuments");
            ((PlexiceActivity) getActivity()).addedFragmentCount++;
            ft.commit();
        });
    }

    /**
     * Keeps the form's menus empty and removes the bottom menu, also on return to this screen.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void setupRecyclerView() {
        adapter = new DocumentAdapter();
        mBinding.rvDocumentcategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvDocumentcategory.setAdapter(adapter);
    }

    /**
     * For projectId "42" this gives "DOCUMENTMANAGEMENT_42"; a null projectId would give
     * "DOCUMENTMANAGEMENT_null", which is why loadDocuments tests for null first.
     */
    private String getTableName() {
        return "DOCUMENTMANAGEMENT_" + projectId;
    }

    /**
     * Rebuilds the rows: each category name followed by its documents, in category and document
     * order.
     */
    private void loadDocuments() {
        rows.clear();
        // The null test comes before tableExists so no lookup is made for a table named with
        // "null".
        if (projectId == null || !pdbh.tableExists(getTableName())) {
            adapter.notifyDataSetChanged();
            Toast.makeText(mCtx, "Documents not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The casts make the order columns sort numerically, so "10" follows "2". The category
        // name breaks ties between equal category orders, which keeps each category's documents
        // together.
        ArrayList<SMDocument> documents = DocumentHelper.getDocumentData(pdbh, getTableName(),
                " ORDER BY cast(category_order as integer), category, cast(pid_order as integer)");
        String category = null;
        for (SMDocument document : documents) {
            if (isExpired(document)) {
                continue;
            }
            // A header is added only when the category changes, compared case-insensitively:
            // "Plans", "plans", "Specs" yields the headers "Plans" and "Specs". Expired documents
            // are skipped first, so a category whose documents have all expired gets no header.
            if (category == null || !category.equalsIgnoreCase(String.valueOf(document.category))) {
                category = String.valueOf(document.category);
                rows.add(category);
            }
            rows.add(document);
        }
        adapter.notifyDataSetChanged();
        // This also fires when the table has rows but every document has expired.
        if (rows.isEmpty()) {
            Toast.makeText(mCtx, "No documents available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A to_date in the past hides the document, as DocumentHelper.deleteOldDocFiles removes its
     * file. An unreadable date keeps it.
     */
    private static boolean isExpired(SMDocument document) {
        if (TextUtils.isEmpty(document.toDate)) {
            return false;
        }
        try {
            // The pattern needs the full time part, so a date-only to_date fails to parse and the
            // document stays listed. The time is read in the device's time zone.
            Date toDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(document.toDate);
            return toDate != null && new Date().after(toDate);
        } catch (ParseException e) {
            return false;
        }
    }

    private File getDocumentFile(SMDocument document) {
        // The file is named from pid and ext joined by a dot. Its existence is the only marker
        // this screen uses to tell downloaded from not downloaded.
        return new File(Define.getLocationOfSMDOCFolder() + document.pid + "." + document.ext);
    }

    private void onDocumentClicked(SMDocument document) {
        File file = getDocumentFile(document);
        if (file.exists()) {
            openDocument(document, file);
        } else {
            downloadDocument(document);
        }
    }

    private void downloadDocument(SMDocument document) {
        int status = NetworkUtil.getConnectivityStatus(mCtx);
        // Connecting, not connected and no status all count as offline, so a download is only
        // started on a settled connection.
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            Toast.makeText(mCtx, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // The download API takes a list of library items, so the document is copied into a single
        // SMLibrary with the fields the sync needs.
        SMLibrary media = new SMLibrary();
        media.pid = document.pid;
        media.ext = document.ext;
        media.type = document.type;
        media.description = document.description;
        media.category = document.category;
        ArrayList<SMLibrary> lstMedia = new ArrayList<>();
        lstMedia.add(media);
        Toast.makeText(mCtx, "Downloading " + document.description, Toast.LENGTH_SHORT).show();
        // Completion arrives as a GenericDownloadDocumentsEvent.
        SMSyncManager.setInstance(new SMSyncManager(mCtx)).initMediaDownload(projectId, lstMedia, SyncType.Normal, true);
    }

    private void openDocument(SMDocument document, File file) {
        // The view time and path are saved before the viewer starts, so they are recorded even
        // when no viewer is found.
        document.viewed = DateUtils.getCurrentDateTime();
        document.path = file.getAbsolutePath();
        DocumentHelper.insertOrUpdateDocumentStatus(mCtx, getTableName(), document, pdbh);
        // Redraws the list so the row's "Viewed" text updates at once.
        adapter.notifyDataSetChanged();

        // The authority must match a FileProvider declared for the package with ".provider"
        // appended; otherwise getUriForFile throws IllegalArgumentException.
        Uri data = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", file);
        // The extension is normalised before lookup: ".PDF" becomes "pdf", giving
        // "application/pdf". An unknown extension gives a null MIME type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(String.valueOf(document.ext).replace(".", "").toLowerCase(Locale.ENGLISH));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, mimeType);
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No viewer for " + file, e);
            // Only PDFs have the bundled fallback; any other type with no viewer just shows a
            // toast.
            if (String.valueOf(document.ext).replace(".", "").equalsIgnoreCase("pdf")) {
                openInPdfViewer(file);
            } else {
                Toast.makeText(mCtx, "No application found to open this document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openInPdfViewer(File file) {
        // The bundled viewer page is loaded from assets, with the document's file path passed as
        // its file query parameter.
        String url = "android_asset/pdfviewer/index.html?file=" + file.getPath();
        SMWebView fragment = SMWebView.newInstance(url);
        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // The same URL goes into the arguments along with flags marking it as a PDF opened from
        // the library.
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("ispdf", true);
        bundle.putBoolean("isfromlib", true);
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerView.getId(), fragment);
        fragmentTransaction.addToBackStack("SMWebView");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        fragmentTransaction.commit();
    }

    /**
     * Marks a finished download in the master and refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDocumentsDownloadEvent(GenericDownloadDocumentsEvent docevent) {
        // Events that are not Complete, or that belong to another project, are ignored;
        // String.valueOf turns a null project id into "null" rather than throwing.
        if (docevent.getStatus() != SyncStatusType.Complete || !String.valueOf(docevent.getProjectId()).equals(projectId)) {
            return;
        }
        for (Object row : rows) {
            // The event's GUID is matched against pid, and only the first matching row is updated.
            // A document not in rows, such as an expired one, is not stamped, but the list is
            // still reloaded.
            if (row instanceof SMDocument && String.valueOf(((SMDocument) row).pid).equals(docevent.getGUID())) {
                SMDocument document = (SMDocument) row;
                document.refreshed = DateUtils.getCurrentDateTime();
                document.path = getDocumentFile(document).getAbsolutePath();
                // A fresh download shows only its download time until it is opened.
                document.viewed = null;
                DocumentHelper.insertOrUpdateDocumentStatus(mCtx, getTableName(), document, pdbh);
                break;
            }
        }
        // The reload rereads the master, so the list shows the values just stored instead of the
        // edited objects.
        loadDocuments();
    }

    /**
     * "Downloaded: 2 days ago" style text for a "yyyy-MM-dd HH:mm:ss" time, or null when the time
     * is empty.
     */
    private static String getAgeText(String prefix, String dateTime) {
        // The literal "null" is treated as empty too, so a value turned into text from null shows
        // no line.
        if (TextUtils.isEmpty(dateTime) || dateTime.equalsIgnoreCase("null")) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
            // Integer division truncates each unit. For 150 minutes, hours is 2 and days is 0,
            // giving "Downloaded: 2 hours ago". Under a minute, or a time in the future, gives a
            // negative or zero count and falls through to "just now", which has no colon.
            long minutes = (new Date().getTime() - date.getTime()) / 60000;
            long hours = minutes / 60;
            long days = hours / 24;
            if (days > 0) return prefix + ": " + days + " days ago";
            if (hours > 0) return prefix + ": " + hours + " hours ago";
            if (minutes > 0) return prefix + ": " + minutes + " mins ago";
            return prefix + " just now";
        } catch (ParseException e) {
            // An unparseable time is shown as it is, after the prefix.
            return prefix + ": " + dateTime;
        }
    }

    private Drawable getIcon(String type) {
        // String.valueOf makes a null type "null", which matches nothing and gets the default
        // icon.
        String t = String.valueOf(type);
        if (t.equalsIgnoreCase("Photo") || t.equalsIgnoreCase("Image"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_photo);
        else if (t.equalsIgnoreCase("Video"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_video);
        else if (t.equalsIgnoreCase("pdf"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_pdf);
        else if (t.equalsIgnoreCase("Word") || t.equalsIgnoreCase("Doc") || t.equalsIgnoreCase("Document"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_doc);
        else if (t.equalsIgnoreCase("ppt") || t.equalsIgnoreCase("Presentation") || t.equalsIgnoreCase("Slide Show") || t.equalsIgnoreCase("SlideShow"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_ppt);
        else if (t.equalsIgnoreCase("music") || t.equalsIgnoreCase("mp3") || t.equalsIgnoreCase("Audio") || t.equalsIgnoreCase("Sounds") || t.equalsIgnoreCase("Sound"))
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_mp3);
        else
            return ContextCompat.getDrawable(mCtx, R.drawable.ic_library_default);
    }

    /**
     * Reads the fragment's rows directly, so it always reflects the last loadDocuments or status
     * change once notified.
     */
    private class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CATEGORY = 0;
        private static final int TYPE_DOCUMENT = 1;

        @Override
        public int getItemViewType(int position) {
            // Anything that is not an SMDocument is a category header String.
            return rows.get(position) instanceof SMDocument ? TYPE_DOCUMENT : TYPE_CATEGORY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CATEGORY) {
                // Category headers reuse the library layout and fill only its library_tv_name
                // text.
                return new CategoryHolder(inflater.inflate(R.layout.sm_fragment_library, parent, false));
            }
            return new DocumentHolder(ListDocumentDetailBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (holder instanceof CategoryHolder) {
                ((CategoryHolder) holder).tvName.setText((String) row);
                return;
            }
            final SMDocument document = (SMDocument) row;
            ListDocumentDetailBinding binding = ((DocumentHolder) holder).binding;
            // The file is checked at each bind, so the icon, colour strip and age texts follow the
            // disk even if the master says otherwise.
            boolean isDownloaded = getDocumentFile(document).exists();
            // The selection checkbox in the shared row layout is not used on this screen.
            binding.cbLib.setVisibility(View.GONE);
            // A document with no description is listed under its pid.
            binding.libraryDetailTvName.setText(TextUtils.isEmpty(document.description) ? document.pid : document.description);
            binding.ivLibraryType.setImageDrawable(getIcon(document.type));
            binding.ivDownloadDocument.setImageDrawable(ContextCompat.getDrawable(mCtx, isDownloaded ? R.drawable.ic_downloaded : R.drawable.ic_downloed));
            // The strip is green for a downloaded document and grey otherwise.
            binding.txtColor.setBackgroundColor(ContextCompat.getColor(mCtx, isDownloaded ? R.color.green1 : android.R.color.darker_gray));
            String refreshed = getAgeText("Downloaded", document.refreshed);
            // Both age texts are shown only while the file exists, so stored stamps for a deleted
            // file stay hidden.
            binding.txtRefreshed.setVisibility(refreshed != null && isDownloaded ? View.VISIBLE : View.GONE);
            binding.txtRefreshed.setText(refreshed);
            String viewed = getAgeText("Viewed", document.viewed);
            binding.txtViewed.setVisibility(viewed != null && isDownloaded ? View.VISIBLE : View.GONE);
            binding.txtViewed.setText(viewed);
            // Listeners are set again on each bind because recycled holders would otherwise keep
            // the previous document.
            binding.getRoot().setOnClickListener(v -> onDocumentClicked(document));
            binding.ivDownloadDocument.setOnClickListener(v -> {
                // The file is checked again at click time, since it may have appeared since the
                // row was bound.
                if (getDocumentFile(document).exists()) {
                    Toast.makeText(mCtx, "Already downloaded!", Toast.LENGTH_SHORT).show();
                } else {
                    downloadDocument(document);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * Holds the header text view, looked up once per holder rather than at each bind.
     */
    private static class CategoryHolder extends RecyclerView.ViewHolder {
        final android.widget.TextView tvName;

        CategoryHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.library_tv_name);
        }
    }

    /**
     * Holds the row's view binding so binds reach its views without lookups.
     */
    private static class DocumentHolder extends RecyclerView.ViewHolder {
        final ListDocumentDetailBinding binding;

        DocumentHolder(ListDocumentDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
