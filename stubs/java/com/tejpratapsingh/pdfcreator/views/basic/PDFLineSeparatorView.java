/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PDFLineSeparatorView extends PDFView {
    public PDFLineSeparatorView(Context context) {
        super(new View(context));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public PDFLineSeparatorView setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }
}
