/*
 * Static helpers that each call one Android View framework method on a Material component view and
 * pass back its result, with no shared state or call order. Overloads share the name m and differ
 * by parameter types; where two take the same parameters, the second is named m$1 or m_2.
 */
package androidx.transition;

import android.animation.StateListAnimator;
import android.view.ViewOutlineProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGroupUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns only the translation part of the Z position; m$1 returns the base elevation, and the
     * framework adds the two to get the view's Z.
     */
    public static float m(FloatingActionButton floatingActionButton) {
        return floatingActionButton.getTranslationZ();
    }

    public static StateListAnimator m_2(FloatingActionButton floatingActionButton) {
        return floatingActionButton.getStateListAnimator();
    }

    public static ViewOutlineProvider m(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    /**
     * Marks the app bar as a keyboard navigation cluster, a framework method that exists from API
     * 26 on.
     */
    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * Tints the ambient shadow; this framework method exists from API 28 on.
     */
    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    /**
     * With true, the card's drawing is clipped to its outline shape.
     */
    public static void m(MaterialCardView materialCardView, boolean z) {
        materialCardView.setClipToOutline(z);
    }

    public static void m(Chip chip) {
        chip.invalidateOutline();
    }

    public static void m(Chip chip, ViewOutlineProvider viewOutlineProvider) {
        chip.setOutlineProvider(viewOutlineProvider);
    }

    public static void m(FloatingActionButton floatingActionButton, StateListAnimator stateListAnimator) {
        floatingActionButton.setStateListAnimator(stateListAnimator);
    }

    public static void m(ShapeableImageView shapeableImageView) {
        shapeableImageView.invalidateOutline();
    }

    public static void m(ShapeableImageView shapeableImageView, ViewOutlineProvider viewOutlineProvider) {
        shapeableImageView.setOutlineProvider(viewOutlineProvider);
    }

    public static float m$1(FloatingActionButton floatingActionButton) {
        return floatingActionButton.getElevation();
    }

    /**
     * With true, the app bar blocks focus requests for itself and its children on touchscreen
     * devices.
     */
    public static void m$1(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setTouchscreenBlocksFocus(z);
    }

    /**
     * Tints the spot shadow, the counterpart of the ambient color that m sets.
     */
    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }
}
