/*
 * Shows two stopwatches, one for a sales reception and one for a test drive, each with a start/end
 * button. Clicks only notify the OnAccessButtonClickListener; the host then calls the resume and
 * reset methods, which set the button status codes, start or stop the one-second Timer tasks and
 * play the shrink or expand animation. Timer tasks run on Timer threads, add 1000 ms to the
 * elapsed fields and post messages to uiHandler, which writes the formatted text on the thread
 * that created the view. setBeingAccessRecord rebuilds this state from stored records, capping
 * reception at five hours and test drive at two.
 */
package com.telvavan.app.module.customerrelations.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 到店日试驾控件
 *
 */
public class AccessAndTestDriveView extends RelativeLayout {

    @BindView(R.id.btn_sales_reception)
    TextView btnSalesReception;//销售接待开始结束行为按钮
    @BindView(R.id.btn_test_drive)
    TextView btnTestDrive;//试驾接待开始结束行为按钮
    @BindView(R.id.tv_sale_reception_duration)
    TextView tvReceptionDuration;//销售接待开始结束行为时长
    @BindView(R.id.tv_test_drive_duration)
    TextView tvTestDriveDuration;//试驾接待开始结束行为时长

    private Timer receptionTimer;//销售接待计时器
    private Timer testDriveTimer;//试驾计时器
    private TimerTask receptionTask;//销售接待计时任务
    private TimerTask testDriveTask;//试驾计时任务
    private OnAccessButtonClickListener accessListener;//接待管理的按钮点击监听回调

    private VisitRecordBean saleReceptionRecord = null;//销售接待记录
    private VisitRecordBean testDriveRecord = null ;//试驾接待记录

    //按钮状态：1 可开始，2 不可开始，3 可结束，4 不可结束
    private int receptionStatus = 1;//销售接待开始结束行为默认状态
    /**
     * Starts at 2 so the test drive cannot begin before a reception is running;
     * resumeReception(true) later switches it to 1.
     */
    private int testDriveStatus = 2;//试驾接待开始结束行为默认状态
    /**
     * Written by TestDriveTimerTask on its Timer thread and read by ReceptionTimerTask, where it
     * lifts the plain five-hour stop while a test drive runs.
     */
    private boolean testDriving = false;//销售接待开始后试驾是否已经开始

    /**
     * Grows only by 1000 per timer tick, not from the clock, so setBeingAccessRecord seeds it from
     * the record start date before a timer is started.
     */
    private long receptionElapsed = 0;//销售接待从开始到现在的时间间隔
    private long testDriveElapsed = 0;//试驾从开始到现在的时间间隔

    private View rootView;
    private Context context;

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//更新销售接待界面
                tvReceptionDuration.setText(formatDuration(receptionElapsed));
            } else if (msg.what == 1) {//更新试驾界面
                tvTestDriveDuration.setText(formatDuration(testDriveElapsed));
            }else if (msg.what == 2) {
                resumeTestDrive(msg.arg1 == 1);
            }
        }
    };

    public AccessAndTestDriveView(Context context) {
        this(context, null);
    }

    public AccessAndTestDriveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessAndTestDriveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rootView = this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view itself, so rootView stays this view. Binding must
        // come after inflation because it looks up the inflated children by id.
        rootView = inflate(context, R.layout.layout_start_customer_reception, this);
        ButterKnife.bind(this, rootView);
        resetDurationTexts();
    }

    private void resetDurationTexts() {
        tvReceptionDuration.setText("00:00:00");
        tvTestDriveDuration.setText("00:00:00");
    }

    @OnClick(R.id.btn_sales_reception)
    public void onBtnSalesReceptionClicked() {
        // Only states 1 and 3 act; in states 2 and 4 the button is also made unclickable. Ending
        // only notifies the listener, so the reception timer keeps running until resetReception
        // stops it.
        switch (receptionStatus) {
            case 1:
                showStartReceptionDialog();
                receptionStatus = 1;
                break;
            case 3:
                finishReception();
                receptionStatus = 3;
                break;
        }
    }

    @OnClick(R.id.btn_test_drive)
    public void onBtnTestDriveClicked() {
        // Unlike the reception, the start goes to the listener at once with no confirmation
        // dialog; the button turns into an end button only when resumeTestDrive sets state 3.
        switch (testDriveStatus) {
            case 1:
                accessListener.onTestDriveStart();
                testDriveStatus = 1;
                break;
            case 3:
                finishTestDrive();
                testDriveStatus = 3;
                break;
        }
    }

    /**
     * 试驾开始后恢复
     */
    public void resumeTestDrive(boolean isResume) {

        tvTestDriveDuration.setVisibility(VISIBLE);

        // The reception button is locked at 4 so the reception cannot be ended while a test drive
        // is shown.
        setReceptionButtonStatus(4);
        setTestDriveButtonStatus(3);

        animateLayout(1);
        // setBeingAccessRecord passes false when the test drive already passed two hours, so the
        // layout is shown without a timer.
        if (isResume) {
            startTestDriveTimer();
            testDriving = true;
        }
    }

    /**
     * 启动销售接待计时器
     */
    private void startReceptionTimer() {
        // A Timer is cancelled and discarded on stop, so a fresh one is created here; calling
        // this twice without stopping throws IllegalStateException because the task is already
        // scheduled.
        if (receptionTimer == null) {
            receptionTimer = new Timer(true);
        }
        if (null == receptionTask) {
            receptionTask = new ReceptionTimerTask();
        }
        // Delay 0 makes the first tick run at once, so one second is added right away.
        receptionTimer.schedule(receptionTask, 0, 1000);
    }

    /**
     * 停止销售接待计时器
     */
    public void stopReceptionTimer() {
        // Both the task and the daemon Timer thread are cancelled before they are dropped.
        if (receptionTimer != null && receptionTask != null){
            receptionTask.cancel();
            receptionTimer.cancel();
            receptionTask = null;
            receptionTimer = null;
        }
    }

    /**
     * 启动试驾计时器
     */
    private void startTestDriveTimer() {
        if (testDriveTimer == null) {
            testDriveTimer = new Timer(true);
        }
        if (null == testDriveTask) {
            testDriveTask = new TestDriveTimerTask();
        }
        testDriveTimer.schedule(testDriveTask, 0, 1000);
    }

    /**
     * 停止试驾计时器
     */
    public void stopTestDriveTimer() {
        // Cleared even when no timer exists, so the reception timer's five-hour stop applies
        // again.
        testDriving = false;
        if (testDriveTimer != null && testDriveTask != null){
            testDriveTask.cancel();
            testDriveTimer.cancel();
            testDriveTask = null;
            testDriveTimer = null;
        }
    }

    /**
     * 停止所有计时器
     */
    public void stopAllTimers(){
        stopReceptionTimer();
        stopTestDriveTimer();
    }

    /**
     * 结束销售接待
     */
    public void finishReception() {
        accessListener.onReceptionEnd();
    }

    /**
     * 结束试驾接待
     */
    public void finishTestDrive() {
        // The timer is stopped before the listener runs, so testDriveElapsed keeps its final value
        // during the callback.
        stopTestDriveTimer();
        accessListener.onTestDriveEnd();
    }

    /**
     * 重置销售接待
     */
    public void resetReception(){
        stopReceptionTimer();
        // Only the text is hidden here; testDriveElapsed and the animated positions are left as
        // they are.
        tvTestDriveDuration.setVisibility(GONE);
        tvReceptionDuration.setText("00:00:00");
        receptionElapsed = 0;
        setReceptionButtonStatus(1);
        setTestDriveButtonStatus(2);
    }

    /**
     * 重置试驾接待
     */
    public void resetTestDrive() {
        stopTestDriveTimer();

        tvTestDriveDuration.setVisibility(GONE);
        tvTestDriveDuration.setText("00:00:00");

        testDriveElapsed = 0;
        testDriving = false;

        // Uses saleReceptionRecord, so a record must be set first. If the reception started 4 h 59
        // min ago the test drive can start again; at 5 h or more the reception timer is stopped
        // too and the test drive button disabled.
        if(System.currentTimeMillis()-saleReceptionRecord.getStartDate() < 5*60*60*1000){
            setTestDriveButtonStatus(1);
        }else{
            stopReceptionTimer();
            setTestDriveButtonStatus(2);
        }

        // Reverses the shrink from resumeTestDrive; the test drive text moves back down to its
        // original position.
        animateLayout(2);

        // The reception can be ended again now that no test drive is running.
        setReceptionButtonStatus(3);
    }

    /**
     * 销售接待开始后恢复
     */
    public void resumeReception(boolean isResume) {
        // With isResume false only the end button is set and the text set by the caller stays; the
        // test drive button keeps its state and no event is posted.
        tvReceptionDuration.setVisibility(VISIBLE);

        setReceptionButtonStatus(3);

        if (isResume) {
            startReceptionTimer();
            setTestDriveButtonStatus(1);

            EventBus.getDefault().post(new DataMap("ACTION_BEING_ACCESS"));
        }
    }

    public void setBeingAccessRecord(List<VisitRecordBean> beingAccessRecord){
        try{
            // Any record whose type is not test drive counts as the sales reception; with several
            // of a kind, the last one in the list wins.
            for(VisitRecordBean record: beingAccessRecord){
                if(record.getAccessType() == CustomerConstant.ACCESS_TYPE_TEST_DRIVE){//试驾记录
                    testDriveRecord = record;
                }else{
                    saleReceptionRecord = record;
                }
            }

            // Three cases when both records exist and the test drive has started: test drive
            // ended, test drive still open past two hours, or test drive still open and running.
            if(null != saleReceptionRecord && null != testDriveRecord && testDriveRecord.getStartDate() > 0){
                long receptionStartDate = saleReceptionRecord.getStartDate();
                long testDriveEndDate = testDriveRecord.getEndDate();

                if (testDriveEndDate > 0) {//当前销售接待已经开始，试驾已经结束
                    testDriving = false;
                    // Measured from reception start to test drive end. Example: a test drive
                    // ending 6 h after the reception began gives 21,600,000 ms, shown frozen as
                    // 06:00:00; a 3 h gap with the reception begun 5 h or more ago shows 05:00:00;
                    // otherwise the timer resumes from the clock.
                    long duration = testDriveEndDate - receptionStartDate;
                    if (duration >= 7 * 60 * 60 * 1000) {//所有时间大于7小时
                        tvReceptionDuration.setText("07:00:00");
                        resumeReception(false);
                    } else if (5*60*60*1000 < duration && duration < 7*60*60*1000) {//销售接待大于固定5小时，试驾小于2小时 销售接待时间 < 7小时
                        tvReceptionDuration.setText(formatDuration(duration));
                        resumeReception(false);
                    } else if (System.currentTimeMillis() - receptionStartDate >= 5*60*60*1000){//销售接待大于5小时
                        tvReceptionDuration.setText("05:00:00");
                        resumeReception(false);
                    } else {//小于5小时
                        receptionElapsed = System.currentTimeMillis() - receptionStartDate;
                        resumeReception(true);
                    }
                }else if(System.currentTimeMillis() - testDriveRecord.getStartDate() >= 2*60*60*1000){//有开始时间但试驾时间已经超过2小时
                    // resumeReception below sets it back to 3; the delayed resumeTestDrive from
                    // sendStatusDelayed then sets it to 4 again.
                    setReceptionButtonStatus(4);
                    if(System.currentTimeMillis() - receptionStartDate >= 5*60*60*1000){//销售接待时间达到固定时长
                        // Example: a test drive starting 3.5 h into the reception shows 3.5 h + 2
                        // h = 05:30:00; a test drive starting 3 h or less into it shows the fixed
                        // five hours.
                        if(testDriveRecord.getStartDate() - receptionStartDate > 3*60*60*1000){//试驾开始时销售接待已超过3小时，显示顺延2小时后的实际时间
                            tvReceptionDuration.setText(formatDuration(testDriveRecord.getStartDate()+2*60*60*1000-receptionStartDate));
                        }else{
                            tvReceptionDuration.setText(context.getString(R.string.sales_reception_duration, "05:00:00"));
                        }
                        resumeReception(false);
                    }else{//销售接待时间进行中
                        receptionElapsed = System.currentTimeMillis() - receptionStartDate;
                        resumeReception(true);
                    }
                    tvTestDriveDuration.setVisibility(VISIBLE);
                    // The test drive text is frozen at two hours through the same string resource
                    // used for the reception.
                    tvTestDriveDuration.setText(context.getString(R.string.sales_reception_duration, "02:00:00"));
                    // Runs resumeTestDrive(false) 200 ms later through uiHandler, after this
                    // method returns; animateLayout reads getWidth, which stays 0 until the view
                    // has been laid out.
                    sendStatusDelayed(false);
                }else {
                    Log.e("AccessAndTestDriveView", "setBeingAccessRecord: ---------------------------------" );
                    // Both counters are seeded from the clock; the reception timer starts now and
                    // the test drive timer starts when the delayed resumeTestDrive(true) runs.
                    receptionElapsed = System.currentTimeMillis() - saleReceptionRecord.getStartDate();
                    testDriveElapsed = System.currentTimeMillis() - testDriveRecord.getStartDate();
                    testDriving = true;
                    //restore
                    resumeReception(true);
                    sendStatusDelayed(true);
                }
            }else{//只有销售接待记录，或试驾尚未开始
                // Reached when only a reception record exists or the test drive start date is not
                // positive; a start date of 0 or less leaves the view as it is.
                tvTestDriveDuration.setVisibility(GONE);
                if(saleReceptionRecord.getStartDate() > 0){
                    if(System.currentTimeMillis()-saleReceptionRecord.getStartDate() >= 5*60*60*1000){//销售接待大于5小时
                        tvReceptionDuration.setText(context.getString(R.string.sales_reception_duration, "05:00:00"));
                        resumeReception(false);
                    }else {//销售接待小于5小时
                        receptionElapsed = System.currentTimeMillis() - saleReceptionRecord.getStartDate();
                        resumeReception(true);
                    }
                }
            }
        }catch (Exception e){
            // Any exception in the restore is printed and the view keeps whatever state was set up
            // to that point.
            e.printStackTrace();
        }
    }

    /**
     * Posts message code 2 to uiHandler, which runs resumeTestDrive 200 ms later with arg1 turned
     * back into the boolean.
     */
    private void sendStatusDelayed(boolean testDriving) {
        Message message = new Message();
        message.what = 2;
        message.arg1 = testDriving ? 1 : 0;
        uiHandler.sendMessageDelayed(message, 200);
    }

    private void setReceptionButtonStatus(int status) {
        Drawable drawable = null;
        int drawableId = 0;
        // Stored before the UI changes so the click handler acts on the new code. Codes 2 and 4
        // also turn off clickability, so taps on them do nothing.
        receptionStatus = status;
        switch (status) {
            case 1://可开始
                drawableId = R.mipmap.reception_drive_start_enable;
                btnSalesReception.setEnabled(true);
                btnSalesReception.setClickable(true);
                break;
            case 2://不可开始
                btnSalesReception.setEnabled(false);
                btnSalesReception.setClickable(false);
                drawableId = R.mipmap.reception_drive_start_disabled;
                break;
            case 3://可结束
                drawableId = R.mipmap.reception_drive_end_enable;
                btnSalesReception.setEnabled(true);
                btnSalesReception.setClickable(true);
                break;
            case 4://不可结束
                btnSalesReception.setEnabled(false);
                btnSalesReception.setClickable(false);
                drawableId = R.mipmap.reception_drive_end_disabled;
                break;
        }

        // The icon is drawn above the button text; the four codes use four different mipmaps.
        drawable = context.getResources().getDrawable(drawableId);
        btnSalesReception.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void setTestDriveButtonStatus(int status) {
        Drawable drawable = null;
        int drawableId = 0;
        // Besides the icon, code 1 hides the test drive duration and code 3 shows it; code 2
        // leaves its visibility alone.
        testDriveStatus = status;
        switch (status) {
            case 1://可开始
                btnTestDrive.setEnabled(true);
                tvTestDriveDuration.setVisibility(GONE);
                drawableId = R.mipmap.reception_drive_start_enable;
                break;
            case 2://不可开始
                drawableId = R.mipmap.reception_drive_start_disabled;
                btnTestDrive.setEnabled(false);
                break;
            case 3://可结束
                drawableId = R.mipmap.reception_drive_end_enable;
                btnTestDrive.setEnabled(true);
                tvTestDriveDuration.setVisibility(VISIBLE);
                break;
        }

        drawable = context.getResources().getDrawable(drawableId);
        btnTestDrive.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Confirming only calls onReceptionStart; the timer starts when the host calls
     * resumeReception(true).
     */
    private void showStartReceptionDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.msg_start_sale_reception);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                accessListener.onReceptionStart();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void animateLayout(int type) {
        // Type 1 halves the reception text, moves it left by a quarter of its width and lifts the
        // test drive text by 25 dp. Any other type animates back from the current translations to
        // 0 and from scale 0.5 to 1. All four animators run together for 1000 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorReceptionScaleX = null;
        ObjectAnimator animatorReceptionScaleY = null;
        ObjectAnimator animatorReceptionTransX = null;
        ObjectAnimator animatorTestDriveTransY = null;
        if (type == 1) {//缩小并左移销售接待时长，上移试驾时长
            // Integer division: a 402 px wide text gives 100 and moves to -100 px; a width of 0
            // gives no movement.
            animatorReceptionTransX = ObjectAnimator.ofFloat(tvReceptionDuration, "translationX", 0, -tvReceptionDuration.getWidth()/4);
            animatorReceptionScaleX = ObjectAnimator.ofFloat(tvReceptionDuration, "scaleX", 1, 0.5f);
            animatorReceptionScaleY = ObjectAnimator.ofFloat(tvReceptionDuration, "scaleY", 1, 0.5f);
            animatorTestDriveTransY = ObjectAnimator.ofFloat(tvTestDriveDuration, "translationY", 0, -DensityUtils.dp2px(context, 25));
        } else {//恢复销售接待时长大小，下移试驾时长
            animatorReceptionTransX = ObjectAnimator.ofFloat(tvReceptionDuration, "translationX", tvReceptionDuration.getTranslationX(), 0);
            animatorReceptionScaleX = ObjectAnimator.ofFloat(tvReceptionDuration, "scaleX", 0.5f, 1);
            animatorReceptionScaleY = ObjectAnimator.ofFloat(tvReceptionDuration, "scaleY", 0.5f, 1);
            animatorTestDriveTransY = ObjectAnimator.ofFloat(tvTestDriveDuration, "translationY", tvTestDriveDuration.getTranslationY(), 0);
        }
        animatorSet.playTogether(animatorReceptionScaleX, animatorReceptionScaleY, animatorReceptionTransX, animatorTestDriveTransY);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    private class ReceptionTimerTask extends TimerTask {
        @Override
        public void run() {
            // Adds before checking, so stopping happens on the tick that passes the limit.
            // Example: 18,000,000 ms shows 05:00:00, the next tick reaches 18,001,000 and stops
            // without updating the text.
            receptionElapsed += 1000;//每隔1秒累加一次时长
            if(!testDriving && receptionElapsed > 5*60*60*1000){
                stopReceptionTimer();
            }else if(null != testDriveRecord && System.currentTimeMillis() - testDriveRecord.getStartDate() > 7200000 && receptionElapsed > 18000000){
                stopReceptionTimer();
            }else {
                uiHandler.sendEmptyMessage(0);
            }
        }
    }

    private class TestDriveTimerTask extends TimerTask {
        @Override
        public void run() {
            testDriveElapsed += 1000;//每隔1秒累加一次时长
            // The limit uses the clock against the record start, not testDriveElapsed, so the stop
            // follows real time even if ticks were missed.
            if(System.currentTimeMillis() - testDriveRecord.getStartDate() > 2*60*60*1000){
                stopTestDriveTimer();
            }else{
                // Set on every tick, so the reception timer's plain five-hour stop stays off while
                // the test drive runs.
                testDriving = true;
                uiHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 将接待时长格式化为 00:00:00 形式
     *
     * @param duration 接待总时长
     * @return 00:00:00 格式的接待总时长
     */
    private String formatDuration(long duration) {
        // Example: 3,723,000 ms is 3723 s, giving 01:02:03. Hours do not wrap at 24, and the fixed
        // locale keeps the output the same on any device.
        int seconds = (int) (duration / 1000);
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, second);
    }

    /**
     * Read by resetTestDrive for its five-hour check.
     */
    public void setSaleReceptionRecord(VisitRecordBean saleReceptionRecord) {
        this.saleReceptionRecord = saleReceptionRecord;
    }

    /**
     * Read by both timer tasks on their Timer threads.
     */
    public void setTestDriveRecord(VisitRecordBean testDriveRecord) {
        this.testDriveRecord = testDriveRecord;
    }

    public void setOnAccessButtonOnClickListener(OnAccessButtonClickListener listener) {
        this.accessListener = listener;
    }

    /**
     * Each callback only reports a tap or a confirmed start; the view changes state only when the
     * host then calls the resume or reset methods.
     */
    public interface OnAccessButtonClickListener {
        void onReceptionStart();
        void onReceptionEnd();
        void onTestDriveStart();
        void onTestDriveEnd();
    }
}
