/*
 * Looks up the activity's views into its fields and routes clicks on the settings menu item to
 * onSettingsClick. Unbinding clears only this binder's own references.
 */
package ru.alnora.teremoktv.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.TopMenuItem;
import ru.alnora.teremoktv.view.TopMenuView;

public final class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private MainActivity target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View settingsView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and the quoted text names the field in
        // that error.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.loadAnimation = Utils.findRequiredViewAsType(source, R.id.loadAnimation, "field 'loadAnimation'", LottieAnimationView.class);
        target.topMenu = Utils.findRequiredViewAsType(source, R.id.topMenu, "field 'topMenu'", TopMenuView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        View view = Utils.findRequiredView(source, R.id.menuItemSettings, "field 'menuSettings' and method 'onSettingsClick'");
        // castView throws if the found view is not a TopMenuItem.
        target.menuSettings = Utils.castView(view, R.id.menuItemSettings, "field 'menuSettings'", TopMenuItem.class);
        this.settingsView = view;
        // The debouncing listener drops clicks that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingsClick(clicked);
            }
        });
        target.childPlusButton = Utils.findRequiredView(source, R.id.childPlusButton, "field 'childPlusButton'");
        target.saveLogButton = Utils.findRequiredView(source, R.id.saveLogButton, "field 'saveLogButton'");
    }

    @Override
    public void unbind() {
        // A second unbind call throws here instead of passing silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the listener drops the anonymous listener's reference to the activity.
        this.settingsView.setOnClickListener(null);
        this.settingsView = null;
    }
}
