/*
 * Shows a test chat screen with a title, an EaseUI message list, a voice recorder and an input
 * menu. onCreateView inflates the layout, binds the views and keeps the Unbinder for
 * onDestroyView. It then calls initView, which needs the bound views. The back button destroys the
 * view and finishes the hosting activity.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;

public class FragmentChatTest extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView             tvTitle;
    @BindView(R.id.message_list)
    EaseChatMessageList  messageList;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorder;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_test, container, false);
        // Binding must happen before initView, which uses tvTitle and inputMenu.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.chat);
        inputMenu.init(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onDestroyView();
        getActivity().finish();
    }
}
