/*
 * A fragment whose five contact rows all route through one click handler that starts one intent
 * for each view id. Four rows hand off to other apps through dial or view intents built from
 * Config values, and the fifth opens the in-app report screen.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.ReportActivity;

/**
 * The contact tab: call, WhatsApp, Facebook, the store page, and "write to us".
 */
public class AboutUsActivity extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        view.findViewById(R.id.call_us).setOnClickListener(this);
        view.findViewById(R.id.whatsapp_us).setOnClickListener(this);
        view.findViewById(R.id.facebook_us).setOnClickListener(this);
        view.findViewById(R.id.rate_us).setOnClickListener(this);
        view.findViewById(R.id.write_us).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_us:
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Config.CALL_NO)));
                break;
            case R.id.whatsapp_us:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/" + Config.WHATSAPP_NO.replace("+", ""))));
                break;
            case R.id.facebook_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.FACEBOOK_URL)));
                break;
            case R.id.rate_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.GOOGLE_PLAY_LINK)));
                break;
            case R.id.write_us:
                // The host activity is the context here, since a fragment is not itself a Context.
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
        }
    }
}
