/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.widget.ImageView;

public class PDFImageView extends PDFView {
    public PDFImageView(Context context) {
        super(new ImageView(context));
    }

    public PDFImageView setImageScale(ImageView.ScaleType scaleType) {
        ((ImageView) view).setScaleType(scaleType);
        return this;
    }

    public PDFImageView setImageResource(int resId) {
        ((ImageView) view).setImageResource(resId);
        return this;
    }
}
