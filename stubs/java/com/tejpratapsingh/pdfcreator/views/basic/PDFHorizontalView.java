/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.widget.LinearLayout;

public class PDFHorizontalView extends PDFView {
    public PDFHorizontalView(Context context) {
        super(new LinearLayout(context));
        ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public PDFHorizontalView addView(PDFView child) {
        ((LinearLayout) view).addView(child.getView());
        return this;
    }
}
