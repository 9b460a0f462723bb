// Stand-in for com.tamsiree.rxkit.RxTextTool (RxTool library, not served here): builds a spanned text
// where each set* call styles the text appended last.
package com.tamsiree.rxkit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence part) {
            start = text.length();
            text.append(part);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public void into(TextView textView) {
            textView.setText(text);
        }

        private Builder span(Object span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
