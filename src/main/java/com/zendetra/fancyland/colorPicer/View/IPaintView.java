/*
 * Contract for views that read their XML attributes and build their Paint objects.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.util.AttributeSet;

public interface IPaintView {

    public void initAttrs(AttributeSet attributeSet);

    public void initPaint();
}
