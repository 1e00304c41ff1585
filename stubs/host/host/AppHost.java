/*
 * Host stand-in: plays the part of the Android device for this app. It starts the local backend (stubs/server),
 * points the app's API base at it, launches the activity that the manifest names as MAIN/LAUNCHER under Robolectric,
 * and then follows typed commands (from standard input, or the file named by -Dhost.script):
 *   show                 list the texts and ids on screen (an open drop-down list first, then the top activity's
 *                        dialog, then the activity), then the toasts shown and the intents started for other apps
 *                        (action, data, content extras; a chooser's inner intent) since the last show
 *   tap ID [N]           click the (N-th, from 0) shown view with that id name (a bottom-bar item id selects that
 *                        item); past the shown ones, N is the row of the list that holds the first, scrolled into
 *                        view first; a disabled view is not clicked (a framework dialog's OK is android:id/button1)
 *   item N               choose the N-th entry (from 0) of the open drop-down list (a Spinner's) or else of the list
 *                        in the open alert dialog
 *   type ID TEXT...      put TEXT into the shown view with that id name; a RatingBar (not a display-only one) gets
 *                        TEXT stars
 *   back                 press the Back key (the focused view may take it before the activity)
 *   wait [MS]            let the app run (network answers, timers) for MS milliseconds (default 1000)
 *   sms SENDER TEXT...   deliver an SMS to the app as Android would (SMS_RECEIVED broadcast)
 *   allow                answer the app's pending permission request with "Allow"
 *   pick FILE            answer the app's camera or gallery request with the picture FILE (where the app drives the
 *                        camera itself, the camera takes FILE)
 *   push KEY=VALUE...    deliver a push data message to the app's messaging service
 *   notification         tap the latest posted notification
 *   scan TEXT [FORMAT]   the camera sees a code (QR_CODE by default; UPC_A, EAN_8, EAN_13, ...): the barcode view
 *                        that is decoding on screen reads it
 *   location LAT LNG     the device is at this position (fused location client, location manager)
 *   video end            the video on screen plays to its end
 *   submit NAME=VALUE... the web page on screen sends its form with these fields (e.g. a quiz's answers); what its
 *                        answer page calls on the app's JavaScript bridge (a text or JSON argument) reaches the app
 *   png FILE             save a PNG of the screen (the top activity and its open dialogs)
 *   quit
 * It does the host's part (start activities the app asks for, deliver broadcasts, draw the screen, finish loading the web
 * pages it can fetch, whose visible text show prints under their web view) and no more.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localbackend.LocalBackend;
import localbackend.PayGateway;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out = System.out;
    private int toastsShown;
    private final List<Intent> handedOut = new ArrayList<>(); // started for other apps since the last show
    private ShadowActivity.PermissionsRequest allowed; // the request that allow answered last

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        LocalBackend backend = new LocalBackend().start(0);
        System.setProperty("znap.api.base", backend.baseUrl());
        System.setProperty("znap.quiz.url", backend.quizUrl());
        System.setProperty("znap.history.url", backend.historyUrl());
        System.setProperty("znap.help.url", backend.helpUrl());
        System.setProperty("znap.brochure.url", backend.brochureUrl());
        System.setProperty("znap.gateway.base", PayGateway.start());
        Device.locationOn(RuntimeEnvironment.getApplication());
        // Android creates the manifest's providers when the app starts; Robolectric does not. Picasso's gives it its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Device.withoutPlayStore(RuntimeEnvironment.getApplication());
        Device.cameraOn(RuntimeEnvironment.getApplication());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        launch(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        String script = System.getProperty("host.script");
        BufferedReader in = new BufferedReader(script == null ? new InputStreamReader(System.in) : new FileReader(script));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                if (!command(w)) break;
            } catch (Exception e) {
                out.println("! " + e);
            }
        }
    }

    private boolean command(String[] w) throws Exception {
        switch (w[0]) {
            case "quit": return false;
            case "show": show(); break;
            case "tap": tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
            case "item": item(Integer.parseInt(w[1])); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "back": back(); break;
            case "wait": settle(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
            case "sms": Device.deliverSms(top(), w[1], w.length > 2 ? w[2] : ""); break;
            case "png": png(w[1]); break;
            case "allow": allow(); break;
            case "pick": Device.pick(top(), w[1]); break;
            case "push": Device.push(RuntimeEnvironment.getApplication(), (w.length > 1 ? w[1] : "") + (w.length > 2 ? " " + w[2] : "")); break;
            case "notification": Device.tapNotification(RuntimeEnvironment.getApplication()); break;
            case "scan": Device.scan(roots(), w[1], w.length > 2 ? w[2] : "QR_CODE"); break;
            case "location": ShadowFusedLocationProviderClient.moveTo(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "video": Device.videoEnd(roots()); break;
            case "submit": Device.submit(roots(), (w.length > 1 ? w[1] : "") + (w.length > 2 ? " " + w[2] : "")); break;
            default: out.println("! unknown command");
        }
        settle(400);
        return true;
    }

    /** The Back key as a device sends it: to the focused view first, then the activity's onBackPressed. */
    private void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void allow() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == allowed) {
            out.println("! no permission request is pending");
            return;
        }
        allowed = request;
        String[] asked = allowed.requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        top().onRequestPermissionsResult(allowed.requestCode, asked, granted);
    }

    private void tap(String id, int n) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) all(root, idOf(id), found);
        View v = found.size() > n ? found.get(n) : null;
        RecyclerView list = v == null && !found.isEmpty() ? listOf(found.get(0)) : null;
        if (list != null) v = row(list, idOf(id), n); // a row the list has not laid out: scrolled into view
        if (v != null) {
            // a touch reaches the nearest clickable view under the finger
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v.isEnabled()) v.performClick();
            else out.println("! " + id + " is disabled");
            return;
        }
        BottomNavigationView bar = first(top().getWindow().getDecorView(), BottomNavigationView.class);
        if (bar == null || bar.getMenu().findItem(idOf(id)) == null) throw new IllegalArgumentException("no view " + id);
        bar.setSelectedItemId(idOf(id));
    }

    private void all(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The list that holds this view in one of its rows, or null. */
    private RecyclerView listOf(View v) {
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            if (v instanceof RecyclerView) return (RecyclerView) v;
        }
        return null;
    }

    /**
     * The view with this id in the list's n-th row: the list is scrolled to that row first, as a swipe would bring
     * it into view; null when the list has no such row.
     */
    private View row(RecyclerView list, int id, int n) {
        if (list.getAdapter().getItemCount() <= n) return null;
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the list lays the row out
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n);
        if (row == null) return null;
        List<View> found = new ArrayList<>();
        all(row.itemView, id, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private View find(String id) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) all(root, idOf(id), found);
        if (found.isEmpty()) throw new IllegalArgumentException("no view " + id);
        return found.get(0);
    }

    /** Types into the shown view; a RatingBar that takes touches gets that many stars. */
    private void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof RatingBar)) ((TextView) v).setText(text);
        else if (((RatingBar) v).isIndicator()) out.println("! " + id + " only shows a rating");
        else ((RatingBar) v).setRating(Float.parseFloat(text));
    }

    /** Chooses the n-th entry of the open drop-down list (a Spinner's), or else of the open alert dialog's list. */
    private void item(int n) {
        ListView list = dropDown();
        if (list == null) list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
    }

    /** The list of the open drop-down (a popup window over the screen, as a Spinner opens), or null. */
    private ListView dropDown() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            int type = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type;
            if (type < WindowManager.LayoutParams.FIRST_SUB_WINDOW || type > WindowManager.LayoutParams.LAST_SUB_WINDOW) continue;
            ListView list = first(windows.get(i), ListView.class);
            if (list != null && list.isShown()) return list;
        }
        return null;
    }

    private int idOf(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private void show() {
        if (dropDown() != null) {
            out.println("[drop-down]");
            dump(dropDown(), 1);
        }
        Dialog d = dialog();
        if (d != null) {
            out.println("[dialog]");
            dump(d.getWindow().getDecorView(), 1);
        }
        out.println("[" + top().getClass().getSimpleName() + "]");
        dump(top().getWindow().getDecorView(), 1);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.println("[toast] \"" + ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text") + "\"");
        }
        for (Intent intent : handedOut) out.println("[intent] " + describe(intent));
        handedOut.clear();
    }

    /** An intent for another app in one line: action, data, type, package, extras (a chooser's inner intent in brackets). */
    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        if (intent.getType() != null) s.append(" type=").append(intent.getType());
        if (intent.getPackage() != null) s.append(" package=").append(intent.getPackage());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object value = extras.get(key);
            s.append(' ').append(key.replaceFirst("^android\\.intent\\.extra\\.", "")).append('=');
            if (value instanceof Intent) s.append('[').append(describe((Intent) value)).append(']');
            else s.append('"').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value)).append('"');
        }
        return s.toString().replace('\n', ' ');
    }

    /** What is on screen: the top activity's open dialog first, then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The top activity's dialog that opened last, or null. */
    private Dialog dialog() {
        List<Dialog> open = dialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The dialogs open over the top activity, oldest first (a dialog of an activity below it is not on screen). */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            open.remove(d);
            if (owner == top() && d.isShowing() && d.getWindow() != null) open.add(d);
        }
        return open;
    }

    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null; // the app's ids
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (id != null || (text != null && !text.isEmpty())) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < depth; i++) s.append("  ");
            s.append(v.getClass().getSimpleName());
            if (id != null) s.append(" #").append(id);
            if (text != null && !text.isEmpty()) s.append(" \"").append(text).append('"');
            out.println(s);
        }
        String page = v instanceof WebView ? Device.pageText((WebView) v) : null;
        if (page != null) for (String line : page.split("\n")) out.println("  ".repeat(depth + 1) + "| " + line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }

    private void png(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (Dialog d : dialogs()) d.getWindow().getDecorView().draw(new Canvas(bitmap));
        try (FileOutputStream f = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        out.println("saved " + file);
    }

    private <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.pause().stop().destroy();
            stack.clear();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top()).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(top()).getNextStartedActivityForResult();
            shadowOf(controller.get()).setCallingActivity(top().getComponentName());
        }
        stack.add(controller.setup());
        out.println("= " + cls.getSimpleName());
    }

    /** Runs the main looper while the app works, starting the activities it asks for and closing finished ones. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Device.finishLoads(roots());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                continue;
            }
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                handedOut.add(next); // for another app (a share, the dialer, a map, the store): show lists it
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (stack.get(i).get().isFinishing()) {
                    Activity done = stack.get(i).get();
                    if (i > 0 && done.getCallingActivity() != null) {
                        shadowOf(stack.get(i - 1).get()).receiveResult(done.getIntent(),
                                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    stack.remove(i).pause().stop().destroy();
                    if (i == stack.size()) stack.get(i - 1).restart().resume();
                }
            }
            if (stack.size() == 1 && top().isFinishing()) {
                out.println("= (app closed)");
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
