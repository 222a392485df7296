package com.ralsavex.zennolio.common.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the banner's page transformers: resets a page before each step, then lets the subclass
 * transform it. Position is -1 for the page one slot to the left, 0 for the page in the centre and
 * 1 for the page one slot to the right.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * Applies this transformer's effect to the page at the given position.
     */
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
        onPostTransform(page, position);
    }

    /**
     * Pages off to either side are hidden unless the transformer keeps them showing.
     */
    protected boolean hideOffscreenPages() {
        return true;
    }

    /**
     * Paging is the default: a page slides by its own width.
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    /**
     * Undoes what an earlier step left on the page (scale, rotation, pivot, translation), so each
     * transform starts from the same state.
     */
    protected void onPreTransform(View page, float position) {
        final float width = page.getWidth();

        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);

        if (hideOffscreenPages()) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setEnabled(false);
        } else {
            page.setEnabled(true);
            page.setAlpha(1f);
        }
    }

    protected void onPostTransform(View page, float position) {
    }
}
