/*
 * Shows the customer currently being received in a bar: avatar, name, a running reception time and
 * a finish button. setAccessingBean fills the views and uses the reception start and the test
 * drive start and end times to either freeze a fixed duration or start counting.
 * updateReceptionState reseeds durationMillis from the start time and starts or stops a one-second
 * Timer. The Timer's task adds to durationMillis on its own thread and posts message 0 to
 * uiHandler, which redraws the text. Detaching stops the timer, and reattaching resumes it. Button
 * clicks go to AccessButtonListener, and bar clicks open a customer screen.
 */
package com.telvavan.app.module.customerrelations.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.view.CustomerDetailActivity;
import com.telvavan.app.module.customerrelations.view.TempCustomerActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ReceptionBarView extends RelativeLayout {

    /**
     * Kept from the constructor for inflating, Glide loads, string resources and starting
     * activities.
     */
    private Context context;
    private View rootView;

    @BindView(R.id.tv_reception_duration)
    TextView tvReceptionDuration;
    @BindView(R.id.btn_reception)
    ImageButton btnReception;
    @BindView(R.id.iv_customer_avatar)
    ImageView ivCustomerAvatar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    private int receptionStatus = 3;

    /**
     * Set by setAccessingBean. The click handlers, updateReceptionState and the timer task read it
     * without a null check, so it must be set before any of them runs.
     */
    private CustomerAccessingBean accessingBean;

    public interface AccessButtonListener {
        void onAccess(String customerId, String accessCustomerRecordId);
    }

    /**
     * accessCustomer calls this without a null check, so it must be set through
     * setOnAccessButtonOnClickListener before the finish button is clicked.
     */
    private AccessButtonListener accessButtonListener;

    public ReceptionBarView(Context context) {
        this(context,null);
    }

    public ReceptionBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the bar layout into this view, binds the fields, then shows 00:00:00. Binding must
     * come first because tvReceptionDuration is null until then.
     */
    public ReceptionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        rootView = View.inflate(this.context, R.layout.layout_reception_bar,this);
        ButterKnife.bind(this,rootView);
        resetDurationText();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Remembers across a detach whether the timer was running, so that counting can resume on
     * reattach.
     */
    private boolean restartTimerOnAttach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // updateReceptionState(true) recomputes the duration from the bean's start date, so time
        // spent detached is counted rather than lost.
        if (restartTimerOnAttach && accessingBean!=null) {
            restartTimerOnAttach = false;
            updateReceptionState(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before stopDurationTimer, which sets the task to null.
        restartTimerOnAttach = durationTimerTask!=null;
        stopDurationTimer();
        // Drops any pending redraw message so that no text update arrives after the detach.
        uiHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private void resetDurationText() {
        tvReceptionDuration.setText("00:00:00");
    }

    @OnClick(R.id.btn_reception)
    public void onBtnReceptionClicked() {
        accessCustomer();

    }

    @OnClick(R.id.layout_reception_bar)
    public void onReceptionBarClicked() {
        // Type 1 marks a temporary customer, shown in TempCustomerActivity with a CustomerBean
        // built from the bean's fields. Any other type opens CustomerDetailActivity by customer
        // id.
        if (accessingBean.getTempCustomerType()==1) {  //临时客户
            CustomerBean tempCustomer = new CustomerBean();
            tempCustomer.setCustomerTempId(accessingBean.getCustomerId());
            tempCustomer.setConsultantInfoId(String.valueOf(accessingBean.getConsultantInfoId()));
            tempCustomer.setCustomerTempNum(accessingBean.getCustomerTempNum());
            tempCustomer.setCreateDate(accessingBean.getCreateDate());
            Intent intent = new Intent(context, TempCustomerActivity.class).putExtra("tempCustomer",tempCustomer);
            // With an activity given through setActivity, the screen opens with a scene
            // transition; otherwise it starts from the view's context without one.
            if (activity!=null) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
                ActivityCompat.startActivity(context,intent,options.toBundle());
            } else {
                context.startActivity(intent);
            }

        } else {  //正式客户
            Intent intent = new Intent(context,CustomerDetailActivity.class);
            intent.putExtra("customer_id", accessingBean.getCustomerId());
            if (activity!=null) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
                ActivityCompat.startActivity(context,intent,options.toBundle());
            } else {
                context.startActivity(intent);
            }
        }
    }

    // 3：可结束接待  4：试驾中，不可结束接待
    private void setReceptionButtonStatus(int buttonStatus) {
        // Any value other than 3 or 4 leaves the button as it was.
        if (buttonStatus==3) {
            btnReception.setBackgroundResource(R.mipmap.reception_bar_finish);
            btnReception.setEnabled(true);
            btnReception.setClickable(true);
        } else if (buttonStatus==4) {
            btnReception.setBackgroundResource(R.mipmap.reception_bar_finish_unable);
            btnReception.setEnabled(false);
            btnReception.setClickable(false);
        }
    }

    /**
     * 接待条UI更新
     * @param needStartTimer
     */
    public void updateReceptionState(boolean needStartTimer) {
        // The button state is refreshed on every call, even when needStartTimer is false and the
        // timer is stopped.
        setReceptionButtonStatus(testDriveOngoing?4:3);

        // Synchronized with the timer task's increment, so the counter is reseeded from the start
        // date in one step. Example: a start three hours ago gives 10800000 ms, shown as 03:00:00,
        // and the timer starts.
        if (needStartTimer) {  //启动计时
            synchronized (this) {
                durationMillis = System.currentTimeMillis()- accessingBean.getStartDate();  //接待时间
            }

            // Past 5 hours (18000000 ms), the timer runs on only during a test drive that began
            // less than 2 hours (7200000 ms) ago. In every branch the text shows the recomputed
            // duration.
            if (durationMillis>18000000) { //已大于5小时，则结束计时(试驾中的特殊情况除外)
                if (!testDriveOngoing) {
                    stopDurationTimer();
                } else {
                    if (System.currentTimeMillis()-accessingBean.getTestDriveStartDate()>7200000) {
                        stopDurationTimer();
                        testDriveOngoing = false;
                    } else {
                        startDurationTimer();
                    }
                }
            } else {
                startDurationTimer();
            }

            tvReceptionDuration.setText(formatDuration(durationMillis));
        } else {
            stopDurationTimer();
            uiHandler.removeMessages(0);
        }
    }

    /**
     * 接待按钮的点击事件传递给外部调用者
     */
    public void accessCustomer() {
        // Only forwards the two ids from the bean to the listener.
        accessButtonListener.onAccess(accessingBean.getCustomerId(),accessingBean.getAccessCustomerRecordId());
    }

    /**
     * Both are volatile because the timer thread reads them and adds to durationMillis while the
     * UI thread reseeds them.
     */
    private volatile boolean testDriveOngoing = false;
    private volatile long durationMillis = 0;

    public void setAccessingBean(CustomerAccessingBean bean) {
        // A null bean is ignored, and the bar keeps showing the previous customer.
        if (bean!=null) {
            this.accessingBean = bean;

            //头像和名称
            Glide.with(context).load(bean.getPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.placeholderOf(bean.getTempCustomerType()==1?R.mipmap.customer_default_avatar: R.mipmap.icon_personal_default_avatar))
                    .apply(RequestOptions.errorOf(bean.getTempCustomerType()==1?R.mipmap.customer_default_avatar:R.mipmap.icon_personal_default_avatar))
                    .into(ivCustomerAvatar);
            // Temporary customers (type 1) show their temp number and other customers their real
            // name; the avatar placeholder and error image differ in the same way.
            tvCustomerName.setText(bean.getTempCustomerType()==1?bean.getCustomerTempNum(): bean.getRealName());

            //如果不存在试驾
            long receptionStartTimeMillis = bean.getStartDate();  //接待开始时间
            // An empty test drive id or a test drive start of 0 or less counts as no test drive.
            // In that case a reception start of 0 or less leaves the timer and text untouched.
            if (TextUtils.isEmpty(bean.getTestDriveId())||bean.getTestDriveStartDate()<=0) {
                if (receptionStartTimeMillis>0) {  //不存在试驾，接待时间从接待开始算起
                    if (System.currentTimeMillis()-receptionStartTimeMillis>=18000000) {  //已超过5小时
                        tvReceptionDuration.setText(context.getString(R.string.sales_reception_duration, "05:00:00"));
                        updateReceptionState(false);
                    } else {
                        updateReceptionState(true);
                    }
                }

            } else {  //存在试驾
                long startMillis = bean.getStartDate();
                long testDriveStartMillis = bean.getTestDriveStartDate();
                long testDriveEndMillis = bean.getTestDriveEndDate();
                // A finished test drive measures from reception start to test drive end. That span
                // is frozen as shown when it is over 5 hours, and capped at 07:00:00 from 7 hours
                // on. Example: reception at 09:00 and test drive ended at 15:00 gives 06:00:00.
                if (testDriveEndMillis>0) {  //试驾已结束
                    testDriveOngoing = false;
                    long receptionDuration = testDriveEndMillis-startMillis;
                    if (receptionDuration>=25200000) { //接待时长>=7小时
                        tvReceptionDuration.setText("07:00:00");
                        updateReceptionState(false);
                    } else if (18000000<receptionDuration&&receptionDuration<25200000) {  //5小时<接待时长<7小时
                        tvReceptionDuration.setText(formatDuration(receptionDuration));
                        updateReceptionState(false);
                    } else {  // 接待时长<=5小时
                        if (System.currentTimeMillis()-startMillis>18000000) {  //接待时间已超过5小时，则停在5小时，不再继续计时
                            tvReceptionDuration.setText("05:00:00");
                            updateReceptionState(false);

                        } else {  //接待未超过5小时，继续计时
                            updateReceptionState(true);
                        }

                    }
                } else {  //试驾中
                    // The flag is set before any updateReceptionState call, so that the button
                    // stays disabled and the count may pass 5 hours.
                    testDriveOngoing = true;
                    setReceptionButtonStatus(4);

                    if (System.currentTimeMillis()- testDriveStartMillis >=7200000) {  //试驾已继续2小时
                        if (System.currentTimeMillis()-startMillis>=18000000) {  //接待已满5小时，停止计时
                            //试驾开始距接待开始超过3小时，则时长为试驾开始后2小时；否则为5小时
                            if (testDriveStartMillis -startMillis>10800000) {
                                // Example: reception at 08:00 and test drive at 12:00 (4 hours
                                // later, over 10800000 ms) freezes the text at 12:00 + 2 h - 08:00
                                // = 06:00:00.
                                tvReceptionDuration.setText(formatDuration(testDriveStartMillis+7200000-startMillis));
                            } else {
                                tvReceptionDuration.setText(context.getString(R.string.sales_reception_duration, "05:00:00"));
                            }
                            updateReceptionState(false);

                        } else {  //接待未满5小时，继续计时
                            updateReceptionState(true);
                        }

                    } else {  //试驾时长不足2小时
                        durationMillis = System.currentTimeMillis()-startMillis;  //当前时间减去接待开始时间，即目前已接待了这么多时间

                        updateReceptionState(true);
                    }
                }
            }
        }
    }

    /**
     * 毫秒转时间格式
     * @param millis
     * @return
     */
    private String formatDuration(long millis) {
        // Example: 3723000 ms is 3723 s, which gives 01:02:03. Hours are not wrapped at 24, and
        // the int cast keeps whole seconds only.
        int tmpSeconds = (int) (millis/1000);
        int hours = tmpSeconds/3600;
        int minutes = tmpSeconds%3600/60;
        int seconds = tmpSeconds%60;
        return String.format(Locale.CHINA,"%02d:%02d:%02d",hours,minutes,seconds);
    }

    /**
     * Runs on the Timer thread once a second. It adds 1000 ms to the counter and, unless a stop
     * limit is reached, posts message 0 so the text is set on the handler's thread.
     */
    private class ReceptionTimerTask extends TimerTask {
        @Override
        public void run() {
            synchronized (ReceptionBarView.this) {
                durationMillis += 1000;
            }
            // A stop posts no message, so the text keeps the last value shown. Without a test
            // drive, counting ends once the counter passes 18001000 ms (5 hours and 1 second).
            if (!testDriveOngoing&&durationMillis>18001000) { //如果不是试驾中的情况,并且接待时间计时超过五小时，则停止计时，停在5小时

                stopDurationTimer();

            } else if (System.currentTimeMillis()- accessingBean.getTestDriveStartDate() >7200000&&durationMillis>18000000) {  //试驾开始后超过2小时且接待超过5小时，则停止计时
                // Cancelling the Timer from its own thread lets the current run finish, and no
                // later run starts.
                stopDurationTimer();

            } else {
                uiHandler.sendEmptyMessage(0);
            }
        }
    }

    private Timer durationTimer;
    private TimerTask durationTimerTask;

    /**
     * Stops any running timer and task first, then schedules a new task on a new timer.
     */
    private void startDurationTimer() {
        // Stopping first sets both fields to null, so a fresh Timer and task are always made; a
        // cancelled TimerTask cannot be scheduled again.
        stopDurationTimer();
        if (durationTimer==null) {
            durationTimer = new Timer(true);
        }
        if (durationTimerTask==null) {
            durationTimerTask = new ReceptionTimerTask();
        }
        // A delay of 0 runs the first tick at once, followed by one every 1000 ms.
        durationTimer.schedule(durationTimerTask,0,1000);
    }

    /**
     * Both the task and the Timer are cancelled, so the Timer thread ends. The Timer is
     * created as a daemon, so it does not keep the process alive.
     */
    private void stopDurationTimer() {
        if (durationTimer!=null) {
            durationTimer.cancel();
            if (durationTimerTask!=null) {
                durationTimerTask.cancel();
                durationTimerTask = null;
            }
            durationTimer = null;
        }

    }

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0) {
                tvReceptionDuration.setText(formatDuration(durationMillis));
            }
        }
    };

    private Activity activity;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnAccessButtonOnClickListener(AccessButtonListener listener) {
        this.accessButtonListener = listener;
    }
}
