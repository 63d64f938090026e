/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

public class PDFTableView extends PDFView {
    public PDFTableView(Context context, PDFTableRowView header, PDFTableRowView firstRow) {
        super(new LinearLayout(context));
        ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) view).addView(header.getView());
        ((LinearLayout) view).addView(firstRow.getView());
    }

    public static class PDFTableRowView extends PDFView {
        public PDFTableRowView(Context context) {
            super(new LinearLayout(context));
            getView().setOrientation(LinearLayout.HORIZONTAL);
        }

        /** Each cell takes an equal share of the row. */
        public PDFTableRowView addToRow(PDFTextView cell) {
            cell.getView().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            getView().addView(cell.getView());
            return this;
        }

        @Override
        public LinearLayout getView() {
            return (LinearLayout) view;
        }
    }
}
