/*
 * Loads the PDF from the file path of the given URI, renders each page to a bitmap with PdfBox,
 * and stacks one image view per page in the layout, in page order.
 */
package com.alsavio.traveler.acttivites.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavio.traveler.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

/**
 * Shows the pages of the PDF file given as the "pdfFileUri" extra.
 */
public class PdfViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        findViewById(R.id.back_tabIcon).setOnClickListener(v -> finish());
        LinearLayout pages = findViewById(R.id.pdf_pages);
        Uri pdfFileUri = getIntent().getParcelableExtra("pdfFileUri");
        // Must run before the document is loaded, as PdfBox on Android reads its resources through
        // this loader.
        PDFBoxResourceLoader.init(getApplicationContext());
        // Try-with-resources closes the document after rendering or failure; any exception, such
        // as a missing extra or an unreadable file, ends in a short toast and keeps the pages
        // already added.
        try (PDDocument document = PDDocument.load(new File(pdfFileUri.getPath()))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i));
                pages.addView(page);
            }
        } catch (Exception e) {
            Toast.makeText(this, "لا يمكن فتح الملف", Toast.LENGTH_SHORT).show();
        }
    }
}
