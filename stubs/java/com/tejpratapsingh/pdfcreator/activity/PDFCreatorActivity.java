/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.tejpratapsingh.pdfcreator.utils.PDFUtil;
import com.tejpratapsingh.pdfcreator.views.PDFBody;
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of the PDF that the subclass builds with createPDF, and a "next" button that hands
 * the saved file to onNextClicked.
 */
public abstract class PDFCreatorActivity extends AppCompatActivity {
    /** Page size in points (A4), and the resolution at which the views are drawn onto it. */
    private static final int PAGE_WIDTH = (int) PDRectangle.A4.getWidth();
    private static final int PAGE_HEIGHT = (int) PDRectangle.A4.getHeight();
    private static final int MARGIN = 24;
    private static final int SCALE = 2;

    private LinearLayout pagePreviews;
    private File savedPDFFile;

    protected abstract PDFHeaderView getHeaderView(int pageIndex);

    protected abstract PDFBody getBodyViews();

    protected abstract void onNextClicked(File savedPDFFile);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button next = new Button(this);
        next.setText("التالي");
        next.setOnClickListener(v -> {
            if (savedPDFFile != null) {
                onNextClicked(savedPDFFile);
            }
        });
        ScrollView scrollView = new ScrollView(this);
        pagePreviews = new LinearLayout(this);
        pagePreviews.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagePreviews);
        root.addView(next);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Lays the header and the body views out on A4 pages (the header on each page, the body views in
     * order, a new page when one does not fit), writes them to fileName.pdf in the app's files and
     * reports to the listener.
     */
    protected void createPDF(String fileName, PDFUtil.PDFUtilListener listener) {
        try {
            PDFBoxResourceLoader.init(getApplicationContext());
            List<View> body = new ArrayList<>();
            for (PDFView view : getBodyViews().getChildViewList()) {
                body.add(view.getView());
            }
            int contentWidth = PAGE_WIDTH - 2 * MARGIN;
            List<Bitmap> pages = new ArrayList<>();
            int next = 0;
            do {
                LinearLayout page = new LinearLayout(this);
                page.setOrientation(LinearLayout.VERTICAL);
                page.setBackgroundColor(Color.WHITE);
                page.addView(getHeaderView(pages.size()).getView());
                int used = measure(page, contentWidth);
                boolean placed = false;
                while (next < body.size()) {
                    View view = body.get(next);
                    page.addView(view);
                    int height = measure(page, contentWidth);
                    if (height > PAGE_HEIGHT - 2 * MARGIN && placed) {
                        page.removeView(view);
                        break;
                    }
                    used = height;
                    placed = true;
                    next++;
                }
                pages.add(draw(page, contentWidth, used));
            } while (next < body.size());

            File file = new File(getFilesDir(), fileName + ".pdf");
            try (PDDocument document = new PDDocument()) {
                for (Bitmap bitmap : pages) {
                    PDPage pdPage = new PDPage(PDRectangle.A4);
                    document.addPage(pdPage);
                    PDImageXObject image = JPEGFactory.createFromImage(document, bitmap);
                    try (PDPageContentStream content = new PDPageContentStream(document, pdPage)) {
                        float height = bitmap.getHeight() / (float) SCALE;
                        content.drawImage(image, MARGIN, PAGE_HEIGHT - MARGIN - height,
                                bitmap.getWidth() / (float) SCALE, height);
                    }
                }
                document.save(file);
            }
            savedPDFFile = file;
            pagePreviews.removeAllViews();
            for (Bitmap bitmap : pages) {
                ImageView preview = new ImageView(this);
                preview.setAdjustViewBounds(true);
                preview.setImageBitmap(bitmap);
                pagePreviews.addView(preview);
            }
            listener.pdfGenerationSuccess(file);
        } catch (Exception e) {
            listener.pdfGenerationFailure(e);
        }
    }

    private static int measure(View page, int width) {
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return page.getMeasuredHeight();
    }

    private static Bitmap draw(View page, int width, int height) {
        page.layout(0, 0, width, Math.max(height, 1));
        Bitmap bitmap = Bitmap.createBitmap(width * SCALE, Math.max(height, 1) * SCALE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(SCALE, SCALE);
        page.draw(canvas);
        return bitmap;
    }
}
