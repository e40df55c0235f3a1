package com.google.android.ads.nativetemplates;

/** Stand-in for the native ad template's style (served by no registry). */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
