/*
 * Replays a scripted session against the app and prints what it observes. Each input line is
 * echoed first. report then idles the main looper and prints the call's result, each toast not yet
 * printed and each activity the app started. The screen line also walks the visible views of the
 * activity and of the showing dialogs and prints their non-empty texts.
 */
package com.lantero.gamemfsdld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The app's start: Robolectric creates MMApplication and takes MainActivity to resumed, then each
 * line of the file named by -Dcalls is one call of the game script (a JSBridge method and its
 * arguments) or a host event (pause, resume, back, result N, screen). Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    /**
     * Index of the first toast not yet printed; the shown-toast list only grows, so each toast is
     * printed once.
     */
    private int toastsSeen = 0;

    @Test
    public void run() throws Exception {
        System.out.println("> start");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Prints whatever start-up produced before any scripted line runs.
        report(null);
        String calls = System.getProperty("calls");
        // Without -Dcalls, the run ends after start-up.
        if (calls == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(calls), StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank lines and lines starting with # are treated as comments in the call file.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            Object result = null;
            // Splits at the first space only, so the rest of the line stays whole as the argument
            // of result.
            String[] words = line.split(" ", 2);
            switch (words[0]) {
                case "pause":
                    controller.pause();
                    break;
                case "resume":
                    controller.resume();
                    break;
                case "back":
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    break;
                case "result":
                    // result N delivers request code N with RESULT_OK and no data; for example,
                    // result 7 calls onActivityResult(7, RESULT_OK, null).
                    activity.onActivityResult(Integer.parseInt(words[1].trim()), Activity.RESULT_OK, null);
                    break;
                // screen does nothing in the switch; its printing happens after report, once the
                // looper has idled.
                case "screen":
                    break;
                default:
                    result = callBridge(line);
            }
            report(result);
            // Compares the whole line, so screen followed by more words passes the switch but
            // prints no views.
            if ("screen".equals(line)) {
                printTexts(activity.getWindow().getDecorView());
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) {
                        printTexts(dialog.getWindow().getDecorView());
                    }
                }
            }
        }
    }

    /**
     * Invokes the first public static JSBridge method named by the line's first word. When
     * overloads share the name, whichever one getMethods lists first is used and the others are
     * never tried.
     */
    private static Object callBridge(String line) throws Exception {
        String name = line.split(" ", 2)[0];
        for (Method method : JSBridge.class.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // Splits into at most one more piece than there are parameters, so the last argument
            // keeps its spaces: setTips ["a b"] gives one JSONArray argument. Too few words throws
            // ArrayIndexOutOfBoundsException.
            String[] words = line.split(" ", types.length + 1);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // Only double, boolean and JSONArray are converted; every other parameter type
                // gets the raw string.
                if (types[i] == double.class) {
                    args[i] = Double.parseDouble(word);
                } else if (types[i] == boolean.class) {
                    // parseBoolean gives false for any word other than true in any letter case.
                    args[i] = Boolean.parseBoolean(word);
                } else if (types[i] == JSONArray.class) {
                    args[i] = new JSONArray(word);
                } else {
                    args[i] = word;
                }
            }
            // The receiver is null because the method is static; void methods return null, so
            // report prints no result for them.
            return method.invoke(null, args);
        }
        throw new IllegalArgumentException("no JSBridge method " + name);
    }

    private void report(Object result) {
        // Idles first, so the work posted by the call, its toasts and any started activities are
        // in place before printing.
        shadowOf(Looper.getMainLooper()).idle();
        if (result != null) {
            System.out.println("  = " + result);
        }
        Application app = RuntimeEnvironment.getApplication();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast's text is read from its shadow's text field by reflection.
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            System.out.println("  toast: " + text);
        }
        Intent intent;
        // getNextStartedActivity consumes each intent, so every started activity is printed once.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  started: " + intent.getAction() + " " + intent.getDataString());
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
