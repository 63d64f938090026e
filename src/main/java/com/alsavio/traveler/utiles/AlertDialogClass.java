/*
 * Builds dialogs from one inflated layout, load_progress_view, which holds several cards. Each
 * show method inflates a fresh copy and makes exactly one card visible. It then wires that card's
 * buttons, removes the title, makes the window background transparent and shows the dialog. The
 * dialog field always refers to the dialog from the most recent show call, and DialogDismiss acts
 * on that one. The upload-card-2 variant can also open TrackingActivity for a purchase and close
 * the host activity.
 */
package com.alsavio.traveler.utiles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.TrackingActivity;
import com.alsavio.traveler.model.PurchaseList;

public class AlertDialogClass {
    /**
     * Set by each show method and overwritten by the next one. DialogDismiss therefore closes only
     * the latest dialog, and it throws NullPointerException if no show method has run yet.
     */
    private Dialog dialog;
    /**
     * Every show method needs this for the Dialog, the inflater and starting activities. Only the
     * one-argument constructor sets it; the no-argument constructor leaves it null.
     */
    private Activity context;
    ProgressBar progressBar;
    Button cancel_button_error;
    TextView percent;
    Button error_button;
    TextView message;
    Button hide_button;
    Button cancel_button;
    Button btCanselShow;
    Button btActonShow;
    CardView  load_card;
    CardView error_card;
    CardView upload_card;
    CardView upload_card2;


    public AlertDialogClass()
    {}
    public AlertDialogClass(Activity context) {
        this.context = context;
    }
    public void DialogDismiss(){
        dialog.dismiss();
    }

    /**
     * Shows only the load card; its cancel button closes the dialog.
     */
    public void showLoadingDailog(){
        dialog = new Dialog(context);

        LayoutInflater inflater = context.getLayoutInflater();
        // The parent is null because the view is handed to the dialog through setContentView. The
        // layout holds all the cards, and the visibility calls below choose which one appears.
        View view = inflater.inflate(R.layout.load_progress_view,null);

        load_card = view.findViewById(R.id.load_card);
        error_card = view.findViewById(R.id.error_card);
        upload_card = view.findViewById(R.id.upload_card);

        load_card.setVisibility(View.VISIBLE);
        error_card.setVisibility(View.GONE);
        upload_card.setVisibility(View.GONE);


        ProgressBar progressBar = view.findViewById(R.id.progressBar2);


        Button btActonShow = view.findViewById(R.id.action_button_show);
        Button btCanselShow = view.findViewById(R.id.cancel_button_show);
        btCanselShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content is set. Dropping the title leaves only the inflated card in the
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background lets the card's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Same steps as showLoadingDailog, but with the error card visible; only cancel_button_error
     * is wired, and it dismisses the dialog.
     */
    public void showLoadingDailogError_card(){
        dialog = new Dialog(context);

        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.load_progress_view,null);

        load_card = view.findViewById(R.id.load_card);
        error_card = view.findViewById(R.id.error_card);
        upload_card = view.findViewById(R.id.upload_card);

        load_card.setVisibility(View.GONE);
        error_card.setVisibility(View.VISIBLE);
        upload_card.setVisibility(View.GONE);


         cancel_button_error = view.findViewById(R.id.cancel_button_error);
         error_button = view.findViewById(R.id.error_button);

        cancel_button_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Shows the upload card and keeps its message, percent and circular progress views in
     * package-visible fields. Other code in the package can reach them there while the dialog is
     * open; the cancel button closes it.
     */
    public void showLoadingDailogUpload_card(int  state){
        dialog = new Dialog(context);

        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.load_progress_view,null);

        load_card = view.findViewById(R.id.load_card);
        error_card = view.findViewById(R.id.error_card);
        upload_card = view.findViewById(R.id.upload_card);

        load_card.setVisibility(View.GONE);
        error_card.setVisibility(View.GONE);
        upload_card.setVisibility(View.VISIBLE);

        message = view.findViewById(R.id.message);
        percent = view.findViewById(R.id.percent);
        progressBar = view.findViewById(R.id.circle_progress);
        hide_button = view.findViewById(R.id.hide_button);
         cancel_button = view.findViewById(R.id.cancel_button);

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Shows upload_card2. When state is 1, it hides the progress and percent views and puts a
     * fixed Arabic text in message; any other state leaves those views as inflated.
     */
    public void showLoadingDailogUpload_card1(int  state ,PurchaseList purchaseList){
        dialog = new Dialog(context);

        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.load_progress_view,null);

        load_card = view.findViewById(R.id.load_card);
        error_card = view.findViewById(R.id.error_card);
        upload_card = view.findViewById(R.id.upload_card);
        upload_card2=view.findViewById(R.id.upload_card2);

        load_card.setVisibility(View.GONE);
        error_card.setVisibility(View.GONE);
        upload_card.setVisibility(View.GONE);
        upload_card2.setVisibility(View.VISIBLE);

        message = view.findViewById(R.id.message);
        percent = view.findViewById(R.id.percent);
        progressBar = view.findViewById(R.id.circle_progress);
        if (state == 1){
            progressBar.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            percent.setVisibility(View.GONE);
            message.setText("تم رفع على الطلب");
        }
        // These buttons use the ids hide_button1 and cancel_button1, which differ from the ones
        // looked up in showLoadingDailogUpload_card.
        hide_button = view.findViewById(R.id.hide_button1);
        cancel_button = view.findViewById(R.id.cancel_button1);

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Navigation runs before dismiss. Dismissing still matters because gotoPurchasActivity
        // finishes the host activity, and a dialog left showing on a destroyed activity leaks its
        // window.
        hide_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPurchasActivity(purchaseList);
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Starts TrackingActivity with the purchase under the extra key purchase. It then finishes the
     * current activity, so back navigation does not return to it.
     */
    private void gotoPurchasActivity(PurchaseList purchaseList) {
        Intent intent=new Intent(context, TrackingActivity.class);
        intent.putExtra("purchase",purchaseList);
        context.startActivity(intent);
        context.finish();
    }


}
