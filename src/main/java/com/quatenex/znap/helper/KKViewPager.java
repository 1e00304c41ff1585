/*
 * The constructor installs one page transformer that reads three mutable flags on every transform.
 * The setters therefore take effect the next time the pager transforms its pages, and nothing
 * needs to be reinstalled.
 */
package com.quatenex.znap.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Banner pager. Pages next to the current one fade out by the fade factor, and with the animation
 * enabled they also shrink a little while they scroll away.
 */
public class KKViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.85f;

    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset from the centre in page widths (0 is the current
                // page, ±1 is one page away); clamping to 1 keeps pages farther out at the same
                // minimum.
                float offset = Math.min(Math.abs(position), 1f);
                if (animationEnabled) {
                    // Scale falls linearly from 1 at the centre to MIN_SCALE one page away; at
                    // offset 0.5 it is 1 - 0.15 * 0.5 = 0.925.
                    float scale = 1f - (1f - MIN_SCALE) * offset;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                } else {
                    // A page keeps the scale set on an earlier frame, so it is reset here; without
                    // this, a page would stay shrunk after the animation is turned off.
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                }
                if (fadeEnabled) {
                    // With the default factor 0.5, a page one position away is drawn at alpha 0.5.
                    page.setAlpha(1f - fadeFactor * offset);
                } else {
                    page.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Existing pages keep their current scale and alpha until the pager next transforms them.
     */
    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
