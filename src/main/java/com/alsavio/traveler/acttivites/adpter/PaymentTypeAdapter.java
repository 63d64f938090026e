/*
 * Lists payment-type labels as radio rows and keeps the chosen label in SharedPreferenceClass, not
 * in the adapter, checking each radio whose label equals the stored one. Tapping a row or its
 * radio stores that label, sets clickt and redraws every row; during that redraw, if the stored
 * label equals a fixed Arabic label, the first row bound opens a dialog and clears the flag. The
 * dialog copies a fixed string, chosen by its checked radio button, to the clipboard. Because
 * getItemViewType returns the position, a holder is created for each position the first time it is
 * shown.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ViewHolderPayment> {

    ArrayList<String> arrayList = new ArrayList<>();
    Activity context;
    SharedPreferenceClass sharedPreferenceClass;
    /**
     * Set only by a tap and cleared when the dialog opens, so the dialog never appears from an
     * initial bind or from later rebinds without a new tap.
     */
    boolean clickt=false;

    public PaymentTypeAdapter(ArrayList<String> arrayList, Activity context) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolderPayment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.radio_type_item, parent, false);
        sharedPreferenceClass= new SharedPreferenceClass(context);
        // Writes the default label on every inflate; since each position has its own view type,
        // this runs whenever a row is first created, resetting the stored choice at that moment.
        sharedPreferenceClass.setSharedPreferencePayMentType("عند استلام الطلب");

        return new ViewHolderPayment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPayment holder, final int position) {
        // Checked first because notifyDataSetChanged rebinds every visible row; clearing clickt
        // here means only the first rebound row opens the dialog.
        if (sharedPreferenceClass.getSharedPreferencePayMentType().equals("الدفع الالكتروني") &&clickt)
        {
            showPaymentDailog();
            clickt=false;

        }
        // Compares the stored value with equals, so every row whose label matches is checked; two
        // identical labels would both show checked.
        if(sharedPreferenceClass.getSharedPreferencePayMentType().equals(arrayList.get(position)))
            holder.type_radio.setChecked(true);
        else
            holder.type_radio.setChecked(false);

        holder.type_desc.setText(arrayList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickt=true;
                // Capturing the final position ties the stored label to this row's entry in
                // arrayList.
                sharedPreferenceClass.setSharedPreferencePayMentType(arrayList.get(position));
                notifyDataSetChanged();

            }
        });
        // Repeats the row handler so a tap on the radio itself stores the label too; the rebind
        // then sets every radio's state from the stored value.
        holder.type_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickt=true;
                sharedPreferenceClass.setSharedPreferencePayMentType(arrayList.get(position));

                notifyDataSetChanged();

            }
        });



    }


    /**
     * Builds a title-less dialog with a transparent background from payment_layout_itemes; it
     * closes from the cancel button or after the copy button.
     */
    private void showPaymentDailog() {
        Dialog dialog=new Dialog(context);

        View view= context.getLayoutInflater().inflate(R.layout.payment_layout_itemes,null,false);
        RadioGroup radioGroup=view.findViewById(R.id.radioGroup);
        Button cpyAccount=view.findViewById(R.id.cpyAccount);
        Button cancel=view.findViewById(R.id.cancel);




        cpyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when no radio is checked, so no case matches,
                // nothing is copied and the dialog still closes below.
                switch (radioGroup.getCheckedRadioButtonId())
                {
                    case R.id.type_radioYIBSA:

                        // Each case puts its own fixed label and string into the primary clip,
                        // then shows the same toast.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("fyza", "0014427836028");
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(context, "تم نسخ الحساب", Toast.LENGTH_SHORT).show();

                        dialog.cancel();



                        break;
                    case R.id.type_radioYIBye:

                        ClipboardManager clipboard1 = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clip1 = ClipData.newPlainText("yry", "0014427836001");
                        clipboard1.setPrimaryClip(clip1);

                        Toast.makeText(context, "تم نسخ الحساب", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                        break;
                    case R.id.type_radioYIBDolar:

                        ClipboardManager clipboard2 = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clip2 = ClipData.newPlainText("mFloss", "0014427836002");
                        clipboard2.setPrimaryClip(clip2);

                        Toast.makeText(context, "تم نسخ الحساب", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();

                        break;

                    case R.id.type_radioMflooss:

                        ClipboardManager clipboard3 = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clip3 = ClipData.newPlainText("mFloss", "541242");
                        clipboard3.setPrimaryClip(clip3);

                        Toast.makeText(context, "تم نسخ الحساب", Toast.LENGTH_SHORT).show();

                        dialog.cancel();
                        break;

                }
                // Runs after every path through the switch, so the dialog closes whether or not a
                // case ran.
                dialog.dismiss();





            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });



        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it, while
        // setCanceledOnTouchOutside(false) keeps such touches from closing the dialog.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.create();
        dialog.show();


    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops RecyclerView from reusing one row's holder for
        // another position, so onCreateViewHolder runs for each row.
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolderPayment extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView type_desc;
        RadioButton type_radio;


        public ViewHolderPayment(@NonNull View itemView) {
            super(itemView);

            type_name = itemView.findViewById(R.id.type_name);
            type_desc = itemView.findViewById(R.id.type_desc);
            type_radio = itemView.findViewById(R.id.type_radio);


        }
    }
}
