/*
 * Starts the package's launch activity under Robolectric and prints what its first screen lists.
 * printRows descends ViewGroups depth-first until it reaches a RecyclerView. For each attached row
 * of that list, collectTexts gathers the visible TextView texts in layout order, and they are
 * printed joined by " | " under a one-based number.
 */
package ru.renvovan.combinationsinthebudapestgambitlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a launcher does: it asks for the manifest's MAIN/LAUNCHER activity,
 * takes it to resumed and prints its first screen's rows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Depends on the manifest declaring a launcher activity; otherwise launch is null and the
        // next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views exist before
        // they are printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(context.getString(R.string.app_name) + ": " + launcher.getSimpleName());
        printRows(activity.getWindow().getDecorView());
    }

    private static void printRows(View view) {
        // Once a RecyclerView is found, its rows are read only through collectTexts; printRows
        // does not look for further lists inside them.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Only attached children are read, so rows the list has not laid out are not printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collectTexts(list.getChildAt(i), texts);
                System.out.println((i + 1) + ". " + String.join(" | ", texts));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printRows(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only the TextView's own visibility is checked, so hidden labels are skipped, and
        // subclasses such as buttons are included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
