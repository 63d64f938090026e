/*
 * Confirms a sent order and offers two follow-ups: open a PDF of it or go to the order list of its
 * kind. The "sw" extra (1, 2 or 3) chooses which serialized order is read from the intent; both
 * buttons pass sw on, so the next screen shows the same kind.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alsavio.traveler.R;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.viewmodel.ProductBookOrdersViewModel;
import com.alsavio.traveler.views.ProductBookOrders;

import java.util.List;

public class OrderSentActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvGoMyOrder;
    TextView tvPrintPdf;
    Bundle bundle;
    /**
     * Without extras it stays 0; both buttons are then hidden, so onClick never passes that value
     * on.
     */
    int sw;


    MeshoarOrders meshoarOrders;
    BookOrders bookOrders;
    ProductBookOrders productBookOrderObj;
    MyGoodsOrders myGoodsOrders;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sent);
        tvGoMyOrder = findViewById(R.id.tvGoMyOrder);
        tvPrintPdf = findViewById(R.id.tvPrintPdf);
        tvGoMyOrder.setOnClickListener(this);
        tvPrintPdf.setOnClickListener(this);

        bundle=getIntent().getExtras();
        if (bundle == null) {
            // An order with no receipt and no list of its kind (order anything).
            tvPrintPdf.setVisibility(View.GONE);
            tvGoMyOrder.setVisibility(View.GONE);
        }
        // Only the order matching sw is read; the other order fields stay null and are still put
        // into the PDF intent.
        if (bundle!=null) {
            sw= bundle.getInt("sw",1);
            if (sw ==1){
              meshoarOrders= (MeshoarOrders) bundle.getSerializable("meshoarOrders");
            }else if (sw ==2){
                bookOrders= (BookOrders)bundle.getSerializable("bookOrders");
                 // Placeholder so the PDF intent carries a non-null object if the query below has
                 // not produced a row yet.
                 productBookOrderObj= new ProductBookOrders();
                ProductBookOrdersViewModel productBookOrdersViewModel= ViewModelProviders.of(this).get(ProductBookOrdersViewModel.class);
                // Loads the product rows stored for this book order's id; a null "bookOrders"
                // extra would throw on getId().
                productBookOrdersViewModel.getProductBookOrdersList(bookOrders.getId()).observe(this, new Observer<List<ProductBookOrders>>() {
                    @Override
                    public void onChanged(List<ProductBookOrders> productBookOrders) {
                      // Keeps only the first row; an empty list leaves the placeholder in place.
                      if (!productBookOrders.isEmpty()) productBookOrderObj = productBookOrders.get(0);
                    }
                });
            }else if (sw ==3){
                myGoodsOrders= (MyGoodsOrders)bundle.getSerializable("myGoodsOrders");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Hands all four order extras plus sw to PdfCreatorActivity, which chooses by sw; finish()
        // keeps this screen out of the back stack.
        if (v.getId() == R.id.tvPrintPdf) {
            Intent intent = new Intent(this, PdfCreatorActivity.class);
            intent.putExtra("sw",sw);
            intent.putExtra("meshoarOrders",meshoarOrders);
            intent.putExtra("bookOrders",bookOrders);
            intent.putExtra("productBookOrderObj",productBookOrderObj);
            intent.putExtra("myGoodsOrders",myGoodsOrders);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tvGoMyOrder) {
            // Opens MyOrderActivity on the list for the same kind, since it uses sw to choose its
            // endpoint and adapter.
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("sw", sw));
            finish();
        }
    }
}
