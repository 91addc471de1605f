/*
 * Launches tv2 through Robolectric's full lifecycle and treats the first child of the content
 * frame as the screen's column. It prints one header line, then one line per child view. Each line
 * is built from the view's class, visibility, width, text attributes and background, and for a
 * WebView the URL Robolectric recorded as loaded.
 */
package com.lanvilio.android.awaisahmad0335.PAK_TV;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: Robolectric launches tv2 the way Android does (create, start, resume),
 * then this prints what is on screen. Run it with: mvn -q test -Dtest=ShowScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        tv2 screen = Robolectric.buildActivity(tv2.class).setup().get();
        // android.R.id.content is the frame that setContentView fills, so its child 0 is the root
        // layout; both casts fail if that root is not a ViewGroup.
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("screen " + screen.getTitle() + ", title bar " + (screen.getActionBar().isShowing() ? "shown" : "hidden")
                + ", background " + color(column.getBackground()));
        for (int i = 0; i < column.getChildCount(); i++) {
            View view = column.getChildAt(i);
            StringBuilder line = new StringBuilder("  " + view.getClass().getSimpleName())
                    .append(view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden")
                    .append(view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? ", full width" : "");
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // %08X prints alpha first in eight digits, so opaque white is #FFFFFFFF;
                // getTextSize is already in pixels, and getStyle is 1 for bold, 2 for italic and 3
                // for both.
                line.append(", text \"").append(text.getText()).append("\" in ").append(String.format("#%08X", text.getCurrentTextColor()))
                        .append(", ").append(text.getTextSize()).append("px, style ").append(text.getTypeface().getStyle());
            }
            if (view.getBackground() != null) {
                line.append(", background ").append(color(view.getBackground()));
            }
            if (view instanceof WebView) {
                line.append(", showing ").append(shadowOf((WebView) view).getLastLoadedUrl());
            }
            System.out.println(line);
        }
    }

    private static String color(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return String.format("#%08X", ((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) drawable;
            return String.format("#%08X", shape.getColor().getDefaultColor()) + (shape.getCornerRadius() > 0 ? " rounded" : "");
        }
        // Anything else, including a missing background, prints through String.valueOf, so a
        // column with no background shows as null.
        return String.valueOf(drawable);
    }
}
