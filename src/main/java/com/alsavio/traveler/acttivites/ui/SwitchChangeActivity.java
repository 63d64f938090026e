/*
 * Lets the user pick one of three modes, stored as "book", "mes" or "good" through
 * SharedPreferenceClass, and then opens the screen for that mode. Each tile tap saves its value
 * and makes only that tile's image visible. The Done button reads the saved value back, starts
 * MarketActivity, MeshoarActivity or DeliverGoodsActivity, and closes this screen. The stored
 * preference is the only state that carries the choice from the taps to Done.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavio.traveler.R;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

public class SwitchChangeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three tappable tiles; the image views below are the marks shown on the selected tile.
     */
    private FrameLayout flMeshoar,flGoods,bookLayout;
    private ImageView ivMeshoar,ivGoods,ivBook;
    TextView btnDone;
    SharedPreferenceClass sharedPreferenceClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change);
        btnDone = findViewById(R.id.btnDone);
        flMeshoar = findViewById(R.id.flMeshoar);
        flGoods = findViewById(R.id.flGoods);
        bookLayout = findViewById(R.id.bookLayout);
        ivMeshoar = findViewById(R.id.ivMeshoar);
        ivGoods = findViewById(R.id.ivGoods);
        ivBook = findViewById(R.id.ivBook);

        btnDone.setOnClickListener(this);
        flMeshoar.setOnClickListener(this);
        flGoods.setOnClickListener(this);
        bookLayout.setOnClickListener(this);

        sharedPreferenceClass = new SharedPreferenceClass(this);
        // Opening the screen resets the stored choice to "book" and marks that tile. Any earlier
        // saved choice is therefore overwritten before the user taps anything.
        sharedPreferenceClass.setSharedPreferenceSwitch("book");

        ivMeshoar.setVisibility(View.INVISIBLE);
        ivGoods.setVisibility(View.INVISIBLE);
        ivBook.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each tile case writes the preference first and then makes exactly one mark visible, so
        // the stored value and the visible mark stay in step.
        switch (v.getId()){
            case R.id.bookLayout:
                sharedPreferenceClass.setSharedPreferenceSwitch("book");
                ivMeshoar.setVisibility(View.INVISIBLE);
                ivGoods.setVisibility(View.INVISIBLE);
                ivBook.setVisibility(View.VISIBLE);
                break;
            case R.id.flMeshoar:
                sharedPreferenceClass.setSharedPreferenceSwitch("mes");
                ivMeshoar.setVisibility(View.VISIBLE);
                ivGoods.setVisibility(View.INVISIBLE);
                ivBook.setVisibility(View.INVISIBLE);
                break;
            case R.id.flGoods:
                sharedPreferenceClass.setSharedPreferenceSwitch("good");
                ivMeshoar.setVisibility(View.INVISIBLE);
                ivGoods.setVisibility(View.VISIBLE);
                ivBook.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnDone:
                // Any stored value other than "mes" or "good", including "book", leads to
                // MarketActivity. equals is called on the returned value, so a null return would
                // throw here. Every branch finishes this activity after starting the next one.
                if(sharedPreferenceClass.getSharedPreferenceSwitch().equals("mes")){
                    Intent intent = new Intent(SwitchChangeActivity.this, MeshoarActivity.class);
                    startActivity(intent);
                    finish();
                }else if(sharedPreferenceClass.getSharedPreferenceSwitch().equals("good")){
                    Intent intent = new Intent(SwitchChangeActivity.this, DeliverGoodsActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent1 = new Intent(SwitchChangeActivity.this, MarketActivity.class);
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }
}
