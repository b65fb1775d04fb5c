package ge.infos.infocity.customclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.bitmap.Transform;

import ge.infos.infocity.R;
import ge.infos.infocity.data.GalleryItem;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A picture slider: a page per GalleryItem showing its image (loaded with Ion, slightly blurred
 * unless turned off) under its description. Once setInterval is called it moves on to the next
 * page every interval, wrapping from the last page to the first.
 */
public class GalleryView extends ViewPager {

    /**
     * Blurs by shrinking the picture to a quarter of its size and scaling it back up with
     * filtering.
     */
    private static final Transform BLUR = new Transform() {
        @Override
        public Bitmap transform(Bitmap bitmap) {
            // Math.max(1, ...) keeps thin pictures from shrinking to zero pixels, e.g. 1000x3
            // becomes 250x1 and not 250x0, which createScaledBitmap would reject.
            int width = Math.max(1, bitmap.getWidth() / 4);
            int height = Math.max(1, bitmap.getHeight() / 4);
            Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
            return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        }

        @Override
        public String key() {
            // Ion tells transformed results apart by this key, so blurred and plain copies of one
            // URL are cached separately.
            return "gallery-blur";
        }
    };

    private final ArrayList<GalleryItem> gallery = new ArrayList<>();
    private GalleryAdapter adapter;
    private View.OnClickListener onClick;
    private boolean shouldBlurredImage = true;

    /**
     * Tied to the main looper, so every auto-scroll step runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between automatic page changes; 0 means no auto-scroll.
     */
    private long interval;
    private boolean stopScrollWhenTouch;
    private double autoScrollDurationFactor = 1;
    /**
     * Null when the pager's own scroller couldn't be replaced; slides then keep their usual speed.
     */
    private DurationScroller scroller;

    /**
     * Reposts itself each time. setInterval, touch handling and attaching always remove it before
     * posting, so only one chain runs.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    private final View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClick != null) {
                onClick.onClick(v);
            }
        }
    };

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpScroller();
    }

    /**
     * Swaps ViewPager's private scroller for one whose slide duration can be stretched.
     */
    private void setUpScroller() {
        try {
            // Reuses ViewPager's own interpolator so slides keep their easing. Any failure here
            // leaves the stock scroller in place.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            DurationScroller durationScroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, durationScroller);
            scroller = durationScroller;
        } catch (Exception e) {
            scroller = null;
        }
    }

    /**
     * Shows these items, a page each, in place of the earlier ones. The list is copied.
     */
    public void setGallery(ArrayList<GalleryItem> items) {
        gallery.clear();
        gallery.addAll(items);
        // The adapter is made on the first setGallery, so until then getAdapter() is null;
        // scrollOnce counts that as no pages.
        if (adapter == null) {
            adapter = new GalleryAdapter();
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called with the tapped page's view when a page is tapped; the page's position is
     * getCurrentItem().
     */
    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    /**
     * Pictures are blurred slightly by default. A change reloads the pages already shown.
     */
    public void setShouldBlurredImage(boolean shouldBlurredImage) {
        if (this.shouldBlurredImage != shouldBlurredImage) {
            this.shouldBlurredImage = shouldBlurredImage;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts (or restarts) moving to the next page every interval milliseconds; 0 stops it.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        handler.removeCallbacks(autoScroll);
        // A negative interval stops auto-scroll, like 0.
        if (interval > 0) {
            handler.postDelayed(autoScroll, interval);
        }
    }

    /**
     * When true, auto-scroll pauses while a finger is on the slider and starts over when it is
     * lifted.
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * Makes automatic slides take this many times as long as a normal one, e.g. 5 for a slow
     * glide. Swipes by finger keep their usual speed.
     */
    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    private void scrollOnce() {
        PagerAdapter pagerAdapter = getAdapter();
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        // With fewer than two pages there is nothing to move to, but the runnable still reposts,
        // so sliding starts once pages arrive.
        if (count < 2) {
            return;
        }
        // Wraps to the first page, e.g. count 3: 0, 1, 2, 0.
        int next = (getCurrentItem() + 1) % count;
        // The scroller starts the slide inside setCurrentItem, so the factor is only in effect
        // for this one slide.
        if (scroller != null) {
            scroller.factor = autoScrollDurationFactor;
        }
        setCurrentItem(next, true);
        if (scroller != null) {
            scroller.factor = 1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // A touch cancels the pending step; lifting or cancelling waits a full interval before
            // the next one.
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoScroll);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && interval > 0) {
                handler.removeCallbacks(autoScroll);
                handler.postDelayed(autoScroll, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Auto-scroll stops while the slider is off screen and starts over when it comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (interval > 0) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the runnable here stops the main-thread handler from moving a slider that is no
        // longer shown.
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /**
     * A Scroller whose slides last factor times as long.
     */
    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // E.g. a 250 ms slide with factor 5 lasts 1250 ms; the result is truncated to whole
            // milliseconds.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return gallery.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is its own key object, as instantiateItem returns the page itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching so addView below adds it once; the pager removes it in
            // destroyItem.
            View page = LayoutInflater.from(getContext()).inflate(R.layout.layout_gallery_page, container, false);
            ImageView image = (ImageView) page.findViewById(R.id.gallery_image);
            TextView description = (TextView) page.findViewById(R.id.gallery_description);
            GalleryItem item = gallery.get(position);

            description.setText(item.getDesc());
            // A null or empty description is hidden, not shown as an empty bar.
            description.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
            if (shouldBlurredImage) {
                Ion.with(image).transform(BLUR).load(item.getImageUrl());
            } else {
                Ion.with(image).load(item.getImageUrl());
            }

            // The shared listener reads onClick at tap time, so setOnClick works before or after
            // setGallery.
            page.setOnClickListener(pageClickListener);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt after notifyDataSetChanged, so new items and the blur setting
         * show at once.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
