/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.TextView;

public class PDFTextView extends PDFView {
    public enum PDF_TEXT_SIZE {
        SMALL(8), P(10), H3(14), HEADER(18);

        final int size;

        PDF_TEXT_SIZE(int size) {
            this.size = size;
        }
    }

    public PDFTextView(Context context, PDF_TEXT_SIZE textSize) {
        super(new TextView(context));
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.size);
        getView().setTextColor(Color.BLACK);
    }

    public PDFTextView setText(String text) {
        getView().setText(text);
        return this;
    }

    public PDFTextView setText(SpannableString text) {
        getView().setText(text);
        return this;
    }

    @Override
    public TextView getView() {
        return (TextView) view;
    }
}
