package ge.infos.infocity.customclasses;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping by finger can be turned off; pages can still be changed in code.
 * Swiping is on by default.
 */
public class CustomViewPager extends ViewPager {
    private boolean fingerSwipable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFingerSwipable(boolean fingerSwipable) {
        this.fingerSwipable = fingerSwipable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent means the pager never starts a drag;
        // setCurrentItem still changes pages.
        return fingerSwipable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return fingerSwipable && super.onTouchEvent(ev);
    }
}
