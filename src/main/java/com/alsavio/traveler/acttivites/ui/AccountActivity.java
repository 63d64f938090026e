/*
 * On creation the screen checks for a signed-in user; if there is none it starts the sign-in flow
 * and waits for its result, otherwise it fills the account at once. A successful result leads to
 * the same filling step, while any other result closes the screen with a toast. Filling puts the
 * user's phone number into its view and watches the locally stored accounts for the user's uid,
 * showing the first one's name. Taps on the rows open the sub-screens or close this one.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alsavio.traveler.R;
import com.alsavio.traveler.viewmodel.AccountViewModel;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Collections;

/**
 * The account: signs in by phone when no one is signed in, shows the name and phone, and opens my
 * info, my addresses, my purchases and favourites.
 */
public class AccountActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ties the sign-in result back in onActivityResult; results under any other request code are
     * ignored there.
     */
    private static final int RC_SIGN_IN = 101;
    private TextView accountName;
    private TextView accountPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        accountName = findViewById(R.id.account_name);
        accountPhone = findViewById(R.id.account_phone);
        findViewById(R.id.back_tabIcon).setOnClickListener(this);
        findViewById(R.id.my_info).setOnClickListener(this);
        findViewById(R.id.my_addresses).setOnClickListener(this);
        findViewById(R.id.my_purchases).setOnClickListener(this);
        findViewById(R.id.my_favorites).setOnClickListener(this);

        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // Phone is the only provider offered, with "ye" preset as the default ISO country
            // code.
            startActivityForResult(AuthUI.getInstance()
                    .createSignInIntentBuilder()
                    .setAvailableProviders(Collections.singletonList(
                            new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso("ye").build()))
                    .build(), RC_SIGN_IN);
        } else {
            showAccount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Any result other than RESULT_OK, including the user backing out of sign-in, leaves
            // the account screen.
            if (resultCode == RESULT_OK) {
                showAccount();
            } else {
                finish();
                Toast.makeText(getBaseContext(), "لم يتم التحقق من الرقم", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showAccount() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        accountPhone.setText(user.getPhoneNumber());
        // Observed with this activity as lifecycle owner, so name updates stop when it is
        // destroyed; an empty list leaves the name view as it was.
        ViewModelProviders.of(this).get(AccountViewModel.class).getAccountList(user.getUid())
                .observe(this, accounts -> {
                    if (!accounts.isEmpty()) {
                        accountName.setText(accounts.get(0).getName());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.my_info:
                startActivity(new Intent(this, LoginWizard.class));
                break;
            case R.id.my_addresses:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.my_purchases:
                startActivity(new Intent(this, PurchaseListActivity.class));
                break;
            case R.id.my_favorites:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
        }
    }
}
