/*
 * The easeui resources that the chat screens use. They ship with the app's resources, so each
 * name here is the app's resource of the same name.
 */
package com.hyphenate.easeui;

public final class R {
    public static final class layout {
        public static final int activity_location_show = com.telvavan.app.R.layout.activity_location_show;
        public static final int popupwindow_navigation = com.telvavan.app.R.layout.popupwindow_navigation;
    }

    public static final class id {
        public static final int btn_back = com.telvavan.app.R.id.btn_back;
        public static final int btn_navigation = com.telvavan.app.R.id.btn_navigation;
        public static final int map_view = com.telvavan.app.R.id.map_view;
        public static final int tv_location_title = com.telvavan.app.R.id.tv_location_title;
        public static final int ib_location = com.telvavan.app.R.id.ib_location;
        public static final int tv_location_address = com.telvavan.app.R.id.tv_location_address;
        public static final int rootView = com.telvavan.app.R.id.rootView;
        public static final int tv_message = com.telvavan.app.R.id.tv_message;
        public static final int btn_amap = com.telvavan.app.R.id.btn_amap;
        public static final int btn_baidumap = com.telvavan.app.R.id.btn_baidumap;
        public static final int btn_tencentmap = com.telvavan.app.R.id.btn_tencentmap;
        public static final int btn_cancel = com.telvavan.app.R.id.btn_cancel;
        public static final int chat_list = com.telvavan.app.R.id.chat_list;
        public static final int chat_title_bar = com.telvavan.app.R.id.chat_title_bar;
        public static final int message_list = com.telvavan.app.R.id.message_list;
        public static final int voice_recorder = com.telvavan.app.R.id.voice_recorder;
        public static final int input_menu = com.telvavan.app.R.id.input_menu;
        public static final int et_sendmessage = com.telvavan.app.R.id.et_sendmessage;
        public static final int btn_send = com.telvavan.app.R.id.btn_send;
        public static final int btn_set_mode_voice = com.telvavan.app.R.id.btn_set_mode_voice;
        public static final int btn_chat_extend = com.telvavan.app.R.id.btn_chat_extend;
        public static final int extend_menu = com.telvavan.app.R.id.extend_menu;
        public static final int tv_chatcontent = com.telvavan.app.R.id.tv_chatcontent;
        public static final int iv_userhead = com.telvavan.app.R.id.iv_userhead;
        public static final int tv_chat_time = com.telvavan.app.R.id.tv_chat_time;
        public static final int iv_big_image = com.telvavan.app.R.id.iv_big_image;
    }

    public static final class drawable {
        public static final int icon_location_light = com.telvavan.app.R.drawable.icon_location_light;
        public static final int icon_location_n = com.telvavan.app.R.drawable.icon_location_n;
        public static final int location_on_map = com.telvavan.app.R.drawable.location_on_map;
        public static final int location_blue = com.telvavan.app.R.drawable.location_blue;
    }

    public static final class style {
        public static final int AnimationFromBottom = com.telvavan.app.R.style.AnimationFromBottom;
    }
}
