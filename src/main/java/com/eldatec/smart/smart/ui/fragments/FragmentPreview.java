/*
 * Reads today's answers for one store, task pair and ticket by joining the project's question
 * table with SMResponse, and today's snap image names from SMSnap. These go into three in-memory
 * lists that the row adapter and the signature strip read once the view is created. Rows show a
 * header at the start of each title group, the question text, and either the matching photo or the
 * answer text. The PDF button first lays the whole dialog out tall enough for every row, then
 * draws it onto one page before sharing the file.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentFragmentPreviewBinding;
import com.eldatec.smart.databinding.ListQuestionItemBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog showing every answer saved today for one ticket of a task (all titles), grouped by title,
 * with the captured photos and, at the bottom, the signatures. The button writes the preview to
 * "<storecode>_<ticket>.pdf" in the PDF folder and offers it to share.
 */
public class FragmentPreview extends DialogFragment {
    private static final String TAG = "FragmentPreview";
    private FragmentFragmentPreviewBinding mBinding;
    /**
     * Supplies storecode, task1 and task2 for both queries and the storecode in the PDF name. It
     * is set only by newInstance, so a dialog recreated by the system has none.
     */
    private SMQuestion question;
    /**
     * Used only to check that tables exist; the queries themselves go through
     * SQLiteDatabaseHelper.
     */
    private PlexiceDBHelper pdbh;
    private String projectId;
    private String ticketNo;
    /**
     * One entry per title and activitycode, ordered by title_order and then qid.
     */
    private final ArrayList<SMQuestion> responses = new ArrayList<>();
    /**
     * Image file name per "title|activitycode" from today's snaps of the ticket.
     */
    private final HashMap<String, String> snapImages = new HashMap<>();
    /**
     * Signature image names in query order, drawn top to bottom in llSignature.
     */
    private final ArrayList<String> signatureImages = new ArrayList<>();

    public FragmentPreview() {
        // Required empty public constructor
    }

    /**
     * question gives the store and task whose answers are shown; ticketNo selects the ticket.
     */
    public static FragmentPreview newInstance(SMQuestion question, PlexiceDBHelper pdbh, String projectId, String ticketNo) {
        FragmentPreview fragment = new FragmentPreview();
        fragment.question = question;
        fragment.pdbh = pdbh;
        fragment.projectId = projectId;
        fragment.ticketNo = ticketNo;
        // The bundle holds only projectId and ticketNo. The fields above are set directly and are
        // not read back from the bundle here.
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("ticketNo", ticketNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFragmentPreviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the full-screen size is applied here after
        // super.onStart has shown the dialog.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (question == null) {
            // Recreated by the system without its question: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        // The lists must be filled before the adapter and the signature strip are set up, because
        // both read them directly and nothing notifies them later.
        loadResponses();
        mBinding.rvlstticketresponse.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvlstticketresponse.setAdapter(new PreviewAdapter());
        showSignatures();
        mBinding.btnSyncpdf.setOnClickListener(v -> writePdf());
    }

    private void loadResponses() {
        // Cleared first so a repeat call does not duplicate rows. If a needed table is missing,
        // the lists stay empty, which gives an empty list and a hidden signature strip.
        responses.clear();
        snapImages.clear();
        signatureImages.clear();
        String questionTable = "QUESTION_" + projectId;
        if (pdbh == null || !pdbh.tableExists(questionTable) || !pdbh.tableExists("SMResponse")) {
            return;
        }
        // The same five values bind both queries below, in the same placeholder order.
        String[] args = new String[]{question.storecode, question.task1, question.task2, projectId, ticketNo};
        Cursor cursor = null;
        try {
            // Joins on storecode, both task codes, title and activitycode, and keeps only
            // responses dated today in local time. It drops the INFO, INFO01, POPUP and HTAB types
            // and groups to one row per title and activitycode. The casts make title_order and qid
            // sort as numbers, so 10 follows 9 rather than 1.
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT q.*, r.response AS response, r.ticketno AS ticketNo"
                    + " FROM " + questionTable + " q INNER JOIN SMResponse r ON q.storecode = r.storecode AND q.task1 = r.task1"
                    + " AND q.task2 = r.task2 AND q.title = r.title AND q.activitycode = r.activitycode"
                    + " WHERE q.storecode = ? AND q.task1 = ? AND q.task2 = ? AND r.projectid = ? AND r.ticketno = ?"
                    + " AND Date(r.responsedate) = Date('now','localtime')"
                    + " AND UPPER(q.qtype) NOT IN ('INFO', 'INFO01', 'POPUP', 'HTAB')"
                    + " GROUP BY q.title, q.activitycode"
                    + " ORDER BY cast(q.title_order as integer), cast(q.qid as integer)", args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    responses.add(new SMQuestion(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed read is only logged, and the snap query below still runs.
            Log.e(TAG, "Unable to read the responses", e);
        } finally {
            if (cursor != null) cursor.close();
        }

        // Without SMSnap there are no photos or signatures, but the answer rows stay.
        if (!pdbh.tableExists("SMSnap")) {
            return;
        }
        try {
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT title, activitycode, imagename, responsetype FROM SMSnap"
                    + " WHERE storecode = ? AND task1 = ? AND task2 = ? AND projectid = ? AND ticketno = ?"
                    + " AND Date(responsedate) = Date('now','localtime')", args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String imageName = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));
                    // Blank names and the literal text null are skipped, so such snaps neither
                    // take a key nor add a signature.
                    if (TextUtils.isEmpty(imageName) || imageName.equalsIgnoreCase("null")) {
                        continue;
                    }
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("responsetype"));
                    // Snaps typed signature, in any letter case, go to the signature strip. All
                    // others are photos, keyed the same way the adapter looks them up.
                    if (type != null && type.equalsIgnoreCase("signature")) {
                        signatureImages.add(imageName);
                    } else {
                        String key = cursor.getString(cursor.getColumnIndexOrThrow("title")) + "|" + cursor.getString(cursor.getColumnIndexOrThrow("activitycode"));
                        // The first snap of a multiphoto question stands for all of them.
                        if (!snapImages.containsKey(key)) {
                            snapImages.put(key, imageName);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to read the snaps", e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private void showSignatures() {
        // Earlier images are removed before adding, so running this again does not stack
        // duplicates.
        mBinding.llSignature.removeAllViews();
        for (String imageName : signatureImages) {
            Bitmap bitmap = decode(imageName);
            // Signatures whose file is missing or does not decode are skipped. When none remain,
            // the strip is hidden.
            if (bitmap != null) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                mBinding.llSignature.addView(imageView);
            }
        }
        mBinding.llSignature.setVisibility(mBinding.llSignature.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private static Bitmap decode(String imageName) {
        // Names are resolved inside the image folder. decodeFile returns null for an unreadable
        // file, and callers treat that like a missing one.
        File file = new File(Define.getLocationOfImageFolder(), imageName);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Draws the whole preview, scrolled or not, on one PDF page of the same size.
     */
    private void writePdf() {
        View content = mBinding.getRoot();
        RecyclerView list = mBinding.rvlstticketresponse;
        int width = content.getWidth();
        // A width of 0 means the view has not been laid out yet, and a page of that size cannot be
        // made.
        if (width <= 0) {
            Toast.makeText(getActivity(), "Preview not ready", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is measured at its full height so rows scrolled out of view are drawn too.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Math.max keeps the list from shrinking when its rows are shorter than the space it
        // already has.
        int listHeight = Math.max(list.getMeasuredHeight(), list.getHeight());
        // Only the list grows. Example: a 1200 px preview whose list shows 800 px but measures
        // 2000 px gives 1200 - 800 + 2000 = 2400 px.
        int height = content.getHeight() - list.getHeight() + listHeight;
        // Lay the preview out at that height so the list gets its full bounds before drawing.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        content.layout(content.getLeft(), content.getTop(), content.getLeft() + width, content.getTop() + height);

        PdfDocument document = new PdfDocument();
        // One page of exactly width by height; the third argument is the page number.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, 1).create());
        Canvas canvas = page.getCanvas();
        // The page is filled white first because views with a transparent background draw nothing
        // beneath their content.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        document.finishPage(page);

        File folder = new File(Define.getLocationOfDLPdfFolder());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The same store and ticket always give the same name, so a new PDF overwrites the earlier
        // one.
        File pdf = new File(folder, question.storecode + "_" + ticketNo + ".pdf");
        try {
            FileOutputStream out = new FileOutputStream(pdf);
            try {
                document.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + pdf, e);
            Toast.makeText(getActivity(), "Unable to create the PDF", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs on both success and failure. It frees the document and asks for a new layout
            // pass, so the stretched preview goes back to its on-screen size.
            document.close();
            list.requestLayout();
        }
        // Reached only after the file was written, because the IOException path returns first.
        FileUtils.shareFile(getActivity(), pdf);
    }

    private class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SMQuestion item = responses.get(position);
            // The title heads the first row of each title group only.
            boolean isFirstOfTitle = position == 0 || !String.valueOf(responses.get(position - 1).title).equals(String.valueOf(item.title));
            // String.valueOf lets null titles compare as the text null instead of failing. Only
            // the previous row is checked, so a title forms one group only while its rows are next
            // to each other in query order.
            holder.binding.llHeaders.setVisibility(isFirstOfTitle ? View.VISIBLE : View.GONE);
            holder.binding.tvQuestionDetailTitle.setText(item.title);
            holder.binding.tvQuestionDetailQuestion.setText(TextUtils.isEmpty(item.description) ? item.question : item.description);
            // The divider separates groups, so it sits on each group's first row except the very
            // first. For titles A, A, B, only row 2 gets one.
            holder.binding.divider.setVisibility(isFirstOfTitle && position > 0 ? View.VISIBLE : View.GONE);

            // Uses the key built in loadResponses. String concatenation turns a null title or
            // activitycode into null on both sides, so such keys still match.
            String imageName = snapImages.get(item.title + "|" + item.activitycode);
            Bitmap bitmap = imageName != null ? decode(imageName) : null;
            boolean isMultiPhoto = item.responsetype != null && item.responsetype.equalsIgnoreCase("multiphoto");
            // When a photo decoded, exactly one of the two cards is shown, chosen by a
            // responsetype of multiphoto in any letter case. Both cards are hidden otherwise.
            holder.binding.cardImage.setVisibility(bitmap != null && !isMultiPhoto ? View.VISIBLE : View.GONE);
            holder.binding.cardMultiImage.setVisibility(bitmap != null && isMultiPhoto ? View.VISIBLE : View.GONE);
            if (bitmap != null) {
                if (isMultiPhoto) {
                    holder.binding.imgPhotoPrimary.setImageBitmap(bitmap);
                } else {
                    holder.binding.imgPhoto.setImageBitmap(bitmap);
                }
            }
            // Photo answers are stored as "snap|<name>"; the picture replaces that text.
            String response = item.response;
            // A response starting with snap| hides the text even when its image could not be
            // loaded.
            if (bitmap != null || (response != null && response.startsWith("snap|"))) {
                holder.binding.tvQuestionDetailResponseText.setVisibility(View.GONE);
            } else {
                holder.binding.tvQuestionDetailResponseText.setVisibility(View.VISIBLE);
                // Empty answers and the literal text null are shown as a dash.
                holder.binding.tvQuestionDetailResponseText.setText(TextUtils.isEmpty(response) || response.equalsIgnoreCase("null") ? "-" : response);
            }
        }

        @Override
        public int getItemCount() {
            return responses.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ListQuestionItemBinding binding;

            ViewHolder(ListQuestionItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
