/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views;

import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

import java.util.ArrayList;
import java.util.List;

public class PDFBody {
    private final List<PDFView> children = new ArrayList<>();

    public PDFBody addView(PDFView child) {
        children.add(child);
        return this;
    }

    public List<PDFView> getChildViewList() {
        return children;
    }
}
