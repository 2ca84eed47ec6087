/* Stand-in for EaseUI (its served UI kit is AndroidX): the chat input (text line and the grid of extra items); send and voice go to the listener. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * This is called on a plain click of the voice button, while EaseUI's listener gets the
         * touch events of a press-to-speak button instead.
         */
        void onVoiceButtonClick();
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setId(R.id.extend_menu);
        extendMenu.setVisibility(GONE);
        addView(extendMenu);
        primaryMenu.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = primaryMenu.editText.getText().toString();
                if (content.trim().isEmpty()) return;
                primaryMenu.editText.setText("");
                if (listener != null) listener.onSendMessage(content);
            }
        });
        primaryMenu.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVoiceButtonClick();
            }
        });
    }

    /** There are no emoji groups here; the list is not used. */
    public void init(List<?> emojiconGroupList) {
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener l) {
        extendMenu.registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, l);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener l) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, l);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }

    public void insertText(String text) {
        Editable editable = primaryMenu.editText.getEditableText();
        editable.insert(Math.max(0, primaryMenu.editText.getSelectionStart()), text);
    }

    /** Closes the extra items first; false when there was nothing to close. */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return true;
        }
        return false;
    }
}
