/*
 * Shows an indefinite Snackbar with the given message, yellow message text and a red action
 * button. Two overloads with identical bodies attach it from a LinearLayout or a RelativeLayout.
 * The bar stays until it is dismissed, swiped away or replaced by another Snackbar, because
 * LENGTH_INDEFINITE has no timeout.
 */
package com.alsavio.traveler.utiles;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.alsavio.traveler.R;

public class ShowSnackBar {
    private Context context;

    public ShowSnackBar(Context context) {
        this.context = context;
    }

    public void ShowSnackBarAction(final LinearLayout coordinatorLayout, String str){

        // Snackbar.make searches up from the given view for a suitable parent, so the layout only
        // has to be part of the shown hierarchy. Clicking the action also dismisses the bar, as
        // Snackbar does for any action.
        Snackbar snackbar1 = Snackbar
                .make(coordinatorLayout, str, Snackbar.LENGTH_INDEFINITE)
                .setAction("اخفاء", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Snackbar snackbar1 = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_SHORT);

                        snackbar1.dismiss();                }
                })
                .setActionTextColor(Color.RED);

        View snackbarView = snackbar1.getView();
        // snackbar_text is the id of the message TextView in the Material Snackbar layout.
        // Recoloring it between make and show styles only this bar.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar1.show();
    }


    /**
     * Same behaviour for a RelativeLayout parent; any change to one overload has to be repeated in
     * the other.
     */
    public void ShowSnackBarAction(final RelativeLayout coordinatorLayout, String str){

        Snackbar snackbar1 = Snackbar
                .make(coordinatorLayout, str, Snackbar.LENGTH_INDEFINITE)
                .setAction("اخفاء", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Snackbar snackbar1 = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_SHORT);

                        snackbar1.dismiss();                }
                })
                .setActionTextColor(Color.RED);

        View snackbarView = snackbar1.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar1.show();
    }
}
