/*
 * Test helpers that drive Robolectric activities by what a user sees. Texts are found by walking
 * the view tree from a root or an activity's decor view, skipping views that are not VISIBLE and
 * text views that shows rejects. tap, tapInRow and choose click a found view and then idle the
 * main looper, so posted work runs before the caller's next check. open builds and sets up an
 * activity, and follow opens the one another activity started. waitFor, row and choose wait
 * through Await.until, and count turns TestData.number into an int.
 */
package com.alsavio.traveler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives screens as a user does: reads the texts shown, taps what shows a text, follows intents. */
public final class Ui {
    private Ui() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup moves the activity through create, start and resume; idling afterwards runs the
        // work posted during start-up.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only the next started intent is taken, and it is consumed either way; if it names
        // another class, the error shows what did start.
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return open(screen, next);
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view stops the walk into its children; the rest is depth-first in child order,
        // so texts come in tree order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && shows(view)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    public static void waitFor(Activity activity, String text) {
        // Matching is by contains, so part of a longer text counts here, while tap and row need
        // the whole text.
        Await.until("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the view that shows the text, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks the
        // row; if no ancestor is clickable, the topmost view gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An exact, whole-text match that also passes shows; the first such view in depth-first
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && shows(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView item) that shows the text. */
    public static View row(Activity activity, String text) {
        waitFor(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is a RecyclerView, so the view returned is the item's root.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view with the id in the list row that shows the text; the view must show. */
    public static void tapInRow(Activity activity, String text, int id) {
        View view = row(activity, text).findViewById(id);
        if (!shows(view)) {
            throw new AssertionError("the row \"" + text + "\" does not show " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user sees the view: it and its parents are visible, and no opaque view drawn after it covers it. */
    public static boolean shows(View view) {
        if (!view.isShown()) {
            return false;
        }
        Rect own = bounds(view);
        // For the view and each ancestor, siblings at a higher index are drawn later. A later
        // sibling that is visible, has an opaque background and whose window bounds contain the
        // view's bounds hides it. For example, a view at (0,0,100,50) under a later opaque sibling
        // at (0,0,200,200) is hidden, while a sibling at (50,0,200,200) does not contain it.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                if (above.getVisibility() == View.VISIBLE && above.getBackground() != null
                        && above.getBackground().getOpacity() == PixelFormat.OPAQUE && bounds(above).contains(own)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates let views under different parents be compared.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The first view of the class under the root. */
    public static View find(View view, Class<?> type) {
        // The root itself is checked first, and unlike the text search this walk ignores
        // visibility.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the choice dialog on screen that shows the text whole, on one line. */
    public static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_list);
        // The wait repeats until some row passes every test; the row is then looked up again and
        // clicked.
        Await.until("\"" + text + "\" readable in the dialog", () -> readableRow(list, text) != null);
        readableRow(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView readableRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            // room is the width left after padding and compound drawables; with a width of 300 and
            // 16 on each side, 268 is left, so a text measuring 270 does not count yet.
            int room = row.getWidth() - row.getTotalPaddingLeft() - row.getTotalPaddingRight();
            if (row.getText().toString().equals(text) && shows(row) && room >= row.getPaint().measureText(text)) {
                return row;
            }
        }
        return null;
    }

    public static int count(String sql, Object... args) {
        // The double is truncated to int, which suits COUNT(*) and whole-number columns.
        return (int) TestData.number(sql, args);
    }
}
