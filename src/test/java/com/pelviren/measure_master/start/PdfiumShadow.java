package com.pelviren.measure_master.start;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The PDF viewer's native renderer (PdfiumCore's pdfium calls, an Android-only library): opens the document behind the
 * file descriptor it is handed (the JVM names the descriptor's number fd where Android names it descriptor) and gives
 * its pages, their sizes and their pictures, and their links (where on the page, the page or address each leads to), read and
 * drawn by PDFBox.
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class PdfiumShadow {

    private static final Map<Long, PDDocument> DOCUMENTS = new HashMap<>();
    /** An open page: its document's handle and its index. */
    private static final Map<Long, long[]> PAGES = new HashMap<>();
    /** The links of the pages, as their pages were asked for them. */
    private static final Map<Long, PDAnnotationLink> LINKS = new HashMap<>();
    private static long handles;

    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        try {
            java.lang.reflect.Field number = FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            return number.getInt(fd.getFileDescriptor());
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        PDDocument document = Loader.loadPDF(new File("/proc/self/fd/" + fd), password);
        synchronized (DOCUMENTS) {
            DOCUMENTS.put(++handles, document);
            return handles;
        }
    }

    @Implementation
    protected void nativeCloseDocument(long doc) throws IOException {
        PDDocument document;
        synchronized (DOCUMENTS) {
            document = DOCUMENTS.remove(doc);
        }
        if (document != null) {
            document.close();
        }
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return document(doc).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        synchronized (DOCUMENTS) {
            PAGES.put(++handles, new long[] {doc, index});
            return handles;
        }
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        long[] pages = new long[to - from + 1];
        for (int i = from; i <= to; i++) {
            pages[i - from] = nativeLoadPage(doc, i);
        }
        return pages;
    }

    @Implementation
    protected void nativeClosePage(long page) {
        synchronized (DOCUMENTS) {
            PAGES.remove(page);
        }
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        PDRectangle box = document(doc).getPage(index).getCropBox();
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        return (int) (box(page).getWidth() * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        return (int) (box(page).getHeight() * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return (int) box(page).getWidth();
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return (int) box(page).getHeight();
    }

    /** Draws the page, drawSizeHor × drawSizeVer at startX, startY, on white into the bitmap. */
    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY, int drawSizeHor, int drawSizeVer,
            boolean annotation) throws IOException {
        long[] open;
        synchronized (DOCUMENTS) {
            open = PAGES.get(page);
        }
        PDRectangle box = box(page);
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.translate(startX, startY);
        g.scale(drawSizeHor / box.getWidth(), drawSizeVer / box.getHeight());
        // PDFBox clears the page with the background first
        g.setBackground(Color.WHITE);
        new PDFRenderer(document(open[0])).renderPageToGraphics((int) open[1], g);
        g.dispose();
        bitmap.setPixels(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()), 0, image.getWidth(), 0, 0,
                image.getWidth(), image.getHeight());
    }

    /** A page's link annotations, each under a handle of its own. */
    @Implementation
    protected long[] nativeGetPageLinks(long page) throws IOException {
        long[] open;
        synchronized (DOCUMENTS) {
            open = PAGES.get(page);
        }
        List<Long> found = new ArrayList<>();
        for (PDAnnotation annotation : document(open[0]).getPage((int) open[1]).getAnnotations()) {
            if (annotation instanceof PDAnnotationLink) {
                synchronized (DOCUMENTS) {
                    LINKS.put(++handles, (PDAnnotationLink) annotation);
                    found.add(handles);
                }
            }
        }
        long[] links = new long[found.size()];
        for (int i = 0; i < links.length; i++) {
            links[i] = found.get(i);
        }
        return links;
    }

    /** The index of the page a link goes to (its destination, or its GoTo action's; a named one looked up in the document), or null. */
    @Implementation
    protected Integer nativeGetDestPageIndex(long doc, long link) throws IOException {
        PDAnnotationLink annotation = link(link);
        PDDestination dest = annotation.getDestination();
        if (dest == null && annotation.getAction() instanceof PDActionGoTo) {
            dest = ((PDActionGoTo) annotation.getAction()).getDestination();
        }
        if (dest instanceof PDNamedDestination) {
            dest = document(doc).getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
        }
        int index = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
        return index < 0 ? null : index;
    }

    /** The address a link opens (its URI action's), or null. */
    @Implementation
    protected String nativeGetLinkURI(long doc, long link) {
        PDAction action = link(link).getAction();
        return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
    }

    /** A link's rectangle on its page, in the page's points: left, top, right, bottom (the top above the bottom, as PDF counts). */
    @Implementation
    protected RectF nativeGetLinkRect(long link) {
        PDRectangle r = link(link).getRectangle();
        return new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
    }

    /**
     * Where a point of the page (its points, from the lower left) lies on the device when the page is drawn sizeX × sizeY at
     * startX, startY, turned rotate quarters clockwise.
     */
    @Implementation
    protected Point nativePageCoordsToDevice(long page, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        PDRectangle box = box(page);
        // from the page's upper left, as fractions of its width and height
        double x = (pageX - box.getLowerLeftX()) / box.getWidth();
        double y = (box.getUpperRightY() - pageY) / box.getHeight();
        double[] turned = rotate == 1 ? new double[] {1 - y, x} : rotate == 2 ? new double[] {1 - x, 1 - y} : rotate == 3 ? new double[] {y, 1 - x}
                : new double[] {x, y};
        return new Point(startX + (int) Math.round(turned[0] * sizeX), startY + (int) Math.round(turned[1] * sizeY));
    }

    private static PDDocument document(long doc) {
        synchronized (DOCUMENTS) {
            return DOCUMENTS.get(doc);
        }
    }

    private static PDAnnotationLink link(long link) {
        synchronized (DOCUMENTS) {
            return LINKS.get(link);
        }
    }

    private static PDRectangle box(long page) {
        long[] open;
        synchronized (DOCUMENTS) {
            open = PAGES.get(page);
        }
        return document(open[0]).getPage((int) open[1]).getCropBox();
    }
}
