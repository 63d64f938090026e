/*
 * Builds a booking-receipt PDF from one of three kinds of order passed in the launching intent, on
 * top of the pdfcreator library's activity base class. onCreate reads the int extra "sw" to pick
 * the order kind (1, 2 or 3), copies that order's fields into three paired value and label arrays
 * plus three section titles, and only then calls createPDF. The library then calls the overridden
 * getHeaderView and getBodyViews to lay out the pages, and both read the fields onCreate filled,
 * so those fields must be set before createPDF runs. When the user goes on, onNextClicked hands
 * the saved file to PdfViewerActivity.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity;
import com.tejpratapsingh.pdfcreator.utils.PDFUtil;
import com.tejpratapsingh.pdfcreator.views.PDFBody;
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView;
import com.tejpratapsingh.pdfcreator.views.PDFTableView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFHorizontalView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFLineSeparatorView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.viewmodel.ProductBookOrdersViewModel;
import com.alsavio.traveler.views.ProductBookOrders;

import java.io.File;
import java.util.Locale;

/**
 * The fields are written only in onCreate and read only by getBodyViews; nothing else changes them
 * once the PDF is requested.
 */
public class PdfCreatorActivity extends PDFCreatorActivity {

    Bundle bundle;
    /**
     * Order kind from the "sw" extra: 1 reads meshoarOrders, 2 reads productBookOrderObj and
     * bookOrders, 3 reads myGoodsOrders; 0, the default when the key is absent, or any other value
     * fills nothing.
     */
    int sw;
    /**
     * Section titles printed above the first, second and third tables; they stay null when sw
     * matches no branch.
     */
    private String massangerData ,travelerData, bookingData;

    /**
     * Each value array is paired with the label array below it by index. getBodyViews makes a
     * cell for each labelled slot, empty where the value is null, so each value stays under its
     * label.
     */
    String[] rowInTableMassangerData = new String[6];
    /**
     * Six slots: sw 1 fills indices 0 to 3, so its first table has four columns; sw 2 and sw 3
     * fill all six.
     */
    String[] textInTableMassangerData = new String[6];

    /**
     * Seven slots: sw 1 and sw 2 fill 0 to 5 and leave slot 6 null, giving six columns; only sw 3
     * fills all seven.
     */
    String[] rowInTableTravelerData = new String[7];
    String[] textInTableTravelerData = new String[7];

    /**
     * sw 1 fills 0 to 4 (five columns), sw 2 fills 0 to 5 (six), sw 3 fills all seven.
     */
    String[] rowInTableBookData = new String[7];
    String[] textInTableBookData = new String[7];

    ProductBookOrders productBookOrderObj ;
    BookOrders bookOrders;
    ProductBookOrdersViewModel productBookOrdersViewModel;
    MyGoodsOrders myGoodsOrders;
    MeshoarOrders meshoarOrders;

    /**
     * Must fill every field getBodyViews reads before the createPDF call at its end; the branches
     * differ only in which order object they read and which slots they fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getSupportActionBar can return null, so the bar is hidden only when one exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // getExtras returns null when the intent carries none; then no branch runs, every array
        // stays all null and the tables get no cells.
        bundle = getIntent().getExtras();

        if(bundle != null){
            // A missing key yields 0, which matches no branch.
            sw = bundle.getInt("sw",0);
            if ( sw ==1){
                // The cast needs a MeshoarOrders under this key, and the getters below are called
                // on it directly, so sw 1 requires this extra to be present.
                meshoarOrders = (MeshoarOrders) bundle.getSerializable("meshoarOrders");
                rowInTableMassangerData[3] = meshoarOrders.getName();
                rowInTableMassangerData[2] = meshoarOrders.getPhone();
                rowInTableMassangerData[1] = meshoarOrders.getAddress().getDesc();
                rowInTableMassangerData[0] = meshoarOrders.getCardType();
                textInTableMassangerData[3] ="الاسم";
                textInTableMassangerData[2] ="رقم الهاتف";
                textInTableMassangerData[1] ="العنوان";
                textInTableMassangerData[0]= "نوع الهوية";


                rowInTableTravelerData[5] = meshoarOrders.getFrom();
                rowInTableTravelerData[4] = meshoarOrders.getTo();
                // Concatenating with an empty string turns the value into text for the cell.
                rowInTableTravelerData[3] = meshoarOrders.getCarmodel_id()+"";
                // Fixed text, the same for every order of this kind, not read from the order.
                rowInTableTravelerData[2] = "ساعتين";
                rowInTableTravelerData[1] = meshoarOrders.getDelivery_date();
                rowInTableTravelerData[0] = meshoarOrders.getReceived_date();
                textInTableTravelerData[5] ="من";
                textInTableTravelerData[4] ="الى";
                textInTableTravelerData[3] ="وع آلة النقل";
                textInTableTravelerData[2] ="الوقت المتوقع";
                textInTableTravelerData[1]="موعد المغادرة";
                textInTableTravelerData[0] = "موعد العودة";



                rowInTableBookData[4] = meshoarOrders.getId()+"";
                rowInTableBookData[3] = meshoarOrders.getOrderStatus().getAr_name();
                rowInTableBookData[2] = meshoarOrders.getDelivery_price();
                // The label at index 1 gets a blank value.
                rowInTableBookData[1] = "";
                rowInTableBookData[0] = meshoarOrders.getOrderStatus().getAr_name();
                textInTableBookData[4] = "نقطة الحجز";
                textInTableBookData[3]= "حالة المشوار";
                textInTableBookData[2]= "سعر المشوار";
                textInTableBookData[1]= "طريقة الدفع";
                textInTableBookData[0]= "حالة الدفع";


                massangerData = "بيانات طالب المشوار";
                travelerData = "بيانات المشوار";
                bookingData = "بيانات الحجز";


            }else if ( sw ==2){
                productBookOrderObj = new ProductBookOrders();
                // sw 2 needs two extras: bookOrders supplies only the travel date at index 3, and
                // every other value comes through productBookOrderObj.
                bookOrders = (BookOrders) bundle.getSerializable("bookOrders");
                productBookOrderObj = (ProductBookOrders) bundle.getSerializable("productBookOrderObj");
                //massanger
                rowInTableMassangerData[5] = productBookOrderObj.getBookOrders().getName();
                rowInTableMassangerData[4] = productBookOrderObj.getBookOrders().getPhone();
                rowInTableMassangerData[3] = productBookOrderObj.getBookOrders().getAddress().getDesc();
                rowInTableMassangerData[2] = productBookOrderObj.getBookOrders().getCardType();
                rowInTableMassangerData[1] = productBookOrderObj.getBookOrders().getCard();
                rowInTableMassangerData[0] = productBookOrderObj.getBookOrders().getCardDate();
                textInTableMassangerData[5] = "الاسم";
                textInTableMassangerData[4] = "رقم الهاتف";
                textInTableMassangerData[3] = "العنوان";
                textInTableMassangerData[2] = "نوع الهوية";
                textInTableMassangerData[1] = "رقمها";
                textInTableMassangerData[0] = "تاريخ اصدارها";
                //Traveler
                rowInTableTravelerData[5] = productBookOrderObj.getCategory().getName();
                rowInTableTravelerData[4] = productBookOrderObj.getBookOrders().getId()+"";
                rowInTableTravelerData[3] = bookOrders.getDate_traveler();
                rowInTableTravelerData[2] = productBookOrderObj.getMarket().getName();
                // Empty strings keep the two time labels in the table with blank cells beneath
                // them.
                rowInTableTravelerData[1] = "";
                rowInTableTravelerData[0] = "";
                textInTableTravelerData[5] = " الناقل";
                textInTableTravelerData[4] = "رقم التذكرة";
                textInTableTravelerData[3] = "موعد الرحلة";
                textInTableTravelerData[2] = "من-الى";
                textInTableTravelerData[1]= "وقت المغادرة";
                textInTableTravelerData[0] = "وقت الوصول";
                //BookData
                rowInTableBookData[5] ="";
                // A null from getAr_name would become the text "null" here, and getBodyViews
                // prints it as is, since it blanks only null slots.
                rowInTableBookData[4] = productBookOrderObj.getBookOrders().getOrderStatus().getAr_name()+"";
                rowInTableBookData[3] = productBookOrderObj.getBookOrders().getTotal_net();
                rowInTableBookData[2] = productBookOrderObj.getBookOrders().getTravel().getPrice();
                rowInTableBookData[1] = productBookOrderObj.getBookOrders().getOrderStatus().getAr_name()+"";
                rowInTableBookData[0] = "";
                textInTableBookData[5] = "نقطة الحجز";
                textInTableBookData[4] = "حالة الحجز";
                textInTableBookData[3] = "سعر التذكرة";
                textInTableBookData[2] = "طريقة الدفع";
                textInTableBookData[1] = "حالة الدفع";
                textInTableBookData[0] = "طريقة الوصول";

                massangerData = "بيانات المسافر";
                travelerData = "بيانات الرحلة";
                bookingData = "بيانات الحجز";

            }else if ( sw ==3){
                myGoodsOrders = (MyGoodsOrders) bundle.getSerializable("myGoodsOrders");
                //massanger
                rowInTableMassangerData[5] = myGoodsOrders.getSend_name();
                rowInTableMassangerData[4] = myGoodsOrders.getSend_phone();
                rowInTableMassangerData[3] = myGoodsOrders.getRecive_name();
                rowInTableMassangerData[2] = myGoodsOrders.getRecive_phone();
                rowInTableMassangerData[1] = myGoodsOrders.getAddress().getDesc();
                rowInTableMassangerData[0] = myGoodsOrders.getCardType();
                textInTableMassangerData[5] = "اسم المرسل";
                textInTableMassangerData[4] = "رقم الهاتف";
                textInTableMassangerData[3] = "اسم المستلم";
                textInTableMassangerData[2] = "رقم الهاتف";
                textInTableMassangerData[1] = "العنوان";
                textInTableMassangerData[0]= "نوع الهوية";
                //Traveler
                rowInTableTravelerData[6] = myGoodsOrders.getComment();
                rowInTableTravelerData[5] = myGoodsOrders.getWeight();
                rowInTableTravelerData[4] = myGoodsOrders.getDimension();
                rowInTableTravelerData[3] = myGoodsOrders.getNumber();
                rowInTableTravelerData[2] = myGoodsOrders.getDelivery_date();
                rowInTableTravelerData[1] = myGoodsOrders.getReceived_date();
                rowInTableTravelerData[0] = myGoodsOrders.getAddress().getDesc();
                textInTableTravelerData[6] = "النوع";
                textInTableTravelerData[5] = "الوزن" ;
                textInTableTravelerData[4] = "الحجم(الابعاد)";
                textInTableTravelerData[3] = "العدد";
                textInTableTravelerData[2] = "تاريخ الاستلام";
                textInTableTravelerData[1] = "تاريخ التسليم";
                textInTableTravelerData[0] = "مكان التسليم";
                //BookData
                rowInTableBookData[6] = myGoodsOrders.getFrom();
                rowInTableBookData[5] = myGoodsOrders.getTo();
                rowInTableBookData[4] = "";
                rowInTableBookData[3] = myGoodsOrders.getDelivery_price();
                rowInTableBookData[2] = "";
                rowInTableBookData[1] = myGoodsOrders.getOrderStatus().getAr_name();
                rowInTableBookData[0] = "";
                textInTableBookData[6] = "من";
                textInTableBookData[5] = "الى";
                textInTableBookData[4] = "نوع الناقلة";
                textInTableBookData[3] = "السعر";
                textInTableBookData[2] = "طريقة الدفع";
                textInTableBookData[1] = "حالة الدفع";
                textInTableBookData[0] = "طريقة التسليم";

                massangerData = "بيانات المرسل";
                travelerData = "بيانات البضاعة";
                bookingData = "بيانات الرحلة";


            }



        }



        // Called last so the overridden view builders see filled fields. The same fixed name is
        // passed on every launch; the listener only shows a short success or failure message, and
        // the saved file is handled in onNextClicked.
        this.createPDF("test", new PDFUtil.PDFUtilListener() {
            @Override
            public void pdfGenerationSuccess(File savedPDFFile) {
                Toast.makeText(PdfCreatorActivity.this, "تم انشاء ال بي دي اف", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void pdfGenerationFailure(Exception exception) {
                Toast.makeText(PdfCreatorActivity.this, "لم يتم انشاء ال بي دي اف ", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Builds the same header whatever pageIndex is: a centered small title, a row holding the logo
     * and then the bold organization name, and a white separator. Each call creates fresh views.
     */
    @Override
    protected PDFHeaderView getHeaderView(int pageIndex) {

        PDFHeaderView headerView = new PDFHeaderView(getApplicationContext());

        PDFTextView pdfTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.SMALL);
        // The pattern has no format specifiers, so String.format returns it unchanged and the
        // locale has no effect.
        pdfTextView.setText(String.format(Locale.getDefault(), "سند حجز "));
        // Full width with weight 0, so the horizontal centering below spans the whole header.
        pdfTextView.setLayout(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
        pdfTextView.getView().setGravity(Gravity.CENTER_HORIZONTAL);
        headerView.addView(pdfTextView);

        PDFHorizontalView horizontalView = new PDFHorizontalView(getApplicationContext());

        PDFImageView pdfImageView = new PDFImageView(getApplicationContext());
        // Fixed 60 by 60 with weight 0, so the logo keeps its size and the name takes the
        // remaining width.
        LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(60, 60, 0);
        pdfImageView.setImageScale(ImageView.ScaleType.CENTER_INSIDE);
        pdfImageView.setImageResource(R.drawable.logo);
        // Left margin of 10 only; top, right and bottom stay 0.
        imageLayoutParam.setMargins(10, 0, 0, 0);
        pdfImageView.setLayout(imageLayoutParam);
        horizontalView.addView(pdfImageView);

        // The row joins the header before the name is added to it; it is the same object, so the
        // name still shows in the row, after the logo.
        headerView.addView(horizontalView);


        PDFTextView addressTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.HEADER);
        SpannableString titleSpannableString = new SpannableString("مؤسسة الرحلات النموذجية");
        // The span runs from 0 to length, covering the whole name; EXCLUSIVE_EXCLUSIVE keeps it
        // from spreading to text inserted at either end.
        titleSpannableString.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, titleSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addressTextView.setText(titleSpannableString);
        // Width 0 with weight 1 makes the name fill whatever width the logo leaves; right gravity
        // then puts it against the far edge.
        addressTextView.setLayout(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        addressTextView.getView().setGravity(Gravity.RIGHT);
        // Keeps the current typeface and only adds bold.
        addressTextView.getView().setTypeface(addressTextView.getView().getTypeface(), Typeface.BOLD);
        horizontalView.addView(addressTextView);

        // setBackgroundColor returns the separator, so it is built and colored in one expression;
        // white here, while the body uses black between sections.
        PDFLineSeparatorView lineSeparatorView = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE);
        headerView.addView(lineSeparatorView);

        return headerView;
    }

    /**
     * Lays out the body top to bottom: a fixed address line, then three sections, each a title and
     * a two-row table of labels over values followed by a black separator and a 16-high spacer,
     * and last a customer-service line. Each section repeats the same pair of loops over its own
     * two arrays.
     */
    @Override
    protected PDFBody getBodyViews() {
        PDFBody pdfBody = new PDFBody();

        PDFTextView addressTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
        addressTextView.setText("العنوان \nالمدينة النموذجية , طريق المثال - بناية رقم 1 ");
        pdfBody.addView(addressTextView);

        PDFLineSeparatorView lineSeparatorView = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE);
        pdfBody.addView(lineSeparatorView);

        PDFTextView recPersonText = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
        recPersonText.setText(massangerData);
        pdfBody.addView(recPersonText);

        PDFTableView.PDFTableRowView massangerTextRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        // Label row: one cell per non-null label, in ascending index order; null entries are slots
        // the chosen branch in onCreate left unfilled.
        for (String s: textInTableMassangerData) {
            if(s != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                // A right padding of 2 keeps right-aligned text off the cell edge.
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                massangerTextRow.addToRow(tableTextS);
            }
        }

        PDFTableView.PDFTableRowView massangerRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        massangerRow.getView().setGravity(Gravity.RIGHT);
        // A value sits under its label; a value that the order lacks is an empty cell.
        for (int i = 0; i < rowInTableMassangerData.length; i++) {
            String s = rowInTableMassangerData[i] == null ? "" : rowInTableMassangerData[i];
            // Filtering on the label rather than the value keeps both rows the same length: with
            // sw 1, slots 0 to 3 yield four cells in each row and slots 4 and 5 yield none.
            if(textInTableMassangerData[i] != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                massangerRow.addToRow(tableTextS);
            }
        }

        // The label row is passed as the table's header row and the value row as its first row.
        PDFTableView tableView = new PDFTableView(getApplicationContext(), massangerTextRow, massangerRow);
        pdfBody.addView(tableView);

        PDFLineSeparatorView lineSeparatorView1 = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.BLACK);
        pdfBody.addView(lineSeparatorView1);

        PDFHorizontalView horizontalLine1 = new PDFHorizontalView(getApplicationContext());
        // An empty view 0 wide and 16 high, used only as vertical space between sections.
        horizontalLine1.setLayout(new LinearLayout.LayoutParams(0, 16));
        pdfBody.addView(horizontalLine1);

        PDFLineSeparatorView lineSeparatorView2 = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE);
        pdfBody.addView(lineSeparatorView2);

        PDFTextView recPerson2Text = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
        recPerson2Text.setText(travelerData);
        pdfBody.addView(recPerson2Text);

        PDFTableView.PDFTableRowView travelerTextRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        for (String s: textInTableTravelerData) {
            if(s != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                travelerTextRow.addToRow(tableTextS);
            }
        }

        PDFTableView.PDFTableRowView travelerRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        travelerRow.getView().setGravity(Gravity.RIGHT);
        // A value sits under its label; a value that the order lacks is an empty cell.
        for (int i = 0; i < rowInTableTravelerData.length; i++) {
            String s = rowInTableTravelerData[i] == null ? "" : rowInTableTravelerData[i];
            // Example with sw 2: slot 6 has no label and is skipped, and slots 0 and 1 hold empty
            // strings, so six value cells appear, the first two blank.
            if(textInTableTravelerData[i] != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                travelerRow.addToRow(tableTextS);
            }
        }

        PDFTableView tableView2 = new PDFTableView(getApplicationContext(), travelerTextRow, travelerRow);
        pdfBody.addView(tableView2);

        PDFLineSeparatorView lineSeparatorView3 = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.BLACK);
        pdfBody.addView(lineSeparatorView3);

        PDFHorizontalView horizontalLine2 = new PDFHorizontalView(getApplicationContext());
        horizontalLine2.setLayout(new LinearLayout.LayoutParams(0, 16));
        pdfBody.addView(horizontalLine2);

        PDFLineSeparatorView lineSeparatorView4 = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE);
        pdfBody.addView(lineSeparatorView4);

        PDFTextView bookText = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
        bookText.setText(bookingData);
        pdfBody.addView(bookText);

        PDFTableView.PDFTableRowView bookTextRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        for (String s: textInTableBookData) {
            if(s != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                // Same padding and alignment as the other tables, so all columns line up alike.
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                bookTextRow.addToRow(tableTextS);
            }
        }

        PDFTableView.PDFTableRowView bookRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        bookRow.getView().setGravity(Gravity.RIGHT);
        // A value sits under its label; a value that the order lacks is an empty cell.
        for (int i = 0; i < rowInTableBookData.length; i++) {
            String s = rowInTableBookData[i] == null ? "" : rowInTableBookData[i];
            // Example with sw 3: all seven labels are set, so seven cells appear, and slots 0, 2
            // and 4 hold empty strings, so three of them are blank.
            if(textInTableBookData[i] != null){
                PDFTextView tableTextS = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                tableTextS.setText(""+s);
                tableTextS.setPadding(0,0,2,0);
                tableTextS.getView().setGravity(Gravity.RIGHT);
                bookRow.addToRow(tableTextS);
            }
        }

        PDFTableView tableView3 = new PDFTableView(getApplicationContext(), bookTextRow, bookRow);
        pdfBody.addView(tableView3);




        // The same separator and spacer pair closes the last table; no white separator follows,
        // since the contact line comes next.
        PDFLineSeparatorView lineSeparatorView5 = new PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.BLACK);
        pdfBody.addView(lineSeparatorView5);

        PDFHorizontalView horizontalLine3 = new PDFHorizontalView(getApplicationContext());
        horizontalLine3.setLayout(new LinearLayout.LayoutParams(0, 16));
        pdfBody.addView(horizontalLine3);

        PDFTextView contactListTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        // Html.fromHtml turns the markup into styled text; the anchor's visible text is only the
        // number between its tags.
        Spanned myHtmlString = Html.fromHtml("لتواصل مع خدمة العملاء <a href='https://icons8.com'>700000000</a>");
        contactListTextView.getView().setText(myHtmlString);
        pdfBody.addView(contactListTextView);


        return pdfBody;
    }

    @Override
    protected void onNextClicked(File savedPDFFile) {
        // Uri.fromFile gives a file-scheme Uri for the saved path; it travels under the key
        // "pdfFileUri", the name the receiving activity has to read it by.
        Uri pdfUri = Uri.fromFile(savedPDFFile);
        Intent nextScreen = new Intent(this, PdfViewerActivity.class);
        nextScreen.putExtra("pdfFileUri", pdfUri);
        startActivity(nextScreen);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
