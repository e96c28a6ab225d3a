/*
 * Plain mutable holder for one panel's views, theme, menu, saved state and flags, with no logic of
 * its own.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import menu.MenuModel;
import menu.MenuPresenter;

import theme.ThemedContext;

public final class PanelState  {
    public int backgroundResId;
    public int gravity;
    public View panelView;
    public View shownPanelView;
    public ThemedContext themedContext;
    /**
     * The layout that offers its keys and outside touches to its WindowDelegate.
     */
    public KeyAwareLayout decor;
    public int featureId;
    public Bundle frozenState;
    public MenuPresenter menuPresenter;
    public MenuModel menu;
    public int windowAnimations;

    public boolean isPrepared;
    public boolean wasDismissed;
    public boolean isHandled;
    public boolean refreshMenuContent;
    public boolean isExpanded;
}
