/*
 * Robolectric tests that send a trip, a booking and a freight order and then check the PDF receipt
 * made from the confirmation screen, run with native graphics so that PDF pages can be drawn to
 * bitmaps. Each test builds its sent intent through Journeys and hands it to receiptOf. receiptOf
 * opens OrderSentActivity with that intent, taps print and opens the PdfCreatorActivity it starts.
 * It then loads test.pdf with PDFBox and draws the first page, and finally moves to
 * PdfViewerActivity and compares its page views with the document's page count.
 */
package com.alsavio.traveler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.acttivites.ui.OrderSentActivity;
import com.alsavio.traveler.acttivites.ui.PdfCreatorActivity;
import com.alsavio.traveler.acttivites.ui.PdfViewerActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The receipt of a trip, a booking and a freight order as a PDF, and its viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfTest {

    @Before
    public void setUp() {
        Backend.start();
        Await.freshDatabase();
        Journeys.signOut();
    }

    /** Print on the confirmation, then next: the file, its pages drawn, and the viewer on it. */
    private static void receiptOf(Intent sent) throws Exception {
        OrderSentActivity confirmation = Ui.open(OrderSentActivity.class, sent);
        // The print tap waits until the clock is past a point one second after the confirmation
        // opened, read from System.currentTimeMillis on each check.
        long moment = System.currentTimeMillis() + 1000;
        Await.until("a moment on the confirmation", () -> System.currentTimeMillis() > moment);
        Ui.tap(confirmation, "طباعة الطلب PDF");
        PdfCreatorActivity creator = Ui.follow(confirmation, PdfCreatorActivity.class);
        assertEquals("تم انشاء ال بي دي اف", ShadowToast.getTextOfLatestToast());

        // The name is fixed, so the creator must write test.pdf under its own files directory;
        // PDFBox-Android needs its resource loader set up with the application before any
        // PDDocument.load.
        File pdf = new File(creator.getFilesDir(), "test.pdf");
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        int pages;
        try (PDDocument document = PDDocument.load(pdf)) {
            pages = document.getNumberOfPages();
            assertTrue(pages >= 1);
            // Every second pixel in both directions is sampled, and a sample whose red channel is
            // under 128 counts as dark; a 600 by 800 page gives 300 times 400, 120000 samples, and
            // more than 500 of them must be dark.
            Bitmap first = new PDFRenderer(document).renderImage(0);
            int dark = 0;
            for (int x = 0; x < first.getWidth(); x += 2) {
                for (int y = 0; y < first.getHeight(); y += 2) {
                    dark += Color.red(first.getPixel(x, y)) < 128 ? 1 : 0;
                }
            }
            assertTrue("the first page is blank", dark > 500);
        }

        Ui.tap(creator, "التالي");
        PdfViewerActivity viewer = Ui.follow(creator, PdfViewerActivity.class);
        // The viewer must add one child to pdf_pages for each page, so its child count must equal
        // the page count read above.
        assertEquals(pages, ((LinearLayout) viewer.findViewById(R.id.pdf_pages)).getChildCount());
    }

    @Test
    public void tripReceipt() throws Exception {
        receiptOf(Journeys.sent(Journeys.filledTripForm()));
    }

    @Test
    public void bookingReceipt() throws Exception {
        Journeys.signedIn("777555444");
        BookCartActivity booking = Journeys.bookingOf("صنعاء - عدن");
        booking = Journeys.chooseNewAddress(booking, BookCartActivity.class, "شارع حدة");
        Journeys.type(booking, R.id.name, "سالم علي");
        Journeys.type(booking, R.id.email, "777000111");
        Journeys.type(booking, R.id.cartText, "A123");
        Journeys.pickDate(booking, R.id.travelerDatebt);
        Intent sent = Journeys.sent(booking);
        // The receipt is only made once exactly one bookOrders row holds the booking.
        Await.until("the stored booking", () -> Ui.count("SELECT COUNT(*) FROM bookOrders") == 1);
        receiptOf(sent);
    }

    @Test
    public void freightReceipt() throws Exception {
        receiptOf(Journeys.sent(Journeys.filledGoodsForm("733111222")));
    }
}
