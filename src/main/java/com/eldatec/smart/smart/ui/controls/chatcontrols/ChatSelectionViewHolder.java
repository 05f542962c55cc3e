/*
 * Binds a question row whose options are laid out in a nested horizontal staggered grid three rows
 * high. onLayout styles the bubble the same way the other chat rows do, then branches on whether
 * the message is answered. An unanswered message shows every option from responseOption and resets
 * response to empty. An answered message shows its stored response: as a grid when it holds two or
 * more colon-separated entries, otherwise as a single text card. The inner adapter and the Done
 * button share the holder's response, isMultiple, chatMessage and onSelectionListener fields, so
 * onLayout must set these before any tap arrives.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Row holder for a question with selectable options. Single choice reports on tap; multiple choice
 * collects picks in response and reports them on Done. Once the message is answered, its row
 * takes no more taps, though it still shows its options until it is drawn again.
 */
public class ChatSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView messageTextView, timestampTextView, responseTextView;
    View row;
    ChatMessage chatMessage;
    CardView bubble, cvResponse, cv_btnDone;
    Button btnDone;
    ChatContractListener onSelectionListener;
    RecyclerView recyclerView;
    LinearLayout llSelection;
    RelativeLayout rlContainer;
    /**
     * Set on each bind and read by the inner adapter's click handler to choose between reporting a
     * tap at once and collecting it.
     */
    boolean isMultiple = false;
    /**
     * Colon-terminated list of picked options in multiple mode, e.g. "A:B:" after tapping A and
     * then B. It is reset to empty on each bind of an unanswered message and reloaded from the
     * message when that message is answered.
     */
    String response = "";

    public ChatSelectionViewHolder(View chatItemLayout) {
        super(chatItemLayout);
        this.row = chatItemLayout;
        bubble = this.row.findViewById(R.id.bubble);
        llSelection = row.findViewById(R.id.ll_selection);
        recyclerView = (RecyclerView) row.findViewById(R.id.my_recycler_view);
        responseTextView = row.findViewById(R.id.txt_response);
        cvResponse = row.findViewById(R.id.cv_response);

        cv_btnDone = row.findViewById(R.id.cv_btndone);
        btnDone = row.findViewById(R.id.btn_done);

        if(messageTextView == null){
            messageTextView = this.row.findViewById(R.id.message_text_view);
        }
        if(timestampTextView == null){
            timestampTextView = this.row.findViewById(R.id.timestamp_text_view);
        }
        if(bubble == null){
            bubble = this.row.findViewById(R.id.bubble);
        }
        if(rlContainer == null){
            rlContainer = this.row.findViewById(R.id.view_container);
        }
    }

    /**
     * chatMessage and isMultiple are stored first because the text getters, the styling helpers
     * and later the adapter constructor all read them.
     */
    public void onLayout(ChatMessage chatMessage, Context context, float elevation, int recColor, int sentColor, ChatContractListener onSelectionListener, boolean isMultiple) {
        this.chatMessage = chatMessage;
        this.isMultiple = isMultiple;
        getMessageTextView(context).setText(this.chatMessage.message);
        getTimestampTextView(context).setText(this.chatMessage.getFormattedTime());
        bubble.setCardElevation(elevation);
        setBackground(this.chatMessage.type.ordinal(), context, recColor, sentColor);
        setAlignment();
        setAnimation(context);

        this.onSelectionListener = onSelectionListener;

        // The Done card is tinted with the style's PrimaryColor string; Color.parseColor throws if
        // it cannot read that string as a colour.
        cv_btnDone.setCardBackgroundColor(Color.parseColor(StyleInitializer.getInstance(context).getStyle("PrimaryColor")));

        // This visibility is only a default; the answered branches below may hide the card again.
        if(isMultiple){
            cv_btnDone.setVisibility(View.VISIBLE);
        }else{
            cv_btnDone.setVisibility(View.GONE);
        }

        if(this.chatMessage.isAnswered) {
            response = this.chatMessage.response;
            if(isMultiple){
                // split drops trailing empty strings, so "A:B:" gives [A, B], two entries shown as
                // a grid, and "A:" gives [A], one entry shown as a text card.
                String[] lstRes = response.split(":");
                if(lstRes.length > 1){
                    recyclerView.setVisibility(View.VISIBLE);
                    cvResponse.setVisibility(View.GONE);
                    StaggeredGridLayoutManager SGLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(SGLayoutManager);
                    // Passing the parsed entries makes the grid show only the picked options
                    // instead of the full option list.
                    SelectionListAdapter adapterImage = new SelectionListAdapter(context, new ArrayList<>(Arrays.asList(response.split(":"))));
                    recyclerView.setAdapter(adapterImage);
                    // setClickable(false) on the RecyclerView itself does not block taps on its
                    // child views; the adapter's isAnswered check is what makes them do nothing.
                    recyclerView.setClickable(false);

                    cv_btnDone.setVisibility(View.GONE);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }else if(response.split(":").length == 1){
                    recyclerView.setVisibility(View.GONE);
                    cv_btnDone.setVisibility(View.GONE);
                    cvResponse.setVisibility(View.VISIBLE);
                    responseTextView.setText(lstRes[0]);
                }else{
                    Toast.makeText(context, "Please select option", Toast.LENGTH_SHORT).show();
                }
            }else {
                // Single mode shows the stored response as it is in the text card, without
                // splitting it.
                recyclerView.setVisibility(View.GONE);
                btnDone.setVisibility(View.GONE);
                cvResponse.setVisibility(View.VISIBLE);
                responseTextView.setText(chatMessage.response);
            }
        }else{
            // Discards picks left over from whatever message this holder showed before, since
            // holders are reused.
            response = "";
            recyclerView.setVisibility(View.VISIBLE);

            if(isMultiple){
                cv_btnDone.setVisibility(View.VISIBLE);
            }else{
                cv_btnDone.setVisibility(View.GONE);
            }

            cvResponse.setVisibility(View.GONE);
            StaggeredGridLayoutManager SGLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(SGLayoutManager);
            // A null list makes the adapter build its options from chatMessage.responseOption,
            // which must therefore already be set on the message.
            SelectionListAdapter adapterImage = new SelectionListAdapter(context, null);
            recyclerView.setAdapter(adapterImage);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Attached again on each bind. onClick reads the holder's fields as they are at tap time,
        // not at bind time.
        btnDone.setOnClickListener(this);
    }

    private void setAnimation(Context context) {
        // The flag is set on the message when the animation ends, so this row slides in only on
        // the first bind of that message.
        if(!chatMessage.isAnimated) {
            final ChatMessage animatedMessage = chatMessage;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
            row.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    animation.cancel();
                    animatedMessage.isAnimated = true;
                }
            });
        }
    }

    public void setMessage(ChatMessage chatMessage){
        this.chatMessage = chatMessage;
    }

    public TextView getMessageTextView(Context context){
        if(chatMessage.type.ordinal() == 1){
            // Received
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_received_text_color));
        }else{
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_sent_text_color));
        }
        return messageTextView;
    }

    public TextView getTimestampTextView(Context context){
        if(chatMessage.type.ordinal() == 1){
            // Received
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        }else{
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_sent_text_color));
        }
        return timestampTextView;
    }

    /**
     * Ordinal 0 gets left padding 72 and right padding 16 with the container filling horizontally.
     * Other ordinals get 16 and 72 with right gravity.
     */
    public void setAlignment(){
        if (chatMessage.type.ordinal() == 0) {
            rlContainer.setGravity(Gravity.FILL_HORIZONTAL);
            row.setPadding(72, 0, 16, 0);
        } else {
            rlContainer.setGravity(Gravity.RIGHT);
            row.setPadding(16, 0, 72, 0);
        }
    }

    /**
     * Unlike the other chat rows, an ordinal other than 0 or 1 falls back to the style's
     * PrimaryColor instead of a resource colour.
     */
    public void setBackground(int type, Context context, int recColor, int sentColor){
        int color;
        switch (type) {
            case 0:
                // Message Sent:
                color = sentColor;
                break;
            case 1:
                // Message Received
                color = recColor;
                break;
            default:
                color = Color.parseColor(StyleInitializer.getInstance(context).getStyle("PrimaryColor"));
        }
        bubble.setCardBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_done:
                if(!chatMessage.isAnswered)
                    onSelectionListener.onItemClick(chatMessage, response);
                break;
        }
    }

    /**
     * Lists the option strings for one question and turns taps into selections. It reads and
     * writes the enclosing holder's chatMessage, isMultiple and response, so a tap acts on
     * whichever message the holder is bound to at that moment, not the one the adapter was built
     * for.
     */
    private class SelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements View.OnClickListener{

        Context context;
        LayoutInflater inflater;

        ArrayList<String> lstOption;

        final static int TYPE_IMAGE = 1;
        final static int TYPE_TEXT = 2;

        public SelectionListAdapter(Context context, ArrayList<String> lstOption) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // An empty list is handled the same as null. Pattern.quote makes the separator a
            // literal for the regex-based split; for "yes:no:Maybe" the options become yes, no and
            // Maybe, the first two shown as icons and the last as text.
            if (lstOption != null && lstOption.size() > 0) {
                this.lstOption = lstOption;
            } else {
                this.lstOption = new ArrayList<String>(Arrays.asList(chatMessage.responseOption.split(Pattern.quote(":"))));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            switch (i) {
                case TYPE_IMAGE:
                    View view_image =
                            LayoutInflater.from(viewGroup.getContext())
                                    .inflate(
                                            R.layout.chat_selection_image,
                                            viewGroup,
                                            false);
                    return new ChatSelectionImageViewHolder(view_image);

                case TYPE_TEXT:
                    View view_txt =
                            LayoutInflater.from(viewGroup.getContext())
                                    .inflate(
                                            R.layout.chat_selection_text,
                                            viewGroup,
                                            false);
                    return new ChatSelectionTextViewHolder(view_txt);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // This is a case-insensitive exact match, so only "yes" and "no" options are shown as
            // icons.
            if (lstOption.get(position).toLowerCase().equals("yes") || lstOption.get(position).toLowerCase().equals("no")) {
                viewType = TYPE_IMAGE;
            } else {
                viewType = TYPE_TEXT;
            }

            return viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            if (i < 0 || viewHolder == null) {
                return;
            }
            // The row holder's onLayout sets this string as the view tag, which is how onClick
            // below learns which option was tapped.
            final String product = lstOption.get(i) ;
            switch (viewHolder.getItemViewType()) {

                case TYPE_IMAGE:
                    final ChatSelectionImageViewHolder item = (ChatSelectionImageViewHolder) viewHolder;
                    item.onLayout(product, context, false);
                    // Both the row and the icon forward to this adapter's onClick and carry the
                    // same tag, so a tap on either one selects the option.
                    item.row.setOnClickListener(this);
                    item.imageView.setOnClickListener(this);

                    break;

                case TYPE_TEXT:
                    final ChatSelectionTextViewHolder item1 = (ChatSelectionTextViewHolder) viewHolder;
                    item1.onLayout(product, context, false);
                    // A tap on the row outside the text only tints the card with PrimaryColor; it
                    // does not record a selection.
                    item1.row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int color;
                            color = Color.parseColor(StyleInitializer.getInstance(context).getStyle("PrimaryColor"));
                            item1.cardView.setCardBackgroundColor(color);
                        }
                    });
                    // Taps on the text itself go to the adapter's onClick and count as a
                    // selection.
                    item1.textView.setOnClickListener(this);

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return lstOption.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
                    // A "no" tap reports at once, even in multiple mode. Other taps report at once
                    // in single mode. In multiple mode they are appended to response as "option:".
                    // The presence check matches whole entries, so each option is appended once.
                    // An answered message neither reports nor collects picks.
                    if(chatMessage.isAnswered){
                        break;
                    }
                    if(v.getTag().toString().toLowerCase().equals("no")){
                        onSelectionListener.onItemClick(chatMessage, v.getTag().toString());
                    }else {
                        if (!isMultiple) {
                            onSelectionListener.onItemClick(chatMessage, v.getTag().toString());
                        } else {
                            // Wrapping both sides in colons prevents partial matches: with
                            // response "Maybe:", tapping "May" checks ":Maybe::" for ":May:",
                            // finds no match, and appends "May:".
                            if (!(":" + response + ":").contains(":" + v.getTag().toString() + ":"))
                                response = response + v.getTag().toString() + ":";
                        }
                    }

                    break;
            }
        }

        /**
         * Tints the text of the given view with PrimaryColor. v must be a TextView, or the cast
         * throws.
         */
        public void setBackground(Context context, View v){
            int color;
            color = Color.parseColor(StyleInitializer.getInstance(context).getStyle("PrimaryColor"));
            TextView tv = (TextView) v;


            tv.setTextColor(color);
        }
    }
}
