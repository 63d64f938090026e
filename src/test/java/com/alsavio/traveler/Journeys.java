package com.alsavio.traveler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alsavio.traveler.acttivites.ui.AddressActivity;
import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.CompanyActivity;
import com.alsavio.traveler.acttivites.ui.DeliverGoodsActivity;
import com.alsavio.traveler.acttivites.ui.MarketActivity;
import com.alsavio.traveler.acttivites.ui.MeshoarActivity;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;
import com.firebase.ui.auth.PhoneSignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The ways in that several jobs share, taken as a user takes them. */
public final class Journeys {
    private Journeys() {
    }

    /** MarketActivity after its refresh icon stored the whole catalog. */
    public static MarketActivity syncedMarket() {
        MarketActivity market = Ui.open(MarketActivity.class, null);
        Ui.tap(market, "تحديث");
        Await.until("the catalog in Room", () -> Ui.count("SELECT COUNT(*) FROM currency") == 2
                && Ui.count("SELECT COUNT(*) FROM productitem") == 8 && Ui.count("SELECT COUNT(*) FROM orderStatus") == 4);
        return market;
    }

    /** A market tile, then a company tile: the company's trips in NavTabActivity. */
    public static NavTabActivity company(String market, String company) {
        MarketActivity markets = syncedMarket();
        Ui.waitFor(markets, market);
        Ui.tap(markets, market);
        CompanyActivity companies = Ui.follow(markets, CompanyActivity.class);
        Ui.waitFor(companies, company);
        Ui.tap(companies, company);
        return Ui.follow(companies, NavTabActivity.class);
    }

    /** The user of this phone number is signed in (see TripsTest for the sign-in screen itself). */
    public static void signedIn(String phone) {
        FirebaseAuth.signInWithPhoneNumber(phone);
    }

    /** In the address list: the add button, the address page filled in and saved. */
    public static void addAddress(AddressActivity addresses, String desc, String latitude, String longitude) {
        Ui.tap(addresses, "اضافة عنوان");
        type(addresses, R.id.address_text, desc);
        type(addresses, R.id.address_latitude, latitude);
        type(addresses, R.id.address_longitude, longitude);
        Ui.tap(addresses, "حفظ");
        Ui.waitFor(addresses, desc);
    }

    /** From a form's "choose address" button: a new address added and picked; the form again. */
    public static <T extends Activity> T chooseNewAddress(Activity form, Class<T> formClass, String desc) {
        Ui.tap(form, "اختر العنوان");
        AddressActivity addresses = Ui.follow(form, AddressActivity.class);
        addAddress(addresses, desc, "15.35", "44.2");
        Ui.tap(addresses, desc);
        return Ui.follow(addresses, formClass);
    }

    public static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** The date button of a form, then OK in the date picker (today). */
    public static void pickDate(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sign-in screen that the activity started: the phone typed and confirmed (or backed out of
     * when phone is null), and its result handed back to the activity.
     */
    public static void signInFrom(Activity activity, String phone) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        PhoneSignInActivity signIn = Ui.open(PhoneSignInActivity.class, new Intent(request.intent));
        if (phone != null) {
            ((EditText) Ui.find(signIn.getWindow().getDecorView(), EditText.class)).setText(phone);
            Ui.tap(signIn, "تأكيد");
        } else {
            signIn.onBackPressed();
        }
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static BookCartActivity bookingOf(String trip) {
        NavTabActivity nav = Journeys.company("فرزة صنعاء", "البراق للنقل");
        Ui.waitFor(nav, trip);
        Ui.tap(nav, trip);
        return Ui.follow(nav, BookCartActivity.class);
    }

    public static MeshoarActivity signedInTripForm(String phone) {
        MeshoarActivity form = Ui.open(MeshoarActivity.class, null);
        Journeys.signInFrom(form, phone);
        return form;
    }

    public static MeshoarActivity filledTripForm() {
        MeshoarActivity form = signedInTripForm("777555444");
        form = Journeys.chooseNewAddress(form, MeshoarActivity.class, "حي السنينة");
        Journeys.type(form, R.id.s_name, "علي");
        Journeys.type(form, R.id.at_from, "صنعاء");
        Journeys.type(form, R.id.at_to, "ذمار");
        Journeys.pickDate(form, R.id.delivery_datebt);
        Journeys.pickDate(form, R.id.received_datebt);
        Ui.tap(form, "نوع الرحلة:");
        Ui.choose("ذهاب - اياب");
        Journeys.type(form, R.id.number, "3");
        Journeys.type(form, R.id.card, "B77");
        Journeys.type(form, R.id.model, "2");
        return form;
    }

    public static DeliverGoodsActivity filledGoodsForm(String receiverPhone) {
        DeliverGoodsActivity form = Ui.open(DeliverGoodsActivity.class, null);
        Journeys.signInFrom(form, "777555444");
        form = Journeys.chooseNewAddress(form, DeliverGoodsActivity.class, "المنصورة");
        Journeys.type(form, R.id.s_name, "علي");
        Journeys.type(form, R.id.r_name, "محمد");
        Journeys.type(form, R.id.r_phone, receiverPhone);
        Journeys.type(form, R.id.at_from, "عدن");
        Journeys.type(form, R.id.at_to, "تعز");
        Journeys.type(form, R.id.weight, "20 كجم");
        return form;
    }

    /** The send button of a form, then the confirmation that it starts. */
    public static Intent sent(Activity form) {
        Ui.tap(form, "ارسال الطلب");
        Await.until("the confirmation", () -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    /** No one is signed in. */
    public static void signOut() {
        try {
            Field current = FirebaseAuth.class.getDeclaredField("currentUser");
            current.setAccessible(true);
            current.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
