package com.telvinix.splitbill.expense.manager.pdf.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image fitted and centred, zooms it by pinch or double tap and pans
 * it by dragging while zoomed. While the zoomed image can still pan sideways it reports that it
 * can scroll, so a ViewPager around it leaves the drag to it.
 */
public class TouchImageViewFling extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    /**
     * Zoom relative to the fitted image; 1 is fitted.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageViewFling(Context context) {
        this(context, null);
    }

    public TouchImageViewFling(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the image matrix. Other scale types would replace it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here lets GestureDetector report the scrolls and double taps that
                // follow.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in: back to fitted; fitted: zoom in on the tapped point.
                zoomBy(zoom > 1f ? 1f / zoom : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch the fingers' movement belongs to the scale. Panning as well would
                // move the image twice.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the old position minus the new one, hence the minus signs.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap starts fitted at zoom 1.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, and fitImage does nothing while it is 0.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            // A pinch stays with this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed so both detectors see the whole gesture, including the up after
        // a tap.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At zoom 1 the image fits, so sideways drags go to the pager.
        if (zoom <= 1f || !mapImageRect()) {
            return false;
        }
        if (direction < 0) {
            // The 1-pixel slack stops rounding from reporting room to scroll at an edge already
            // reached.
            return imageRect.left < -1f;
        }
        return imageRect.right > getWidth() + 1f;
    }

    /**
     * Scales the image to fit the view, centred, at zoom 1.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // For example, a 1000x2000 image in a 500x800 view gives min(0.5, 0.4) = 0.4. That makes
        // it 400x800, with 50 px on each side.
        float scale = Math.min(getWidth() / drawableWidth, getHeight() / drawableHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawableWidth * scale) / 2f, (getHeight() - drawableHeight * scale) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by factor about the focus point, kept between fitted and MAX_ZOOM.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        // For example, zoom 3 × 2 = 6 is clamped to 4, so the matrix is scaled by 4/3.
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        // postScale multiplies onto the current matrix, so the step is relative to the current
        // zoom.
        float scale = newZoom / zoom;
        zoom = newZoom;
        matrix.postScale(scale, scale, focusX, focusY);
        keepInView();
    }

    /**
     * Moves the image so it covers the view where it is larger than the view, and centres it
     * where it is smaller.
     */
    private void keepInView() {
        if (!mapImageRect()) {
            return;
        }
        float dx = keepInViewOffset(imageRect.left, imageRect.right, getWidth());
        float dy = keepInViewOffset(imageRect.top, imageRect.bottom, getHeight());
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private static float keepInViewOffset(float start, float end, int viewSize) {
        float length = end - start;
        if (length <= viewSize) {
            // For example, an image 300 wide starting at 20 in a 500-wide view moves by (500 −
            // 300) / 2 − 20 = 80.
            return (viewSize - length) / 2f - start;
        }
        // When the image is larger than the view, a gap at the start is closed first, otherwise
        // one at the end, so no empty band shows.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * Sets imageRect to the image's bounds on the view; false when there is no image.
     */
    private boolean mapImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        // Mapping the intrinsic bounds through the matrix gives where the image is drawn on the
        // view.
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(imageRect);
        return true;
    }
}
