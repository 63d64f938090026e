/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views.basic;

import android.view.View;
import android.view.ViewGroup;

public class PDFView {
    protected final View view;

    protected PDFView(View view) {
        this.view = view;
    }

    public PDFView setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        return this;
    }

    public PDFView setLayout(ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        return this;
    }

    public View getView() {
        return view;
    }
}
