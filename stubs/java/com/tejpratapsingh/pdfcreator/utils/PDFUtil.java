/*
 * Replacement for the pdfcreator library (no registry here serves it), written from the calls that
 * PdfCreatorActivity makes: views laid out on A4 pages and written as a PDF with pdfbox-android.
 */
package com.tejpratapsingh.pdfcreator.utils;

import java.io.File;

public class PDFUtil {
    public interface PDFUtilListener {
        void pdfGenerationSuccess(File savedPDFFile);

        void pdfGenerationFailure(Exception exception);
    }
}
