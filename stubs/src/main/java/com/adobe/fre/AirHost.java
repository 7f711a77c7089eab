package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for the AIR runtime on a phone, with Robolectric as Android. It starts the app (the
 * providers its manifest declares, and a running activity), then follows the calls file named by
 * -Dcalls, one step a line (README.md shows the format), and prints what comes back: function
 * results, status events, notifications, keep-screen changes and Log output. Each part runs it
 * through a subclass of its own, so that it sees that part's manifest and resources.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AirHost {
    private static final Pattern DATA = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+=|$)");

    private Application app;
    private Activity activity;
    private FREContext context;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        ShadowLog.stream = System.out;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // The activity's own lifecycle logging is the host's, not the app's.
        ShadowLog.stream = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.stream = System.out;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(line.split("\\s+"), line);
            } catch (Exception e) {
                System.out.println("cannot run it: " + e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void step(String[] words, String line) throws Exception {
        switch (words[0]) {
            case "load":
                context = FRERuntime.createContext(words[1], words.length > 2 ? words[2] : "", activity,
                        (code, level) -> System.out.println("event " + code + " " + level));
                break;
            case "call":
                call(words);
                break;
            case "push":
                Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
                Matcher data = DATA.matcher(line.substring(4).trim());
                while (data.find()) {
                    push.putExtra(data.group(1), data.group(2));
                }
                start(push);
                break;
            case "refresh":
                start(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
                break;
            default:
                System.out.println("cannot read it: load, call, push or refresh");
        }
    }

    private void call(String[] words) throws Exception {
        Object[] args = new Object[words.length - 2];
        for (int i = 0; i < args.length; i++) {
            args[i] = value(words[i + 2]);
        }
        boolean keepScreenOn = keepScreenOn();
        Object result = FRERuntime.call(context, words[1], args);
        System.out.println("returns " + result);
        if (result != null && words[1].equals("load")) {
            // Android reports a SoundPool load as finished; it succeeds when the file exists.
            for (Field field : context.getClass().getFields()) {
                if (field.getType() == SoundPool.class) {
                    String path = (String) args[0];
                    shadowOf((SoundPool) field.get(context)).notifyPathLoaded(path, new File(path).exists());
                }
            }
        }
        CountDownLatch background = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(background::countDown);
        background.await(10, TimeUnit.SECONDS);
        if (keepScreenOn != keepScreenOn()) {
            System.out.println("keep screen on: " + keepScreenOn());
        }
    }

    private static Object value(String word) {
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        try {
            return Integer.valueOf(word);
        } catch (NumberFormatException notInt) {
            try {
                return Double.valueOf(word);
            } catch (NumberFormatException notNumber) {
                return word;
            }
        }
    }

    private boolean keepScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent.setPackage(app.getPackageName()), 0);
        if (services.isEmpty()) {
            System.out.println("no service of this app takes " + intent.getAction());
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = new ArrayList<Notification>();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            before.add(posted.getNotification());
        }
        Robolectric.buildService(Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class), intent)
                .create().startCommand(0, 1);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (!before.contains(notification)) {
                int colour = ((BitmapDrawable) notification.getLargeIcon().loadDrawable(app)).getBitmap().getPixel(24, 24);
                System.out.printf("notification %d: title \"%s\", text \"%s\", large icon #%06X%n", posted.getId(),
                        notification.extras.getString(Notification.EXTRA_TITLE),
                        notification.extras.getString(Notification.EXTRA_TEXT), colour & 0xFFFFFF);
            }
        }
    }
}
