package ge.infos.infocity.customclasses.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page of its adapter, with the current page's dot
 * filled. The dots are counted again on every draw, so a pager whose pages change only needs
 * setViewPager again (or any redraw).
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int FILL_COLOR = Color.parseColor("#1E6FB8");
    private static final int STROKE_COLOR = Color.parseColor("#757575");

    private ViewPager viewPager;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4 dp, e.g. 8 px on a density-2 screen; the outline is 1 dp wide.
     */
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(STROKE_COLOR);
    }

    /**
     * Follows the given pager's page changes. Calling it again, with the same pager or another,
     * replaces the earlier listener rather than adding a second one.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Leaves the old pager, so it no longer redraws this view.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // The width depends on the page count, so a new pager needs a new measure.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // count dots of 2r with r-wide gaps, plus 2 px slack, e.g. 3 pages at r = 8: 48 + 16 + 2 =
        // 66 px plus padding.
        int wantedWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 2);
        int wantedHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + 2);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // Nothing is drawn before a pager with an adapter is set.
        if (count == 0) {
            return;
        }
        // Dot centres are 3 radii apart, the row centred in the padded area.
        float step = 3 * radius;
        float rowWidth = (count - 1) * step;
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // x is the first centre: the row, (count - 1) * 3r wide between outer centres, is centred
        // in the padded width.
        float x = getPaddingLeft() + (innerWidth - rowWidth) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            // The fill is drawn before the outline so the outline stays on top.
            if (i == current) {
                canvas.drawCircle(x, y, radius, fillPaint);
            }
            canvas.drawCircle(x, y, radius, strokePaint);
            x += step;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a page change redraws; offsets during a swipe are ignored, so the filled dot jumps
        // and does not slide.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
