// Stand-in for the component runtime, written from what tv2 calls: a push button that raises
// Click. Shape 0 default, 1 rounded, 2 rectangular, 3 oval; FontTypeface 0 default, 1 sans serif,
// 2 serif, 3 monospace.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

public class Button extends AndroidViewComponent {
    private final android.widget.Button button;
    private int backgroundColor;
    private int shape;
    private boolean bold;
    private boolean italic;
    private int typeface;

    public Button(Form form) {
        super(form, new android.widget.Button(form));
        button = (android.widget.Button) view;
        button.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    public void BackgroundColor(int argb) {
        backgroundColor = argb;
        updateBackground();
    }

    public void Shape(int shape) {
        this.shape = shape;
        updateBackground();
    }

    public void FontBold(boolean bold) {
        this.bold = bold;
        updateFont();
    }

    public void FontItalic(boolean italic) {
        this.italic = italic;
        updateFont();
    }

    public void FontTypeface(int typeface) {
        this.typeface = typeface;
        updateFont();
    }

    public void FontSize(float size) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void Text(String text) {
        button.setText(text);
    }

    public void TextColor(int argb) {
        button.setTextColor(argb);
    }

    private void updateBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // Shape 0 with no background color still gets a flat rectangle filled with color 0 here;
        // App Inventor keeps the theme's button drawable in that case.
        background.setShape(shape == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (shape == 1) {
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, button.getResources().getDisplayMetrics()));
        }
        button.setBackground(background);
    }

    private void updateFont() {
        Typeface family = typeface == 1 ? Typeface.SANS_SERIF : typeface == 2 ? Typeface.SERIF : typeface == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT;
        button.setTypeface(family, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }
}
