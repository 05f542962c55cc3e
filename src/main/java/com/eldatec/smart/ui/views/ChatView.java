/*
 * Shows a conversation as a RecyclerView over a list of ChatMessage objects, with a text input and
 * a send button below it. addMessage and removeMessage change the list and tell the adapter the
 * exact position that changed. The adapter picks a row holder for each message from its response
 * type and passes every holder the colours, the elevation and the current ChatContractListener.
 * Typed text goes through sendInput, which can close the send button's menu, drop blank text or
 * let OnSentMessageListener veto the message. The text watcher reports only the moments the input
 * goes from empty to non-empty and back.
 */
package com.eldatec.smart.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ChatViewBinding;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatButtonViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatCameraProgressViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatInvalidViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatLabelViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatPhotoViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatProgressViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatSelectionViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatTextViewHolder;
import com.eldatec.smart.smart.ui.controls.chatcontrols.ChatThumbsViewHolder;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;

import java.util.ArrayList;

/**
 * Chat conversation of the start-up and My Voice questions. Each message is shown by the row
 * holder of its response type (ChatUtils.VIEW_*); answers in a row go to the ChatContractListener.
 * Text typed in the view's own input is sent with the send button: OnSentMessageListener may
 * refuse it, otherwise it is added as a sent message.
 */
public class ChatView extends FrameLayout {
    /**
     * Only the thumbs row receives this text size; the other rows take their size from their own
     * layouts.
     */
    private static final float TEXT_SIZE_SP = 16f;

    private final ChatViewBinding binding;
    /**
     * This is the adapter's only data. Each change to it must be followed by the matching notify
     * call, so the RecyclerView never reads a position that no longer exists.
     */
    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private final ChatAdapter adapter = new ChatAdapter();
    private final float bubbleElevation;
    private final int receivedBubbleColor;
    private final int sentBubbleColor;
    private ChatContractListener chatContractListener;
    private OnSentMessageListener onSentMessageListener;
    private TypingListener typingListener;
    /**
     * Whether the input held text after the last edit; listener calls are made only when this
     * value changes.
     */
    private boolean typing = false;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 2dp into pixels once: for example, at a density of 3.0 this gives 6px, which
        // every bubble row then uses.
        bubbleElevation = 2 * getResources().getDisplayMetrics().density;
        receivedBubbleColor = ContextCompat.getColor(context, R.color.cardview_light_background);
        sentBubbleColor = ContextCompat.getColor(context, R.color.colorPrimary);

        // Inflating with attachToRoot true places the layout inside this FrameLayout, so the
        // binding's views are children of this view.
        binding = ChatViewBinding.inflate(LayoutInflater.from(context), this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Rows fill from the bottom, so a short conversation sits next to the input instead of at
        // the top.
        layoutManager.setStackFromEnd(true);
        binding.chatList.setLayoutManager(layoutManager);
        binding.chatList.setAdapter(adapter);

        binding.sendButton.getSendButton().setOnClickListener(v -> sendInput());
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing starts with the first character and stops when the field is empty again.
                boolean nowTyping = s.length() > 0;
                // Compares with the stored state so each listener fires once per change. Typing
                // "ab" calls userStartedTyping only on "a", and clearing the field, including the
                // setText("") after a send, calls userStoppedTyping once.
                if (nowTyping != typing) {
                    typing = nowTyping;
                    // The state is updated even without a listener, so a listener set later hears
                    // only the next change.
                    if (typingListener != null) {
                        if (typing) {
                            typingListener.userStartedTyping();
                        } else {
                            typingListener.userStoppedTyping();
                        }
                    }
                }
            }
        });
    }

    public void setChatContractListner(ChatContractListener listener) {
        this.chatContractListener = listener;
        // Rows receive the listener only when they are bound, so every row is rebound to pass them
        // the new one.
        adapter.notifyDataSetChanged();
    }

    public void setOnSentMessageListener(OnSentMessageListener listener) {
        this.onSentMessageListener = listener;
    }

    public void setTypingListener(TypingListener listener) {
        this.typingListener = listener;
    }

    /**
     * Appends the message and scrolls to it.
     */
    public void addMessage(ChatMessage message) {
        messages.add(message);
        // After the add, size minus one is the new message's position. For example, with 4
        // messages before, the new message is at position 4.
        adapter.notifyItemInserted(messages.size() - 1);
        binding.chatList.scrollToPosition(messages.size() - 1);
    }

    /**
     * Removes the message at the given position; a position outside the list changes nothing.
     */
    public void removeMessage(int position) {
        // For example, with 3 messages, positions 0 to 2 are removed, while 3 or -1 are ignored
        // without an exception.
        if (position >= 0 && position < messages.size()) {
            messages.remove(position);
            // The rows after the removed one move up one place.
            adapter.notifyItemRemoved(position);
        }
    }

    private void sendInput() {
        // A tap on the button while the menu is open only closes the menu.
        if (binding.sendButton.isExpanded()) {
            binding.sendButton.collapse();
            return;
        }
        // Blank text such as "   " sends nothing and is left in the field, but the text itself is
        // sent untrimmed.
        String text = binding.inputEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // A typed message is always shown as a sent label row, stamped with the current time.
        ChatMessage message = new ChatMessage.Builder(getContext())
                .setMessage(text)
                .setTimestamp(System.currentTimeMillis())
                .setResponseType(ChatUtils.VIEW_LABEL)
                .setType(ChatMessage.Type.SENT)
                .create();
        // Without a listener every message is accepted. When sendMessage returns false, the
        // message is not added and the text stays in the field.
        if (onSentMessageListener == null || onSentMessageListener.sendMessage(message)) {
            addMessage(message);
            // Clearing the field here also makes the text watcher report that typing stopped.
            binding.inputEditText.setText("");
            // sentMessage runs only after the message is in the list and the field is empty.
            if (onSentMessageListener != null) {
                onSentMessageListener.sentMessage(message);
            }
        }
    }

    public interface OnSentMessageListener {
        /**
         * Called after a typed message has been added to the conversation.
         */
        void sentMessage(ChatMessage chatMessage);

        /**
         * Called before a typed message is added; false keeps it out of the conversation.
         */
        boolean sendMessage(ChatMessage chatMessage);
    }

    public interface TypingListener {
        void userStartedTyping();

        void userStoppedTyping();
    }

    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Response types outside ChatUtils.VIEW_* get the invalid row.
        private static final int VIEW_INVALID = -1;

        @Override
        public int getItemViewType(int position) {
            // Only values from VIEW_PROGRESS to VIEW_BUTTON keep their own type, and any other
            // value gets the invalid row. A new response type needs a value in that range and a
            // case in both switches below.
            int type = messages.get(position).responseType;
            return type >= ChatUtils.VIEW_PROGRESS && type <= ChatUtils.VIEW_BUTTON ? type : VIEW_INVALID;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // NUMERIC and TEXT share one holder class, as do SELECTION and SELECTION_MULTIPLE.
            // PROGRESS and CAMERA use the same layout with different holders.
            switch (viewType) {
                case ChatUtils.VIEW_PROGRESS:
                    return new ChatProgressViewHolder(inflater.inflate(R.layout.chat_item_progress, parent, false));
                case ChatUtils.VIEW_CAMERA:
                    return new ChatCameraProgressViewHolder(inflater.inflate(R.layout.chat_item_progress, parent, false));
                case ChatUtils.VIEW_NUMERIC:
                case ChatUtils.VIEW_TEXT:
                    return new ChatTextViewHolder(inflater.inflate(R.layout.chat_item_text, parent, false));
                case ChatUtils.VIEW_PHOTO:
                    return new ChatPhotoViewHolder(inflater.inflate(R.layout.chat_item_photo, parent, false));
                case ChatUtils.VIEW_SELECTION:
                case ChatUtils.VIEW_SELECTION_MULTIPLE:
                    return new ChatSelectionViewHolder(inflater.inflate(R.layout.chat_item_selection, parent, false));
                case ChatUtils.VIEW_LABEL:
                    return new ChatLabelViewHolder(inflater.inflate(R.layout.chat_item_label, parent, false));
                case ChatUtils.VIEW_THUMBS:
                    return new ChatThumbsViewHolder(inflater.inflate(R.layout.chat_item_thumbs, parent, false));
                case ChatUtils.VIEW_BUTTON:
                    return new ChatButtonViewHolder(inflater.inflate(R.layout.chat_item_button, parent, false));
                default:
                    return new ChatInvalidViewHolder(inflater.inflate(R.layout.chat_item_invalid, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatMessage message = messages.get(position);
            Context context = holder.itemView.getContext();
            // The switch goes through getItemViewType rather than the raw response type, so each
            // cast matches the holder that onCreateViewHolder built for that same type.
            switch (getItemViewType(position)) {
                case ChatUtils.VIEW_PROGRESS:
                    ((ChatProgressViewHolder) holder).onLayout(position, message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor, chatContractListener);
                    break;
                case ChatUtils.VIEW_CAMERA:
                    ((ChatCameraProgressViewHolder) holder).onLayout(position, message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor, chatContractListener);
                    break;
                case ChatUtils.VIEW_NUMERIC:
                    ((ChatTextViewHolder) holder).onLayout(position, message, context, chatContractListener, true);
                    break;
                case ChatUtils.VIEW_TEXT:
                    ((ChatTextViewHolder) holder).onLayout(position, message, context, chatContractListener, false);
                    break;
                case ChatUtils.VIEW_PHOTO:
                    ((ChatPhotoViewHolder) holder).onLayout(message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor);
                    break;
                case ChatUtils.VIEW_SELECTION:
                    ((ChatSelectionViewHolder) holder).onLayout(message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor, chatContractListener, false);
                    break;
                case ChatUtils.VIEW_SELECTION_MULTIPLE:
                    ((ChatSelectionViewHolder) holder).onLayout(message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor, chatContractListener, true);
                    break;
                case ChatUtils.VIEW_LABEL:
                    ((ChatLabelViewHolder) holder).onLayout(message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor);
                    break;
                case ChatUtils.VIEW_THUMBS:
                    ((ChatThumbsViewHolder) holder).onLayout(message, context, TEXT_SIZE_SP,
                            sentBubbleColor, receivedBubbleColor, chatContractListener);
                    break;
                case ChatUtils.VIEW_BUTTON:
                    ((ChatButtonViewHolder) holder).onLayout(position, message, context, bubbleElevation,
                            receivedBubbleColor, sentBubbleColor, chatContractListener);
                    break;
                // An invalid row is shown with its layout only, and no message data is bound to
                // it.
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
