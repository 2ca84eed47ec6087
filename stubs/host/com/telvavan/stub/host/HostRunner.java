/* Stand-in for the device and its user (the host): starts the backend stand-in, launches the app's
 * launcher activity under Robolectric as Android does, follows every activity it starts or finishes,
 * replays a steps file (-Dsteps=PATH, one action a line, see README) and prints each screen. */
package com.telvavan.stub.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.telvavan.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostRunner {
    public static final StubServer SERVER = boot();
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private int toasts;

    /** Starts the backend stand-in, points the app's settings at it, and lets Retrofit see the device it runs on (Dalvik: replies are handed to the main looper). */
    public static synchronized StubServer boot() {
        StubServer server = StubServer.shared();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class<?> platform = Class.forName("retrofit2.Platform", true, HostRunner.class.getClassLoader());
            if (!ReflectionHelpers.getStaticField(platform, "PLATFORM").getClass().getName().endsWith("Android"))
                System.out.println("[host] Retrofit was set up before the host: replies arrive off the main thread");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    @Test
    public void run() throws Exception {
        launch();
        String steps = System.getProperty("steps");
        List<String> lines = steps == null || steps.isEmpty() ? new ArrayList<String>()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        int failed = 0;
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                step(line.trim());
            } catch (Throwable t) {
                failed++;
                System.out.println("[host] step failed: " + t);
                t.printStackTrace(System.out);
            }
            print();
        }
        if (failed > 0) throw new AssertionError(failed + " step(s) failed");
    }

    /** Starts the manifest's launcher activity, as Android does, and runs it until its screen waits for the user; the
     * user grants the permissions the manifest asks for. */
    public void launch() throws Exception {
        // a fresh process: the app's singletons from an earlier run in this JVM are dropped
        for (String c : new String[]{"session.LoginHelper", "session.CacheManager", "session.AuthManager", "session.NoticePoller",
                "session.LoginTokenCheckScheduler", "session.AlreadyLoggedInNavigator", "module.common.SendRangeManager", "third.em.EMHelper",
                "api.ApiClient", "api.FinanceClient"})
            ReflectionHelpers.setStaticField(Class.forName("com.telvavan.app." + c), "instance", null);
        ((java.util.Stack<?>) ReflectionHelpers.getField(com.telvavan.app.utils.AppManager.getInstance(), "activityStack")).clear(); // and the activities it tracked
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null); // and their event subscriptions
        StubServer.shared(); // the app's settings point at this server (a test of another sandbox may have started its own)
        SERVER.devicePush = payload -> new Handler(Looper.getMainLooper()).post(() -> push(payload)); // pushes reach this device
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's shared storage is there
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        start(main.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        sync();
        print();
        run(15000, true); // the user acts once the start screens have passed
    }

    public Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    public void step(String line) throws Exception {
        String[] a = line.split("\\s+", 3);
        if (a[0].matches("click|item|longitem|dialog|tab")) pause(); // a person takes about a second before each tap
        switch (a[0]) {
            case "click": {
                View v = a.length > 2 ? find(a[1], Integer.parseInt(a[2])) : find(a[1]);
                if (!v.isShown() || !v.isEnabled()) // a finger's tap on a disabled or hidden view does nothing
                    System.out.println("[host] tap on " + a[1] + " ignored: " + (v.isShown() ? "disabled" : "not shown"));
                else if (reach(v, a[1])) v.performClick();
                break;
            }
            case "type": { // type ID TEXT, or type ID N TEXT into the Nth shown field with that id
                String[] n = line.split("\\s+", 4);
                boolean nth = n.length > 3 && n[2].matches("\\d+");
                View f = require(nth ? find(a[1], Integer.parseInt(n[2])) : find(a[1]));
                TextView v = f instanceof TextView ? (TextView) f : require(first(f, EditText.class));
                if (!reach(v, a[1])) break;
                v.requestFocus();
                v.setText(nth ? codes(n[3]) : a.length > 2 ? codes(a[2]) : "");
                break;
            }
            case "enter": { // the keyboard's action key (search, done ...) of the edit field
                View f = require(find(a[1]));
                TextView v = f instanceof TextView ? (TextView) f : require(first(f, EditText.class));
                v.onEditorAction(v.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "item": case "longitem": item(find(a[1]), Integer.parseInt(a[2]), a[0].equals("longitem")); break;
            case "back": back(); break;
            case "wait": run((long) (Double.parseDouble(a[1]) * 1000), false); break;
            case "dialog": {
                if (a[1].equals("item")) {
                    item(window(), Integer.parseInt(a[2]), false); // the list inside the dialog
                    break;
                }
                boolean positive = a[1].startsWith("p");
                View b = window().findViewById(positive ? android.R.id.button1 : android.R.id.button2);
                require(b != null ? b : byName(window(), positive ? "positive|confirm|ok|sure|yes" : "negative|cancel|no")).performClick();
                break;
            }
            case "tab": { // tab N of the screen's tab host (or TabLayout), tab ID N of the tab bar ID
                View bar = a.length > 2 ? find(a[1]) : top().getWindow().getDecorView();
                int n = Integer.parseInt(a[a.length - 1]);
                TabHost host = first(bar, TabHost.class);
                if (host != null) host.setCurrentTab(n);
                else require(require(first(bar, TabLayout.class)).getTabAt(n)).select();
                break;
            }
            case "push": push(line.substring(4).trim()); break;
            case "network": network(a[1].equals("on")); break;
            case "open": open(line.split("\\s+")); break;
            case "shot": shot(a[1]); break;
            case "dump": dump(window(), ""); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        sync();
    }

    /** Runs the app's clock for ms (with untilUser: until the start screen has gone and the next has stayed 1 s), at the
     * pace of real time, letting each network call answer before the clock moves on, as on a device where replies come
     * long before the app's timers. */
    private void run(long ms, boolean untilUser) throws Exception {
        long still = 0;
        Class<?> launcher = top() == null ? null : top().getClass();
        for (long t = 0; t < ms && !(untilUser && still >= 1000 && top() != null && top().getClass() != launcher); t += 100) {
            Thread.sleep(100);
            Activity before = top();
            tick();
            still = top() == before ? still + 100 : 0;
            if (top() != before && t + 100 < ms) print();
        }
    }

    /** 100 ms of the app's clock, once the network call on its way has answered. */
    private void tick() throws Exception {
        for (int i = 0; i < 400 && networkBusy(); i++) Thread.sleep(25);
        sync();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        sync();
    }

    /** Whether an OkHttp call is on its way (OkHttp names the thread after the URL while it runs a call). */
    private static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("OkHttp http")) return true;
        return false;
    }

    /** Lets the network and the main looper run until done, at most 10 s. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---- activities ----

    /** Runs what is due on the main looper, then starts what the app started and finishes what it finished, until nothing changes. */
    public void sync() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                changed |= start(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<?> c = stack.get(i);
                if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                if (i > 0) {
                    try {
                        shadowOf(stack.get(i - 1).get()).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a request code
                    }
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
        }
    }

    private boolean start(Intent intent) throws Exception {
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        if ((camera || Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) && top() != null) {
            // the device's camera takes a plain picture, or its album hands one back
            Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(90, 120, 160));
            Uri out = camera ? intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.fromFile(new File(top().getCacheDir(), "album.jpg"));
            if (out != null) try (OutputStream o = top().getContentResolver().openOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, camera ? new Intent().putExtra("data", photo) : new Intent().setData(out));
            System.out.println(camera ? "[host] camera: took a picture" : "[host] album: picked a picture");
            return true;
        }
        if (intent.getComponent() == null) {
            System.out.println("[host] intent for another app: " + intent);
            return false;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        List<ActivityController<?>> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) cleared.addAll(stack);
        else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (int i = stack.size() - 1; i >= 0 && stack.get(i).get().getClass() != cls; i--) cleared.add(stack.get(i));
        ActivityController<?> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null && !prev.get().isFinishing()) prev.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (prev != null && !prev.get().isFinishing()) prev.stop();
        for (ActivityController<?> old : cleared) old.get().finish();
        return true;
    }

    private void open(String[] a) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = a[1];
        for (ActivityInfo i : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities)
            if (i.name.equals(name) || i.name.endsWith("." + name) || i.name.equals(app.getPackageName() + name)) name = i.name;
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 2; i < a.length; i++) {
            String k = a[i].substring(0, a[i].indexOf('=')), v = a[i].substring(a[i].indexOf('=') + 1);
            if (v.matches("\".*\"")) intent.putExtra(k, v.substring(1, v.length() - 1));
            else if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else if (v.matches("-?\\d+L")) intent.putExtra(k, Long.parseLong(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d{1,9}")) intent.putExtra(k, Integer.parseInt(v));
            else if (v.matches("-?\\d+\\.\\d+")) intent.putExtra(k, Double.parseDouble(v));
            else intent.putExtra(k, v);
        }
        start(intent);
    }

    // ---- windows and views ----

    /** The windows of the top activity, bottom first: its own decor, then dialogs and popups over it. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        if (top() == null) return out;
        View decor = top().getWindow().getDecorView();
        out.add(decor);
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) if (r != decor && r.getVisibility() == View.VISIBLE && activityOf(r.getContext()) == top()) out.add(r);
        return out;
    }

    public View window() { List<View> w = windows(); return w.get(w.size() - 1); }

    /** The view with this R.id name, looked for from the top window down: the one the user sees (on the page shown of a
     * ViewPager) and can tap first. */
    public View find(String idName) {
        List<View> found = all(idName);
        Rect r = new Rect();
        for (View v : found) if (v.isShown() && v.isEnabled() && v.getGlobalVisibleRect(r)) return v;
        for (View v : found) if (v.isShown() && v.getGlobalVisibleRect(r)) return v;
        for (View v : found) if (v.isShown()) return v;
        return found.get(0);
    }

    /** The nth shown view with this R.id name (0 the first). */
    public View find(String idName, int n) {
        List<View> found = all(idName);
        found.removeIf(v -> !v.isShown());
        if (n >= found.size()) throw new IllegalStateException("only " + found.size() + " shown " + idName);
        return found.get(n);
    }

    /** The views with this R.id name, from the top window down. */
    private List<View> all(String idName) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) id = res.getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> w = windows(), found = new ArrayList<>();
        for (int i = w.size() - 1; i >= 0; i--) collect(w.get(i), id, found);
        if (found.isEmpty()) throw new IllegalStateException("no view " + idName + " on this screen");
        return found;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private void item(View list, int n, boolean longClick) throws Exception {
        if (!(list instanceof AdapterView || list instanceof RecyclerView)) { // a widget holding the list (e.g. IndexableLayout)
            View inner = first(list, RecyclerView.class);
            list = inner != null ? inner : require(first(list, AdapterView.class));
        }
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (longClick) {
                require(av.getOnItemLongClickListener()).onItemLongClick(av, row != null ? row : av.getAdapter().getView(n, null, av), n, av.getItemIdAtPosition(n));
                return;
            }
            if (row == null || !wholeShown(row)) { // scrolled into view first
                av.setSelection(n);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                row = av.getChildAt(n - av.getFirstVisiblePosition());
            }
            if (row != null && row.getHeight() > 0) tap(row);
            else av.performItemClick(row != null ? row : av.getAdapter().getView(n, null, av), n, av.getItemIdAtPosition(n));
        } else {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            sync();
            RecyclerView.ViewHolder h = require(rv.findViewHolderForAdapterPosition(n));
            if (longClick) h.itemView.performLongClick();
            else if (h.itemView.getHeight() > 0) tap(h.itemView);
            else h.itemView.performClick();
        }
    }

    /** Scrolls the view's scrolling parents to it, as a person does; false, with a line naming it, when a finger still
     * can't reach it: it has no width or no height, or no part of it lies on the screen. */
    private static boolean reach(View v, String name) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Rect r = new Rect();
        if (v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)) return true;
        System.out.println("[host] " + name + " is out of a finger's reach (" + v.getWidth() + "x" + v.getHeight()
                + (v.getWidth() > 0 && v.getHeight() > 0 ? ", off the screen)" : ")"));
        return false;
    }

    /** Whether the whole of the view lies in the shown part of its window. */
    private static boolean wholeShown(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** The Back key, down and up, through the top window's key dispatch. */
    private void back() {
        View w = window();
        long now = SystemClock.uptimeMillis();
        w.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        w.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** A finger's tap at the centre of the view: down and up through its window, then the press's short time passes. */
    private void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The person's pause before a tap: the app's clock moves on about a second, replies arriving as they come. */
    private void pause() throws Exception {
        for (int t = 0; t < 1000; t += 100) tick();
    }

    /** Hands a push payload to the app's push service, as the push SDK does. */
    public void push(String payload) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ServiceInfo s : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<?> cls = Class.forName(s.name);
                if (!AliyunMessageIntentService.class.isAssignableFrom(cls)) continue;
                Intent intent = new Intent().setClassName(app, s.name).putExtra("title", "").putExtra("content", payload);
                Robolectric.buildIntentService(cls.asSubclass(AliyunMessageIntentService.class), intent).create().handleIntent().destroy();
                System.out.println("[host] push: " + payload);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the device's connection off or on, and tells the app as Android does. */
    private void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A typed text's {sms:PHONE} and {captcha:ACCOUNT}: the code the backend stand-in last sent or showed, as the person reads it. */
    private static String codes(String text) {
        Matcher m = Pattern.compile("\\{(sms|captcha):([^}]*)}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String code = m.group(1).equals("sms") ? SERVER.smsCode(m.group(2)) : SERVER.captcha(m.group(2));
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(code)));
        }
        return m.appendTail(out).toString();
    }

    /** Prints the top activity's class, each shown view that has an id with its text, and any new toast. */
    public void print() {
        if (top() == null) {
            System.out.println("== (no activity)");
            return;
        }
        System.out.println("== " + top().getClass().getName());
        List<View> w = windows();
        for (int i = 0; i < w.size(); i++) {
            if (i > 0) System.out.println("  -- window over it (dialog or popup)");
            View content = w.get(i).findViewById(android.R.id.content);
            print(i == 0 ? content : w.get(i), i == 0);
        }
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    private void print(View v, boolean skipSelf) {
        if (!v.isShown()) return;
        String name = skipSelf || !(v instanceof TextView || v instanceof ImageView || v instanceof AdapterView || v instanceof RecyclerView || v.isClickable()) ? null : idName(v);
        if (name != null) {
            StringBuilder s = new StringBuilder("  " + name);
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                s.append(": \"").append(t).append('"');
                if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) s.append(" (hint ").append(((EditText) v).getHint()).append(')');
            }
            if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            System.out.println(s);
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        if (g instanceof ViewPager) g.computeScroll(); // the page turn moves on as drawing would move it
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (g instanceof ViewPager && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth())) continue;
            print(c, false);
        }
    }

    private void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (idName(v) == null ? "" : " #" + idName(v)) + text
                + (v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Draws the top activity and the windows over it to target/screens/NAME.png. */
    public void shot(String name) throws Exception {
        View base = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        for (View w : windows()) {
            if (w != base) canvas.drawColor(Color.argb(96, 0, 0, 0));
            int save = canvas.save();
            if (w != base) canvas.translate(Math.max(0, (b.getWidth() - w.getWidth()) / 2f), Math.max(0, (b.getHeight() - w.getHeight()) / 2f));
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("[host] saved " + f);
    }

    // ---- small helpers ----

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static View byName(View root, String pattern) {
        String n = idName(root);
        if (root.isShown() && n != null && n.toLowerCase().matches(".*(" + pattern + ").*")) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byName(((ViewGroup) root).getChildAt(i), pattern);
                if (v != null) return v;
            }
        return null;
    }

    private static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private static <T> T require(T t) {
        if (t == null) throw new IllegalStateException("not found on this screen");
        if (t instanceof View && !((View) t).isShown()) throw new IllegalStateException(idName((View) t) + " is not shown");
        return t;
    }
}
