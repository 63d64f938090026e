/*
 * Collects the display name of the signed-in Firebase user and hands the resulting Account to the
 * host through AddressAccountInterface. The phone field comes from the Firebase user, and the name
 * from the first account that AccountViewModel observes for that user's uid. On the button, an
 * unchanged name is passed on at once. Otherwise the Account is filled, serialized with Gson and,
 * when CheckNetwork reports a connection, posted to Config.URL + "api/customer" behind a loading
 * dialog; the host is called only when the reply's status is "1". Offline, the host is called at
 * once and a snackbar is shown.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.Interface.AddressAccountInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.CheckNetwork;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.AccountViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AccountInfo extends Fragment implements View.OnClickListener {

    private FloatingActionButton nextFragment;
    private EditText name, phoneNumber;
    private FirebaseUser user;
    private RelativeLayout relativeLayout;
    private ShowSnackBar showSnackBar;
    private AlertDialogClass alertDialogClass;
    /**
     * Shared by the observer, the click handler and the request callbacks. The observer may
     * replace it, and nexstFagmentAction mutates whichever instance it holds at click time.
     */
    public Account account;
    private AccountViewModel accountViewModel;


    /**
     * Set by the second constructor, or cast from the host activity in onCreateView. The cast
     * throws ClassCastException if the activity does not implement AddressAccountInterface.
     */
    private AddressAccountInterface addressAccountInterface;

    /**
     * Fragments re-created by the system go through this public no-argument constructor, which
     * leaves the callback null until onCreateView.
     */
    public AccountInfo() {
    }

    public AccountInfo(AddressAccountInterface addressAccountInterface) {
        this.addressAccountInterface = addressAccountInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        // A fragment that the system re-created after the activity was rebuilt reports to that
        // activity.
        if (addressAccountInterface == null) {
            addressAccountInterface = (AddressAccountInterface) getActivity();
        }
        hideSoftKeyboard();
        nextFragment = view.findViewById(R.id.nextFragment);
        name = view.findViewById(R.id.account_name);
        phoneNumber = view.findViewById(R.id.account_phone);
        relativeLayout = view.findViewById(R.id.relativelayoutInfo);
        nextFragment.setOnClickListener(this);
        user = FirebaseAuth.getInstance().getCurrentUser();
        phoneNumber.setText(user.getPhoneNumber());
        account = new Account();
        // The ViewModel is scoped to the activity, so it outlives this fragment's view and is
        // shared with other fragments of the same activity.
        accountViewModel = ViewModelProviders.of(getActivity()).get(AccountViewModel.class);
        // Observed while this view lives. The first stored account replaces the fresh one and fills
        // the name field. An empty list keeps the new, blank Account.
        accountViewModel.getAccountList(user.getUid()).observe(getViewLifecycleOwner(), new Observer<List<Account>>() {
            @Override
            public void onChanged(List<Account> accountList) {
                if (accountList.size() > 0) {
                    account = accountList.get(0);
                    name.setText(account.getName());
                }
            }
        });
        showSnackBar = new ShowSnackBar(getContext());
        alertDialogClass = new AlertDialogClass(getActivity());

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextFragment)
            nexstFagmentAction();
    }


    /**
     * Validates the trimmed name, then decides between passing the account on unchanged, uploading
     * it, or passing it on offline.
     */
    private void nexstFagmentAction() {


        final String str = name.getText().toString().trim();
        if (str.equals(" ") || str.isEmpty() || str == null) {
            showSnackBar.ShowSnackBarAction(relativeLayout, "يرجى تعبئة الاسم اولا");
        } else {
            // A name equal to the stored one skips the request; for example, a stored "Sam" and a
            // field reading " Sam " trims to "Sam" and goes straight to the host.
            if (account != null && account.getName() != null && account.getName().equals(str)) {
                addressAccountInterface.nextFigmentActionIF(account);
            } else {
                // The id and phone always come from the Firebase user, not from the form, so the
                // phone field's edits are not sent.
                account.setId(user.getUid());
                account.setName(str);
                account.setPhone(user.getPhoneNumber());
                Gson gson = new Gson();
                String jsonAccount = gson.toJson(account);
                // The dialog is shown before the request so that every response path in
                // loadAccountToDB can dismiss it.
                if (new CheckNetwork(getContext()).checkPermeation()) {
                    alertDialogClass.showLoadingDailog();
                    loadAccountToDB(jsonAccount, account);
                } else {
                    addressAccountInterface.nextFigmentActionIF(account);
                    showSnackBar.ShowSnackBarAction(relativeLayout, "لايوجد انترنت");
                }
            }
        }
    }


    /**
     * The account parameter is the JSON text sent to the server, and accountTable is the object
     * handed to the host on success.
     */
    private void loadAccountToDB(final String account, final Account accountTable) {
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(Objects.requireNonNull(getContext()));
        final StringRequest myRequest = new StringRequest(Request.Method.POST, Config.URL + "api/customer", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "status" is missing, and any non-JSON
                    // reply throws in the constructor; both land in the catch, which also
                    // dismisses the dialog.
                    if (jsonObject.getString("status").equals("1")) {
                        alertDialogClass.DialogDismiss();
                        addressAccountInterface.nextFigmentActionIF(accountTable);
                    } else {
                        alertDialogClass.DialogDismiss();
                        showSnackBar.ShowSnackBarAction(relativeLayout, "الرجاء اعادة المحاولةة");
                    }
                } catch (Exception e) {
                    alertDialogClass.DialogDismiss();
                    showSnackBar.ShowSnackBarAction(relativeLayout, "حصل خطاء يرجى المحاولة كاتش ;" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialogClass.DialogDismiss();
                showSnackBar.ShowSnackBarAction(relativeLayout, "الرجاء التاكد من شبكة الانترنت" + error.getMessage());
            }
        }) {
            // The JSON travels as a single form field named "account" in the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                return params;
            }
        };
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they may touch the views directly.
        requestQueue.add(myRequest);
    }


    /**
     * Sets the host window's soft input mode, so the keyboard stays hidden when this view opens.
     */
    private void hideSoftKeyboard() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

}
