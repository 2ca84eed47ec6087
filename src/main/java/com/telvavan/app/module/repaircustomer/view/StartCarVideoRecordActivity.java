/*
 * Displays the start-car video record layout and nothing else; the activity keeps no state and
 * handles no input.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;

/**
 * 出车录像
 */

public class StartCarVideoRecordActivity extends BaseMvpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_act_start_car_video_record);
	}
}
