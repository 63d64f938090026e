/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

public class PDFHeaderView extends PDFView {
    public PDFHeaderView(Context context) {
        super(new LinearLayout(context));
        ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
    }

    public PDFHeaderView addView(PDFView child) {
        ((LinearLayout) view).addView(child.getView());
        return this;
    }
}
