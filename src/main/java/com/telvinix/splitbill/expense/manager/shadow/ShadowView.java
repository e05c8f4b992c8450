package com.telvinix.splitbill.expense.manager.shadow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.telvinix.splitbill.expense.manager.R;

/**
 * A card that lays out its children like a FrameLayout inside a rounded rectangle. The shadow
 * margins are kept free around the card for its shadow, so the children sit inside them.
 * Attributes (R.styleable.ShadowView): backgroundColor (card fill, white by default), shadowColor,
 * shadowRadius, shadowDx/shadowDy, shadowMargin and its per-side forms, cornerRadius and its
 * per-corner forms, and android:foreground or foregroundColor for the pressed ripple.
 */
public class ShadowView extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path cardPath = new Path();
    private final RectF cardRect = new RectF();

    private final int shadowMarginLeft;
    private final int shadowMarginTop;
    private final int shadowMarginRight;
    private final int shadowMarginBottom;
    private final float shadowRadius;
    /**
     * Radii in Path order: top-left, top-right, bottom-right, bottom-left, each as an x/y pair.
     */
    private final float[] cornerRadii = new float[8];

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes come from the layout first and then from the theme attribute
        // defStyleAttr.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView, defStyleAttr, 0);
        int backgroundColor = a.getColor(R.styleable.ShadowView_backgroundColor, Color.WHITE);
        int shadowColor = a.getColor(R.styleable.ShadowView_shadowColor,
                ContextCompat.getColor(context, R.color.shadow_view_default_shadow_color));
        // A light ripple over a dark card, a dark one over a light card, unless the layout says.
        int defaultForeground = ContextCompat.getColor(context, ColorUtils.calculateLuminance(backgroundColor) < 0.5
                ? R.color.shadow_view_foreground_color_light : R.color.shadow_view_foreground_color_dark);
        int foregroundColor = a.getColor(R.styleable.ShadowView_foregroundColor, defaultForeground);
        // If android:foreground is set, it replaces the ripple and foregroundColor is not used.
        Drawable foreground = a.getDrawable(R.styleable.ShadowView_android_foreground);

        shadowRadius = a.getDimension(R.styleable.ShadowView_shadowRadius, 0f);
        float shadowDx = a.getDimension(R.styleable.ShadowView_shadowDx, 0f);
        float shadowDy = a.getDimension(R.styleable.ShadowView_shadowDy, 0f);

        // Pixel sizes are rounded. Each side falls back to shadowMargin, and shadowMargin falls
        // back to 0.
        int shadowMargin = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMargin, 0);
        shadowMarginLeft = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginLeft, shadowMargin);
        shadowMarginTop = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginTop, shadowMargin);
        shadowMarginRight = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginRight, shadowMargin);
        shadowMarginBottom = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginBottom, shadowMargin);

        float cornerRadius = a.getDimension(R.styleable.ShadowView_cornerRadius, 0f);
        // Each corner falls back to cornerRadius, so the general value and per-corner values can
        // be mixed.
        float tl = a.getDimension(R.styleable.ShadowView_cornerRadiusTL, cornerRadius);
        float tr = a.getDimension(R.styleable.ShadowView_cornerRadiusTR, cornerRadius);
        float br = a.getDimension(R.styleable.ShadowView_cornerRadiusBR, cornerRadius);
        float bl = a.getDimension(R.styleable.ShadowView_cornerRadiusBL, cornerRadius);
        // Recycled only after the last read; the TypedArray must not be used after this.
        a.recycle();

        // Each corner gets equal x and y radii, so every corner is a circular arc.
        cornerRadii[0] = cornerRadii[1] = tl;
        cornerRadii[2] = cornerRadii[3] = tr;
        cornerRadii[4] = cornerRadii[5] = br;
        cornerRadii[6] = cornerRadii[7] = bl;

        backgroundPaint.setColor(backgroundColor);
        // The shadow is the blurred outline of a fill in the card colour, so a transparent card
        // casts no shadow.
        shadowPaint.setColor(backgroundColor);
        // A zero radius sets no shadow layer, and onDraw then skips the shadow pass.
        if (shadowRadius > 0f) {
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            // Shadow layers on shapes are drawn by the hardware renderer only from API 28 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }

        if (foreground == null) {
            // The mask uses the card's radii, so the ripple stops at the rounded corners and does
            // not fill the square bounds.
            ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
            foreground = new RippleDrawable(ColorStateList.valueOf(foregroundColor), null, mask);
        }
        // Inset by the shadow margins, so the foreground covers the card and not its shadow.
        setForeground(new InsetDrawable(foreground, shadowMarginLeft, shadowMarginTop, shadowMarginRight, shadowMarginBottom));

        // A ViewGroup skips onDraw by default; without this line neither the card nor its shadow
        // would be drawn.
        setWillNotDraw(false);
        // The layout's padding counts from the card's edge, inside the shadow margins.
        setPadding(getPaddingLeft() + shadowMarginLeft, getPaddingTop() + shadowMarginTop,
                getPaddingRight() + shadowMarginRight, getPaddingBottom() + shadowMarginBottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 200 x 100 view with 8 px margins on every side, the card spans (8, 8) to (192,
        // 92).
        cardRect.set(shadowMarginLeft, shadowMarginTop, w - shadowMarginRight, h - shadowMarginBottom);
        // Reset first, so the path does not keep the shape from the previous size.
        cardPath.reset();
        cardPath.addRoundRect(cardRect, cornerRadii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowRadius > 0f) {
            // The shadow pass comes first, so the plain fill covers its inner part and only the
            // blur outside the card shows.
            canvas.drawPath(cardPath, shadowPaint);
        }
        canvas.drawPath(cardPath, backgroundPaint);
    }

    /**
     * Children are clipped to the rounded card.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip is undone before the foreground is drawn, so the ripple is bounded by its inset
        // and mask rather than by this path.
        int save = canvas.save();
        canvas.clipPath(cardPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns this class's params, so app:layout_gravity in a child's layout is read.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * FrameLayout's layout params, also taking the gravity from app:layout_gravity
     * (R.styleable.ShadowView_Layout) when it is set.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ShadowView_Layout);
            // When app:layout_gravity is absent, the gravity read from android:layout_gravity is
            // kept.
            gravity = a.getInt(R.styleable.ShadowView_Layout_layout_gravity, gravity);
            a.recycle();
        }
    }
}
